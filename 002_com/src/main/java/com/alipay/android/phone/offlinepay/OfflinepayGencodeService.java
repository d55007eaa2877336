package com.alipay.android.phone.offlinepay;

import com.alipay.android.phone.offlinepay.callback.OfflinepayGeneratecodeCallback;
import com.alipay.android.phone.offlinepay.callback.OfflinepayIdentityVerifyCallback;
import com.alipay.android.phone.offlinepay.request.OfflinepayGencodeRequest;
import com.alipay.android.phone.offlinepay.request.OfflinepayIdentityVerifyRequest;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 线下支付码服务，包括获取支付码，用户身份验证<p/>
 */
public abstract class OfflinepayGencodeService extends ExternalService {


    /**
     * 获取支付码
     *
     */
    public abstract void generateCode(final OfflinepayGencodeRequest offlinepayRequest, final OfflinepayGeneratecodeCallback callback);

    /**
     * 身份验证
     */
    public abstract void identityVerify(final OfflinepayIdentityVerifyRequest request, final OfflinepayIdentityVerifyCallback callback);

}
