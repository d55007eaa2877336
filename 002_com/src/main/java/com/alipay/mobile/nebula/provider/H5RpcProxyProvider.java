package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.nebula.appcenter.model.AppReq;

/**
 * Sends the app package request on the container's behalf and answers its JSON.
 */
public interface H5RpcProxyProvider {
    String getPkgJson(AppReq appReq);
}
