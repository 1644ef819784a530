package com.daltevex.crossplatform;

import com.daltevex.igraphics.CPColor;

/**
 * Creates the toolkit objects that widgets need, for a toolkit with component type C.
 */
public interface CPFactory<C, Color> {
    CPColor<Color> createRGBAColor(int red, int green, int blue, int alpha);

    /**
     * Returns a timer that runs the action once, delay milliseconds after each restart.
     */
    CPTimer createTimer(int delay, Runnable action);
}
