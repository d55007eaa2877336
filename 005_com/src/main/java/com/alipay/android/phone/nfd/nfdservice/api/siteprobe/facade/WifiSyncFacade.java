/*
 * Declares the operations that exchange local WiFi data with the server. syncMacs and syncDevices
 * upload SsidInfo lists with counts and position, while syncSSids sends counts and a gts marker
 * but no list. Each of these three returns a sync level plus mtime and wtime values. queryWifis
 * maps a WifiQueryReq to a WifiQueryRsp.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.facade;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.DeviceSyncReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.DeviceSyncRsp;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.MacSyncReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.MacSyncRsp;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.SsidSyncReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.SsidSyncRsp;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiQueryReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiQueryRsp;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * 同步Sigle、批量同步、SSID、设备
 * 
 */
public interface WifiSyncFacade {

    /**
     * Its response carries SsidVO entries directly, while syncSSids and syncDevices return them
     * grouped under shops.
     */
    @OperationType("alipay.siteprobe.sync.macs")
    MacSyncRsp syncMacs(MacSyncReq req);

    @OperationType("alipay.siteprobe.sync.ssids")
    SsidSyncRsp syncSSids(SsidSyncReq req);

    @OperationType("alipay.siteprobe.sync.devices")
    DeviceSyncRsp syncDevices(DeviceSyncReq req);

    @OperationType("alipay.siteprobe.sync.queryWifis")
    WifiQueryRsp queryWifis(WifiQueryReq req);
}
