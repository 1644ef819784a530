package com.daltevex.colormap;

import com.daltevex.igraphics.CPColor;

/**
 * Maps a value from 0 to 1 to a color.
 */
public interface ColorMap<Color> {
    CPColor<Color> getColor(double value);
}
