/*
 * Keeps a local database of shops, their Wi-Fi SSIDs and their access-point MACs in step with a
 * server through three RPCs: a location-based SSID sync, a device (MAC) sync for given SSIDs, and
 * an on-demand query built from the current Wi-Fi scan. Two records, one for SSID sync and one for
 * MAC sync, hold daily counters, a sync level and next-sync times; the constructor loads both from
 * one shared-preferences file. The isNeedSync checks combine these records with screen, network
 * and a busy/idle flag to decide whether a request may go out. isNeedSyncSsidInner must run before
 * doSyncWifiSsidInfo, because it sets the gridX/gridY cell that the sync reads and stores rows
 * under. MACs whose sync failed or was not allowed wait in a pending map and table and are resent
 * as extra groups in the next device sync, and saves that add data notify the shared Observable.
 */
package com.alipay.android.phone.nfd.nfdservice.biz.wifisync;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.android.phone.nfd.nfdservice.api.INfdQueryWifiDataCallback;
import com.alipay.android.phone.nfd.nfdservice.api.model.NfdQueryWifiDataResult;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.DeviceVO;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.ShopVO;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.SsidInfo;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.SsidVO;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.facade.WifiSyncFacade;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.DeviceSyncReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.DeviceSyncRsp;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.SsidSyncReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.SsidSyncRsp;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiQueryReq;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiQueryRsp;
import com.alipay.android.phone.nfd.nfdservice.api.utils.CaptivePortalUtil;
import com.alipay.android.phone.nfd.nfdservice.api.utils.NfdConfigManager;
import com.alipay.android.phone.nfd.nfdservice.api.utils.SharedPreferenceHelper;
import com.alipay.android.phone.nfd.nfdservice.biz.location.LocationService;
import com.alipay.android.phone.nfd.nfdservice.biz.rpc.RpcClientFactory;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiBlackMac;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiLocation;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiSsid;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiSsidDao;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiSsidDaoImpl;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiSsidMac;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiSyncMac;
import com.alipay.android.phone.nfd.nfdservice.biz.wifidata.GridCoordinates;
import com.alipay.android.phone.nfd.nfdservice.biz.wifidata.WifiSsidConverter;
import com.alipay.android.phone.nfd.nfdservice.util.CommonUtils;
import com.alipay.android.phone.nfd.nfdservice.util.ContextUtils;
import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;
import com.alipay.android.phone.nfd.nfdservice.util.Logger;
import com.alipay.android.phone.nfd.nfdservice.util.NfdAppInfo;
import com.alipay.android.phone.nfd.nfdservice.util.RpcBackgroundExecutor;
import com.alipay.android.phone.nfd.nfdservice.util.StringEncryptUtil;
import com.alipay.android.phone.nfd.nfdservice.util.UCLogUtil;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilelbs.common.service.facade.vo.Location;
import com.alipay.mobilelbs.common.service.facade.vo.WifiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The instance lock guards the pending-MAC map and apdid; the grid fields, both records, and the
 * lazily created syncState and observable are read and written without it.
 */
public class WifiSsidUpdater implements WifiSsidUpdateService {
    /** 空闲 */
    static int lastSsidSyncResult = 0;
    /** 正在更新数据 */
    private static int SYNC_BUSY = 1;
    /**无坐标*/
    private static int NO_GRID = -1;
    /**
     * SSID-sync record; its counters go into each SSID request and are incremented after any call
     * that got a response, and the isNeedSyncSsidOut check resets them when the last sync was not
     * today.
     */
    final WifiSyncRecord wifiRecord;
    final   NfdConfigManager           configManager;
    final   Context                    context;
    /**
     * Outcome of the last SSID sync: an error code set locally or the server resultCode parsed to
     * an int (-1 if unparseable); it is never reset to 0 within this class.
     */
    final   AtomicInteger              lastResultCode = new AtomicInteger(0);
    NfdQueryWifiDataResult lastQueryResult = new NfdQueryWifiDataResult(false, false, 10000);
    /**
     * Handler() with no looper argument binds to the looper of the constructing thread, so this
     * object must be built on a thread that has a Looper.
     */
    final Handler                mainHandler = new Handler();
    final   WifiSsidDao                ssidDao;
    /**
     * MAC-sync record, persisted under keys with a "mac" prefix; its wifiTime and mobileTime are
     * the earliest moments isTimeout allows the next device sync on each network type.
     */
    private final MacSyncRecord macRecord;
    private final WifiSyncFacade        syncFacade;
    /**
     * Reset to 0 at the start of each allowed MAC sync and set by failure paths;
     * syncUpdateSsidMacs skips its metric when the value ends as 1154.
     */
    private final AtomicInteger macResultCode = new AtomicInteger(0);
    /**
     * Reset to 0 at the start of each queryWifiDataSync and set only on local query failures, so a
     * successful query reports 0.
     */
    private final AtomicInteger queryResultCode = new AtomicInteger(0);
    /**
     * Bound to the main looper; scheduleWifiSync posts delayed messages with arg1 = 1 to it.
     */
    private final Handler syncHandler = new MainThreadHandler(this, Looper.getMainLooper());
    private WifiSyncObservable observable;
    /**
     * Device id sent with every signed request; an empty value means it has not been fetched yet,
     * so getApdid tries again on each call until it gets a non-empty one.
     */
    private String      apdid          = "";
    /** 上次查询数据时间 */
    private long                       lastQueryTime   = 0L;
    /**
     * Pending MACs keyed by MAC, guarded by this; null means not yet loaded from the DAO, and the
     * first method that needs it (requestDeviceSync or saveNeedSyncMacs) fills it from
     * queryNeedSynMacs.
     */
    private HashMap<String, WifiSyncMac> macSyncMap      = null;
    /**
     * Grid cell of the last valid location, written by isNeedSyncSsidInner and read by both sync
     * paths; both stay NO_GRID (-1) until a location with non-zero coordinates is seen.
     */
    int gridX = NO_GRID;
    int gridY = NO_GRID;
    /**
     * Busy/idle flag holder, created on first use by getSyncState.
     */
    private SyncStateHolder syncState;

    /**
     * 构造函数
     */
    public WifiSsidUpdater() {
        // The application context is taken first because every preference read below needs it.
        context = ContextUtils.getApplication();
        syncFacade = RpcClientFactory.getInstance().getRpcProxy(WifiSyncFacade.class);
        wifiRecord = new WifiSyncRecord();
        // 获取上次更新全局数据的记录-经纬度，时间,并赋值
        SharedPreferences wifiPrefs = SharedPreferenceHelper.getSharedPreferences(context, "wifi_update_key", Context.MODE_PRIVATE);
        // Missing keys fall back to "0" coordinates and zero times and counters, so a fresh
        // install looks as if it never synced and the time checks pass.
        wifiRecord.lat = wifiPrefs.getString("lat", "0");
        wifiRecord.lon = wifiPrefs.getString("lon", "0");
        wifiRecord.lastTime = wifiPrefs.getLong("lastTime", 0L);
        wifiRecord.syncDistance = wifiPrefs.getLong("syncDistance", 0L);
        wifiRecord.wifiCount = wifiPrefs.getInt("wifiCount", 0);
        wifiRecord.mobileCount = wifiPrefs.getInt("mobileCount", 0);
        wifiRecord.syncLevel = wifiPrefs.getInt("syncLevel", 0);
        LogUtil.d("WifiSsidUpdateServiceImpl", "ssid getLatestUpdateRecord " + wifiRecord.toString());
        macRecord = new MacSyncRecord();
        // The MAC record lives in the same preferences file as the SSID record; its distinct key
        // names keep the two from overwriting each other.
        SharedPreferences macPrefs = SharedPreferenceHelper.getSharedPreferences(context, "wifi_update_key", Context.MODE_PRIVATE);
        macRecord.lat = macPrefs.getString("macSyncLat", "0");
        macRecord.lon = macPrefs.getString("macSyncLon", "0");
        macRecord.lastTime = macPrefs.getLong("macLastTime", 0L);
        macRecord.wifiCount = macPrefs.getInt("macWifiCount", 0);
        macRecord.mobileCount = macPrefs.getInt("macMobileCount", 0);
        macRecord.syncLevel = macPrefs.getInt("macSyncLevel", 0);
        macRecord.wifiTime = macPrefs.getLong("macWifiTime", 0L);
        macRecord.mobileTime = macPrefs.getLong("macMobileTime", 0L);
        macRecord.lastDelMacTime = macPrefs.getLong("lastDelMacTime", 0L);
        LogUtil.d("WifiSsidUpdateServiceImpl", "mac getLatestUpdateRecord " + macRecord.toString());
        ssidDao = new WifiSsidDaoImpl();
        configManager = NfdConfigManager.getInstance();
    }

