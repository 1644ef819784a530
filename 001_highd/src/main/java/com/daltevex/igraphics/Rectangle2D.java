package com.daltevex.igraphics;

/**
 * A rectangle, for example one that the user drags to pick rows.
 */
public class Rectangle2D {
    private final java.awt.geom.Rectangle2D rectangle;

    public Rectangle2D(double x, double y, double width, double height) {
        rectangle = new java.awt.geom.Rectangle2D.Double(x, y, width, height);
    }

    /**
     * Tells whether the segment from (x1, y1) to (x2, y2) crosses or lies in the rectangle.
     */
    public boolean intersectsLine(double x1, double y1, double x2, double y2) {
        return rectangle.intersectsLine(x1, y1, x2, y2);
    }
}
