package com.daltevex.igraphics;

/**
 * An outline made of segments.
 */
public interface Shape {
    PathIterator getPathIterator();
}
