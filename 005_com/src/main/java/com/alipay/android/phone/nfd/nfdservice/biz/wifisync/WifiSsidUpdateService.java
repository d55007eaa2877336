package com.alipay.android.phone.nfd.nfdservice.biz.wifisync;

import com.alipay.android.phone.nfd.nfdservice.api.INfdQueryWifiDataCallback;
import com.alipay.android.phone.nfd.nfdservice.api.model.NfdQueryWifiDataResult;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.SsidInfo;

import java.util.List;
import java.util.Observable;

/**
 * Keeps the local SSID and MAC tables in step with the server: the periodic SSID sync, the MAC
 * sync of scanned networks and the query of nearby Wi-Fi data.
 */
public interface WifiSsidUpdateService {

    NfdQueryWifiDataResult queryWifiDataSync(boolean needLocating);

    void queryWifiDataAsync(boolean needLocating, INfdQueryWifiDataCallback callback);

    // 延时触发一次网点库同步检查
    void scheduleWifiSync();

    void setApdid(String apdid);

    void syncUpdateSsidMacInfos(List<SsidInfo> ssids, boolean bNotify, boolean bNewThread);

    /**
     * Observers hear of every change written to the local tables.
     */
    Observable getObservable();
}
