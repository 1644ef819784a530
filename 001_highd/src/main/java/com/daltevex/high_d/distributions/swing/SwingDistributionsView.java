/*
 * Draws every histogram in one Swing component. For each model column, paintHistograms places a
 * grid cell with getPlotBounds and counts all rows and subset rows per bin. It then draws the full
 * bars in the color map's colors, with the subset bars over them at the same scale. getColumnAt
 * and getBinAt rerun the same layout and bar geometry backwards, so a click maps to the bar drawn
 * there while the model and size are unchanged.
 */
package com.daltevex.high_d.distributions.swing;

import com.daltevex.crossplatform.swing.SwingFactory;
import com.daltevex.high_d.distributions.DistributionsModel;
import com.daltevex.high_d.distributions.DistributionsView;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.igraphics.colortheme.LightColorTheme;
import com.daltevex.igraphics.swing.SwingITiming;
import com.daltevex.license.SimpleLicenseModel;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.properties.MutableProperty;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.JComponent;

/**
 * Paints the histogram of each column of the model in a grid, with the subset's rows drawn over
 * the bars in the model's subset color.
 */
public class SwingDistributionsView<Row, Column, Value, Bin> implements DistributionsView<JComponent, Color, Row, Column, Value, Bin> {
    /**
     * Pixels reserved above each plot for the column name, which is drawn at plot.y - MARGIN.
     */
    private static final int TEXT_HEIGHT = 16;
    private static final int MARGIN = 4;

    private final JComponent component = new JComponent() {
        @Override
        protected void paintComponent(Graphics g) {
            paintHistograms((Graphics2D) g);
        }
    };
    /**
     * Starts with a light theme; each paint reads the current value.
     */
    private final MutableProperty<ColorTheme<Color>> colorTheme =
            new MutableProperty<ColorTheme<Color>>(new LightColorTheme<Color>(SwingFactory.getInstance()));
    /**
     * Off by default. When on, the last render time is drawn in the lower left corner.
     */
    private final MutableProperty<Boolean> showTiming = new MutableProperty<Boolean>(false);
    private final SwingITiming renderTiming = new SwingITiming("Render");
    private DistributionsModel<Row, Column, Value, Bin> model;
    private SimpleLicenseModel licenseModel;

    private void paintHistograms(Graphics2D g) {
        // The timing covers the background, labels and bars, not the text and license mark drawn
        // after stop.
        renderTiming.start();
        final Color foreground = colorTheme.getValue().getForeground().getNativeColor();
        g.setColor(colorTheme.getValue().getBackground().getNativeColor());
        g.fillRect(0, 0, component.getWidth(), component.getHeight());
        if (model != null) {
            final Color subsetColor = (Color) model.getSubsetColor().getNativeColor();
            for (int index = 0; index < model.getColumns().size(); index++) {
                final Column column = model.getColumns().get(index);
                final Rectangle plot = getPlotBounds(index);
                final List<Bin> bins = model.getBins(column);
                // Each paint counts both the data frame and the subset, scanning their rows once
                // per column.
                final int[] counts = count(model.getDataFrame(), column);
                final int[] subsetCounts = count(model.getSubset(), column);
                // Subset bars are scaled by the full data's highest count, so both kinds of bar
                // share one vertical scale.
                final int maxCount = max(counts);
                g.setColor(foreground);
                g.drawString(String.valueOf(column), plot.x, plot.y - MARGIN);
                for (int bin = 0; bin < bins.size(); bin++) {
                    // A bin's color comes from its position among the bins: with 20 bins, bin 0
                    // gets 0 and bin 19 gets 19 / 19 = 1. Math.max keeps a single bin from
                    // dividing by zero.
                    g.setColor((Color) model.getColorMap().getColor(bin / (double) Math.max(1, bins.size() - 1)).getNativeColor());
                    g.fill(getBar(plot, bin, bins.size(), counts[bin], maxCount));
                    g.setColor(subsetColor);
                    g.fill(getBar(plot, bin, bins.size(), subsetCounts[bin], maxCount));
                }
            }
        }
        renderTiming.stop();
        g.setColor(foreground);
        if (showTiming.getValue()) {
            g.drawString(renderTiming.toString(), MARGIN, component.getHeight() - MARGIN);
        }
        // A missing or invalid license puts a bold 28-point red mark across the middle, centred by
        // its measured width.
        if (licenseModel == null || !licenseModel.isValid()) {
            g.setColor(Color.RED);
            g.setFont(g.getFont().deriveFont(Font.BOLD, 28f));
            final String mark = "Unlicensed copy";
            g.drawString(mark, (component.getWidth() - g.getFontMetrics().stringWidth(mark)) / 2, component.getHeight() / 2);
        }
    }

