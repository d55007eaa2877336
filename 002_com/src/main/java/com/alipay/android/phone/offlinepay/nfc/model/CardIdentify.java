/*
 * Builds a card key by joining card type and card number with an underscore, either from two
 * arguments or from a stored pair.
 */
package com.alipay.android.phone.offlinepay.nfc.model;

import android.text.TextUtils;

public class CardIdentify {

    /**
     * 获取 卡号和卡类型 的唯一标识
     */
    public static String getIdentify(String mCardType, String mCardNo) {
        String ret = "";
        // The key is "" only when both parts are empty. One empty part still joins, e.g. "bus" and
        // "" give "bus_".
        if (TextUtils.isEmpty(mCardType) && TextUtils.isEmpty(mCardNo)) {
            ret = "";
        }else {
            ret = mCardType + "_" + mCardNo; 
        }
        return ret;
    }

    public String mCardType;
    public String mCardNo;
    
    public CardIdentify(String mCardType, String mCardNo) {
        this.mCardType = mCardType;
        this.mCardNo = mCardNo;
    }
    
    /**
     * 获取 卡号和卡类型 的唯一标识
     */
    public String getIdentify() {      
        return CardIdentify.getIdentify(this.mCardType, this.mCardNo);
    }
    
    @Override
    public String toString() {
        return getIdentify();
    }
}
