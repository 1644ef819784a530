/*
 * Declares what a histogram view exposes: the model it shows, a license model, and its color theme
 * and timing display as mutable properties. The widget hands its model to the view through
 * setModel.
 */
package com.daltevex.high_d.distributions;

import com.daltevex.crossplatform.CPComponent;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.license.SimpleLicenseModel;
import com.daltevex.properties.MutableProperty;

/**
 * Shows a histogram for each column of a distributions model.
 */
public interface DistributionsView<C, Color, Row, Column, Value, Bin> extends CPComponent<C> {
    DistributionsModel<Row, Column, Value, Bin> getModel();

    void setModel(DistributionsModel<Row, Column, Value, Bin> model);

    void setLicenseModel(SimpleLicenseModel licenseModel);

    MutableProperty<ColorTheme<Color>> getColorTheme();

    MutableProperty<Boolean> getShowTiming();
}
