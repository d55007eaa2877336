/*
 * Holds a shared appraisal link together with a star rating and the name and link of the rated
 * target, and reports type 5 (TYPE_APPRAISE_LINK). checkArgs always passes, and its Bundle and
 * JSON readers leave every field untouched.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

import org.json.JSONObject;

public class AppraiseLinkObject implements SocialMediaMessage.ISocialMediaObject {
    public String linkDesc;
    public String linkSubTitle;
    public String linkThumbUrl;
    public String linkTitle;
    public String linkUrl;
    public double starValue = -1.0d;
    public String targetLink;
    public String targetName;

    public AppraiseLinkObject() {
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
        return 5;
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