    /**
     * Writes a successful device-sync response in a fixed order: shop SSID rows, offline and size
     * cleanup, the record's next-sync times, MAC rows with their expiry, a blacklist of requested
     * MACs the server did not return, then expiry cleanup and emptying of the pending map. Returns
     * the number of MAC rows built; for example, two returned SSIDs that exist locally with three
     * devices each, all with MACs, give 6, and 0 when none are built.
     */
    private int saveMacSyncResult(DeviceSyncRsp rsp, WifiSsidDao ssidDao, List<SsidInfo> ssidInfos, int mGx, int mGy) {
        LogUtil.d("WifiSsidUpdateServiceImpl", "syncMacResultIntoDB Start");
        int fetchedMacsCount = 0;
        //shops列表
        List<WifiSsid> wifiSsidList = buildWifiSsidList(rsp.shops, mGx, mGy);
        if (wifiSsidList != null && !wifiSsidList.isEmpty()) {
            LogUtil.d("WifiSsidUpdateServiceImpl", "syncSsidResultIntoDB wifiSsidList=" + wifiSsidList);
            saveWifiSsidListToDB(ssidDao, wifiSsidList);
            // 清除离线网点
            ssidDao.deletOfflineSsid();
            ssidDao.checkSsidTableSize();
        }
        // 记录同步记录
        macRecord.syncLevel = rsp.syncLevel;
        macRecord.mobileTime = rsp.mtime;
        macRecord.wifiTime = rsp.wtime;
        //获取list<SsidVO>
        List<SsidVO> ssidVOList = new ArrayList<>();
        // All SSIDs of all returned shops are flattened into one list, which drives the timestamp
        // update, the MAC rows and the blacklist.
        if (rsp.shops != null) {
            //ShopVO
            for (ShopVO shop : rsp.shops) {
                //SsidVO
                if (shop.ssids != null) {
                    ssidVOList.addAll(shop.ssids);
                }
            }
        }
        ssidDao.updateSsidTimeStamp(ssidVOList);
        // 保存网点下的mac
        List<WifiSsidMac> wifiSsidMacList = buildWifiSsidMacList(ssidVOList, rsp.expire, ssidDao);
        if (wifiSsidMacList != null && !wifiSsidMacList.isEmpty()) {
            //更新并保存过期时间
            fetchedMacsCount = wifiSsidMacList.size();
            // Every returned SSID id is collected, including those without devices, so their
            // existing MAC rows get the new expiry before the new rows are inserted.
            List<Long> ssidIdList = new ArrayList<>();
            for (SsidVO ssidVO : ssidVOList) {
                ssidIdList.add(ssidVO.id);
            }
            ssidDao.updateSsidMacExpireTime(ssidIdList, rsp.expire);
            ssidDao.insertWifiMacList(wifiSsidMacList);
        }
        //如果同步状态正常
        if (TextUtils.isEmpty(rsp.resultCode)) {
            List<String> deletMacs = new ArrayList<>();
            // 保存过期的mac
            List<WifiBlackMac> wifiBlackMacList = buildWifiBlackMacList(ssidVOList, rsp.expire, ssidInfos, deletMacs);
            if (wifiBlackMacList != null && !wifiBlackMacList.isEmpty()) {
                ssidDao.insertWifiBlackMacList(wifiBlackMacList);
                ssidDao.deletSsidMacByMacs(deletMacs);
            }
        }
        // 清除离线mac，包括同步失败和达到最大限制的mac
        long prolongTime = macRecord == null ? 0 : macRecord.lastDelMacTime;
        // This cleanup and the two that follow run on every successful save, whether or not the
        // response held shops.
        ssidDao.deletExpireOrOfflineMac(false, true);
        // 清除过期的黑名单
        ssidDao.deletExpireBlackMac();
        ssidDao.cleanWifiSynMacs();
        // The map is emptied rather than set to null, so later calls treat it as loaded and do not
        // read pending MACs from the DAO again.
        synchronized (this) {
            if (macSyncMap != null) {
                macSyncMap.clear();
            }
        }
        LogUtil.d("WifiSsidUpdateServiceImpl", "syncMacResultIntoDB End");
        return fetchedMacsCount;
    }

    /**
     * Stores a query response under the grid cell of the query's own location rather than
     * gridX/gridY, and notifies observers once if either SSID rows or MAC rows were written.
     * Returns SSID rows plus MAC rows; for example 3 SSID rows and 4 MAC rows give 7.
     */
    private int saveWifiQueryResult(WifiQueryRsp rsp, WifiSsidDao ssidDao, Location loc) {
        LogUtil.d("WifiSsidUpdateServiceImpl", "wifiQueryResultIntoDB Start");
        boolean bSaved = false;
        int queryCount = 0;
        int mGX = GridCoordinates.toGridX(loc.latitude);
        int mGY = GridCoordinates.toGridY(loc.longitude);
        //shop
        List<WifiSsid> wifiSsidList = buildWifiSsidList(rsp.shops, mGX, mGY);
        if (wifiSsidList != null && !wifiSsidList.isEmpty()) {
            LogUtil.d("WifiSsidUpdateServiceImpl", "wifiQueryResultIntoDB save to WifiSsid size=" + wifiSsidList.size());
            queryCount = wifiSsidList.size();
            saveWifiSsidListToDB(ssidDao, wifiSsidList);
            bSaved = true;
        }
        List<WifiSsidMac> totalList = new ArrayList<>();
        // rsp.shops is read without a null check, so callers must pass a response with a non-null
        // shop list; a shop whose ssids is null adds nothing.
        for (ShopVO shopVO : rsp.shops) {
            List<WifiSsidMac> shopMacList = buildWifiSsidMacList(shopVO.ssids, rsp.expire, ssidDao);
            if (shopMacList != null) {
                totalList.addAll(shopMacList);
            }
        }
        if (!totalList.isEmpty()) {
            LogUtil.d("WifiSsidUpdateServiceImpl", "wifiQueryResultIntoDB save to WifiSsidMac totalList.size=" + totalList.size());
            queryCount += totalList.size();
            ssidDao.insertWifiMacList(totalList);
            bSaved = true;
        }

        if (bSaved) {
            getObservable().notifyObservers();
        }
        LogUtil.d("WifiSsidUpdateServiceImpl", "wifiQueryResultIntoDB End");
        return queryCount;
    }

