package com.daltevex.properties;

/**
 * A value that can be read and replaced. Views read it each time they paint.
 */
public class MutableProperty<T> {
    private T value;

    public MutableProperty(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
