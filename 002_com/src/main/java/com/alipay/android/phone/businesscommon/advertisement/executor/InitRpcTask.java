/*
 * Performs the initial space-info load on the calling thread. It first resolves the ad service and
 * requires a non-empty user id, then calls the initial query RPC. On success it stores the op-log
 * ids and the returned spaces, records the init state and sets AdExecutorService.initSuccess. Next
 * it notifies each registered view callback, asks for fresh data for each sync-registered space
 * code, and preloads resources for each returned space. On a failed result or an exception it sets
 * retryAllowed, so a later batch query can schedule ClearAndInitTask.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.rpc.SpaceFacadeImpl;
import com.alipay.android.phone.businesscommon.advertisement.rpcapi.SpaceFacade;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Map;

final class InitRpcTask implements Runnable {
    final AdExecutorService owner;
    private final AdvertisementService.IAdGetSpaceInfoCallBack callback;

    public InitRpcTask(AdExecutorService adExecutorService,
            AdvertisementService.IAdGetSpaceInfoCallBack callBack) {
        this.owner = adExecutorService;
        this.callback = callBack;
    }

    public final void run() {
        // The service is cached on the shared owner, so it is looked up again only while it is
        // still null.
        if (this.owner.advertisementService == null) {
            this.owner.advertisementService = (AdvertisementService) LauncherApplicationAgent
                    .getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(AdvertisementService.class.getName());
        }
        // A missing service or user id returns without setting retryAllowed, so this path never
        // leads to a retry.
        if (this.owner.advertisementService == null || TextUtils
                .isEmpty(this.owner.advertisementService.getUseId())) {
            AdLog.logWarn("initRPC userId==null,cancel");
            return;
        }
        AdLog.logDebug("initRPC start");
        SpaceFacade spaceFacade = new SpaceFacadeImpl();
        try {
            SpaceQueryResult initialSpaceInfo = spaceFacade.queryInitialSpaceInfo();
            if (initialSpaceInfo == null || !initialSpaceInfo.success) {
                if (initialSpaceInfo != null) {
                    AdLog.logErrorMessage(
                            new StringBuilder("initRPC faild :").append(initialSpaceInfo.resultDesc)
                                    .toString());
                    // The monitor report is only sent when a response arrived with success false,
                    // not when the result is null.
                    LoggerFactory.getMonitorLogger()
                            .mtBizReport("MTBIZ_CDP", "INIT_RPC_FAILED", "1", null);
                } else {
                    AdLog.logErrorMessage(
                            new StringBuilder("initRPC faild :").append(initialSpaceInfo).toString());
                }
                // initSuccess is left unchanged here; only the retry permission is granted.
                AdExecutorService.retryAllowed = true;
                return;
            }
            if (this.callback != null) {
                // The caller gets the raw list on this thread, before the list is written to the
                // database.
                this.callback.onSuccess(initialSpaceInfo.spaceInfoList);
            }
            AdvertisementUtils.setGlobalOpLogId(initialSpaceInfo.globalOpLogId);
            AdvertisementUtils.setLastOpLogId(initialSpaceInfo.userOpLogId);
            AdLog.logDebug(
                    new StringBuilder("initRPC result: ").append(initialSpaceInfo.spaceInfoList)
                            .toString());
            boolean insertSpaceInfoList = AdDBCacheSingleton.getInstance()
                    .insertSpaceInfoList(initialSpaceInfo.spaceInfoList);
            // The saved init state reflects whether the database insert worked.
            AdvertisementUtils.saveInitState(insertSpaceInfoList);
            // Set true whatever insertSpaceInfoList returned, so batch queries resume even if the
            // insert failed.
            AdExecutorService.initSuccess = true;
            AdLog.logDebug(new StringBuilder("initRPC completed! success? ").append(insertSpaceInfoList)
                    .toString());
            // Notify registered view and sync callbacks that the initial data is ready.
            AdvertisementService advertisementService = (AdvertisementService) LauncherApplicationAgent
                    .getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(AdvertisementService.class.getName());
            if (advertisementService != null) {
                Map<String, AdvertisementService.IAdDataChangeCallBack> advertisementViewCallBackMap = advertisementService
                        .getAdvertisementViewCallBackMap();
                // A null or empty map skips view notification.
                if (!(advertisementViewCallBackMap == null || advertisementViewCallBackMap.size() == 0)) {
                    for (Map.Entry<String, AdvertisementService.IAdDataChangeCallBack> entry : advertisementViewCallBackMap
                            .entrySet()) {
                        if (entry != null) {
                            AdvertisementService.IAdDataChangeCallBack value = entry.getValue();
                            if (value != null) {
                                // View callbacks receive null instead of a space, unlike sync
                                // callbacks, which get a looked-up SpaceInfo through
                                // SingleSpaceCallback.
                                value.onChange(null);
                            }
                            AdLog.logDebug(new StringBuilder("AdExcutorService.init\u5b8c\u6bd5\uff0c\u5b8c\u6210\u5751\u4f4d\u56de\u8c03:")
                                    .append(entry.getKey()).toString());
                        }
                    }
                }
                Map<String, AdvertisementService.IAdDataChangeCallBack> syncDataChangeCallBackMap = advertisementService
                        .getSyncDataChangeCallBackMap();
                if (!(syncDataChangeCallBackMap == null || syncDataChangeCallBackMap.size() == 0)) {
                    for (Map.Entry<String, AdvertisementService.IAdDataChangeCallBack> entry2 : syncDataChangeCallBackMap
                            .entrySet()) {
                        if (entry2 != null) {
                            String key = entry2.getKey();
                            AdvertisementService.IAdDataChangeCallBack value2 = entry2.getValue();
                            // Entries with a null key or a null callback are skipped, because the
                            // lookup needs the key as a space code.
                            if (!(value2 == null || key == null)) {
                                advertisementService.getSpaceInfoByCode(key,
                                        new SingleSpaceCallback(this.owner, value2));
                            }
                        }
                    }
                }
            }
            // Preloading runs last, after all listeners have been notified.
            if (initialSpaceInfo.spaceInfoList != null && !initialSpaceInfo.spaceInfoList.isEmpty()) {
                for (SpaceInfo spaceInfo : initialSpaceInfo.spaceInfoList) {
                    AdvertisementUtils.preloadResources(spaceInfo);
                }
            }
        } catch (Exception e) {
            // If the exception happens after initSuccess was set true, setting retryAllowed has no
            // effect, because batch queries only retry while initSuccess is false.
            AdLog.logError("initRPC", e);
            AdExecutorService.retryAllowed = true;
        }
    }
}
