/*
 * Describes a shared video by cloud id, local path, thumbnail, dimensions, rotation and duration,
 * plus the isAlipayRecordVideo flag, which defaults to false. It reports type 11 (TYPE_VIDEO).
 * checkArgs always passes and its Bundle and JSON readers fill nothing.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

import org.json.JSONObject;

public class VideoObject implements SocialMediaMessage.ISocialMediaObject {
    public String videoClouId;
    public long videoDuration;
    public int videoHeight;
    public String videoLocalPath;
    public int videoRotation;
    public String videoThumb;
    public int videoWidth;
    public boolean isAlipayRecordVideo = false;

    public VideoObject() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public int type() {
        return 11;
    }

    @Override
    public void unSerialize(Bundle params) {
    }

    @Override
    public void fromInnerPublishObject(JSONObject jsonObj) {
    }

    @Override
    public void unSerializeInnerPublish(Bundle params) {
    }
}
