package com.daltevex.high_d.parallelcoordinates;

import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.crossplatform.CPComponent;
import com.daltevex.crossplatform.CPFactory;
import com.daltevex.crossplatform.CPTimer;
import com.daltevex.high_d.axis.AxisModel;
import com.daltevex.high_d.axis.group.AxisGroupModel;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.Polyline;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.Shape;
import com.daltevex.igraphics.colortheme.ColorTheme;

import java.util.List;

/**
 * One level of parallel coordinates for any UI toolkit: each unfiltered row of the model is drawn
 * on the canvas as a line across the axes of the level.
 */
public abstract class AbstractParallelCoordinatesComponent<C, Color, Row, Column> implements CPComponent<C> {
    private static final int UPDATE_DELAY = 100;

    private final ParallelCoordinatesView<C, Color, Row, Column> view;
    protected final CPCanvas<C, Color> canvas;
    protected final int level;
    /**
     * Refreshes the canvas once, after each restart.
     */
    protected final CPTimer timer;
    protected ParallelCoordinatesModel<Row, Column> model;

    protected AbstractParallelCoordinatesComponent(ParallelCoordinatesView<C, Color, Row, Column> view,
                                                   final CPCanvas<C, Color> canvas, CPFactory<C, Color> factory, int level) {
        this.view = view;
        this.canvas = canvas;
        this.level = level;
        timer = factory.createTimer(UPDATE_DELAY, new Runnable() {
            @Override
            public void run() {
                canvas.refresh();
            }
        });
        canvas.setPainter(new CPCanvas.Painter<Color>() {
            @Override
            public void paint(IGraphics<Color> graphics) {
                paintRows(graphics);
            }
        });
    }

    public void setModel(ParallelCoordinatesModel<Row, Column> model) {
        this.model = model;
        canvas.refresh();
    }

    /**
     * Draws each unfiltered row in the theme's foreground.
     */
    private void paintRows(IGraphics<Color> graphics) {
        final ColorTheme<Color> colorTheme = view.getColorTheme().getValue();
        if (colorTheme != null) {
            graphics.setColor(colorTheme.getForeground());
        }
        if (model != null) {
            for (int index = 0; index < model.getObjectCount(); index++) {
                final Row row = model.getObject(index);
                if (!model.getFilter().isFiltered(row)) {
                    graphics.draw(getShape(0, row, level));
                }
            }
        }
    }

    /**
     * Returns the row's line: a point on each axis of the level, each axis centred in a column of
     * columnSize pixels from x, the axis' minimum at the bottom and its maximum at the top.
     */
    @SuppressWarnings("unchecked")
    public Shape getShape(int x, Row row, int level) {
        final int columnSize = view.getColumnSize().getValue();
        final Polyline line = new Polyline();
        int index = 0;
        for (AxisGroupModel axisGroup : view.getParallelCoordinatesLayout().getAxisGroups(level)) {
            for (AxisModel axis : axisGroup.getAxisOrder()) {
                final Object value = model.getDataFrame().getValue(row, (Column) axis.getColumn());
                line.addPoint(x + index * columnSize + columnSize / 2f,
                        (float) ((1 - axis.getRelativePosition(value)) * (getHeight() - 1)));
                index++;
            }
        }
        return line;
    }

    public abstract int getHeight();

    public abstract void waitUntilReady();

    public abstract Row getClosestRow(int x, int y);

    public abstract List<Row> getRows(Rectangle2D rectangle);

    public abstract void reset();

    public abstract void scheduleUpdate();
}
