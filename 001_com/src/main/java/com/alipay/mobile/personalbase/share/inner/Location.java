/*
 * Plain serializable record of a place, made of coordinates plus a name and a scheme string, held
 * by ImageObject and SocialMediaMessage. No method here reads or checks any of its fields.
 */
package com.alipay.mobile.personalbase.share.inner;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class Location implements Serializable {
    public double latitude;
    public String locationName;
    public String locationScheme;
    public double longitude;
    @Deprecated
    public String name;
    @Deprecated
    public String uid;
    @Deprecated
    public String shopid;
    @Deprecated
    public String address;

    public Location() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
