package com.daltevex.helper;

import java.util.Random;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Builds tables for demos and tests.
 */
public class TableHelper {
    /**
     * Returns a table of normally distributed doubles; the same seed gives the same table.
     */
    public static TableModel createRandomTableModel(long seed, int rowCount, int columnCount) {
        final Random random = new Random(seed);
        final DefaultTableModel tableModel = new DefaultTableModel(rowCount, columnCount);
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                tableModel.setValueAt(random.nextGaussian(), row, column);
            }
        }
        return tableModel;
    }
}
