package com.daltevex.high_d.distributions;

import com.daltevex.crossplatform.CPComponent;
import com.daltevex.license.SimpleLicenseModel;
import com.daltevex.molap.dataframe.DataFrame;

/**
 * Distributions widget for any UI toolkit: a view that shows the model's histograms and a
 * controller that handles the user's input on it.
 */
public abstract class AbstractDistributions<C, Color, Row, Column, Value, Bin> implements CPComponent<C> {
    /**
     * Shared by every widget created afterwards; null until a license key is set.
     */
    protected static SimpleLicenseModel licenseModel;

    protected DistributionsView<C, Color, Row, Column, Value, Bin> view;
    protected DistributionsController controller;
    private DistributionsModel<Row, Column, Value, Bin> model;

    public DistributionsView<C, Color, Row, Column, Value, Bin> getView() {
        return view;
    }

    public void setView(DistributionsView<C, Color, Row, Column, Value, Bin> view) {
        this.view = view;
        if (view != null) {
            view.setModel(model);
        }
    }

    public DistributionsModel<Row, Column, Value, Bin> getModel() {
        return model;
    }

    public void setModel(DistributionsModel<Row, Column, Value, Bin> model) {
        this.model = model;
        if (view != null) {
            view.setModel(model);
        }
    }

    public void load(DataFrame<Row, Column, Value> dataFrame) {
        setModel(createModel(dataFrame));
    }

    protected abstract DistributionsModel<Row, Column, Value, Bin> createModel(DataFrame<Row, Column, Value> dataFrame);

    protected abstract DistributionsView<C, Color, Row, Column, Value, Bin> createView();

    protected abstract DistributionsController createController(DistributionsView<C, Color, Row, Column, Value, Bin> view);
}
