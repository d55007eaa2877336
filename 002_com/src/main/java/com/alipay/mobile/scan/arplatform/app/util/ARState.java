package com.alipay.mobile.scan.arplatform.app.util;

/**
 * State of the AR render: scanning starts, recognizes, loads a model and renders it.
 */
public enum ARState {
    NONE,
    START_RECOGNIZE,
    RECOGNIZING,
    LOADING,
    RENDERING
}
