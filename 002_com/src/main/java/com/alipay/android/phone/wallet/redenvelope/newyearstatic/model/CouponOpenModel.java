/*
 * Plain data holder implementing BaseModel. moneyAmount is a String, so the class does no numeric
 * parsing or rounding and keeps whatever text the caller sets.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;

public class CouponOpenModel implements BaseModel {

    public String avatarCloudId ;

    public Drawable defDrawable ;

    public String moneyAmount ;//红包金额

    public String btnText ;

    public String title ;

    public String infoText ;

    public String shopAdvText ;

    public String conditionText ;

    public CouponOpenModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
