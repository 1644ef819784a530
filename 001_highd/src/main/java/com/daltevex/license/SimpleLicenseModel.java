package com.daltevex.license;

import com.daltevex.application.ApplicationModel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A license for one user of one application. The key is valid when it is the hex SHA-256 digest
 * of the application's name and version and the username.
 */
public class SimpleLicenseModel {
    private final ApplicationModel applicationModel;
    private final String username;
    private final String key;

    public SimpleLicenseModel(ApplicationModel applicationModel, String username, String key) {
        this.applicationModel = applicationModel;
        this.username = username;
        this.key = key;
    }

    public boolean isValid() {
        if (key == null) {
            return false;
        }
        try {
            final byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    (applicationModel.getName() + applicationModel.getVersion() + username).getBytes(StandardCharsets.UTF_8));
            final StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(key);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
