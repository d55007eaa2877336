package com.calnelio.tsm.agentlibrary.proxy;

/**
 * Settings the embedding application gives an OTA session.
 */
public interface Configuration {

    /** Connection timeout in milliseconds used when the session context gives none. */
    int getDefaultConnectionTimeout();

    /** Reader used when the session context names no endpoint. */
    String getSEReaderName();

    /** Device information sent with every request, or null. */
    String getMmiInfo();
}
