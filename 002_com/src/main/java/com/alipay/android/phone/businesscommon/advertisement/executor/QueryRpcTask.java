/*
 * Runs one space query RPC, merges still-valid increment ads kept in the local cache into the
 * fresh results, writes the results to the database cache and hands the callback only the spaces
 * that changed. Each non-null returned space is compared with the cached copy read before the
 * insert, so that read must stay ahead of insertSpaceInfoList. A null result, a false success flag
 * or any exception thrown along the way, the callback's own onSuccess included, ends in onFail
 * with the requested space codes. A null space list or an empty filtered list ends with no
 * callback call at all.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.cache.LbsHelper2;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ServerTimeUtil;
import com.alipay.android.phone.businesscommon.advertisement.rpc.SpaceFacadeImpl;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class QueryRpcTask implements Runnable {
    private final AdvertisementService.IAdGetSpaceInfoCallBack callback;
    /**
     * When true, every non-null returned space is delivered even if it equals its cached copy.
     */
    private final boolean immediately;
    private final SpaceQueryReq queryReq;
    final AdExecutorService owner;

    public QueryRpcTask(AdExecutorService adExecutorService, SpaceQueryReq queryReq,
        boolean immediately, AdvertisementService.IAdGetSpaceInfoCallBack callback) {
        this.owner = adExecutorService;
        this.queryReq = queryReq;
        this.callback = callback;
        this.immediately = immediately;
    }

    @Override
    public final void run() {
        List<SpaceInfo> filterSpaceInfoList;
        AdLog.logDebug("queryRPC:" + this.queryReq.spaceCodeList + " immediately:" + this.immediately
            + " extInfo:" + this.queryReq.extInfo);
        try {
            SpaceQueryResult querySpaceInfo = new SpaceFacadeImpl().querySpaceInfo(this.queryReq);
            // A null result or success set to false counts as failure; the callback, if present,
            // gets the requested codes back.
            if (querySpaceInfo == null || !querySpaceInfo.success) {
                AdLog.logErrorMessage("queryRPC faild :" + querySpaceInfo);
                if (this.callback != null) {
                    this.callback.onFail(this.queryReq.spaceCodeList);
                    return;
                }
                return;
            }
            AdLog.logDebug("queryRPC result: " + querySpaceInfo.spaceInfoList);
            // SpaceConverter.toQueryResult leaves spaceInfoList null when the server sent no
            // spaces, so an empty response ends here without touching the cache or the callback.
            if (querySpaceInfo.spaceInfoList == null) {
                AdLog.logWarn("queryRPC result.spaceInfoList == null");
                return;
            }
            filterSpaceInfoList = new ArrayList<>();
            for (SpaceInfo spaceInfo : querySpaceInfo.spaceInfoList) {
                // Null entries, which SpaceConverter produces for null protobuf spaces, are
                // skipped here but stay in the list written to the cache.
                if (spaceInfo != null) {
                    AdvertisementUtils.preloadResources(spaceInfo);
                    // For spaces with an LBS rule, the ad code given for this space code in the
                    // request extInfo is cached, unless it resolves to empty.
                    if (LbsHelper2.hasRuleType(spaceInfo.localRuleList, "LBS")) {
                        String resolveAdCodeFromExt = LbsHelper2.resolveAdCodeFromExt(this.queryReq.extInfo, spaceInfo.spaceCode);
                        if (!TextUtils.isEmpty(resolveAdCodeFromExt)) {
                            LbsHelper2.saveAdCode(spaceInfo.spaceCode, resolveAdCodeFromExt);
                            AdLog.logDebug("setAdCodeCache:" + spaceInfo.spaceCode + " " + resolveAdCodeFromExt);
                        }
                    }
                    // The cached copy is read before this batch is inserted, so it still holds the
                    // previous state for both the increment merge and the change check below.
                    SpaceInfo spaceInfo2 = AdvertisementUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCode(spaceInfo.spaceCode));
                    // Increment merge: cached objects whose bizExtInfo maps CDP_INCREMENT_AD to
                    // the string "true" are appended to the fresh space unless server time has
                    // passed their gmtEnd; an ad with gmtEnd 1000 is kept at server time 1000 and
                    // dropped at 1001. The fresh SpaceInfo is changed in place, so merged ads are
                    // also stored by insertSpaceInfoList.
                    if (LbsHelper2.hasRuleType(spaceInfo.localRuleList, "CHECK_INCREMENT_AD") && spaceInfo2 != null && spaceInfo2.spaceObjectList != null) {
                        for (SpaceObjectInfo spaceObjectInfo : spaceInfo2.spaceObjectList) {
                            if (spaceObjectInfo != null && spaceObjectInfo.bizExtInfo != null && "true".equals(spaceObjectInfo.bizExtInfo.get("CDP_INCREMENT_AD"))) {
                                AdLog.logDebug("find increment ad,adid:" + spaceObjectInfo.objectId);
                                if (ServerTimeUtil.getServerTime() > spaceObjectInfo.gmtEnd) {
                                    AdLog.logDebug("increment ad invalid,adid:" + spaceObjectInfo.objectId);
                                } else {
                                    if (spaceInfo.spaceObjectList == null) {
                                        spaceInfo.spaceObjectList = new ArrayList();
                                    }
                                    spaceInfo.spaceObjectList.add(spaceObjectInfo);
                                }
                            }
                        }
                    }
                    // A space is forwarded when immediately is set, when it carries
                    // RPC_WITHOUT_CACHE, when nothing was cached, or when it differs from the
                    // cached copy after the merge; otherwise it is only logged as unchanged.
                    if (this.immediately || (LbsHelper2.hasRuleType(spaceInfo.localRuleList, "RPC_WITHOUT_CACHE") || spaceInfo2 == null || !spaceInfo2.equals(spaceInfo))) {
                        filterSpaceInfoList.add(spaceInfo);
                    } else {
                        AdLog.logDebug("queryRPC:filter same:" + spaceInfo);
                    }
                }
            }
            // The full list, unchanged spaces included, is stored whether or not a callback
            // exists.
            AdDBCacheSingleton.getInstance().insertSpaceInfoList(querySpaceInfo.spaceInfoList);
            if (this.callback == null) {
                return;
            }
            // An empty filtered list means every space matched its cached copy; the callback then
            // gets neither onSuccess nor onFail.
            if (!filterSpaceInfoList.isEmpty()) {
                for (SpaceInfo spaceInfo3 : filterSpaceInfoList) {
                    // Each forwarded space goes through filterSpaceObjects with a null map only
                    // after the batch was stored.
                    AdvertisementUtils.filterSpaceObjects(spaceInfo3, (Map) null);
                }
                this.callback.onSuccess(filterSpaceInfoList);
                return;
            }
            AdLog.logDebug("queryRPC callbackList isEmpty");
        } catch (Exception e) {
            AdLog.logError("queryRPC", e);
            if (this.callback != null) {
                this.callback.onFail(this.queryReq.spaceCodeList);
                return;
            }
            return;
        }
    }
}