    /**
     * Runs one SSID sync for the cell in gridX/gridY and returns the number of shops in the
     * response, 0 when there was none; a null location is sent as "0","0".
     */
    int doSyncWifiSsidInfo(Location loc) {
        SsidSyncRsp rsp = null;
        int shopRspSize = 0;
        String longitude;
        String latitude;
        if (loc == null) {
            latitude = "0";
            longitude = "0";
        } else {
            longitude = String.valueOf(loc.longitude);
            latitude = String.valueOf(loc.latitude);
        }

        // 获取当前网格位置的时间戳
        long timestamp = -1;
        // The cell is copied into locals so the timestamp lookup and the rows saved later use the
        // same cell even if isNeedSyncSsidInner updates the fields meanwhile.
        int mGX = this.gridX;
        int mGY = this.gridY;
        // With no stored row for the cell the timestamp stays -1 and is sent as is.
        WifiLocation wifiLoc = ssidDao.queryWifiLocation(mGX, mGY);
        if (wifiLoc != null) {
            timestamp = wifiLoc.getTimeStamp();
        }

        try {
            LogUtil.d("WifiSsidUpdateServiceImpl", "doSyncWifiSsidInfo loc=" + loc + ";mGx=" + gridX + ";mGy=" + gridY);
            // Behind a captive portal no request is made, rsp stays null, and so neither the
            // counters nor the location are saved in the finally block.
            if (CaptivePortalUtil.isCaptivePortal()) {
                lastResultCode.set(1004);
                LogUtil.i("WifiSsidUpdateServiceImpl", "doSyncWifiSsidInfo 数据同步失败！");
            } else {
                // 获取SSid
                rsp = requestSsidSync(latitude, longitude, timestamp);
                if (rsp != null && rsp.shops != null) {
                    shopRspSize = rsp.shops.size();
                }
                LogUtil.d("WifiSsidUpdateServiceImpl", "doSyncWifiSsidInfo end rsp size =" + shopRspSize);
                // 数据插库
                if (rsp != null) {
                    // An unsuccessful response saves nothing and leaves lastResultCode unchanged,
                    // but still counts as a response below.
                    if (rsp.success) {
                        //存储网点
                        saveSsidSyncResult(rsp, mGX, mGY, ssidDao);
                        LogUtil.i("WifiSsidUpdateServiceImpl", "doSyncWifiSsidInfo 完成更新mac数据！");
                        // Observers are notified only when the response held at least one shop.
                        if (rsp.shops != null && rsp.shops.size() > 0) {
                            getObservable().notifyObservers();
                        }
                        // A successful response can still carry a resultCode, such as "1002",
                        // which is stored as 1002; text that is not a number is stored as -1.
                        if (!TextUtils.isEmpty(rsp.resultCode)) {
                            int resultCode = -1;
                            try {
                                resultCode = Integer.parseInt(rsp.resultCode);
                            } catch (Exception exp) {
                                LogUtil.e("WifiSsidUpdateServiceImpl", "doSyncWifiSsidInfo rsp.resultCode exp", exp);
                            }
                            lastResultCode.set(resultCode);
                        }
                    } else {
                        LogUtil.i("WifiSsidUpdateServiceImpl", "doSyncWifiSsidInfo 数据同步失败！");
                    }
                }
            }
        } catch (Exception e) {
            lastResultCode.set(1001);
            LogUtil.e("WifiSsidUpdateServiceImpl", "doSyncWifiSsidInfo 更新数据异步线程出现异常！", e);
        } finally {
            // Runs whenever a response arrived, even if saving it threw: network type 2 increments
            // the Wi-Fi counter and any other type the mobile counter, then the location is saved.
            if (rsp != null) {
                Logger.dd("WifiSsidUpdateServiceImpl", "doSyncWifiSsidInfo rsp=%s", rsp);
                if (CommonUtils.getNetWorkType(context) == 2) {
                    wifiRecord.wifiCount++;
                } else {
                    wifiRecord.mobileCount++;
                }
                wifiRecord.saveLocation(context, latitude, longitude);
            }
        }
        return shopRspSize;
    }

    /**
     * Runs one device sync for the given SSIDs and returns the MAC rows saved, 0 otherwise. Every
     * failure path (no response, unsuccessful, non-empty resultCode, exception) queues the
     * requested MACs with saveNeedSyncMacs for the next attempt.
     */
    private int doSyncWifiSsidMacInfo(Location loc, List<SsidInfo> ssids, boolean bNotify) {
        DeviceSyncRsp rsp = null;
        String longitude;
        String latitude;
        int fetchCount = 0;
        if (loc != null) {
            double lng = loc.longitude;
            double lat = loc.latitude;
            latitude = String.valueOf(lat);
            longitude = String.valueOf(lng);
        } else {
            longitude = "0";
            latitude = "0";
        }

        try {
            LogUtil.d("WifiSsidUpdateServiceImpl", "doSyncWifiSsidMacInfo loc=" + loc);
            // 获取SSid
            rsp = requestDeviceSync(latitude, longitude, ssids);
            if (rsp != null && rsp.shops != null) {
                LogUtil.d("WifiSsidUpdateServiceImpl", "doSyncWifiSsidMacInfo end rsp shops size =" + rsp.shops.size());
            } else {
                LogUtil.d("WifiSsidUpdateServiceImpl", "doSyncWifiSsidMacInfo end rsp shops size =0");
            }
            // Data is saved only when the call succeeded and resultCode is empty; a success with a
            // resultCode is handled as a failure.
            if (rsp != null && rsp.success) {
                if (TextUtils.isEmpty(rsp.resultCode)) {
                    // 同步网点库
                    fetchCount = saveMacSyncResult(rsp, ssidDao, ssids, gridX, gridY);
                    LogUtil.i("WifiSsidUpdateServiceImpl", "doSyncWifiSsidMacInfo 完成更新mac数据！");
                    // Observers hear of the save only when the caller asked for it and at least
                    // one MAC row was stored.
                    if (rsp.shops != null && fetchCount > 0 && bNotify) {
                        getObservable().notifyObservers();
                    }
                } else {
                    int resultCode = -1;
                    try {
                        resultCode = Integer.parseInt(rsp.resultCode);
                    } catch (Exception exp) {
                        LogUtil.e("WifiSsidUpdateServiceImpl", "doSyncWifiSsidMacInfo rsp.resultCode exp", exp);
                    }

                    // For these two codes both next-sync times move one day ahead, 1000*60*60*24 =
                    // 86,400,000 ms, which fits in an int, so isTimeout blocks device sync until
                    // then.
                    if ("1002".equals(rsp.resultCode) || "1003".equals(rsp.resultCode)) {
                        // 1002、1003时推迟一天再同步
                        macRecord.syncLevel = rsp.syncLevel;
                        macRecord.mobileTime = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
                        macRecord.wifiTime = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
                    }
                    // Set even when the code could not be parsed, in which case it is -1.
                    macResultCode.set(resultCode);
                    // 重试
                    saveNeedSyncMacs(ssids);
                    LogUtil.i("WifiSsidUpdateServiceImpl", "doSyncWifiSsidMacInfo 数据同步失败！rsp.resultCode=" + rsp.resultCode);
                }
            } else {
                // 重试
                saveNeedSyncMacs(ssids);
                LogUtil.i("WifiSsidUpdateServiceImpl", "doSyncWifiSsidMacInfo 数据同步失败！");
            }

        } catch (Exception e) {
            // 重试
            saveNeedSyncMacs(ssids);
            LogUtil.e("WifiSsidUpdateServiceImpl", "doSyncWifiSsidMacInfo 更新数据异步线程出现异常！", e);
        } finally {
            // Same bookkeeping as the SSID path, on the MAC record and its own preference keys,
            // and only when a response arrived.
            if (rsp != null) {
                if (CommonUtils.getNetWorkType(context) == 2) {
                    macRecord.wifiCount++;
                } else {
                    macRecord.mobileCount++;
                }
                macRecord.saveLocation(context, latitude, longitude);
            }
        }
        return fetchCount;
    }

