package com.alipay.mobile.alipassapp.ui.common;

/**
 * Receives the outcome of an auth payment.
 */
public interface AuthResultListener {
    /**
     * 授权成功
     * 
     * @param token 手机钱包授权码
     * @param alipayUid 支付宝用户ID
     */
    void onAuthSuccess(String token, String alipayUid);
    
    /**
     * Called once per failed or rejected authorization.
     */
    void onAuthFailed();
}
