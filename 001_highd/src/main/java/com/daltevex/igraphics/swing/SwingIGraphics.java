/*
 * Carries the toolkit-neutral drawing calls over to Swing. A color is unwrapped to its AWT color,
 * and a shape is copied segment by segment into a Path2D, which is then stroked.
 */
package com.daltevex.igraphics.swing;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.PathIterator;
import com.daltevex.igraphics.Shape;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/**
 * Draws on a Swing Graphics2D.
 */
public class SwingIGraphics implements IGraphics<Color> {
    private final Graphics2D graphics;

    public SwingIGraphics(Graphics2D graphics) {
        this.graphics = graphics;
    }

    @Override
    public void setColor(CPColor<Color> color) {
        graphics.setColor(color.getNativeColor());
    }

    @Override
    public void draw(Shape shape) {
        final Path2D.Float path = new Path2D.Float();
        // The one array is reused for every segment, and only its first two slots are read.
        final float[] coordinates = new float[6];
        for (PathIterator iterator = shape.getPathIterator(); !iterator.isDone(); iterator.next()) {
            // Any segment type other than a move becomes a line, so a polyline's first point
            // starts the path and each later point extends it.
            if (iterator.currentSegment(coordinates) == PathIterator.SEG_MOVETO) {
                path.moveTo(coordinates[0], coordinates[1]);
            } else {
                path.lineTo(coordinates[0], coordinates[1]);
            }
        }
        // Strokes the outline and does not fill it.
        graphics.draw(path);
    }
}
