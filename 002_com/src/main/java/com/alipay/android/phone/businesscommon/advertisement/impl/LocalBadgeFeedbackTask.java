/*
 * Reports a badge behavior for one ad and updates the fatigue of the cached space. The task reads
 * the space from the DB cache and sends a feedback request with no callback. It then updates
 * fatigue through AdReporter and writes the space back to the cache. Nothing happens if any input
 * is empty or the space is not cached.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class LocalBadgeFeedbackTask implements Runnable {
    final String behavior;
    final String spaceCode;
    final String adId;
    final AdReporter owner;

    LocalBadgeFeedbackTask(AdReporter owner, String behavior, String spaceCode, String adId) {
        this.owner = owner;
        this.behavior = behavior;
        this.spaceCode = spaceCode;
        this.adId = adId;
    }

    @Override
    public void run() {
        // An empty behavior, space code or ad id ends the task without logging.
        if (TextUtils.isEmpty(behavior) || TextUtils.isEmpty(spaceCode) || TextUtils.isEmpty(adId))
            return;
        // The cached row is the only source here, so a space that was never cached cannot be
        // reported.
        SpaceInfo spaceInfoTemp = AdvertisementUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCode(spaceCode));
        if (spaceInfoTemp == null) {
            AdLog.logWarn("onUserBehaviorFeedbackByLocalBadge local spaceInfo null " + spaceCode);
            return;
        }
        SpaceFeedbackReq feedbackReq = new SpaceFeedbackReq();
        // Takes the code from the cached space rather than the spaceCode field.
        feedbackReq.spaceCode = spaceInfoTemp.spaceCode;
        feedbackReq.behavior = behavior;
        feedbackReq.spaceObjectId = adId;
        // A null callback means the caller gets no result for this request.
        AdExecutorService.getInstance().sendFeedback(feedbackReq, null);
        //Badge 反馈特殊处理
        AdReporter.updateSpaceFatigue(spaceInfoTemp, behavior);
        // Saved after updateSpaceFatigue so the stored row reflects that step.
        AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(AdvertisementUtils.toSpaceInfoTable(spaceInfoTemp), false);
        AdLog.logDebug("onUserBehaviorFeedbackByLocalBadge finished,spaceCode:" + spaceCode + " adid:" + adId + " behaivor:" + behavior);
    }
}