    /**
     * Builds and sends the device-sync request: the given SSIDs go in ssids, and pending MACs from
     * earlier attempts that are not in this request go in cssids, grouped by SSID name. Returns
     * null and sets 1151 when the call throws.
     */
    private DeviceSyncRsp requestDeviceSync(String latitude, String longitude, List<SsidInfo> ssids) {
        // 去除sycc结果中已有的mac
        List<WifiSyncMac> oldSyncMacs = null;
        Map<String, SsidInfo> cssidsMap = null;
        synchronized (this) {
            // Pending MACs are read from the DAO only on the first load; afterwards oldSyncMacs
            // stays null and the in-memory map is used as is.
            if (macSyncMap == null) {
                macSyncMap = new HashMap<>();
                oldSyncMacs = ssidDao.queryNeedSynMacs();
            }

            if (oldSyncMacs != null) {
                for (WifiSyncMac item : oldSyncMacs) {
                    macSyncMap.put(item.getMac(), item);
                }
            }

            // Each requested SSID must have a non-null macs list. Example: pending {A and B under
            // X, C under Y} and a request for A leaves cssids as X:[B] and Y:[C].
            for (SsidInfo curInfo : ssids) {
                for (String mac : curInfo.macs) {
                    if (macSyncMap.containsKey(mac)) { // 请求同步的mac，服务端不返回，本地数据也要清除
                        macSyncMap.remove(mac);
                    }
                }
            }
            // 将剩余待同步的mac按ssid归组
            if (macSyncMap != null && !macSyncMap.isEmpty()) {
                cssidsMap = new HashMap<>();
                for (String curKey : macSyncMap.keySet()) {
                    WifiSyncMac curValue = macSyncMap.get(curKey);
                    SsidInfo curSsid = cssidsMap.get(curValue.getSsid());
                    if (curSsid != null) {
                        curSsid.macs.add(curValue.getMac());
                    } else {
                        curSsid = new SsidInfo();
                        curSsid.id = curValue.getSsidId();
                        curSsid.ssid = curValue.getSsid();
                        curSsid.macs = new ArrayList<>();
                        curSsid.macs.add(curValue.getMac());
                        // Regrouped pending entries are sent with timestamp 0.
                        curSsid.timestamp = 0L;
                        cssidsMap.put(curSsid.ssid, curSsid);
                    }
                }
            }
        }

        // When nothing is pending, cssids is sent as null rather than an empty list.
        List<SsidInfo> macSyncList = null;
        if (cssidsMap != null && !cssidsMap.isEmpty()) {
            macSyncList = new ArrayList<>();
            for (String curKey : cssidsMap.keySet()) {
                macSyncList.add(cssidsMap.get(curKey));
            }
        }

        try {
            DeviceSyncReq req = new DeviceSyncReq();
            req.lat = latitude;
            req.lon = longitude;
            req.network = CommonUtils.getNetWorkType(context);
            req.wcount = macRecord.wifiCount;
            req.mcount = macRecord.mobileCount;
            // Each request gets a fresh signature, since it covers the current time.
            req.sign = getSignature();
            req.ssids = ssids;
            req.cssids = macSyncList;
            req.v = getAppVersion();
            req.os = getOsName();
            req.apdid = getApdid();
            req.utdid = getUtdid();
            req.imei = getImei();
            req.imsi = getImsi();
            if (LogUtil.isSwitch()) {
                LogUtil.d("WifiSsidUpdateServiceImpl", "DeviceSyncReq:" + "req.lat=" + req.lat + ";req.lon=" + req.lon + ";req.network="
                        + req.network + "; req.wcount=" + req.wcount + ";req.mcount=" + req.mcount + ";req.sign=" + req.sign + ";req.ssids="
                        + req.ssids + ";req.cssids=" + req.cssids + ";req.v=" + req.v + ";req.os=" + req.os + ";req.appid=" + req.apdid + ";req.utdid="
                        + req.utdid + ";req.imei=" + req.imei + ";req.imsi=" + req.imsi);
            }
            // The request carries device identifiers from the helpers below; each helper returns
            // an empty string when its lookup throws.
            DeviceSyncRsp rsp = syncFacade.syncDevices(req);
            return rsp;
        } catch (Exception e) {
            macResultCode.set(1151);
            LogUtil.e("WifiSsidUpdateServiceImpl", e);
            return null;
        }
    }

    /**
     * Sends the SSID-sync request: gts is the timestamp stored under the global (NO_GRID, NO_GRID)
     * row, or 0 if there is none, and timestamp is the per-cell value from the caller. Returns
     * null and sets lastResultCode to 1001 when the call throws.
     */
    private SsidSyncRsp requestSsidSync(String latitude, String longitude, long timestamp) {
        WifiLocation wifiLoc = ssidDao.queryWifiLocation(NO_GRID, NO_GRID);

        try {
            SsidSyncReq req = new SsidSyncReq();
            req.lat = latitude;
            req.lon = longitude;
            if (wifiLoc == null) {
                req.gts = 0;
            } else {
                req.gts = wifiLoc.getTimeStamp();
            }

            req.v = getAppVersion();
            req.os = getOsName();
            req.timestamp = timestamp;
            req.network = CommonUtils.getNetWorkType(context);
            req.wcount = wifiRecord.wifiCount;
            req.mcount = wifiRecord.mobileCount;
            req.sign = getSignature();
            if (LogUtil.isSwitch()) {
                LogUtil.d("WifiSsidUpdateServiceImpl", "SsidSyncReq:" + "req.lat=" + req.lat + ";req.lon=" + req.lon + ";req.gts=" + req.gts + ";req.v="
                        + req.v + ";req.os=" + req.os + ";req.timestamp=" + req.timestamp + ";req.network=" + req.network + ";req.wcount=" + req.wcount
                        + ";req.mcount=" + req.mcount + ";req.sign=" + req.sign);
            }

            SsidSyncRsp rsp = syncFacade.syncSSids(req);
            return rsp;
        } catch (Exception e) {
            lastResultCode.set(1001);
            LogUtil.e("WifiSsidUpdateServiceImpl", e);
            return null;
        }
    }

    /**
     * Builds one location row. The global row takes rsp.gts; a cell row takes rsp.timestamp, and
     * for codes 1002 or 1003 its next-sync times are pushed one day ahead instead of using the
     * server's. Every other row takes the server's wtime and mtime, so the global row never gets
     * the one-day delay.
     */
    private static WifiLocation buildWifiLocation(int locationX, int locationY, SsidSyncRsp rsp) {
        WifiLocation wifiLoc = new WifiLocation();
        wifiLoc.setLocationX(locationX);
        wifiLoc.setLocationY(locationY);
        // Only a cell with both coordinates at NO_GRID counts as global. When the location was
        // invalid, saveSsidSyncResult builds two identical global rows.
        if (NO_GRID == locationX && NO_GRID == locationY) {
            wifiLoc.setTimeStamp(rsp.gts);
        } else {
            wifiLoc.setTimeStamp(rsp.timestamp);
            // 1002、1003时推迟一天再同步
            if (!TextUtils.isEmpty(rsp.resultCode) && ("1002".equals(rsp.resultCode) || "1003".equals(rsp.resultCode))) {
                wifiLoc.setNextWifiTime(System.currentTimeMillis() + 1000 * 60 * 60 * 24);
                wifiLoc.setNextMobileTime(System.currentTimeMillis() + 1000 * 60 * 60 * 24);
                return wifiLoc;
            }
        }
        // 设置网点库更新的间隔
        wifiLoc.setNextWifiTime(rsp.wtime);
        wifiLoc.setNextMobileTime(rsp.mtime);
        return wifiLoc;
    }

    /**
     * Returns the app's versionName, or an empty string when the context is null or the package
     * lookup throws.
     */
    private static String readVersionName(Context context) {
        if (context != null) {
            try {
                String proName = context.getPackageName();
                PackageManager manger = context.getPackageManager();
                PackageInfo info = manger.getPackageInfo(proName, PackageManager.GET_ACTIVITIES);
                return info.versionName;
            } catch (Exception e) {
                return "";
            }

        } else {
            return "";
        }
    }

    /**
     * Converts each shop into SSID rows tagged with the given cell; returns null for null or empty
     * input, and otherwise a list that may be empty if no shop converted to rows.
     */
    private static List<WifiSsid> buildWifiSsidList(List<ShopVO> shopVOList, int mGX, int mGY) {
        if (shopVOList == null || shopVOList.isEmpty()) {
            return null;
        }
        List<WifiSsid> wifiSsidList = new ArrayList<>();
        for (ShopVO shopVO : shopVOList) {
            LogUtil.d("WifiSsidUpdateServiceImpl", "buildWifiSsidList shop=" + shopVO.toString());
            List<WifiSsid> tmpList = WifiSsidConverter.toWifiSsids(shopVO, mGX, mGY);
            if (tmpList != null && !tmpList.isEmpty()) {
                wifiSsidList.addAll(tmpList);
            }
        }
        LogUtil.d("WifiSsidUpdateServiceImpl", "buildWifiSsidList end size=" + wifiSsidList.size());
        return wifiSsidList;
    }

