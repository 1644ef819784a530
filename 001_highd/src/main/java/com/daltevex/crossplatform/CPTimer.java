package com.daltevex.crossplatform;

/**
 * Runs an action once after a delay.
 */
public interface CPTimer {
    /**
     * Starts the delay again; an action still waiting is put off.
     */
    void restart();
}
