/*
 * Listener through which recognition, tracking, frame-slot and frame-similarity results reach the
 * caller.
 */
package com.alipay.android.phone.falcon.arplatform;

public interface FalconARKitTargetCallback {

    void onARTargetRecognize(FalconRecObjInfo objInfo);

    void onARTargetTrack(FalconTrackObjInfo trackObjInfo);

    boolean onSlotContinue(byte[] img, int height, int width);

    void isSimilarFrame(Boolean isSimilar);
}
