/*
 * Builds a distributions widget over a four-row table and checks its behavior headless. Columns
 * are binned by value, a view can be replaced inside the widget, clicks select or clear rows, and
 * license keys are checked. paintsColor renders the widget to an image so the tests can check
 * painted colors as well as model state.
 */
package com.daltevex.high_d.distributions.swing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.daltevex.application.ApplicationModelFactory;
import com.daltevex.high_d.distributions.DistributionsModel;
import com.daltevex.license.SimpleLicenseModel;
import com.daltevex.molap.dataframe.DefaultDataFrame;

import org.junit.Test;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.table.DefaultTableModel;

/**
 * Drives the distributions widget headless over four rows: "x" holds 0, 5, 10, 10, "name" text
 * and "y" numbers. In a 400x300 widget the histogram of "x" fills the left half, with its last
 * bar (two rows, the highest) at its right end.
 */
public class SwingDistributionsTest {
    /**
     * Sizes the widget and lays it out before returning it, so the inner view has bounds before
     * any click or paint reaches it.
     */
    private SwingDistributions<Integer, String, Object, Integer> createWidget() {
        final DefaultTableModel table = new DefaultTableModel(new Object[][]{
                {0, "a", 1.5}, {5, "b", 2.5}, {10, "c", 3.5}, {10, "d", 4.5}}, new Object[]{"x", "name", "y"});
        final SwingDistributions<Integer, String, Object, Integer> widget =
                new SwingDistributions<Integer, String, Object, Integer>(new DefaultDataFrame(table));
        widget.getNativeComponent().setSize(400, 300);
        widget.getNativeComponent().doLayout();
        return widget;
    }

    /**
     * Sends a single click with no modifiers straight to the inner view's component, where hit
     * testing uses that component's coordinates.
     */
    private static void click(SwingDistributions<Integer, String, Object, Integer> widget, int x, int y) {
        final JComponent view = widget.getView().getNativeComponent();
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
    }

    /**
     * Renders into an image without an alpha channel, so each pixel reads back opaque and can
     * match Color.getRGB exactly. Returns at the first matching pixel.
     */
    private static boolean paintsColor(SwingDistributions<Integer, String, Object, Integer> widget, Color color) {
        final BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        widget.getNativeComponent().paint(image.getGraphics());
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (image.getRGB(x, y) == color.getRGB()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void numericColumnsAreSplitIntoBinsAndViewsSwapInPlace() {
        final SwingDistributions<Integer, String, Object, Integer> widget = createWidget();
        final DistributionsModel<Integer, String, Object, Integer> model = widget.getModel();
        // "name" holds text and is left out, so the model lists only the two numeric columns.
        assertEquals(Arrays.asList("x", "y"), model.getColumns());
        // The x values 0, 5 and 10 are expected in bins 0, 10 and 19, so the largest value falls
        // in the last bin rather than one past it.
        assertEquals(Integer.valueOf(0), model.getBin(0, "x"));
        assertEquals(Integer.valueOf(10), model.getBin(1, "x"));
        assertEquals(Integer.valueOf(19), model.getBin(2, "x"));

        final SwingDistributionsView<Integer, String, Object, Integer> view = new SwingDistributionsView<Integer, String, Object, Integer>();
        widget.setView(view);
        assertSame(model, view.getModel());
        // The widget's component must hold the new view's component as its only child.
        assertArrayEquals(new Object[]{view.getNativeComponent()}, widget.getNativeComponent().getComponents());
    }

    @Test
    public void clickOnBarSelectsItsRowsAndClickOffBarsClearsThem() {
        final SwingDistributions<Integer, String, Object, Integer> widget = createWidget();
        // At x 190 of the 200-pixel left half, this lands on the last bar, which holds rows 2 and
        // 3 (both x = 10).
        click(widget, 190, 150);
        assertEquals(2, widget.getModel().getSubset().getRowCount());
        assertEquals(Integer.valueOf(2), widget.getModel().getSubset().getRow(0));
        assertEquals(Integer.valueOf(3), widget.getModel().getSubset().getRow(1));
        // Orange is expected to be painted while a selection exists.
        assertTrue(paintsColor(widget, new Color(255, 140, 0)));

        // Above the half-height bar of the first bin.
        click(widget, 10, 40);
        assertEquals(0, widget.getModel().getSubset().getRowCount());
        // Once the selection is cleared, the orange should be gone from the whole image.
        assertFalse(paintsColor(widget, new Color(255, 140, 0)));
    }

    @Test
    public void placeholderAndMissingKeysAreRefusedAndMarked() {
        // Covers both a key that is present but wrong and a key that is missing.
        for (String key : new String[]{"LICENSE-KEY-PLACEHOLDER", null}) {
            assertFalse(new SimpleLicenseModel(ApplicationModelFactory.HIGHD_API_V2018, "Example Company", key).isValid());
            SwingDistributions.setLicenseKey("Example Company", key);
            // A fresh widget is built after the key is set, and it is expected to paint red.
            assertTrue(paintsColor(createWidget(), Color.RED));
        }
    }
}