    /**
     * Turns the devices of each SSID into MAC rows with the given expiry. SSIDs without devices or
     * without a local row are skipped, the SSID name and shop id come from the first local row,
     * and devices with an empty MAC are left out. Returns null for null or empty input.
     */
    private static List<WifiSsidMac> buildWifiSsidMacList(List<SsidVO> ssidVOList, long expire, WifiSsidDao ssidDao) {
        if (ssidVOList == null || ssidVOList.isEmpty()) {
            return null;
        }
        List<WifiSsidMac> wifiSsidMacList = new ArrayList<>();
        LogUtil.d("WifiSsidUpdateServiceImpl", "buildWifiSsidMacList ssidVOList size=" + ssidVOList.size());
        for (SsidVO ssidVO : ssidVOList) {
            if (ssidVO.devices == null || ssidVO.devices.size() <= 0) {
                continue;
            }

            List<WifiSsid> oldSsid = ssidDao.queryOfflineWifiByKey("ssidid", null, ssidVO.id);
            if (oldSsid == null || oldSsid.isEmpty()) {
                continue;
            }

            for (DeviceVO deviceVO : ssidVO.devices) {
                if (!TextUtils.isEmpty(deviceVO.mac)) {
                    WifiSsidMac macVO = new WifiSsidMac();
                    macVO.setSsidId(ssidVO.id);
                    macVO.setSsid(oldSsid.get(0).getSsid());
                    macVO.setAuthType(deviceVO.authType + "");
                    macVO.setMac(deviceVO.mac);
                    // 数据加密
                    String password = StringEncryptUtil.encrypt(StringEncryptUtil.decode(deviceVO.pwd));
                    macVO.setPassword(password);
                    macVO.setShopId(oldSsid.get(0).getShopId());
                    macVO.setExpireTime(expire);
                    macVO.setStatus(deviceVO.status + "");
                    wifiSsidMacList.add(macVO);
                }
            }
        }
        LogUtil.d("WifiSsidUpdateServiceImpl", "buildWifiSsidMacList end size=" + wifiSsidMacList.size());

        return wifiSsidMacList;
    }

    /**
     * Returns a blacklist entry with the given expiry for each requested MAC that no returned
     * device lists, and adds the same MACs, in the same order, to deletMacs. The SSID list must be
     * non-null; when it is empty the method returns null and deletMacs stays empty.
     */
    private static List<WifiBlackMac> buildWifiBlackMacList(List<SsidVO> ssidVOList, long expire, List<SsidInfo> ssids, List<String> deletMacs) {
        if (ssidVOList.isEmpty()) {
            return null;
        }
        // Used as a set of returned MACs, so a duplicate MAC across SSIDs is counted once.
        Map<String, String> macMap = new HashMap<>();
        LogUtil.d("WifiSsidUpdateServiceImpl", "buildWifiBlackMacList ssidVOList size=" + ssidVOList.size());
        for (SsidVO ssidVO : ssidVOList) {
            if (ssidVO.devices == null || ssidVO.devices.size() <= 0) {
                continue;
            }

            for (DeviceVO deviceVO : ssidVO.devices) {
                if (!TextUtils.isEmpty(deviceVO.mac)) {
                    macMap.put(deviceVO.mac, deviceVO.mac);
                }
            }
        }

        List<WifiBlackMac> wifiSsidMacList = new ArrayList<>();

        // The requested list must be non-null; requested SSIDs with no MACs contribute nothing.
        for (SsidInfo ssidInfo : ssids) {
            if (ssidInfo.macs == null || ssidInfo.macs.size() <= 0) {
                continue;
            }

            for (String mac : ssidInfo.macs) {
                if (!macMap.containsKey(mac)) {
                    WifiBlackMac item = new WifiBlackMac();
                    item.setExpireTime(expire);
                    item.setMac(mac);
                    deletMacs.add(mac);
                    wifiSsidMacList.add(item);
                }
            }
        }

        LogUtil.d("WifiSsidUpdateServiceImpl", "buildWifiBlackMacList end size=" + wifiSsidMacList.size());
        return wifiSsidMacList;
    }

    /**
     * Saves a successful SSID-sync response: the record's level, the cell and global location
     * rows, the shop SSID rows, then removal of offline SSIDs and their MACs, then the table size
     * check.
     */
    private void saveSsidSyncResult(SsidSyncRsp rsp, int mGX, int mGY, WifiSsidDao ssidDao) {
        LogUtil.d("WifiSsidUpdateServiceImpl", "syncSsidResultIntoDB Start");
        // 记录同步记录：例如当前的位置更新的是否全局网点时间
        wifiRecord.syncLevel = rsp.syncLevel;

        // 存储位置信息
        WifiLocation wifiLoc = buildWifiLocation(mGX, mGY, rsp);
        // The global row is written together with the cell row, so the gts sent by requestSsidSync
        // on the next sync comes from this response.
        WifiLocation curWifiLoc = buildWifiLocation(NO_GRID, NO_GRID, rsp);
        List<WifiLocation> wifiLocationList = new ArrayList<>();
        wifiLocationList.add(wifiLoc);
        wifiLocationList.add(curWifiLoc);

        ssidDao.insertWifiLocationList(wifiLocationList);

        List<WifiSsid> wifiSsidList = buildWifiSsidList(rsp.shops, mGX, mGY);
        if (wifiSsidList != null && !wifiSsidList.isEmpty()) {
            LogUtil.d("WifiSsidUpdateServiceImpl", "syncSsidResultIntoDB wifiSsidList=" + wifiSsidList);
            saveWifiSsidListToDB(ssidDao, wifiSsidList);
        }

        // The ids of offline SSIDs are read before deleting them, so their MAC rows can be removed
        // first; deleting the SSIDs first would leave nothing to look the ids up from.
        List<WifiSsid> offlineList = ssidDao.queryOfflineWifiSsid();
        if (offlineList != null && !offlineList.isEmpty()) {
            List<Long> idList = new ArrayList<>();
            for (WifiSsid item : offlineList) {
                idList.add(item.getSsidId());
            }
            // 查询并删除网点对应的Mac
            ssidDao.deletSsidMacBySsidId(idList);
            // 清除网点数据
            ssidDao.deletOfflineSsid();
        }
        // The size check runs even when the response had no shops.
        ssidDao.checkSsidTableSize();
        LogUtil.d("WifiSsidUpdateServiceImpl", "syncSsidResultIntoDB End");
    }

    /**
     * Inserts the given SSID rows, first overwriting the timestamp of each row whose id is already
     * stored with the stored value, so existing rows keep their time and only new rows use the
     * converter's. The items of the passed list are changed in place.
     */
    private static void saveWifiSsidListToDB(WifiSsidDao bakSsidDao, List<WifiSsid> wifiSsidList) {
        List<Long> ssidIds = new ArrayList<>();
        for (WifiSsid item : wifiSsidList) {
            ssidIds.add(item.getSsidId());
        }
        LogUtil.d("WifiSsidUpdateServiceImpl", "saveWifiSsidListToDB start");
        // 已存在的网点沿用原有时间戳
        Map<Long, WifiSsid> oldMap = bakSsidDao.queryWifiSsidBySsidIdList(ssidIds);
        if (oldMap != null && !oldMap.isEmpty()) {
            LogUtil.d("WifiSsidUpdateServiceImpl", "saveWifiSsidListToDB oldMap.size=" + oldMap.size());
            for (WifiSsid item : wifiSsidList) {
                if (oldMap.containsKey(item.getSsidId())) {
                    item.setTimeStamp(oldMap.get(item.getSsidId()).getTimeStamp());
                }
            }
        }

        bakSsidDao.insertWifiSsidList(wifiSsidList);
        LogUtil.d("WifiSsidUpdateServiceImpl", "saveWifiSsidListToDB end");
    }

