package com.daltevex.high_d.parallelcoordinates;

import com.daltevex.high_d.axis.AxisModel;
import com.daltevex.high_d.axis.group.AxisGroupModel;

import java.util.Collections;
import java.util.List;

/**
 * The axis groups of each level: level 0 has one group with an axis for each numeric column;
 * the other levels are empty.
 */
public class ParallelCoordinatesLayout {
    private final List<AxisGroupModel> topLevel;

    public ParallelCoordinatesLayout(ParallelCoordinatesModel<?, ?> model) {
        topLevel = Collections.singletonList(new AxisGroupModel(AxisModel.createNumericAxes(model.getDataFrame())));
    }

    public List<AxisGroupModel> getAxisGroups(int level) {
        return level == 0 ? topLevel : Collections.<AxisGroupModel>emptyList();
    }
}
