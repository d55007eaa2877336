/*
 * Describes one shared image with fields for raw bytes, a path and a URL, plus size, dimensions,
 * GIF and emotion flags and an optional Location. It reports type 2 (TYPE_SINGLE_IMAGE) and is
 * also the element type of MultiImageObject's list. checkArgs always passes and its readers fill
 * nothing.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

import org.json.JSONObject;

public class ImageObject implements SocialMediaMessage.ISocialMediaObject {
    public boolean asEmotion;
    public boolean hasGif;
    public byte[] imageData;
    public int imageHeight;
    public String imagePath;
    public String imageUrl;
    public int imageWidth;
    public Location location;
    public long size;

    public ImageObject() {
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
        return 2;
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
