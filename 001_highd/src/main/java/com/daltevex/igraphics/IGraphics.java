package com.daltevex.igraphics;

/**
 * Draws shapes on a canvas of any UI toolkit.
 */
public interface IGraphics<Color> {
    void setColor(CPColor<Color> color);

    void draw(Shape shape);
}
