package com.daltevex.high_d;

import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.crossplatform.CPFactory;

/**
 * Binds the HighD widgets to one UI toolkit through its component and color map factories.
 */
public class HighDFactory<C, Color, Font, Image, Row, Column, Value> {
    private final CPFactory<C, Color> factory;
    private final ColorMapFactory<Color> colorMapFactory;

    public HighDFactory(CPFactory<C, Color> factory, ColorMapFactory<Color> colorMapFactory) {
        this.factory = factory;
        this.colorMapFactory = colorMapFactory;
    }
}
