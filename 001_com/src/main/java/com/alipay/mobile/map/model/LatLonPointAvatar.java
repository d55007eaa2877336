/*
 * Extends the map point with a user avatar, held both as an in-memory Bitmap and as a URL string,
 * through plain getters and setters that store whatever they are given.
 */
package com.alipay.mobile.map.model;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 带头像的经纬度点类
 */
public class LatLonPointAvatar extends LatLonPointEx {

    private static final long serialVersionUID = -1982947103790025314L;

    /**
     * Transient, so Java serialization skips it and a deserialized point has a null avatar, while
     * avatarUrl is written and restored.
     */
    private transient Bitmap  avatar;

    private String            avatarUrl;

    public LatLonPointAvatar() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }

    public void setAvatarUrl(String url) {
        this.avatarUrl = url;
    }

}
