package com.daltevex.igraphics.swing;

/**
 * Measures one named step, such as rendering, and tells how long it took as "name: N ms".
 */
public class SwingITiming {
    private final String name;
    private long startNanos;
    private long elapsedNanos;

    public SwingITiming(String name) {
        this.name = name;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        elapsedNanos = System.nanoTime() - startNanos;
    }

    @Override
    public String toString() {
        return name + ": " + elapsedNanos / 1000000 + " ms";
    }
}
