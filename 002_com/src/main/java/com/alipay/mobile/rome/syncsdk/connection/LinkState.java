package com.alipay.mobile.rome.syncsdk.connection;

/**
 * The state of the sync link; its ordinal is reported as the net state.
 */
public enum LinkState {
    NOT_AVAILABLE,
    CONNECTING,
    CONNECTED,
    CONNECT_FAILED
}
