/*
 * Plain data holder implementing BaseModel. couponAmount is held as a String, so amounts are
 * stored as the given text and are never parsed or rounded here.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;

public class CouponSendModel implements BaseModel {

    public Drawable defAvatarDrawable ; //用户的头像

    public String avatarCloudId ;

    public String couponTitle ; //红包标题

    public String couponAmount ; //红包的面额

    public String btnText ;

    public CouponSendModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
