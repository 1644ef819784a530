package com.daltevex.high_d.distributions;

/**
 * Turns the user's input on a distributions view into changes of its model.
 */
public interface DistributionsController {
}
