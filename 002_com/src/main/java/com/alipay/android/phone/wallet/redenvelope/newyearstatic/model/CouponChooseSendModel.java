/*
 * Plain data holder implementing BaseModel. It has six text Strings, an imageCloudId String and
 * one Drawable, all null until a caller assigns them.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;

public class CouponChooseSendModel implements BaseModel {

    public String subjectText ;

    public String sendText ;

    public String friendsText ;

    public Drawable defDrawable ;

    public String imageCloudId ;

    public String messageHint ;

    public String cancelText ;

    public String titleText ;

    public CouponChooseSendModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
