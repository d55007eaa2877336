/*
 * Stand-in for the mtop gateway service (MtopService): the other maker's API gateway it talks to
 * is an outside server and is not rebuilt. No request is answered: syncRequest returns null,
 * which its callers treat as a failed request.
 */
package com.alipay.android.phone.mobilesdk.mtop.stub;

import android.os.Bundle;

import com.alipay.android.phone.mobilesdk.mtop.MtopService;

import org.json.JSONObject;

import mtopsdk.mtop.domain.MethodEnum;

public class NoGatewayMtopService extends MtopService {
    private boolean useAlipaySession;

    @Override
    public void setUseAlipaySession(boolean useAlipaySession) {
        this.useAlipaySession = useAlipaySession;
    }

    @Override
    public JSONObject syncRequest(String apiName, String apiVersion, boolean needEcodeSign, boolean needWua,
                                  String data, String ttid, String type, MethodEnum method) {
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
