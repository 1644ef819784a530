package com.daltevex.order;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The visible items, in the order in which they are shown.
 */
public class MutableVisibleOrder<T> extends ArrayList<T> {
    public MutableVisibleOrder(Collection<T> items) {
        super(items);
    }
}
