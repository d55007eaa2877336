/*
 * Declares WiFi sharing: shareWifi sends a WifiShareReq and receives only the base result, while
 * queryShareWifi takes no input and returns the current shares as a WifiShareRsp.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.facade;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.RpcBaseResult;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiShareReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiShareRsp;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * 分享设置和查询
 * 
 */
public interface WifiShareFacade {

    @OperationType("alipay.siteprobe.wifishare.add")
    RpcBaseResult shareWifi(WifiShareReq req);

    @OperationType("alipay.siteprobe.wifishare.query")
    WifiShareRsp queryShareWifi();
}
