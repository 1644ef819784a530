package com.daltevex.igraphics;

/**
 * Walks the segments of a shape.
 */
public interface PathIterator {
    int SEG_MOVETO = 0;
    int SEG_LINETO = 1;

    boolean isDone();

    /**
     * Writes the segment's end point into the first two coordinates and returns its type.
     */
    int currentSegment(float[] coordinates);

    void next();
}
