/*
 * Runs one space query as a Runnable and reports the outcome to an optional callback. It calls
 * SpaceRpcImpl, and for each returned space it records every object, preloads media and saves an
 * ad code when the space has an LBS rule. Unless the query is immediate, it drops spaces equal to
 * the copy already in the database cache. It then writes every returned space to that cache and
 * passes the remaining spaces, after filterSpaceInfo, to onSuccess. The cache comparison must come
 * before the cache write, or each space would be compared with itself. A failed response or any
 * exception sends onFail with the requested space codes.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.location.AdCodeManager;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.rpc.SpaceRpcImpl;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.util.AdEventTracker;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.mobile.beehive.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class SpaceQueryTask implements Runnable {
    private final SpaceQueryReq spaceQueryReq;
    private final AdvertisementService.IAdGetSpaceInfoCallBack callback;
    /** 是否立即调用rpc，不经过内存过滤 */
    private final boolean immediately;
    final AdExecutor owner;

    /**
     * The boolean parameter is the immediately flag. The callback may be null, and run checks for
     * this before every call to it.
     */
    public SpaceQueryTask(AdExecutor adExecutor, SpaceQueryReq req, boolean src, final AdvertisementService.IAdGetSpaceInfoCallBack callback) {
        this.owner = adExecutor;
        this.spaceQueryReq = req;
        this.callback = callback;
        this.immediately = src;
    }

    @Override
    public final void run() {
        SpaceRpcImpl rpc;
        AdLogger.info("queryRPC:" + this.spaceQueryReq.spaceCodeList + " immediately:" + this.immediately + " extInfo:" + this.spaceQueryReq.extInfo);
        try {
            rpc = new SpaceRpcImpl();
            final SpaceQueryResult response = rpc.querySpaceCodes(this.spaceQueryReq);
            // Both a null response and an explicit failure report the requested codes to onFail,
            // not the codes that came back.
            if (response == null || !response.success) {
                AdLogger.warn("queryRPC faild :" + response);
                if (this.callback != null) {
                    this.callback.onFail(this.spaceQueryReq.spaceCodeList);
                }
            } else {
                AdLogger.info("queryRPC result: " + response.spaceInfoList);
                // In this branch the result is only logged: nothing is cached, and the callback
                // gets neither onSuccess nor onFail.
                if (response.spaceInfoList == null) {
                    AdLogger.error("queryRPC result.spaceInfoList == null");
                } else {
                    List<SpaceInfo> callbackList = new ArrayList();
                    for (SpaceInfo spaceInfo : response.spaceInfoList) {
                        // Null spaces are skipped for tracking, preloading and delivery, but they
                        // remain in the list that is later written to the cache.
                        if (spaceInfo != null) {
                            if (spaceInfo.spaceObjectList != null) {
                                for (SpaceObjectInfo objectInfo : spaceInfo.spaceObjectList) {
                                    if (objectInfo != null) {
                                        AdEventTracker.logAdSave(objectInfo.objectId, objectInfo.mrpRuleId, spaceInfo.spaceCode, objectInfo.bizExtInfo);
                                    }
                                }
                            }
                            AdUtils.preloadMedia(spaceInfo);
                            // "LBS" is the name LocalRuleConverter gives for rule value 0. The ad
                            // code is read from the request's extInfo for this space and is saved
                            // only when it is non-empty.
                            if (AdCodeManager.hasRuleType(spaceInfo.localRuleList, "LBS")) {
                                String adCode = AdCodeManager.getAdCodeFromExt(this.spaceQueryReq.extInfo, spaceInfo.spaceCode);
                                if (StringUtils.isNotEmpty(adCode)) {
                                    AdCodeManager.saveAdCode(spaceInfo.spaceCode, adCode);
                                    AdLogger.info("setAdCodeCache:" + spaceInfo.spaceCode + " " + adCode);
                                }
                            }
                            boolean add = true;
                            // This check must run before insertSpaceInfoList below, so that it
                            // compares against the previously cached copy. After the insert, every
                            // space would match its own new copy and be filtered out.
                            if (!this.immediately) {
                                SpaceInfo cache = AdUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCode(spaceInfo.spaceCode));
                                if (cache != null && cache.equals(spaceInfo)) {
                                    add = false;
                                    AdLogger.info("queryRPC:filter same:" + spaceInfo);
                                }
                            }
                            if (add) {
                                callbackList.add(spaceInfo);
                            }
                        }
                    }
                    // All returned spaces are cached, including the ones just filtered as
                    // unchanged.
                    AdDBCacheSingleton.getInstance().insertSpaceInfoList(response.spaceInfoList);
                    if (this.callback == null) {
                        return;
                    }
                    // When every space matched the cache, the callback is not called at all.
                    if (callbackList.isEmpty()) {
                        AdLogger.info("queryRPC callbackList isEmpty");
                        return;
                    }
                    // filterSpaceInfo runs only on the spaces being delivered, and only after the
                    // cache write.
                    for (SpaceInfo spaceInfo2 : callbackList) {
                        AdUtils.filterSpaceInfo(spaceInfo2);
                    }
                    AdLogger.info("queryRPC callback:" + callbackList);
                    this.callback.onSuccess(callbackList);
                }
            }
        } catch (Exception e) {
            // Any exception reaches onFail, including exceptions from the cache write, from
            // tracking or from onSuccess itself, so a callback whose onSuccess throws also
            // receives onFail.
            AdLogger.logException("queryRPC", e);
            if (this.callback != null) {
                this.callback.onFail(this.spaceQueryReq.spaceCodeList);
            }
        }
    }
}
