package com.ali.user.mobile.rpc;

import com.ali.user.mobile.AliUserInit;
import com.ali.user.mobile.info.AppInfo;
import com.alipay.mobile.framework.service.common.impl.DefaultConfig;

/**
 * RPC config of the account module: the plain config, with the gateway URL the factory sets and
 * the app key of AppInfo.
 */
public class AlipayRpcConfig extends DefaultConfig {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getAppKey() {
        return AppInfo.getInstance().getAppKey(AliUserInit.getApplicationContext());
    }
}
