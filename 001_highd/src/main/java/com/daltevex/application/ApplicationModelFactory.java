/*
 * Keeps each released HighD API version as a shared constant. The two constants differ only in
 * their version string.
 */
package com.daltevex.application;

/**
 * The released versions of the HighD API.
 */
public class ApplicationModelFactory {
    public static final ApplicationModel HIGHD_API_V1 = new ApplicationModel("HighD API", "1", "Daltevex", "Standard Edition");
    public static final ApplicationModel HIGHD_API_V2018 = new ApplicationModel("HighD API", "2018", "Daltevex", "Standard Edition");
}
