/*
 * Adds a star rating and a rating target to the multi-image share, and reports type 6
 * (TYPE_APPRAISE_MULTI_IMAGE) instead of 3. checkArgs always passes and all three readers leave
 * fields unset.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

import org.json.JSONObject;

public class AppraiseMultiImageObject extends MultiImageObject {
    /**
     * This field hides the inherited multiImages, so code holding the object as a MultiImageObject
     * reads a different list than code using this type.
     */
    public ArrayList<ImageObject> multiImages = new ArrayList();
    public double starValue = -1.0d;
    public String targetLink;
    public String targetName;

    public AppraiseMultiImageObject() {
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
        return 6;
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
