package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPComponent;

import javax.swing.JComponent;

/**
 * Helpers for widgets based on Swing components.
 */
public abstract class AbstractSwingComponent {
    public static final String STYLE_CLASS_PROPERTY = "styleClass";

    /**
     * Swing has no style sheets, so the classes are kept as a client property of the native
     * component, under {@link #STYLE_CLASS_PROPERTY}.
     */
    public static void setStyleClass(CPComponent<JComponent> component, String... styleClasses) {
        component.getNativeComponent().putClientProperty(STYLE_CLASS_PROPERTY, styleClasses);
    }
}
