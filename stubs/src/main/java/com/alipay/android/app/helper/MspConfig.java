/*
 * Stand-in for the pay engine's configuration (the engine and its configuration file are not
 * rebuilt): there is no result format.
 */
package com.alipay.android.app.helper;

public class MspConfig {
    private static MspConfig instance;

    public static synchronized MspConfig getInstance() {
        if (instance == null) {
            instance = new MspConfig();
        }
        return instance;
    }

    public String getResultFormat() {
        return null;
    }
}
