package com.alipay.mobile.nebula.provider;

/**
 * Handles the app center's sync data; found as a provider by its class name.
 */
public interface H5AppSyncDataHandler {

    void handleNotLoginSyncData();
}
