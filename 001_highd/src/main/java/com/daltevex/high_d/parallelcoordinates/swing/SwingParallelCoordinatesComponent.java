/*
 * Renders one level of a parallel coordinates view in Swing and answers mouse hit tests against
 * the drawn polylines. The constructor wraps a canvas in an overlay container. The canvas's theme
 * update copies the Swing background into the color theme and applies the theme's colors back to
 * the component. The container reports a preferred width of the level's axis count times the
 * column size. getClosestRow and getRows both walk every unfiltered row's path from getShape,
 * segment by segment, and compare it with a point or a rectangle. Any change in the container's
 * showing state calls scheduleUpdate, which restarts the inherited timer and refreshes the canvas.
 */
package com.daltevex.high_d.parallelcoordinates.swing;

import com.daltevex.crossplatform.swing.AbstractSwingComponent;
import com.daltevex.crossplatform.swing.SwingCanvas;
import com.daltevex.crossplatform.swing.SwingFactory;
import com.daltevex.filter.Filter;
import com.daltevex.high_d.axis.AxisModel;
import com.daltevex.high_d.axis.group.AxisGroupModel;
import com.daltevex.high_d.parallelcoordinates.AbstractParallelCoordinatesComponent;
import com.daltevex.high_d.parallelcoordinates.ParallelCoordinatesView;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.PathIterator;
import com.daltevex.igraphics.Shape;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.igraphics.swing.SwingITiming;
import com.daltevex.order.MutableVisibleOrder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.OverlayLayout;

public class SwingParallelCoordinatesComponent<Row, Column> extends AbstractParallelCoordinatesComponent<JComponent, Color, Row, Column> {
    private final JComponent nativeComponent;
    private final SwingITiming prepareTiming = new SwingITiming("Prepare");
    private final SwingITiming renderTiming = new SwingITiming("Render");

    public SwingParallelCoordinatesComponent(final ParallelCoordinatesView<?, Color, Row, Column> view, final int level) {
        // The anonymous canvas first runs the base theme update. It then overwrites the theme
        // background with the component's current Swing background, including alpha. Finally it
        // reads the theme's background and foreground back onto the component.
        super((ParallelCoordinatesView) view,
                new SwingCanvas() {
                    @Override
                    public void updateColorTheme() {
                        super.updateColorTheme();

                        ColorTheme<Color> colorTheme = view.getColorTheme().getValue();
                        if (colorTheme != null && getNativeComponent() != null) {
                            Color background = getNativeComponent().getBackground();
                            colorTheme.setBackground(SwingFactory.getInstance().createRGBAColor(background.getRed(), background.getGreen(), background.getBlue(), background.getAlpha()));
                            CPColor<Color> backgroundColor = colorTheme.getBackground();
                            if (backgroundColor != null) {
                                getNativeComponent().setBackground(backgroundColor.getNativeColor());
                            }
                            getNativeComponent().setForeground(colorTheme.getForeground().getNativeColor());
                        }
                    }
                },
                SwingFactory.getInstance(),
                level);

        // Preferred width is the sum of axis counts over all axis groups at this level, times the
        // column size. For example, groups of 3 and 4 axes with column size 80 give 7 × 80 = 560.
        // A height of 0 leaves the height to the parent layout.
        nativeComponent = new JComponent() {
            @Override
            public Dimension getPreferredSize() {
                int count = 0;
                for (AxisGroupModel axisGroup : view.getParallelCoordinatesLayout().getAxisGroups(level)) {
                    MutableVisibleOrder<AxisModel> axisOrder = axisGroup.getAxisOrder();
                    count += axisOrder.size();
                }

                return new Dimension(count * view.getColumnSize().getValue(), 0);
            }
        };
        nativeComponent.setLayout(new OverlayLayout(nativeComponent));
        // The canvas component is the container's only child, and the overlay layout stretches it
        // over the whole area.
        nativeComponent.add(canvas.getNativeComponent());
        nativeComponent.validate();

        nativeComponent.addHierarchyListener(new HierarchyListener() {
            @Override
            public void hierarchyChanged(HierarchyEvent e) {
                // Only changes to the showing state trigger an update; moves and reparenting with
                // no visibility change are ignored.
                if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0) {
                    scheduleUpdate();
                }
            }
        });

