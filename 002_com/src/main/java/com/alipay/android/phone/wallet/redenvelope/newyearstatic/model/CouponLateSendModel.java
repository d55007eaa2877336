/*
 * Plain data holder implementing BaseModel, with the fields of CouponLateNoSendModel plus
 * sendCtrl. The two classes are unrelated types, so neither can stand in for the other.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;

public class CouponLateSendModel implements BaseModel {
    public String title ;//主标题

    public String infoText ;//提示语

    public String sendCtrl ;//红包操作文案

    public Drawable defDrawable ;

    public String luckCloudId ;

    public String luckyWords ;

    public CouponLateSendModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
