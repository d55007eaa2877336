/*
 * Loads the initial ad spaces for the current user by RPC, then brings the rest of the module up
 * to date. On success it gives the spaces to the caller, saves both op-log ids and writes the
 * spaces to the local database, recording whether that write worked. It then tells each registered
 * view listener that data changed, re-queries each synced space for its listener, preloads media
 * and logs each saved ad object. On every path past the user check, the finally block sets
 * initCompleted, so queries stop being blocked even when the load failed.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdDataChangeCallBack;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.api.RpcApi;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.rpc.SpaceRpcImpl;
import com.alipay.android.phone.businesscommon.advertisement.util.AdEventTracker;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Map;

final class InitRpcTask implements Runnable {
    private final IAdGetSpaceInfoCallBack callback;
    final AdExecutor outer;

    public InitRpcTask(AdExecutor executor, IAdGetSpaceInfoCallBack spaceInfoCallBack) {
        this.outer = executor;
        this.callback = spaceInfoCallBack;
    }

    @Override
    public final void run() {
        // The service is looked up once and cached on the shared executor instance for later runs.
        if (outer.advertisementService == null) {
            outer.advertisementService = (AdvertisementService)
                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
        }
        // Without a service or user id nothing is requested. This return comes before the try, so
        // initCompleted is left as it was.
        if ((this.outer.advertisementService == null) || (TextUtils.isEmpty(this.outer.advertisementService.getUseId()))) {
            AdLogger.debug("initRPC userId==null,cancel");
            return;
        }
        AdLogger.info("initRPC start");
        RpcApi rpcApi = new SpaceRpcImpl();
        try {
            SpaceQueryResult result = rpcApi.queryInitialSpaceInfo();
            if ((result != null) && (result.success)) {
                // The caller sees the spaces before they are written. If this callback throws, the
                // catch below logs it and skips the insert, the init state and all listener steps.
                if (this.callback != null) {
                    this.callback.onSuccess(result.spaceInfoList);
                }
                AdUtils.setGlobalOpLogId(result.globalOpLogId);
                AdUtils.setUserOpLogId(result.userOpLogId);
                AdLogger.info("initRPC result: " + result.spaceInfoList);
                // The saved init state follows the insert result, so a successful RPC whose spaces
                // fail to store still leaves it false.
                boolean res = AdDBCacheSingleton.getInstance().insertSpaceInfoList(result.spaceInfoList);
                AdUtils.saveInitState(res);
                // Set here as well as in finally, so the listeners notified below already see
                // queries enabled.
                AdExecutor.initCompleted = true;
                AdLogger.info("initRPC completed! success? " + res);

                AdvertisementService adService = (AdvertisementService)
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
                if(adService != null){
                    // View listeners get onChange(null), a signal that carries no space.
                    Map<String, IAdDataChangeCallBack> adDataChangeCallBackMap = adService.getAdvertisementViewCallBackMap();
                    if(adDataChangeCallBackMap != null && adDataChangeCallBackMap.size() != 0){
                        for (Map.Entry<String, IAdDataChangeCallBack> entry : adDataChangeCallBackMap.entrySet()) {
                            if(entry == null)
                                continue;
                            IAdDataChangeCallBack callBack = entry.getValue();
                            if(callBack != null){
                                callBack.onChange(null);
                            }
                            AdLogger.info("AdExcutorService.init完毕，完成坑位回调:" + entry.getKey());
                        }
                    }
                    // Synced listeners get the fresh space instead. Each key is a space code,
                    // fetched again through the service and delivered by
                    // DataChangeCallbackAdapter, which drops failures and null results.
                    Map<String, IAdDataChangeCallBack> syncDatachangeCallBackMap = adService.getSyncDataChangeCallBackMap();
                    if(syncDatachangeCallBackMap != null && syncDatachangeCallBackMap.size() != 0){
                        for (Map.Entry<String, IAdDataChangeCallBack> entry : syncDatachangeCallBackMap.entrySet()){
                            if(entry == null)
                                continue;
                            String spaceCode = entry.getKey();
                            IAdDataChangeCallBack callBack = entry.getValue();
                            if(callBack == null || spaceCode == null)
                                continue;
                            adService.getSpaceInfoByCode(spaceCode, new DataChangeCallbackAdapter(outer, callBack));
                        }
                    }
                }

                // Media preloading and save logging run last, so an exception in them is only
                // logged and does not undo the stored data.
                if(result!=null && result.spaceInfoList!=null&&!result.spaceInfoList.isEmpty()){
                    for (SpaceInfo info : result.spaceInfoList) {
                        AdUtils.preloadMedia(info);
                        if(info != null && info.spaceObjectList != null){
                            for(SpaceObjectInfo objectInfo : info.spaceObjectList){
                                AdEventTracker.logAdSave(objectInfo.objectId, objectInfo.mrpRuleId,
                                        info.spaceCode, objectInfo.bizExtInfo);
                            }
                        }
                    }
                }
                // Returning here still runs the finally block.
                return;
            }
            // A response with success false is also reported to the monitor logger; a null
            // response is only logged.
            if(result != null){
                AdLogger.warn("initRPC faild :" + result.resultDesc);
                LoggerFactory.getMonitorLogger().mtBizReport("MTBIZ_CDP", "INIT_RPC_FAILED", "1", null);
            }else {
                AdLogger.warn("initRPC faild :" + result);
            }
        } catch (Exception e) {
            AdLogger.error("initRPC", e);
        } finally {
            // Runs after success, failure or exception, so a failed init does not keep blocking
            // querySpaceByCode.
            AdExecutor.initCompleted = true;
        }
    }
}
