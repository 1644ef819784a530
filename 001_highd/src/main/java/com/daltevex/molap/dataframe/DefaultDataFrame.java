/*
 * Exposes a Swing table model as a data frame. Row keys are the row indices themselves and column
 * keys are column names. Names are mapped back to column indices through a map built once in the
 * constructor.
 */
package com.daltevex.molap.dataframe;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * A data frame over a Swing table model: rows are keyed by their index, columns by their name.
 */
public class DefaultDataFrame implements DataFrame<Integer, String, Object> {
    private final TableModel tableModel;
    /**
     * Filled only at construction, so columns added to the table later are not in it; if two
     * columns share a name, the later index wins.
     */
    private final Map<String, Integer> columnIndices = new HashMap<String, Integer>();

    public DefaultDataFrame(TableModel tableModel) {
        this.tableModel = tableModel;
        for (int column = 0; column < tableModel.getColumnCount(); column++) {
            columnIndices.put(tableModel.getColumnName(column), column);
        }
    }

    @Override
    public int getRowCount() {
        return tableModel.getRowCount();
    }

    @Override
    public int getColumnCount() {
        return tableModel.getColumnCount();
    }

    @Override
    public Integer getRow(int index) {
        // The key equals the index, so index 2 gives key 2, and getValue uses that key directly as
        // the table row.
        return index;
    }

    @Override
    public String getColumn(int index) {
        return tableModel.getColumnName(index);
    }

    @Override
    public Object getValue(Integer row, String column) {
        return tableModel.getValueAt(row, columnIndices.get(column));
    }
}