    /**
     * Adds the MACs of the given SSIDs to the pending map with the current time, leaving MACs
     * already pending untouched. If anything was added, the whole map, not only the new entries,
     * is written to the DAO. Example: pending {A} and a request for A and B adds B and writes A
     * and B. Null or empty input, or a null DAO, does nothing.
     */
    private void saveNeedSyncMacs(List<SsidInfo> ssids) {
        synchronized (this) {
            if (ssids == null || ssids.isEmpty() || ssidDao == null) {
                return;
            }
            LogUtil.d("WifiSsidUpdateServiceImpl", "saveNeedSyncMacs start ssids size=" + ssids.size());
            if (macSyncMap == null) {
                macSyncMap = new HashMap<>();
                List<WifiSyncMac> oldSyncMacs = ssidDao.queryNeedSynMacs();
                if (oldSyncMacs != null && !oldSyncMacs.isEmpty()) {
                    for (WifiSyncMac item : oldSyncMacs) {
                        macSyncMap.put(item.getMac(), item);
                    }
                }
            }
            long syncTime = System.currentTimeMillis();
            boolean bNeedSave = false;
            for (SsidInfo curInfo : ssids) {
                for (String mac : curInfo.macs) {
                    if (!macSyncMap.containsKey(mac)) {
                        WifiSyncMac item = new WifiSyncMac();
                        item.setMac(mac);
                        item.setSsid(curInfo.ssid);
                        item.setSsidId(curInfo.id);
                        item.setTimeStamp(syncTime);
                        macSyncMap.put(mac, item);
                        bNeedSave = true;
                    }
                }
            }
            if (bNeedSave) {
                List<WifiSyncMac> saveList = new ArrayList<>();
                for (String key : macSyncMap.keySet()) {
                    WifiSyncMac value = macSyncMap.get(key);
                    saveList.add(value);
                    LogUtil.d("WifiSsidUpdateServiceImpl", "saveNeedSyncMacs key=" + key + ";value=" + value.toString());
                }
                ssidDao.insertNeedSynMacs(saveList);
            }
            LogUtil.d("WifiSsidUpdateServiceImpl", "saveNeedSyncMacs end bNeedSave=" + bNeedSave);
        }
    }

    /**
     * Runs the SSID sync task on the RPC background executor and returns at once.
     */
    void startSsidSyncTask() {
        RpcBackgroundExecutor.run(new SsidSyncTask(this));
    }

    /**
     * Runs one MAC sync on the calling thread. An empty or null list does nothing, not even the
     * idle reset. If the gate allows it, the flag is set busy for the call and set back to idle in
     * finally; if not, the MACs are only queued. Any exception queues them as well.
     */
    void syncUpdateSsidMacs(List<SsidInfo> ssids, boolean bNotify) {
        if (ssids != null && !ssids.isEmpty()) {
            try {
                LogUtil.d("WifiSsidUpdateServiceImpl", "syncUpdateSsidMacs start ssids=%s" + ssids);
                boolean bNeedSync = isNeedSyncSsidMac();
                if (bNeedSync) {
                    // The location is fetched with allowFreeze false, unlike the query path, which
                    // passes true.
                    Location loc = getLocation(false);
                    // 同步网点库
                    long start_time = System.currentTimeMillis();
                    macResultCode.set(0);

                    setSyncBusy();
                    int iShopSize = doSyncWifiSsidMacInfo(loc, ssids, bNotify);

                    long end_time = System.currentTimeMillis();
                    long cost_time = end_time - start_time;
                    // The metric carries the MAC count returned and the elapsed time narrowed to
                    // int, and is skipped only when the result code is 1154.
                    if (macResultCode.get() != 1154) {
                        UCLogUtil.UC_WIFI_C53(macResultCode.get(), iShopSize, (int) cost_time);
                    }
                } else {
                    saveNeedSyncMacs(ssids);
                }
            } catch (Exception e) {
                // 重试
                saveNeedSyncMacs(ssids);
                if (LogUtil.isSwitch()) {
                    LogUtil.e("WifiSsidUpdateServiceImpl", "syncUpdateSsidMacInfos doSyncWifiSsidInfo Exception", e);
                }
            } finally {
                setSyncIdle();
                LogUtil.d("WifiSsidUpdateServiceImpl", "syncUpdateSsidMacs end");
            }
        }
    }

    /**
     * Sets gridX/gridY from the location, or to NO_GRID when the location is null or either
     * coordinate is within 1e-6 of zero, so (0,0) counts as no location. It returns true when the
     * cell has no stored row or its next-sync time has passed. With a null DAO it returns false
     * and leaves the grid unchanged.
     */
    boolean isNeedSyncSsidInner(Location loc) {
        if (ssidDao != null) {
            if (loc != null) {
                double latitude = loc.latitude;
                double longitude = loc.longitude;
                // 经纬度有效时才换算网格坐标
                boolean bValid = Math.abs(latitude) > 1e-06 && Math.abs(longitude) > 1e-06;
                if (bValid) {
                    gridX = GridCoordinates.toGridX(loc.latitude);
                    gridY = GridCoordinates.toGridY(loc.longitude);
                } else {
                    gridX = NO_GRID;
                    gridY = NO_GRID;
                }
            } else {
                gridX = NO_GRID;
                gridY = NO_GRID;
            }
            WifiLocation wifiLoc = ssidDao.queryWifiLocation(gridX, gridY);
            if (wifiLoc == null) {
                return true;
            }
            long next = wifiLoc.getNextWifiTime();
            // Network type 1 uses the mobile time and every other type the Wi-Fi time.
            if (CommonUtils.getNetWorkType(context) == 1) {
                next = wifiLoc.getNextMobileTime();
            }
            LogUtil.d("WifiSsidUpdateServiceImpl", "isNeedSyncSsidInner nextTime=" + next);
            if (System.currentTimeMillis() > next) {
                return true;
            }
        }
        return false;
    }

    /**
     * Outer gate for SSID sync. It requires screen on, an active network and an idle flag, resets
     * the daily counters on a new day, and then needs more than wifi_check_interval (default
     * 1,800,000 ms, 30 minutes) since the stored lastTime. Level 2 blocks sync, level 1 allows it
     * only on Wi-Fi, and any other level allows it. Example: last sync 40 minutes ago at level 0
     * returns true.
     */
    boolean isNeedSyncSsidOut() {
        LogUtil.d("WifiSsidUpdateServiceImpl", "isNeedSyncSsidOut start");
        if (!CommonUtils.isScreenOn(context) || !CommonUtils.isActiveNetwork() || !isSyncIdle()) {
            LogUtil.d("WifiSsidUpdateServiceImpl", "isNeedSyncSsidOut return offscreen or unactivenet");
            return false;
        }
        if (wifiRecord != null) {
            // 跨天，清0处理
            if (!CommonUtils.isInToday(wifiRecord.lastTime)) {
                SharedPreferences prefs = SharedPreferenceHelper.getSharedPreferences(context, "wifi_update_key", Context.MODE_PRIVATE);
                wifiRecord.wifiCount = 0;
                wifiRecord.mobileCount = 0;
                wifiRecord.syncLevel = 0;
                prefs.edit().putInt("wifiCount", wifiRecord.wifiCount).putInt("mobileCount", wifiRecord.mobileCount)
                        .putInt("syncLevel", wifiRecord.syncLevel).commit();
            }
            long now = System.currentTimeMillis();
            int netType = CommonUtils.getNetWorkType(context);
            // lastTime is read from preferences rather than from the in-memory record.
            long lastTime = SharedPreferenceHelper.getSharedPreferences(context, "wifi_update_key", Context.MODE_PRIVATE).getLong("lastTime", 0L);
            LogUtil.d("WifiSsidUpdateServiceImpl", "ssidSync isTimeout diffTime" + (now - lastTime) + ";netType=" + netType);
            // Math.abs lets a clock set backwards also count as elapsed time.
            if (Math.abs(now - lastTime) > configManager.getLongValue("wifi_check_interval", 1800000L)) {
                if (wifiRecord.syncLevel == 2) {
                    LogUtil.d("WifiSsidUpdateServiceImpl", "isNeedSyncSsidOut return level none");
                } else if (wifiRecord.syncLevel != 1 || CommonUtils.isWifiActiveNetwork()) {
                    return true;
                } else {
                    LogUtil.d("WifiSsidUpdateServiceImpl", "isNeedSyncSsidOut return levelwifi useless");
                }
            }
        }
        return false;
    }

