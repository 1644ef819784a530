/*
 * Provides one shared factory whose sequential map clamps a value and interpolates each RGB
 * channel on its own.
 */
package com.daltevex.colormap.swing;

import com.daltevex.colormap.ColorMap;
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.igraphics.CPColor;

import java.awt.Color;

/**
 * Creates color maps of AWT colors.
 */
public class SwingColorMapFactory implements ColorMapFactory<Color> {
    private static final SwingColorMapFactory INSTANCE = new SwingColorMapFactory();

    public static SwingColorMapFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Interpolates linearly from light blue to dark blue.
     */
    @Override
    public ColorMap<Color> createSequentialColorMap() {
        return new ColorMap<Color>() {
            @Override
            public CPColor<Color> getColor(double value) {
                // With the value clamped to 0..1, inputs outside the range get the end colors, and
                // every channel stays within 0..255.
                final double t = Math.max(0, Math.min(1, value));
                // Each channel is truncated, so at t = 0.5 red becomes (int) (198 - 95) = 103.
                return new CPColor<Color>(new Color(
                        (int) (198 + t * (8 - 198)), (int) (219 + t * (48 - 219)), (int) (239 + t * (107 - 239))));
            }
        };
    }
}
