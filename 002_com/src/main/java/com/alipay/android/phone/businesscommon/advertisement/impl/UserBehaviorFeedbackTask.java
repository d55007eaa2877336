package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdFeedbackCallBack;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.Map;

/**
 * Validates one ad behavior report, passes it to the reporter's feedback, object-behavior,
 * fatigue and log paths, then writes the space back to the DB cache.
 */
final class UserBehaviorFeedbackTask implements Runnable{

    final String       spaceCode;
    final String       behavior;
    final String       adId;
    final boolean      needClickClose;
    final SpaceInfo    spaceInfo;
    final IAdFeedbackCallBack callBack;
    final AdReporter    owner;

    UserBehaviorFeedbackTask(AdReporter owner, String spaceCode, String behavior, String adId, boolean needClickClose, SpaceInfo spaceInfo, IAdFeedbackCallBack callBack) {
        this.owner = owner;
        this.spaceCode = spaceCode;
        this.behavior = behavior;
        this.adId = adId;
        this.needClickClose = needClickClose;
        this.spaceInfo = spaceInfo;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        AdLog.logDebug("onUserBehaviorFeedback spaceCode:" + spaceCode + " behavior:" + behavior + " adid:" + adId + " needClickClose:" + needClickClose);
        // An empty space code or ad id drops the report without logging.
        if (StringUtils.isEmpty(spaceCode) || StringUtils.isEmpty(adId))
            return;
        SpaceInfo spaceInfoTemp = spaceInfo;
        // A space passed in by the caller wins; the cached row for spaceCode is read only when
        // none was given.
        if (null == spaceInfoTemp) {
            spaceInfoTemp = AdvertisementUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCode(spaceCode));
        }
        if (spaceInfoTemp == null || spaceInfoTemp.spaceObjectList == null || spaceInfoTemp.spaceObjectList.isEmpty())
            return;
        SpaceObjectInfo objInfoTemp = null;
        for (SpaceObjectInfo objInfo: spaceInfoTemp.spaceObjectList) {
            // Null entries are skipped, the id match ignores case, and the first match is used.
            if (null != objInfo && adId.equalsIgnoreCase(objInfo.objectId)) {
                objInfoTemp = objInfo;
                break;
            }
        }
        if (null == objInfoTemp) {
            AdLog.logWarn("adid invaild " + adId);
            return;
        }
        // The server feedback is sent only for a realtime report, but every step below still
        // runs either way.
        if (AdReporter.isRealtimeReport(spaceInfoTemp, objInfoTemp, behavior)) {
            AdReporter.sendFeedback(objInfoTemp, spaceCode, behavior, callBack);
        }

        //业务展示埋点
        AdReporter.updateObjectBehaviors(objInfoTemp, behavior, needClickClose);

        //Badge 反馈特殊处理
        AdReporter.updateSpaceFatigue(spaceInfoTemp, behavior);

        Map<String, String> extInfo = spaceInfoTemp.extInfo;
        // A non-empty CDP_SPM entry selects the SPM report, with the mdap report only if the
        // deprecated mdap switch is on. Without it, only the mdap report runs.
        boolean containSPM = extInfo != null && !TextUtils.isEmpty(extInfo.get("CDP_SPM"));
        //使用SPM
        if (containSPM) {
            if (AdReporter.isDeprecatedMdapEnabled()) {
                AdReporter.mdapReport(behavior, spaceInfoTemp, objInfoTemp);
            }
            AdReporter.spmReport(behavior, spaceInfoTemp, objInfoTemp);
        } else {
            AdReporter.mdapReport(behavior, spaceInfoTemp, objInfoTemp);
        }
        // Saved last, so the stored row is spaceInfoTemp after every step above has used it.
        AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(AdvertisementUtils.toSpaceInfoTable(spaceInfoTemp), false);
    }
}
