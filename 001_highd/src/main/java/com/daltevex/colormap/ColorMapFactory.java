package com.daltevex.colormap;

/**
 * Creates the color maps of a UI toolkit.
 */
public interface ColorMapFactory<Color> {
    /**
     * Returns a map from light (0) to dark (1).
     */
    ColorMap<Color> createSequentialColorMap();
}
