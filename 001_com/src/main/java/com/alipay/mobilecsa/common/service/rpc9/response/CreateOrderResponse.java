package com.alipay.mobilecsa.common.service.rpc9.response;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.Map;

/**
 * Reply to createAlipayOrder. The data map holds loosely typed extra values, so callers must cast
 * each entry themselves.
 */
public class CreateOrderResponse implements Serializable {
    public boolean success;

    public String desc;

    public String resultCode;

    public String tradeNo;

    public Map<String, Object> data;

    public CreateOrderResponse() {
        // Never runs; only keeps a reference to ClassVerifier in the bytecode
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
