/*
 * Hosts a distributions view inside a Swing container so it can be placed in any Swing layout.
 * Each constructor first builds the view and then its controller, and attaches the view's
 * component to the container; the model or data-frame constructors then load data into that ready
 * view. setLicenseKey replaces the static license model that the constructor passes to each new
 * view, so it must run before an instance is created for that instance to use the key. setView
 * keeps exactly the current view's component as the container's child.
 */
package com.daltevex.high_d.distributions.swing;

import com.daltevex.application.ApplicationModel;
import com.daltevex.application.ApplicationModelFactory;
import com.daltevex.colormap.swing.SwingColorMapFactory;
import com.daltevex.crossplatform.swing.SwingFactory;
import com.daltevex.helper.TableHelper;
import com.daltevex.high_d.distributions.AbstractDistributions;
import com.daltevex.high_d.distributions.DefaultDistributionsModel;
import com.daltevex.high_d.distributions.DistributionsModel;
import com.daltevex.high_d.distributions.DistributionsView;
import com.daltevex.igraphics.colortheme.LightColorTheme;
import com.daltevex.license.SimpleLicenseModel;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.molap.dataframe.DefaultDataFrame;
import com.daltevex.molap.subset.SubsetDataFrame;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.OverlayLayout;
import javax.swing.table.TableModel;

public class SwingDistributions<Row, Column, Value, Bin> extends AbstractDistributions<JComponent, Color, Row, Column, Value, Bin> {
    private final JComponent nativeComponent = new JComponent() {
    };

    public SwingDistributions() {
        // OverlayLayout stacks children in the same area; the container holds only the current
        // view's component.
        nativeComponent.setLayout(new OverlayLayout(nativeComponent));

        // The view is created before the controller because the controller is built around that
        // view.
        view = createView();
        view.setLicenseModel(licenseModel);
        controller = createController(view);

        setView(view);
    }

    public SwingDistributions(DistributionsModel model) {
        // Delegating to the no-argument constructor ensures the view and controller exist before
        // the model is set.
        this();
        setModel(model);
    }

    public SwingDistributions(DataFrame dataFrame) {
        this();
        load(dataFrame);
    }

    /**
     * Sets the license key.
     *
     * @param username Username such as a company name
     * @param key      License key
     */
    public static void setLicenseKey(String username, String key) {
        licenseModel = new SimpleLicenseModel(ApplicationModelFactory.HIGHD_API_V2018, username, key);
    }

    @Override
    public void setView(DistributionsView<JComponent, Color, Row, Column, Value, Bin> view) {
        // The old view's component is detached first so that swapping views never leaves two
        // stacked children.
        if (getView() != null) {
            nativeComponent.remove(getView().getNativeComponent());
        }
        super.setView(view);
        if (getView() != null) {
            nativeComponent.add(getView().getNativeComponent());
        }
        // Revalidate so the layout is recomputed after the child swap.
        nativeComponent.revalidate();
    }

    protected DistributionsModel createModel(DataFrame dataFrame) {
        // The model receives the full frame plus a SubsetDataFrame wrapping that same frame.
        return new DefaultDistributionsModel(
                SwingFactory.getInstance(), SwingColorMapFactory.getInstance(), dataFrame, new SubsetDataFrame(dataFrame));
    }

    @Override
    protected SwingDistributionsView createView() {
        return new SwingDistributionsView();
    }

    @Override
    protected SwingDistributionsController createController(DistributionsView view) {
        return new SwingDistributionsController(view);
    }

    @Override
    public JComponent getNativeComponent() {
        return nativeComponent;
    }

    public static void main(String[] args) {

        setLicenseKey("Example Company", "LICENSE-KEY-PLACEHOLDER");
        final TableModel tableModel = TableHelper.createRandomTableModel(3, 10000, 10);
        // Demo entry point: random table data is wrapped in a DefaultDataFrame and shown in a
        // window with a light theme and timing display.
        final SwingDistributions distributions = new SwingDistributions(new DefaultDataFrame(tableModel));

        distributions.getView().getColorTheme().setValue(new LightColorTheme(SwingFactory.getInstance()));
        distributions.getView().getShowTiming().setValue(true);

        final ApplicationModel applicationModel = ApplicationModelFactory.HIGHD_API_V1;
        final JFrame frame = new JFrame(applicationModel.getName() + " " + applicationModel.getVersion() + ", Copyright (c) " + applicationModel.getCopyright() + " " + applicationModel.getEdition());
        frame.setSize(600, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(distributions.getNativeComponent());
        // Passing null centers the frame on the screen.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