    /**
     * Returns the area of the histogram of the model's column at the index, below its name.
     */
    private Rectangle getPlotBounds(int index) {
        // Only called with at least one column; with none, gridColumns would be 0 and the
        // divisions below would fail.
        final int count = model.getColumns().size();
        // Builds a near-square grid filled row by row: 5 columns give ceil(sqrt(5)) = 3 grid
        // columns and (5 + 2) / 3 = 2 grid rows.
        final int gridColumns = (int) Math.ceil(Math.sqrt(count));
        final int gridRows = (count + gridColumns - 1) / gridColumns;
        final int width = component.getWidth() / gridColumns;
        final int height = (component.getHeight() - TEXT_HEIGHT) / gridRows;
        // In a 300 by 216 component with 5 columns, the cells are 100 wide and (216 - 16) / 2 =
        // 100 high. Index 4 then gets x = 104, y = 116, width 92 and height 100 - 16 - 4 = 80.
        return new Rectangle(index % gridColumns * width + MARGIN, index / gridColumns * height + TEXT_HEIGHT,
                width - 2 * MARGIN, height - TEXT_HEIGHT - MARGIN);
    }

    /**
     * Returns the bar of a bin whose height is its count against the highest count of the column.
     */
    private static Rectangle getBar(Rectangle plot, int bin, int binCount, int count, int maxCount) {
        // Bin edges come from integer division of the whole width, so rounding never accumulates.
        // With width 92 and 20 bins, bin 1 runs from x + 4 to x + 9.
        final int left = plot.x + bin * plot.width / binCount;
        final int right = plot.x + (bin + 1) * plot.width / binCount;
        // A column with no rows (maxCount 0) gets zero-height bars instead of a division by zero.
        // With plot height 80, count 5 and maxCount 20, the bar is 20 pixels high.
        final int height = maxCount == 0 ? 0 : count * plot.height / maxCount;
        // The bar rises from the plot's bottom edge and is one pixel narrower than its slot, which
        // leaves a gap before the next bar.
        return new Rectangle(left, plot.y + plot.height - height, right - left - 1, height);
    }

    /**
     * Counts the rows of the data frame in each bin of the column.
     */
    private int[] count(DataFrame<Row, Column, Value> dataFrame, Column column) {
        final List<Bin> bins = model.getBins(column);
        final int[] counts = new int[bins.size()];
        for (int row = 0; row < dataFrame.getRowCount(); row++) {
            // A row's bin is found by its position in the column's bin list. So the model's getBin
            // must return an element of getBins for every row.
            counts[bins.indexOf(model.getBin(dataFrame.getRow(row), column))]++;
        }
        return counts;
    }

    private static int max(int[] counts) {
        // Starting at 0 means an empty array gives 0, which getBar turns into zero-height bars.
        int max = 0;
        for (int count : counts) {
            max = Math.max(max, count);
        }
        return max;
    }

    /**
     * Returns the column whose histogram holds the point, or null.
     */
    public Column getColumnAt(int x, int y) {
        // Requires a model to be set.
        for (int index = 0; index < model.getColumns().size(); index++) {
            // Only the plot area counts, so a point on a column name or margin gives null.
            if (getPlotBounds(index).contains(x, y)) {
                return model.getColumns().get(index);
            }
        }
        return null;
    }

    /**
     * Returns the bin whose bar holds the point, or null when the point is off the bars.
     */
    public Bin getBinAt(int x, int y) {
        final Column column = getColumnAt(x, y);
        if (column != null) {
            final Rectangle plot = getPlotBounds(model.getColumns().indexOf(column));
            final List<Bin> bins = model.getBins(column);
            // Counts and scales exactly as painting does, so the hit test matches the drawn full
            // bars. A point inside the plot but above a short bar gives null.
            final int[] counts = count(model.getDataFrame(), column);
            for (int bin = 0; bin < bins.size(); bin++) {
                if (getBar(plot, bin, bins.size(), counts[bin], max(counts)).contains(x, y)) {
                    return bins.get(bin);
                }
            }
        }
        return null;
    }

    @Override
    public DistributionsModel<Row, Column, Value, Bin> getModel() {
        return model;
    }

    @Override
    public void setModel(DistributionsModel<Row, Column, Value, Bin> model) {
        this.model = model;
        // Repaints so the new model shows at once.
        component.repaint();
    }

    @Override
    public void setLicenseModel(SimpleLicenseModel licenseModel) {
        // Takes effect on the next paint; unlike setModel, this does not repaint.
        this.licenseModel = licenseModel;
    }

    @Override
    public MutableProperty<ColorTheme<Color>> getColorTheme() {
        return colorTheme;
    }

    @Override
    public MutableProperty<Boolean> getShowTiming() {
        return showTiming;
    }

    @Override
    public JComponent getNativeComponent() {
        return component;
    }
}