        // The model is set last, after the canvas and container are fully wired.
        setModel(view.getModel());
    }

    public void setStyleClass(String... styleClasses) {
        AbstractSwingComponent.setStyleClass(this, styleClasses);
    }

    protected void refresh() {
        canvas.refresh();
    }

    /**
     * Wait until any computation task is finished.
     */
    @Override
    public void waitUntilReady() {

    }

    /**
     * Returns the closest row for a given mouse position.
     */
    @Override
    public Row getClosestRow(int x, int y) {
        // Returns the row whose path passes nearest to (x, y). The result is null when there is no
        // model or no unfiltered row has a shape. Because the comparison is a strict less-than, a
        // tie keeps the row found first.
        double bestdistance = Double.MAX_VALUE;
        Row bestrow = null;
        if (model != null) {
            for (int row = 0; row < model.getObjectCount(); row++) {
                final Row rowObject = model.getObject(row);
                final Filter<Row> filter = model.getFilter();
                if (!filter.isFiltered(rowObject)) {
                    Shape line = getShape(0, rowObject, level);

                    if (line != null) {
                        final PathIterator pi = line.getPathIterator();
                        final float[] data = new float[6];
                        int previousX = 0;
                        int previousY = 0;
                        double lastdistance = Double.MAX_VALUE;
                        boolean willNotImprove = false;
                        while (!willNotImprove && !pi.isDone()) {
                            int segType = pi.currentSegment(data);
                            switch (segType) {
                                // Only move-to and line-to segments are handled; any other
                                // type throws Error. Coordinates are truncated to int.
                                case PathIterator.SEG_MOVETO:
                                    previousX = (int) data[0];
                                    previousY = (int) data[1];
                                    // The move-to point is measured too, so a path with no line
                                    // segments can still be the closest.
                                    double distance = distance(previousX, previousY, x, y);
                                    if (distance < bestdistance) {
                                        bestdistance = distance;
                                        bestrow = rowObject;
                                    }

                                    lastdistance = distance;
                                    break;
                                case PathIterator.SEG_LINETO:
                                    int currentX = (int) data[0];
                                    int currentY = (int) data[1];
                                    // Distance is measured from the point to the whole segment,
                                    // not just its ends. For example, segment (0,0)-(10,0) and
                                    // point (5,3) give 3.
                                    distance = Line2D.ptSegDist(previousX, previousY,
                                            currentX, currentY, x, y);
                                    if (distance < bestdistance) {
                                        bestdistance = distance;
                                        bestrow = rowObject;
                                    }

                                    lastdistance = distance;

                                    // The end of this segment becomes the start of the next one.
                                    previousX = currentX;
                                    previousY = currentY;
                                    break;
                                default:
                                    throw new Error("Segmented type unsupported");
                            }

                            pi.next();
                        }
                    }
                }
            }
        }
        return bestrow;
    }

    /**
     * Euclidean distance; for example, (3,4) against (0,0) gives sqrt(9+16) = 5.
     */
    public static double distance(double x1, double y1, double x2, double y2) {
        x1 -= x2;
        y1 -= y2;
        return Math.sqrt(x1 * x1 + y1 * y1);
    }

    @Override
    public List<Row> getRows(com.daltevex.igraphics.Rectangle2D r) {
        // Returns null when there is no model, otherwise a list that may be empty. Rows keep their
        // model order.
        if (model != null) {
            List<Row> list = new ArrayList<Row>();
            for (int row = 0; row < model.getObjectCount(); row++) {
                final Row rowObject = model.getObject(row);
                final Filter<Row> filter = model.getFilter();
                if (!filter.isFiltered(rowObject)) {
                    Shape line = getShape(0, rowObject, level);

                    if (line != null) {
                        final PathIterator pi = line.getPathIterator();
                        final float[] data = new float[6];
                        int previousX = 0;
                        int previousY = 0;
                        // The label lets a hit stop scanning the rest of that row's segments, so
                        // each row is added at most once.
                        segments:
                        while (!pi.isDone()) {
                            int segType = pi.currentSegment(data);
                            switch (segType) {
                                case PathIterator.SEG_MOVETO:
                                    // A move-to only sets the start point, so a path made of lone
                                    // points never matches the rectangle.
                                    previousX = (int) data[0];
                                    previousY = (int) data[1];
                                    break;
                                case PathIterator.SEG_LINETO:
                                    int currentX = (int) data[0];
                                    int currentY = (int) data[1];
                                    // A row is selected if any of its line segments crosses the
                                    // rectangle, even when none of its vertices lies inside it.
                                    if (r.intersectsLine(previousX, previousY, currentX, currentY)) {
                                        list.add(rowObject);
                                        break segments;
                                    }

                                    previousX = currentX;
                                    previousY = currentY;
                                    break;
                                default:
                                    throw new Error("Segmented type unsupported");
                            }

                            pi.next();
                        }
                    }
                }
            }

            return list;
        }

        return null;
    }

    @Override
    public void reset() {
        // Resetting does not clear any state here; it only refreshes the canvas.
        canvas.refresh();
    }

    @Override
    public JComponent getNativeComponent() {
        return nativeComponent;
    }

    /**
     * Size and repaint are taken from the outer container, not from the inner canvas.
     */
    public int getWidth() {
        return nativeComponent.getWidth();
    }

    public int getHeight() {
        return nativeComponent.getHeight();
    }

    public void repaint() {
        nativeComponent.repaint();
    }

    /**
     * Schedules an update (i.e. updating axis and repainting viewport)
     */
    @Override
    public void scheduleUpdate() {
        // Also runs from the hierarchy listener whenever the container is shown or hidden.
        timer.restart();
        canvas.refresh();
    }

}
