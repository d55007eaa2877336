/*
 * Callback contract that receives a response string and a certId on success.
 */
package com.alipay.mobile.android.security.smarttest.model;

public interface FetchCallBack {
    public void onSuccess(String response, String certId);
}
