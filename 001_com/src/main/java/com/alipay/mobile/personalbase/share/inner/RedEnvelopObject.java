/*
 * Carries a red-envelope share of type 10 (TYPE_RED_ENVELOP): a description, a gift type, a link
 * and two image variants, each with its own width and height, one set under iOS-prefixed names.
 * checkArgs always passes. None of its three readers fills a field, so a message built through any
 * Builder path holds it with empty values.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

import org.json.JSONObject;

public class RedEnvelopObject implements SocialMediaMessage.ISocialMediaObject {
    @Deprecated
    public int backgroundType;
    public String desc;
    public String giftType;
    public int height;
    public int iOSHeight;
    public String iOSImage;
    public int iOSWidth;
    public String image;
    /**
     * Kept alongside the image string; no code here decides which of the two is used.
     */
    public byte[] imageByte;
    public String linkUrl;
    @Deprecated
    public boolean withPadding;
    public int width;

    public RedEnvelopObject() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override // com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject
    public int type() {
        return 10;
    }

    @Override // com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject
    public boolean checkArgs() {
        return true;
    }

    @Override // com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject
    public void unSerialize(Bundle params) {
    }

    @Override // com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject
    public void fromInnerPublishObject(JSONObject jsonObj) {
    }

    @Override // com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject
    public void unSerializeInnerPublish(Bundle params) {
    }
}
