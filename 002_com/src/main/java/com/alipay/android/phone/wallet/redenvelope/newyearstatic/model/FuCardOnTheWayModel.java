/*
 * Plain data holder implementing BaseModel, with three public String fields that are null by
 * default.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import com.alipay.android.hackbyte.ClassVerifier;

public class FuCardOnTheWayModel implements BaseModel {

    public String fuBtnCtrlText ; //礼品操作文案

    public String fuTitle ;

    public String fuInfo ;

    public FuCardOnTheWayModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
