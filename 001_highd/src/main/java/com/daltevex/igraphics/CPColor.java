package com.daltevex.igraphics;

/**
 * A color of a UI toolkit.
 */
public class CPColor<Color> {
    private final Color nativeColor;

    public CPColor(Color nativeColor) {
        this.nativeColor = nativeColor;
    }

    public Color getNativeColor() {
        return nativeColor;
    }
}
