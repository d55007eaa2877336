package com.alipay.mobile.beehive.capture.service;

import com.alipay.mobile.beehive.capture.modle.MediaInfo;

/**
 * Told how a capture ended: cancelled, or with the picture or video taken.
 */
public interface CaptureListener {
    void onAction(boolean isCancel, MediaInfo mediaInfo);
}
