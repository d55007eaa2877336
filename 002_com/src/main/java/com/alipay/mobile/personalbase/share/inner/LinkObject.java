/*
 * Web-link payload reported as TYPE_URL; it is the one class that the Bundle identifier map in
 * SocialMediaMessage resolves to.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

import com.alipay.mobile.personalbase.share.ShareConstants;

public class LinkObject implements SocialMediaMessage.ISocialMediaObject {
    public byte[] thumbByte;//网页缩略图二进制数据
    public String linkUrl;
    public String linkThumbUrl;
    public String linkTitle;
    public String linkPath;
    public String linkDesc;
    public int backgroundType;

    @Override
    public int type() {
        return TYPE_URL;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public void unSerialize(Bundle data) {
        // Copies five Bundle entries, and a missing key yields null; linkPath and backgroundType
        // are never read here and keep null and 0.
        linkUrl = data.getString(ShareConstants.EXTRA_WEB_PAGE_OBJECT_URL);
        linkThumbUrl = data.getString(ShareConstants.EXTRA_AP_OBJECT_THUMB_URL);
        linkTitle = data.getString(ShareConstants.EXTRA_AP_OBJECT_TITLE);
        linkDesc = data.getString(ShareConstants.EXTRA_AP_OBJECT_DESCRIPTION);
        thumbByte = data.getByteArray(ShareConstants.EXTRA_AP_OBJECT_THUMB_DATA);
    }
}
