/*
 * Holds four strings fixed at construction and returns them unchanged; the license check hashes
 * the name followed by the version, so changing either changes which keys pass.
 */
package com.daltevex.application;

/**
 * Describes a released application: its name, version, copyright holder and edition.
 */
public class ApplicationModel {
    private final String name;
    private final String version;
    private final String copyright;
    private final String edition;

    /**
     * Stores each argument as given, with no check for null or empty strings.
     */
    public ApplicationModel(String name, String version, String copyright, String edition) {
        this.name = name;
        this.version = version;
        this.copyright = copyright;
        this.edition = edition;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getEdition() {
        return edition;
    }
}
