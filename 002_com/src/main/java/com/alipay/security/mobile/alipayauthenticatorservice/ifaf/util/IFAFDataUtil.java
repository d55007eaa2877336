package com.alipay.security.mobile.alipayauthenticatorservice.ifaf.util;

import android.os.Bundle;
import android.util.Base64;

import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi.BraceletDataUtil;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;
import com.google.gson.Gson;

import org.ifaa.ifaf.OperationHeader;
import org.ifaa.ifaf.message.IFAFMessage;

/**
 * Builds the result bundles of the IFAA (IFAF) operations, in the form the authenticator service
 * sends back: the operation type, the result code (100 success, 101 failure) and an optional
 * message.
 */
public class IFAFDataUtil {

    public static Bundle constructResultBundle(int operationType, int result) {
        return constructResultBundle(operationType, result, null);
    }

    /** The same bundle as the bracelet authenticator's: KEY_MESSAGE only for a non-empty message. */
    public static Bundle constructResultBundle(int operationType, int result, String message) {
        return BraceletDataUtil.constructResultBundle(operationType, result, message);
    }

    /**
     * The IFAF response to a request: the request's header echoed and, as signed data, the TA's
     * reply data in URL-safe Base64 (one line) in the TLV scheme of the requests, made by the
     * authenticator aaid.
     */
    public static String makeRegResponse(String aaid, OperationHeader header, Result result) {
        String identifyData = Base64.encodeToString(result.getData(), Base64.URL_SAFE | Base64.NO_WRAP);
        IFAFMessage response = new IFAFMessage(header, new IFAFMessage.SignedData(aaid, identifyData, "IFAFV1TLV"));
        return new Gson().toJson(response);
    }
}
