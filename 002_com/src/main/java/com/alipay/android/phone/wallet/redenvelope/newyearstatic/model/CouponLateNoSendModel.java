/*
 * Plain data holder implementing BaseModel, with four public Strings and one Drawable, all null
 * until set. Unlike CouponLateSendModel, it has no sendCtrl field.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;

public class CouponLateNoSendModel implements BaseModel {
    public String title ;//主标题

    public String infoText ;//提示语

    public Drawable defDrawable ;

    public String luckCloudId ;

    public String luckyWords ;

    public CouponLateNoSendModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
