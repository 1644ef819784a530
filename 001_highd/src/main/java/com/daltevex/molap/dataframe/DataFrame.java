package com.daltevex.molap.dataframe;

/**
 * A table whose rows and columns are identified by keys.
 */
public interface DataFrame<Row, Column, Value> {
    int getRowCount();

    int getColumnCount();

    Row getRow(int index);

    Column getColumn(int index);

    Value getValue(Row row, Column column);
}
