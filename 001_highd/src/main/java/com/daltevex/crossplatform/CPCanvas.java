package com.daltevex.crossplatform;

import com.daltevex.igraphics.IGraphics;

/**
 * A component whose content a painter draws.
 */
public interface CPCanvas<C, Color> extends CPComponent<C> {
    /**
     * Draws the content of a canvas.
     */
    interface Painter<Color> {
        void paint(IGraphics<Color> graphics);
    }

    void setPainter(Painter<Color> painter);

    /**
     * Draws the content again.
     */
    void refresh();

    /**
     * Applies the colors of the current theme.
     */
    void updateColorTheme();
}
