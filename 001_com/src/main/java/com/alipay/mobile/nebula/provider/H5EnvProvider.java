package com.alipay.mobile.nebula.provider;

/**
 * Gives the H5 container the app's environment: product version, device id, RPC gateway url,
 * signed-in login id and language, and opens schemes through the app's scheme service.
 */
public interface H5EnvProvider {

    String getProductVersion();

    String getmDid();

    String getRpcUrl();

    String getLoginId();

    String getLanguage();

    /** Opens the url through the app's scheme service; true when it was handled. */
    boolean goToSchemeService(String url);
}
