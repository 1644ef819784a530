/*
 * Builds an opaque theme: a white background and a (33, 33, 33) foreground, both made by the
 * factory as RGBA colors.
 */
package com.daltevex.igraphics.colortheme;

import com.daltevex.crossplatform.CPFactory;

/**
 * Dark drawing on a white background.
 */
public class LightColorTheme<Color> extends ColorTheme<Color> {
    public LightColorTheme(CPFactory<?, Color> factory) {
        super(factory.createRGBAColor(255, 255, 255, 255), factory.createRGBAColor(33, 33, 33, 255));
    }
}
