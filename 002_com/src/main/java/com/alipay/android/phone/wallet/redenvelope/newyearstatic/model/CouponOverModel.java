/*
 * Plain data holder implementing BaseModel, with three public Strings and the boolean withSend,
 * which stays false unless assigned.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import com.alipay.android.hackbyte.ClassVerifier;

public class CouponOverModel implements BaseModel {

    public String titleText ;//主标题

    public String infoText ;//提示语

    public String btnCtrlText ;//操作文案

    public boolean withSend ;//是否要转增

    public CouponOverModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
