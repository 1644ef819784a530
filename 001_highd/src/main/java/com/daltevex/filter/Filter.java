package com.daltevex.filter;

/**
 * Tells which objects are filtered out.
 */
public interface Filter<T> {
    boolean isFiltered(T object);
}
