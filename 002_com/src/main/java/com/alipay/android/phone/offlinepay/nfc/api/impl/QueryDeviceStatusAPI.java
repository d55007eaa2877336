/*
 * Reports NFC capability as a single resultcode by checking, in order, NFC hardware, HCE support
 * and whether NFC is switched on. The first failing check decides the code.
 */
package com.alipay.android.phone.offlinepay.nfc.api.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.util.DeviceUtils;

public class QueryDeviceStatusAPI extends INfcAPI {
    static final String CODE_HCE_ENABLE_UNKNOW = "HCE_ENABLE_UNKNOW";
    static final String CODE_HCE_UNSUPPORT = "HCE_UNSUPPORT";
    static final String CODE_NFC_UNENABLE = "NFC_UNENABLE";
    static final String CODE_NFC_UNSUPPORT = "NFC_UNSUPPORT";

    public JSONObject queryNfcDeviceStatus(Context context) {
        String status;
        boolean supported = DeviceUtils.isNfcSupport(context);
        if(!supported) {
            status = "NFC_UNSUPPORT";
        }
        else {
            supported = DeviceUtils.isHceSupport(context);
            if(!supported) {
                status = "HCE_UNSUPPORT";
            }
            else {
                supported = DeviceUtils.isNfcEnabled(context);
                if(!supported) {
                    status = "NFC_UNENABLE";
                }
                else {
                    // Passing all three checks still gives HCE_ENABLE_UNKNOW; this class has no
                    // separate success code.
                    status = "HCE_ENABLE_UNKNOW";
                }
            }
        }

        return this.buildResult(status);
    }
}
