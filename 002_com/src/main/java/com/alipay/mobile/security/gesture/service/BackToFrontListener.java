package com.alipay.mobile.security.gesture.service;

/**
 * Told of the gesture configuration download's state: 0 a download is already running, 1 the
 * configuration was saved, 2 the configuration is being edited, 3 the download did not save one.
 */
public interface BackToFrontListener {
    void onStateChanged(int state);
}
