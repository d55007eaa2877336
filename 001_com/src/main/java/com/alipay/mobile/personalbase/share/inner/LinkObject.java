/*
 * Represents a shared web link of type 4 (TYPE_URL), and is the only content class here whose
 * Bundle reader fills fields. SocialMediaMessage.Builder.fromBundle maps the identifier
 * "APWebPageObject" to this class, creates it reflectively and calls unSerialize. checkArgs always
 * passes, and the JSON and inner-publish readers leave fields untouched.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.share.ShareConstants;

import org.json.JSONObject;

public class LinkObject implements SocialMediaMessage.ISocialMediaObject {
    public int backgroundType;
    public String linkDesc;
    public String linkPath;
    public String linkThumbUrl;
    public String linkTitle;
    public String linkUrl;
    public byte[] thumbByte;

    /**
     * The public no-argument constructor is required, because the builder creates instances with
     * Class.newInstance.
     */
    public LinkObject() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override // com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject
    public boolean checkArgs() {
        return true;
    }

    @Override // com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject
    public int type() {
        return 4;
    }

    @Override // com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject
    public void unSerialize(Bundle params) {
        // Each key absent from the bundle leaves its field null. linkPath and backgroundType are
        // never read here. A null bundle throws, and fromBundle's catch absorbs that.
        this.linkUrl = params.getString(ShareConstants.EXTRA_WEB_PAGE_OBJECT_URL);
        this.linkThumbUrl = params.getString(ShareConstants.EXTRA_AP_OBJECT_THUMB_URL);
        this.linkTitle = params.getString(ShareConstants.EXTRA_AP_OBJECT_TITLE);
        this.linkDesc = params.getString(ShareConstants.EXTRA_AP_OBJECT_DESCRIPTION);
        this.thumbByte = params.getByteArray(ShareConstants.EXTRA_AP_OBJECT_THUMB_DATA);
    }

    @Override // com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject
    public void fromInnerPublishObject(JSONObject jsonObj) {
    }

    @Override // com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject
    public void unSerializeInnerPublish(Bundle params) {
    }
}
