package com.alipay.mobile.verifyidentity.dataprovider;

/**
 * What the identity verification needs to know of the host app: its key, name and version, and
 * the device and user tokens it sends along (apdid, tid, umid). The app hands an implementation to
 * VerifyIdentityService.setAppDataProvider.
 */
public interface AppDataProvider {
    String getAppKey();

    String getAppName();

    String getAppVersion();

    String getApdid();

    String getApdidToken();

    String getTid();

    String getUmidToken();
}
