package com.daltevex.high_d.parallelcoordinates;

import com.daltevex.filter.Filter;
import com.daltevex.molap.dataframe.DataFrame;

/**
 * The rows of a data frame drawn as lines, and the filter that hides some of them. No row is
 * filtered until a filter is set.
 */
public class ParallelCoordinatesModel<Row, Column> {
    private final DataFrame<Row, Column, ?> dataFrame;
    private Filter<Row> filter = new Filter<Row>() {
        @Override
        public boolean isFiltered(Row row) {
            return false;
        }
    };

    public ParallelCoordinatesModel(DataFrame<Row, Column, ?> dataFrame) {
        this.dataFrame = dataFrame;
    }

    public DataFrame<Row, Column, ?> getDataFrame() {
        return dataFrame;
    }

    public int getObjectCount() {
        return dataFrame.getRowCount();
    }

    public Row getObject(int index) {
        return dataFrame.getRow(index);
    }

    public Filter<Row> getFilter() {
        return filter;
    }

    public void setFilter(Filter<Row> filter) {
        this.filter = filter;
    }
}
