/*
 * Adds two text fields to CouponFuCardModel. fuCtrlText is its own field, separate from the
 * inherited fuCardCtrlText.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import com.alipay.android.hackbyte.ClassVerifier;

public class FuCardReceivedModel extends CouponFuCardModel {

    public String fuInfoText ;

    public String fuCtrlText ; //福卡操作文案

    public FuCardReceivedModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
