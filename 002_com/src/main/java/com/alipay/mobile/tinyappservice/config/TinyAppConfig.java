package com.alipay.mobile.tinyappservice.config;

/**
 * Switches of the mini program plugins, one instance per process. Both stay off until the
 * TINYAPP-CONFIG sync turns them on: lifestyle accounts of another owner are not offered, and no
 * login token is handed to the page.
 */
public class TinyAppConfig {
    private static TinyAppConfig instance;

    /** Whether a lifestyle account of another owner than the mini program's may be shown. */
    public boolean allowNonSubject = false;

    /** Whether the page may be given the login token. */
    public boolean tokenEnabled = false;

    public static synchronized TinyAppConfig getInstance() {
        if (instance == null) {
            instance = new TinyAppConfig();
        }
        return instance;
    }
}
