/*
 * Declares WiFi reporting operations: a rating query with its own response type, plus two reports
 * that share the WifiReportReq type.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.facade;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.RpcBaseResult;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiRatingReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiRatingRsp;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiReportReq;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * WiFi评分/质量/门店报告
 * 
 */
public interface WifiReportFacade {

    /**
     * Unlike the two report calls below, which return only the base result, this one returns a
     * dedicated response type.
     */
    @OperationType("alipay.siteprobe.wifirating")
    WifiRatingRsp rating(WifiRatingReq wifiRatingReq);

    /**
     * 上报WiFi质量检测
     */
    @OperationType("alipay.siteprobe.wifireport.quality")
    RpcBaseResult quality(WifiReportReq wifiReportReq);

    /**
     * 上报离开WiFi覆盖区
     */
    @OperationType("alipay.siteprobe.wifireport.outstore")
    RpcBaseResult outStore(WifiReportReq wifiReportReq);
}
