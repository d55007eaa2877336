/*
 * Plain data holder implementing BaseModel, with two public String fields that stay null until
 * assigned.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import com.alipay.android.hackbyte.ClassVerifier;

public class CouponAlertModel implements BaseModel {

    public String titleText ;

    public String sendCtrlText ;

    public CouponAlertModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
