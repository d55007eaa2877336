package com.alipay.android.phone.mobilesdk.mtop;

import com.alipay.mobile.framework.service.ext.ExternalService;

import org.json.JSONObject;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * Sends requests to the mtop gateway (the other maker's API gateway); found through
 * getExtServiceByInterface.
 */
public abstract class MtopService extends ExternalService {

    /** Whether requests carry the wallet's own login session. */
    public abstract void setUseAlipaySession(boolean useAlipaySession);

    /**
     * Sends one request and waits for it. data is the request's JSON text (or null); the answer
     * is the gateway's JSON, or null when there is none.
     */
    public abstract JSONObject syncRequest(String apiName, String apiVersion, boolean needEcodeSign, boolean needWua,
                                           String data, String ttid, String type, MethodEnum method);
}
