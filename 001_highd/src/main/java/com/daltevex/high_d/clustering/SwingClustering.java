package com.daltevex.high_d.clustering;

import com.daltevex.high_d.HighDFactory;

import java.awt.Color;

import javax.swing.JComponent;

/**
 * High-dimensional clustering widget based on a native Swing {@link JComponent}.
 */
public class SwingClustering<Row, Column> extends AbstractClustering<JComponent, Color, Row, Column> {
    /**
     * Binds clustering to Swing, with JComponent as the component type and AWT Color as the color
     * type.
     */
    public SwingClustering(HighDFactory<JComponent, Color, ?, ?, Row, Column, ?> factory) {
        super(factory);
    }
}
