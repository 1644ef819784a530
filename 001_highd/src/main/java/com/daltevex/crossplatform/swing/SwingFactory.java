package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPFactory;
import com.daltevex.igraphics.CPColor;

import java.awt.Color;

import javax.swing.JComponent;

/**
 * Creates Swing colors and timers.
 */
public class SwingFactory implements CPFactory<JComponent, Color> {
    private static final SwingFactory INSTANCE = new SwingFactory();

    public static SwingFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CPColor<Color> createRGBAColor(int red, int green, int blue, int alpha) {
        return new CPColor<Color>(new Color(red, green, blue, alpha));
    }
}
