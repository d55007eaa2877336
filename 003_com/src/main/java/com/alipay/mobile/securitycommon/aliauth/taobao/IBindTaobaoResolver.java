package com.alipay.mobile.securitycommon.aliauth.taobao;

import android.os.Bundle;

/**
 * Takes over when an auto login needs the user to bind or activate the linked shopping account;
 * registered on BindTaobaoManager.
 */
public interface IBindTaobaoResolver {

    /**
     * params holds "BindTaobaoRes", or "resultCode" and "targetUrl" for a blocked account.
     */
    void bindTaobao(Bundle params);
}
