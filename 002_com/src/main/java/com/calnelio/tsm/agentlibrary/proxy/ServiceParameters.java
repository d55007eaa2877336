package com.calnelio.tsm.agentlibrary.proxy;

/**
 * Where a proxy session reaches its server and how it retries.
 */
public interface ServiceParameters {

    String getUrl();

    int getRetryCount();

    long getRetryDelay();
}
