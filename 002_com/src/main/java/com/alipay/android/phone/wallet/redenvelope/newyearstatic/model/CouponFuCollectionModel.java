/*
 * Plain data holder implementing BaseModel, with four public String fields that stay null until
 * assigned.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import com.alipay.android.hackbyte.ClassVerifier;

public class CouponFuCollectionModel implements BaseModel {

    public String titleText ;//提示文案

    public String sendCtrlText ;

    public String infoLine1Text ;//信息一行

    public String infoLine2Text ;//信息两行

    public CouponFuCollectionModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
