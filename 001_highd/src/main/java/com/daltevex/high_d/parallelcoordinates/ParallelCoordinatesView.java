package com.daltevex.high_d.parallelcoordinates;

import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.properties.MutableProperty;

/**
 * What parallel coordinates show of a model: its layout, the width of each axis' column in
 * pixels, and the color theme (none until one is set).
 */
public class ParallelCoordinatesView<C, Color, Row, Column> {
    private final ParallelCoordinatesModel<Row, Column> model;
    private final ParallelCoordinatesLayout layout;
    private final MutableProperty<Integer> columnSize = new MutableProperty<Integer>(80);
    private final MutableProperty<ColorTheme<Color>> colorTheme = new MutableProperty<ColorTheme<Color>>(null);

    public ParallelCoordinatesView(ParallelCoordinatesModel<Row, Column> model) {
        this.model = model;
        this.layout = new ParallelCoordinatesLayout(model);
    }

    public ParallelCoordinatesModel<Row, Column> getModel() {
        return model;
    }

    public ParallelCoordinatesLayout getParallelCoordinatesLayout() {
        return layout;
    }

    public MutableProperty<Integer> getColumnSize() {
        return columnSize;
    }

    public MutableProperty<ColorTheme<Color>> getColorTheme() {
        return colorTheme;
    }
}
