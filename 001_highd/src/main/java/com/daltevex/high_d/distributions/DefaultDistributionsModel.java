/*
 * Builds a histogram model over a data frame. The constructor finds the numeric columns and their
 * ranges through AxisModel. getBin maps a row's value to a fixed bin by its relative position on
 * that column's axis. The bin list, color map and subset color are created once, and every call
 * shares them; each column returns the same list of bin numbers.
 */
package com.daltevex.high_d.distributions;

import com.daltevex.colormap.ColorMap;
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.crossplatform.CPFactory;
import com.daltevex.high_d.axis.AxisModel;
import com.daltevex.igraphics.CPColor;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.molap.subset.SubsetDataFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Splits the range of each numeric column into BIN_COUNT bins of equal width, numbered from 0.
 * A column is numeric when every value in it is a number.
 */
public class DefaultDistributionsModel<Row, Column, Value> implements DistributionsModel<Row, Column, Value, Integer> {
    public static final int BIN_COUNT = 20;

    private final DataFrame<Row, Column, Value> dataFrame;
    private final SubsetDataFrame<Row, Column, Value> subset;
    private final ColorMap<?> colorMap;
    private final CPColor<?> subsetColor;
    private final List<Column> columns = new ArrayList<Column>();
    private final List<Integer> bins = new ArrayList<Integer>();
    private final Map<Column, AxisModel> axes = new HashMap<Column, AxisModel>();

    @SuppressWarnings("unchecked")
    public DefaultDistributionsModel(CPFactory<?, ?> factory, ColorMapFactory<?> colorMapFactory,
                                     DataFrame<Row, Column, Value> dataFrame, SubsetDataFrame<Row, Column, Value> subset) {
        this.dataFrame = dataFrame;
        this.subset = subset;
        this.colorMap = colorMapFactory.createSequentialColorMap();
        this.subsetColor = factory.createRGBAColor(255, 140, 0, 255);
        // Fills the shared list with 0 to BIN_COUNT - 1 in order, matching the lowest-to-highest
        // order that getBins promises.
        for (int bin = 0; bin < BIN_COUNT; bin++) {
            bins.add(bin);
        }
        // Only columns whose values are all numbers get an axis. So columns lists them in data
        // frame order, axes holds one entry for each, and getBin must only be asked about a listed
        // column.
        for (AxisModel axis : AxisModel.createNumericAxes(dataFrame)) {
            columns.add((Column) axis.getColumn());
            axes.put((Column) axis.getColumn(), axis);
        }
    }

    @Override
    public DataFrame<Row, Column, Value> getDataFrame() {
        return dataFrame;
    }

    @Override
    public SubsetDataFrame<Row, Column, Value> getSubset() {
        return subset;
    }

    @Override
    public List<Column> getColumns() {
        return columns;
    }

    @Override
    public List<Integer> getBins(Column column) {
        return bins;
    }

    /**
     * The maximum falls into the last bin. A column whose values are all the same has them all in
     * the first bin.
     */
    @Override
    public Integer getBin(Row row, Column column) {
        // Scales the relative position to 0..BIN_COUNT and truncates it. On an axis from 0 to 10,
        // the value 3 gives 0.3 * 20 = 6, and the value 10 gives 20. A NaN position casts to 0.
        final int bin = (int) (axes.get(column).getRelativePosition(dataFrame.getValue(row, column)) * BIN_COUNT);
        // Folds the maximum's 20 into the last bin, 19, so every result lies in 0..19.
        return Math.min(bin, BIN_COUNT - 1);
    }

    @Override
    public ColorMap<?> getColorMap() {
        return colorMap;
    }

    @Override
    public CPColor<?> getSubsetColor() {
        return subsetColor;
    }
}