    /**
     * Sends a query built from the Wi-Fi scan in the location, grouping scanned MACs by SSID name
     * in scan order without an id. Example: scans (X,a), (X,b), (Y,c) give X:[a,b] and Y:[c]. An
     * empty or missing scan sets 1054 and returns null, and an exception sets 1051 and returns
     * null.
     */
    private WifiQueryRsp queryWifisByLocation(Location location) {
        String lat = null;
        String lng = null;
        List<WifiInfo> wifiInfos = null;
        if (location != null) {
            lng = String.valueOf(location.longitude);
            lat = String.valueOf(location.latitude);
            wifiInfos = location.wifiInfos;
        }

        try {
            if (wifiInfos != null && !wifiInfos.isEmpty()) {
                WifiQueryReq req = new WifiQueryReq();
                req.lat = lat;
                req.lon = lng;
                req.v = getAppVersion();
                req.os = getOsName();
                req.sign = getSignature();
                if (wifiInfos != null) {
                    LogUtil.d("WifiSsidUpdateServiceImpl", "convertWifiInfosToSsidInfos start size=" + wifiInfos.size());
                }
                Map<String, SsidInfo> cssidsMap = new HashMap<>();
                for (WifiInfo wifiInfo : wifiInfos) {
                    SsidInfo ssidInfo = cssidsMap.get(wifiInfo.ssid);
                    if (ssidInfo == null) {
                        ssidInfo = new SsidInfo();
                        ssidInfo.ssid = wifiInfo.ssid;
                        ssidInfo.macs = new ArrayList<>();
                        ssidInfo.macs.add(wifiInfo.mac);
                        cssidsMap.put(ssidInfo.ssid, ssidInfo);
                    } else {
                        ssidInfo.macs.add(wifiInfo.mac);
                    }
                }
                List<SsidInfo> ssidInfos = new ArrayList<>();
                for (String key : cssidsMap.keySet()) {
                    SsidInfo value = cssidsMap.get(key);
                    ssidInfos.add(value);
                    LogUtil.d("WifiSsidUpdateServiceImpl", "convertWifiInfosToSsidInfos key=" + key + ";value=" + value);
                }
                LogUtil.d("WifiSsidUpdateServiceImpl", "convertWifiInfosToSsidInfos end size=" + ssidInfos.size());
                req.ssids = ssidInfos;
                LogUtil.d("WifiSsidUpdateServiceImpl", "doQueryByCoordinate req=" + req.toString());
                WifiQueryRsp rsp = syncFacade.queryWifis(req);
                return rsp;
            } else {
                // 查询到了定位数据列表为空
                queryResultCode.set(1054);
                LogUtil.d("WifiSsidUpdateServiceImpl", "wifiQueryResultIntoDB wifiInfos is empty");
                return null;
            }

        } catch (Exception e) {
            queryResultCode.set(1051);
            LogUtil.e("WifiSsidUpdateServiceImpl", e);
        }
        return null;
    }

    /**
     * Returns the current location from LocationService, or null if that call throws; allowFreeze
     * is passed through unchanged.
     */
    Location getLocation(boolean allowFreeze) {
        Location loc = null;
        try {
            LocationService dataHolderService = LocationService.getInstance();

            loc = dataHolderService.getCurrentLocation(allowFreeze, configManager, context);
        } catch (Exception e) {
            LogUtil.e("WifiSsidUpdateServiceImpl", "获取经纬度出错！", e);
        }
        return loc;
    }

    /**
     * Created lazily without locking.
     */
    private SyncStateHolder getSyncState() {
        if (syncState == null) {
            syncState = new SyncStateHolder();
        }
        return syncState;
    }

    /**
     * Busy is the value 1; syncUpdateSsidMacs sets it, and the outer gates then refuse to start
     * another sync until it is cleared.
     */
    final void setSyncBusy() {
        getSyncState().state.set(SYNC_BUSY);
    }

    /**
     * Idle is whatever lastSsidSyncResult holds, 0 as declared, so setSyncIdle and isSyncIdle must
     * agree on that value.
     */
    final void setSyncIdle() {
        getSyncState().state.set(lastSsidSyncResult);
    }

    final boolean isSyncIdle() {
        return getSyncState().state.get() == lastSsidSyncResult;
    }

    /**
     * Gate for MAC sync: it needs screen on, an active network and an idle flag, then resets the
     * MAC record's daily counters on a new day. Level 2 blocks sync, level 1 blocks it off Wi-Fi,
     * and otherwise isTimeout decides. A null record returns false.
     */
    private boolean isNeedSyncSsidMac() {
        LogUtil.d("WifiSsidUpdateServiceImpl", "isNeedSyncSsidMac start");
        boolean bNeedSync = false;
        if (!CommonUtils.isScreenOn(context) || !CommonUtils.isActiveNetwork() || !isSyncIdle()) {
            LogUtil.d("WifiSsidUpdateServiceImpl", "isNeedSyncSsidMac return sceenoff or useless net");
        } else {
            // 跨天，清0处理
            if (macRecord != null) {
                if (!CommonUtils.isInToday(macRecord.lastTime)) {
                    SharedPreferences prefs = SharedPreferenceHelper.getSharedPreferences(context, "wifi_update_key", Context.MODE_PRIVATE);
                    macRecord.wifiCount = 0;
                    macRecord.mobileCount = 0;
                    macRecord.syncLevel = 0;
                    prefs.edit().putInt("macWifiCount", macRecord.wifiCount).putInt("macMobileCount", macRecord.mobileCount)
                            .putInt("macSyncLevel", macRecord.syncLevel).commit();
                }
                LogUtil.d("WifiSsidUpdateServiceImpl", "isNeedSyncSsidMac macSyncLevel=" + macRecord.syncLevel);
                if (macRecord.syncLevel == 2 || (macRecord.syncLevel == 1 && !CommonUtils.isWifiActiveNetwork()))
                    bNeedSync = false;
                else
                    bNeedSync = isTimeout(macRecord, context);
            }
        }
        return bNeedSync;
    }

    /**
     * Compares now with mobileTime on network type 1 and wifiTime on type 2; any other type
     * compares with Long.MAX_VALUE, so it is never a timeout. Example: on type 1 with mobileTime
     * one millisecond ago, it returns true.
     */
    private static boolean isTimeout(MacSyncRecord sync, Context context) {
        boolean bTimeOut = false;
        long now = System.currentTimeMillis();

        long next = Long.MAX_VALUE;
        int netType = CommonUtils.getNetWorkType(context);
        if (netType == 1) {
            next = sync.mobileTime;
        } else if (netType == 2) {
            next = sync.wifiTime;
        }

        LogUtil.d("WifiSsidUpdateServiceImpl", "isTimeout now=" + now + ";netType=" + netType + ";nextTime" + next);

        bTimeOut = (now > next);

        return bTimeOut;

    }

    /**
     * Signs the string apdid + "|" + current millis, so two signatures differ even for the same
     * device.
     */
    private String getSignature() {
        return StringEncryptUtil.signature(getApdid() + "|" + System.currentTimeMillis());
    }

    /**
     * Fetched from NfdAppInfo only while empty; a value set through setApdid is kept and returned.
     */
    private String getApdid() {
        synchronized (this) {
            if (TextUtils.isEmpty(apdid)) {
                apdid = NfdAppInfo.getInstance().getApdid();
            }
            LogUtil.d("WifiSsidUpdateServiceImpl", "getApdId mApdid=" + apdid);
            return apdid;
        }

    }

    /**
     * Builds a new DeviceInfo on each call and returns an empty string if that throws; the next
     * two helpers follow the same pattern for IMEI and IMSI.
     */
    private String getUtdid() {
        synchronized (this) {
            String utdid = "";
            try {
                utdid = DeviceInfo.createInstance(context).getmDid();
                LogUtil.d("WifiSsidUpdateServiceImpl", "getUtdid utdid=" + utdid);
            } catch (Exception e) {
                LogUtil.e("WifiSsidUpdateServiceImpl", "getUtdid Exception", e);
                utdid = "";
            }

            return utdid;
        }
    }

    private String getImei() {
        synchronized (this) {
            String imei = "";
            try {
                imei = DeviceInfo.createInstance(context).getImei();
                LogUtil.d("WifiSsidUpdateServiceImpl", "getImei imei=" + imei);
            } catch (Exception e) {
                LogUtil.e("WifiSsidUpdateServiceImpl", "getImei Exception", e);
                imei = "";
            }

            return imei;
        }
    }

