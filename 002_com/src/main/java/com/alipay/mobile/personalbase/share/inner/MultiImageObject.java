/*
 * Multi-image payload reported as TYPE_MULTI_IMAGE and holding ImageObject entries; fromJson
 * rebuilds it from JSON for that type code.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

import java.util.ArrayList;

public class MultiImageObject implements SocialMediaMessage.ISocialMediaObject {
    public ArrayList<ImageObject> multiImages;

    @Override
    public int type() {
        return TYPE_MULTI_IMAGE;
    }

    public MultiImageObject() {
        // Starts with an empty list, so callers can add images without a null check.
        multiImages = new ArrayList<ImageObject>();
    }

    @Override
    public void unSerialize(Bundle data) {

    }

    @Override
    public boolean checkArgs() {
        return true;
    }

}
