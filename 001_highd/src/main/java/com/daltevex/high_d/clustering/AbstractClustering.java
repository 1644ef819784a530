/*
 * Keeps the HighDFactory passed in as a protected final field for subclasses. Nothing else is
 * defined at this level.
 */
package com.daltevex.high_d.clustering;

import com.daltevex.high_d.HighDFactory;

/**
 * High-dimensional clustering widget for any UI toolkit.
 */
public abstract class AbstractClustering<C, Color, Row, Column> {
    protected final HighDFactory<C, Color, ?, ?, Row, Column, ?> factory;

    protected AbstractClustering(HighDFactory<C, Color, ?, ?, Row, Column, ?> factory) {
        this.factory = factory;
    }
}
