/*
 * Groups several ImageObject entries into one share of type 3 (TYPE_MULTI_IMAGE). The list starts
 * empty rather than null. checkArgs accepts any content, including an empty list, and the Bundle
 * and JSON readers add no images.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

import org.json.JSONObject;

public class MultiImageObject implements SocialMediaMessage.ISocialMediaObject {
    public ArrayList<ImageObject> multiImages = new ArrayList();

    public MultiImageObject() {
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
        return 3;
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
