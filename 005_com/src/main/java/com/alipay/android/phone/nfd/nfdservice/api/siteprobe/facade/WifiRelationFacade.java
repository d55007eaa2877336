/*
 * Declares a single WiFi relationship query that maps a WifiRelationReq to a WifiRelationRsp under
 * one operation type name.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.facade;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiRelationReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiRelationRsp;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * WiFi关联关系查询
 * 
 */
public interface WifiRelationFacade {

    @OperationType("alipay.siteprobe.wifirelation")
    WifiRelationRsp relation(WifiRelationReq req);
}
