/*
 * Checks that the parallel coordinates component draws and picks only unfiltered rows. Each test
 * gets a fresh component from createComponent, so a filter set in one test never reaches another.
 * Rows are checked by painting to an image and reading single pixels, and by picking at points and
 * rectangles whose answers follow from the row geometry.
 */
package com.daltevex.high_d.parallelcoordinates.swing;

import static org.junit.Assert.assertEquals;

import com.daltevex.crossplatform.swing.SwingFactory;
import com.daltevex.filter.Filter;
import com.daltevex.high_d.parallelcoordinates.ParallelCoordinatesModel;
import com.daltevex.high_d.parallelcoordinates.ParallelCoordinatesView;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.colortheme.LightColorTheme;
import com.daltevex.molap.dataframe.DefaultDataFrame;

import org.junit.Before;
import org.junit.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

/**
 * Three rows over the numeric columns a, b, c (and a text column), in a component 300 wide and
 * 101 high with columns of 100 pixels: row 0 runs along the bottom (y = 100), row 1 along the
 * top (y = 0), and row 2 zigzags from (50, 100) up to (150, 0) and down to (250, 100).
 */
public class SwingParallelCoordinatesComponentTest {
    /**
     * Equals the foreground of LightColorTheme, so it is what every drawn line should be painted
     * with.
     */
    private final Color foreground = new Color(33, 33, 33);
    private ParallelCoordinatesView<JComponent, Color, Integer, String> view;
    private SwingParallelCoordinatesComponent<Integer, String> component;

    @Before
    public void createComponent() {
        final DefaultTableModel table = new DefaultTableModel(new Object[][]{
                {0, "low", 0, 0}, {10, "high", 10, 10}, {0, "zigzag", 10, 0}}, new Object[]{"a", "name", "b", "c"});
        view = new ParallelCoordinatesView<JComponent, Color, Integer, String>(
                new ParallelCoordinatesModel<Integer, String>(new DefaultDataFrame(table)));
        view.getColumnSize().setValue(100);
        view.getColorTheme().setValue(new LightColorTheme<Color>(SwingFactory.getInstance()));
        // setSize followed by doLayout gives the inner canvas its bounds, which it needs before
        // painting or picking.
        component = new SwingParallelCoordinatesComponent<Integer, String>(view, 0);
        component.getNativeComponent().setSize(300, 101);
        component.getNativeComponent().doLayout();
    }

    private void filterRowZero() {
        view.getModel().setFilter(new Filter<Integer>() {
            @Override
            public boolean isFiltered(Integer row) {
                // Returning true hides the row, so only row 0 is hidden.
                return row == 0;
            }
        });
    }

    /**
     * The image matches the component's 300 x 101 size, so y = 100 is its last row of pixels.
     */
    private int paintedRgb(int x, int y) {
        final BufferedImage image = new BufferedImage(300, 101, BufferedImage.TYPE_INT_RGB);
        component.getNativeComponent().paint(image.getGraphics());
        return image.getRGB(x, y);
    }

    @Test
    public void unfilteredRowsAreDrawnAcrossTheAxesInTheThemeColors() {
        // Three numeric axes at 100 pixels each give 300.
        assertEquals(300, component.getNativeComponent().getPreferredSize().width);
        final JComponent canvas = (JComponent) component.getNativeComponent().getComponent(0);
        // Expects the theme's white background to have been replaced by the look and feel's panel
        // background.
        assertEquals(UIManager.getColor("Panel.background"), view.getColorTheme().getValue().getBackground().getNativeColor());
        assertEquals(foreground, canvas.getForeground());

        // Row 0 runs along y = 100, while row 2 is at y = 50 when x = 100, so this pixel belongs
        // only to row 0.
        assertEquals(foreground.getRGB(), paintedRgb(100, 100));
        filterRowZero();
        assertEquals(canvas.getBackground().getRGB(), paintedRgb(100, 100));
    }

    @Test
    public void pickingReturnsOnlyUnfilteredRows() {
        // Row 0 is 2 pixels away, row 2 is 48 away (y = 50) and row 1 is 98 away.
        assertEquals(Integer.valueOf(0), component.getClosestRow(100, 98));
        // The rectangle spans x 40 to 60 and y 90 to 110. It crosses row 0's line and holds row
        // 2's start at (50, 100), while row 1 at y = 0 stays outside it.
        assertEquals(Arrays.asList(0, 2), component.getRows(new Rectangle2D(40, 90, 20, 20)));

        filterRowZero();
        assertEquals(Integer.valueOf(2), component.getClosestRow(100, 98));
        assertEquals(Arrays.asList(2), component.getRows(new Rectangle2D(40, 90, 20, 20)));
    }
}
