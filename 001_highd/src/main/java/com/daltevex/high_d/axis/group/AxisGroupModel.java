/*
 * Wraps the given axes in a MutableVisibleOrder created once in the constructor. Every call to
 * getAxisOrder returns that same object, so changes made through it are shared.
 */
package com.daltevex.high_d.axis.group;

import com.daltevex.high_d.axis.AxisModel;
import com.daltevex.order.MutableVisibleOrder;

import java.util.List;

/**
 * Axes that are shown side by side.
 */
public class AxisGroupModel {
    private final MutableVisibleOrder<AxisModel> axisOrder;

    public AxisGroupModel(List<AxisModel> axes) {
        axisOrder = new MutableVisibleOrder<AxisModel>(axes);
    }

    public MutableVisibleOrder<AxisModel> getAxisOrder() {
        return axisOrder;
    }
}
