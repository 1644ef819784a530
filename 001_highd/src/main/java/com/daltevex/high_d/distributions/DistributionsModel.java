package com.daltevex.high_d.distributions;

import com.daltevex.colormap.ColorMap;
import com.daltevex.igraphics.CPColor;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.molap.subset.SubsetDataFrame;

import java.util.List;

/**
 * The columns of a data frame split into bins, and a subset of its rows.
 */
public interface DistributionsModel<Row, Column, Value, Bin> {
    DataFrame<Row, Column, Value> getDataFrame();

    SubsetDataFrame<Row, Column, Value> getSubset();

    /**
     * Returns the columns that have a distribution.
     */
    List<Column> getColumns();

    /**
     * Returns the bins of a column, from the lowest values to the highest.
     */
    List<Bin> getBins(Column column);

    Bin getBin(Row row, Column column);

    /**
     * Returns the map that colors the bins by their position, 0 for the first and 1 for the last.
     */
    ColorMap<?> getColorMap();

    CPColor<?> getSubsetColor();
}
