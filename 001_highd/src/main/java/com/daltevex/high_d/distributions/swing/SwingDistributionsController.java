package com.daltevex.high_d.distributions.swing;

import com.daltevex.high_d.distributions.DistributionsController;
import com.daltevex.high_d.distributions.DistributionsModel;
import com.daltevex.high_d.distributions.DistributionsView;
import com.daltevex.molap.dataframe.DataFrame;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Selects with the mouse: a click on a bar makes the rows of its bin the model's subset, a click
 * off the bars empties the subset.
 */
public class SwingDistributionsController<Row, Column, Value, Bin> implements DistributionsController {
    /**
     * The view must be a {@link SwingDistributionsView}, which tells the bar under the mouse.
     */
    public SwingDistributionsController(final DistributionsView<JComponent, Color, Row, Column, Value, Bin> view) {
        view.getNativeComponent().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                final DistributionsModel<Row, Column, Value, Bin> model = view.getModel();
                if (model != null) {
                    final SwingDistributionsView<Row, Column, Value, Bin> swingView = (SwingDistributionsView<Row, Column, Value, Bin>) view;
                    final Column column = swingView.getColumnAt(e.getX(), e.getY());
                    final Bin bin = swingView.getBinAt(e.getX(), e.getY());
                    final DataFrame<Row, Column, Value> dataFrame = model.getDataFrame();
                    final List<Row> rows = new ArrayList<Row>();
                    for (int index = 0; bin != null && index < dataFrame.getRowCount(); index++) {
                        if (bin.equals(model.getBin(dataFrame.getRow(index), column))) {
                            rows.add(dataFrame.getRow(index));
                        }
                    }
                    model.getSubset().setRows(rows);
                    view.getNativeComponent().repaint();
                }
            }
        });
    }
}
