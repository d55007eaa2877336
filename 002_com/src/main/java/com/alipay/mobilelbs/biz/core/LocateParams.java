/*
 * Mutable settings for one locate request, read by OnceLocator and LocationSuccessTask;
 * sdkFailedFromApp is cleared after its single use.
 */
package com.alipay.mobilelbs.biz.core;

public final class LocateParams {
    public String bizType;
    public long cacheTimeMillis;
    public int retryCount;
    public String scene;
    public boolean sdkFailedFromApp;
    public long timeoutMillis;
    public boolean useCache;
    public boolean wifiOnly;
}
