/*
 * Pairs a card type with a card number and renders them as a "type_number" key or as a small JSON
 * object for exposure logging.
 */
package com.alipay.android.phone.offlinepay.generate.model;

import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.log.LogUtils;

import org.json.JSONObject;

public class UnifyCardIdentify {
    private String mCardNo;
    private String mCardType;
    public static final String TAG = "offlinecode.unify";

    public UnifyCardIdentify(String cardType, String cardNo) {
        mCardType = cardType;
        mCardNo = cardNo;
    }

    public static String getIdentify(String cardType, String cardNo){
        // Empty only when both parts are empty. If only one part is null, string concatenation
        // writes "null"; for example, type "T" with a null number gives "T_null".
        return (TextUtils.isEmpty(cardType) && TextUtils.isEmpty(cardNo)) ? "" : (cardType + "_" + cardNo);
    }

    public String getCardNo() {
        return mCardNo;
    }

    public String getCardType() {
        return mCardType;
    }

    public String getIdentify(){
        return getIdentify(mCardType, mCardNo);
    }

    /**
     * Returns null if building the JSON fails; a null type or number is dropped from the object,
     * because org.json's put removes a key given a null value.
     */
    public String getJsonIdentify() {
        JSONObject data = new JSONObject();
        try {
            data.put("cardType", getCardType());
            data.put("cardNo", getCardNo());
        } catch (Throwable e) {
            LogUtils.error(TAG, "build identify json error");
            return null;
        }
        return data.toString();
    }

    @Override
    public String toString() {
        return getIdentify();
    }
}
