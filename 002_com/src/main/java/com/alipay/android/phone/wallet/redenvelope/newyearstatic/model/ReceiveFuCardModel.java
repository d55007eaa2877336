/*
 * Extends CouponFuCardModel with checkName and fuCtrlText. fuCtrlText is distinct from the
 * inherited fuCardCtrlText, so setting one leaves the other unchanged.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import com.alipay.android.hackbyte.ClassVerifier;

public class ReceiveFuCardModel extends CouponFuCardModel {

    public String checkName ;

    public String fuCtrlText ; //福卡操作文案

    public ReceiveFuCardModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
