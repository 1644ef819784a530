package com.daltevex.molap.subset;

import com.daltevex.molap.dataframe.DataFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows given to setRows, with the columns and values of the data frame it is built over.
 * It is empty until rows are set.
 */
public class SubsetDataFrame<Row, Column, Value> implements DataFrame<Row, Column, Value> {
    private final DataFrame<Row, Column, Value> dataFrame;
    private List<Row> rows = new ArrayList<Row>();

    public SubsetDataFrame(DataFrame<Row, Column, Value> dataFrame) {
        this.dataFrame = dataFrame;
    }

    public void setRows(List<Row> rows) {
        this.rows = new ArrayList<Row>(rows);
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return dataFrame.getColumnCount();
    }

    @Override
    public Row getRow(int index) {
        return rows.get(index);
    }

    @Override
    public Column getColumn(int index) {
        return dataFrame.getColumn(index);
    }

    @Override
    public Value getValue(Row row, Column column) {
        return dataFrame.getValue(row, column);
    }
}
