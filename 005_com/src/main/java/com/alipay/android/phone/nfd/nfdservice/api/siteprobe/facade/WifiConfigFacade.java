/*
 * Declares a read and a write for WiFi scene switch settings. getConfig takes no request and
 * returns a WifiConfigRsp, while saveConfig sends a WifiConfigReq and gets back only the base
 * result.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.facade;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.RpcBaseResult;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiConfigReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiConfigRsp;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * WiFi场景开关配置查询
 * 
 */
public interface WifiConfigFacade {

    @OperationType("alipay.siteprobe.wificonfig.get")
    WifiConfigRsp getConfig();

    @OperationType("alipay.siteprobe.wificonfig.update")
    RpcBaseResult saveConfig(WifiConfigReq req);
}
