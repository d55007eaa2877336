/*
 * Declares the service contract that INfdServiceFacade$Stub dispatches to and
 * INfdServiceFacade$Stub$Proxy forwards. Every method throws RemoteException because a caller may
 * reach it across processes through INfdServiceFacade$Stub.asInterface.
 */
package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.IInterface;
import android.os.RemoteException;

import com.alipay.android.phone.nfd.nfdservice.api.model.NfdQueryWifiDataResult;
import com.alipay.android.phone.nfd.nfdservice.api.model.NfdWifiDetailInfo;
import com.alipay.android.phone.nfd.nfdservice.api.model.NfdWifiRequest;

import java.util.List;
import java.util.Map;

public interface INfdServiceFacade extends IInterface {

    // 回调证书变更状态
    int notifyCertStatusChanged(int certStatus, String newAliasPrefix, String newAliasPostfix) throws RemoteException;

    /**
     * Through the proxy, the returned list may be null as well as empty.
     */
    List<NfdWifiDetailInfo> getReachableNfdWifiList() throws RemoteException;

    // 查询可用的NFDwifi信息
    NfdWifiDetailInfo getReachableNfdWifiInfo(String ssid, String bssid) throws RemoteException;

    // 连接目标ap
    int connectTargetAP(NfdWifiRequest request) throws RemoteException;

    void disconnect() throws RemoteException;

    // 注册nfd事件监听
    boolean registerNfdEventListener(INfdEventListener listener) throws RemoteException;

    // 删除nfd事件监听
    boolean unregisterNfdEventListener(INfdEventListener listener) throws RemoteException;

    /**
     * Any of the four arguments may arrive as null. The detail is carried behind a presence
     * marker, and the strings are carried as plain Parcel strings.
     */
    void recordInStore(NfdWifiDetailInfo detailInfo, String shopId, String wifiMac, String logType) throws RemoteException;

    /**
     * 获取现网NFD 记录.
     */
    List<NearbyWifiServiceInfo> getNearbyWifiServiceList(boolean localOnly, INfdQueryWifiDataCallback callback) throws RemoteException;

    /**
     * 请求 NFD数据.
     */
    NfdQueryWifiDataResult queryWifiDataSync(boolean localOnly) throws RemoteException;

    void deleteLocalNfdWifiMac(String macAddress) throws RemoteException;

    boolean forgetNetwork(String macAddress) throws RemoteException;

    void writeMonitorLog(String keyData) throws RemoteException;

    void sendMonitorLog() throws RemoteException;

    void writeAndSendMonitorLog(String keyData) throws RemoteException;

    ILightBizNfdService getLightBizNfdService() throws RemoteException;

    /**
     * The map is untyped. The proxy rebuilds it with readHashMap using its own class loader, so
     * implementations should fill it only with types that loader can resolve.
     */
    Map queryShopIcon(List<String> shopIds, boolean isSync) throws RemoteException;

    void enableWifiReceiver() throws RemoteException;

}