    private String getImsi() {
        synchronized (this) {
            String imsi = "";
            try {
                imsi = DeviceInfo.createInstance(context).getImsi();
                LogUtil.d("WifiSsidUpdateServiceImpl", "getImsi imsi=" + imsi);
            } catch (Exception e) {
                LogUtil.e("WifiSsidUpdateServiceImpl", "getImsi Exception", e);
                imsi = "";
            }

            return imsi;
        }
    }

    /**
     * Reads the version name on every call; nothing is cached.
     */
    private String getAppVersion() {
        synchronized (this) {
            String ver = WifiSsidUpdater.readVersionName(context);
            if (LogUtil.isSwitch()) {
                LogUtil.d("WifiSsidUpdateServiceImpl", "getAppVersion ver=" + ver);
            }
            return ver;
        }
    }

    private String getOsName() {
        synchronized (this) {
            return "Android";
        }
    }

    @Override
    public final NfdQueryWifiDataResult queryWifiDataSync(boolean needLocating) {
        LogUtil.d("WifiSsidUpdateServiceImpl", "queryWifiDataSync start, forceQuery: " + needLocating);

        queryResultCode.set(0);
        long timeDiff = System.currentTimeMillis() - lastQueryTime;
        timeDiff = Math.abs(timeDiff);
        LogUtil.d("WifiSsidUpdateServiceImpl", "queryWifiDataSync start queryWifiDataSync=" + timeDiff);
        // 获取网印时，根据定位在系统时间范围内判断是否需要查询
        boolean bNeedQuery = needLocating || timeDiff > configManager.getLongValue("wifi_near_update_interval", 120000L);
        boolean bActiveNetwork = CommonUtils.isActiveNetwork();
        if (bNeedQuery && bActiveNetwork) {
            // The location may be frozen here, since allowFreeze is true.
            Location loc = getLocation(true);
            if (loc == null) {
                UCLogUtil.UC_WIFI_C36(1052, 0, 0);
                LogUtil.d("WifiSsidUpdateServiceImpl", "queryWifiDataSync location is null");
                // Without a location the result is marked local with zero cost, and 1052 is
                // reported.
                return new NfdQueryWifiDataResult(false, true, 0);
            }
            long startTime = System.currentTimeMillis();
            WifiQueryRsp rsp = queryWifisByLocation(loc);
            if (rsp != null && rsp.success) {
                LogUtil.d("WifiSsidUpdateServiceImpl", "queryWifiDataSync rsp= " + rsp.toString());
                // The throttle window restarts on any successful response, even one that carries a
                // resultCode or no shops.
                lastQueryTime = System.currentTimeMillis();
                // A successful response with a resultCode stores nothing and is returned as a
                // failure after reporting the parsed code, or -1.
                if (!TextUtils.isEmpty(rsp.resultCode)) {
                    int remarkValue = -1;
                    try {
                        remarkValue = Integer.parseInt(rsp.resultCode);
                    } catch (Exception exp) {
                        LogUtil.e("WifiSsidUpdateServiceImpl", "queryWifiDataSync rsp.resultCode exp", exp);
                    }

                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    UCLogUtil.UC_WIFI_C36(remarkValue, 0, (int) costTime);

                    LogUtil.d("WifiSsidUpdateServiceImpl", "queryWifiDataSync get rpc rsp.resultCode: " + rsp.resultCode + ", " + "success: false, " + "localReturn: false, "
                            + "timeCost: " + (int) costTime);
                    return new NfdQueryWifiDataResult(false, false, (int) costTime);
                }
                // Only here is data saved; the metric carries the saved row count from
                // saveWifiQueryResult.
                if (rsp.shops != null && !rsp.shops.isEmpty()) {
                    LogUtil.d("WifiSsidUpdateServiceImpl", "queryWifiDataSync rsp.shops.size =" + rsp.shops.size());
                    int queryCount = saveWifiQueryResult(rsp, ssidDao, loc);
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    UCLogUtil.UC_WIFI_C36(queryResultCode.get(), queryCount, (int) costTime);
                    LogUtil.d("WifiSsidUpdateServiceImpl", "queryWifiDataSync end " + "success: true, " + "localReturn: false, " + "timeCost: " + (int) costTime);
                    return new NfdQueryWifiDataResult(true, false, (int) costTime);
                }
                LogUtil.d("WifiSsidUpdateServiceImpl", "queryWifiData rsp.shops is empty");
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                UCLogUtil.UC_WIFI_C36(queryResultCode.get(), 0, (int) costTime);
                LogUtil.d("WifiSsidUpdateServiceImpl", "queryWifiDataSync get rpc rsp.shops is empty, " + "success: false, " + "localReturn: false, " + "timeCost: " + (int) costTime);
                return new NfdQueryWifiDataResult(false, false, (int) costTime);
            }
            // Reached when the response is null or unsuccessful; both cases report 1051, even when
            // the null came from an empty scan that set 1054.
            LogUtil.d("WifiSsidUpdateServiceImpl", "queryWifiDataSync rsp= null");
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            UCLogUtil.UC_WIFI_C36(1051, 0, (int) costTime);
            LogUtil.d("WifiSsidUpdateServiceImpl", "queryWifiDataSync get rpc result: " + rsp + ", " + "success: false, " + "localReturn: false, " + "timeCost: "
                    + (int) costTime);
            return new NfdQueryWifiDataResult(false, false, (int) costTime);
        }
        // The local path waits 500 ms before returning; an interrupt is logged and does not stop
        // the return.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            LoggerFactory.getTraceLogger().error("WifiSsidUpdateServiceImpl", "queryWifiDataSync InterruptedException", e);
        }
        LogUtil.d("WifiSsidUpdateServiceImpl", "queryWifiDataSync localReturn activeNetwork=" + bActiveNetwork);
        // On the local path, success simply mirrors whether a network was active.
        return new NfdQueryWifiDataResult(bActiveNetwork, true, 0);

    }

    /**
     * Does nothing unless WiFi_Sync_Switch is on (default false); otherwise it posts one message
     * with arg1 = 1 to the main-looper handler 15,000 ms (15 seconds) later.
     */
    @Override
    public final void scheduleWifiSync() {
        if (syncHandler == null || !NfdConfigManager.getInstance().getBooleanValue("WiFi_Sync_Switch", false)) {
            return;
        }
        Message msg = syncHandler.obtainMessage();
        msg.arg1 = 1;
        syncHandler.sendMessageDelayed(msg, 15000L);
    }

    @Override
    public final void setApdid(String apdidValue) {
        synchronized (this) {
            apdid = apdidValue;
        }
    }

    /**
     * 请求更新SsidMac信息，可在当前线程或新的后台线程中执行
     *
     * @param ssids Ssid信息列表
     */
    @Override
    public final void syncUpdateSsidMacInfos(final List<SsidInfo> ssids, final boolean bNotify, boolean bNewThread) {
        // With bNewThread the sync is handed to the background executor and this returns before it
        // runs; otherwise it runs on the caller's thread.
        LogUtil.d("WifiSsidUpdateServiceImpl", "syncUpdateSsidMacInfos start bNotify=" + bNotify + ";bNewThread=" + bNewThread);
        if (bNewThread) {
            RpcBackgroundExecutor.run(new MacSyncTask(this, ssids, bNotify));
        } else {
            this.syncUpdateSsidMacs(ssids, bNotify);
        }

        LogUtil.d("WifiSsidUpdateServiceImpl", "syncUpdateSsidMacInfos end");
    }

    @Override
    public final void queryWifiDataAsync(final boolean needLocating, final INfdQueryWifiDataCallback callback) {
        // The lock is held only while the task is submitted; the query itself runs later on the
        // executor.
        synchronized (this) {
            RpcBackgroundExecutor.run(new QueryWifiTask(this, needLocating, callback));
        }
    }

    /**
     * Created lazily without locking; the save paths notify it after writing data.
     */
    @Override
    public final Observable getObservable() {
        if (observable == null) {
            observable = new WifiSyncObservable();
        }
        return observable;
    }
}
