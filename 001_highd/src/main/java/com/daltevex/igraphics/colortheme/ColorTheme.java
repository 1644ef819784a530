/*
 * Pairs a background and a foreground color. The background can be replaced after construction;
 * the foreground stays the one given.
 */
package com.daltevex.igraphics.colortheme;

import com.daltevex.igraphics.CPColor;

/**
 * The background and foreground colors that a view paints with.
 */
public class ColorTheme<Color> {
    private CPColor<Color> background;
    private final CPColor<Color> foreground;

    public ColorTheme(CPColor<Color> background, CPColor<Color> foreground) {
        this.background = background;
        this.foreground = foreground;
    }

    public CPColor<Color> getBackground() {
        return background;
    }

    /**
     * Changes this theme in place, so every holder of this theme object sees the new background.
     */
    public void setBackground(CPColor<Color> background) {
        this.background = background;
    }

    public CPColor<Color> getForeground() {
        return foreground;
    }
}
