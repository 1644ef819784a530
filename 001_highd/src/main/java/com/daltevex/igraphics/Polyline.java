/*
 * Keeps its points as [x, y] pairs in the order they are added and hands them out through a path
 * iterator. The first point is a move and each later point a line to it, so drawing the shape
 * joins consecutive points. Each call to getPathIterator starts a new walk at the first point.
 */
package com.daltevex.igraphics;

import java.util.ArrayList;
import java.util.List;

/**
 * Straight segments joining the points in the order they are added.
 */
public class Polyline implements Shape {
    private final List<float[]> points = new ArrayList<float[]>();

    public void addPoint(float x, float y) {
        points.add(new float[]{x, y});
    }

    @Override
    public PathIterator getPathIterator() {
        return new PathIterator() {
            private int index;

            @Override
            public boolean isDone() {
                return index >= points.size();
            }

            @Override
            public int currentSegment(float[] coordinates) {
                // Reads the list at each call, so a point added during a walk is still reached.
                coordinates[0] = points.get(index)[0];
                coordinates[1] = points.get(index)[1];
                return index == 0 ? SEG_MOVETO : SEG_LINETO;
            }

            @Override
            public void next() {
                index++;
            }
        };
    }
}
