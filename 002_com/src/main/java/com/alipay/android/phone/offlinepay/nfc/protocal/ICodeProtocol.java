package com.alipay.android.phone.offlinepay.nfc.protocal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.enums.OfflinepayErrorCodeEnum;
import com.alipay.android.phone.offlinepay.exception.OfflinePayException;
import com.alipay.android.phone.offlinepay.rpc.res.ErrorIndicator;

/**
 * 生码协议 of the NFC card: signs the offline data with the card's private key. The native crypto
 * calls answer JSON with a numeric resultCode (0 on success) and the value in resultMsg.
 */
public abstract class ICodeProtocol {

    public abstract String generateCode(String inputName, String pass);

    /**
     * The current time in seconds as 8 hex digits.
     */
    protected String getHexTime() {
        String hexTime = Long.toHexString(System.currentTimeMillis() / 1000L);
        while (hexTime.length() < 8) {
            hexTime = "0" + hexTime;
        }
        return hexTime;
    }

    /**
     * The value of a native answer; an empty or failed answer throws GENERATE_FAILED.
     */
    protected String getCryptoJNIResult(String jniResult) {
        if (jniResult != null && jniResult.length() > 0) {
            JSONObject result = JSON.parseObject(jniResult);
            if (result != null && result.getLongValue("resultCode") == 0) {
                return result.getString("resultMsg");
            }
        }
        throw new OfflinePayException(ErrorIndicator.buildClientErrorIndicator(OfflinepayErrorCodeEnum.GENERATE_FAILED));
    }
}
