/*
 * Declares calls to set, play, pause and stop a video by namespace, and to attach two frame-rate
 * callbacks.
 */
package com.alipay.android.phone.test;

import com.alipay.android.phone.device.FpsCallback;

public interface IAnt3DTest {
    void pauseVideo(String namespace);
    void playVideo(String namespace);
    /**
     * The first callback receives render frame rate and the second game frame rate.
     */
    void setFPSListener(FpsCallback fpsCallback, FpsCallback gameFpsCallback);
    void setVideo(String namespace, String path, int time, String targetNamespace);
    void stopVideo(String namespace);
}
