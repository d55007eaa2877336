package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Plain data holder implementing BaseModel, with public fields that callers set directly. The six
 * Strings and the Drawable start as null, and hideCover starts as false.
 */
public class CouponForwardModel implements BaseModel {

    public String avatarCloudId ;

    public Drawable defDrawable ;

    public String btnText ;

    public String title ;

    public String luckyWords ;

    public String conditionText ;

    public String extraCtrlText ;

    public boolean hideCover ;

    public CouponForwardModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
