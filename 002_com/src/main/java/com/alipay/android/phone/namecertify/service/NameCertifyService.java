package com.alipay.android.phone.namecertify.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * External service for real-name certification. doCertify starts from either a Bundle or a
 * certifyId, and the result comes back through the given callback.
 */
public abstract class NameCertifyService extends ExternalService {
    /**
     * Set the common callback   设置通用回调。
     */
    public abstract void onRegisterCommonCallback(NameCertifyCallback nameCertifyCallback);


    /**
     * Common unified callback handling 通用统一回调处理
     */
    public abstract void onCommonCallback(Bundle bundle);


    /**
     * Unified callback handling 统一回调处理
     */
    public abstract void doCallback(Bundle bundle);


    /**
     * Perform real-name verification. 进行实名认证
     *
     * callback 结果回调
     */
    public abstract void doCertify(Bundle bundle, NameCertifyCallback callback);


    /**
     * Perform real-name verification. 进行实名认证
     *
     * callback  结果回调
     */
    public abstract void doCertify(String certifyId, NameCertifyCallback callback);

}
