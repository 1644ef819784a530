package com.daltevex.high_d.axis;

import com.daltevex.molap.dataframe.DataFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis over a numeric column, from the least to the greatest of its values.
 */
public class AxisModel {
    private final Object column;
    private final double minimum;
    private final double maximum;

    public AxisModel(Object column, double minimum, double maximum) {
        this.column = column;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /**
     * Returns an axis for each column of the data frame whose values are all numbers.
     */
    public static <Row, Column> List<AxisModel> createNumericAxes(DataFrame<Row, Column, ?> dataFrame) {
        final List<AxisModel> axes = new ArrayList<AxisModel>();
        columns:
        for (int index = 0; index < dataFrame.getColumnCount(); index++) {
            final Column column = dataFrame.getColumn(index);
            double minimum = Double.MAX_VALUE;
            double maximum = -Double.MAX_VALUE;
            for (int row = 0; row < dataFrame.getRowCount(); row++) {
                final Object value = dataFrame.getValue(dataFrame.getRow(row), column);
                if (!(value instanceof Number)) {
                    continue columns;
                }
                minimum = Math.min(minimum, ((Number) value).doubleValue());
                maximum = Math.max(maximum, ((Number) value).doubleValue());
            }
            axes.add(new AxisModel(column, minimum, maximum));
        }
        return axes;
    }

    public Object getColumn() {
        return column;
    }

    /**
     * Returns 0 for the minimum, 1 for the maximum, and NaN on an axis whose values are all the
     * same.
     */
    public double getRelativePosition(Object value) {
        return (((Number) value).doubleValue() - minimum) / (maximum - minimum);
    }
}
