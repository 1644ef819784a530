package com.daltevex.crossplatform;

/**
 * A widget backed by a component of a UI toolkit.
 */
public interface CPComponent<C> {
    C getNativeComponent();
}
