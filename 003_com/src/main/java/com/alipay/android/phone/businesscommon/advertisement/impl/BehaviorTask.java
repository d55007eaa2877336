/*
 * Records one user behavior on one ad of a space. It finds the ad by id in the supplied or cached
 * space info and sends a realtime feedback request when the ad or the space's feedback rules ask
 * for it. It then updates the ad's and the space's behavior state and writes a behavior log.
 * Finally it stores the changed space info in the cache, last, so the stored entry carries the new
 * state.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdFeedbackCallBack;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.location.AdCodeManager;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.Map;

/**
 * Handles the user behavior feedback on an ad of a space.
 * 
 */
final class BehaviorTask implements Runnable {
    /**
     * Always true; it is set in the constructor, not taken as an argument.
     */
    final boolean needClickClose;
    final SpaceInfo spaceInfo;
    final String spaceCode;
    final String behavior;
    final String adId;
    final IAdFeedbackCallBack callback;
    
    final AdBehaviorTracker owner;
    
    BehaviorTask(
        AdBehaviorTracker owner,
        String spaceCode,
        String behavior,
        String adId,
        SpaceInfo spaceInfo,
        IAdFeedbackCallBack callback
    ) {
        super();
                
        this.owner = owner;
        this.spaceCode = spaceCode;
        this.behavior = behavior;
        this.adId = adId;
        this.needClickClose = true;
        this.spaceInfo = spaceInfo;  
        this.callback = callback;      
    }

	@Override
	public final void run() {
		AdLogger.logInfo("onUserBehaviorFeedback spaceCode:" + spaceCode + " behavior:" + behavior
		        + " adid:" + adId + " needClickClose:" + needClickClose);
		// Without a space code or ad id, nothing is reported, updated or stored.
		if (StringUtils.isEmpty(spaceCode) || StringUtils.isEmpty(adId)) {
		    return;
		}
		// A supplied space info takes precedence over the cached one. With neither, or with no ad
		// objects, the task stops.
		SpaceInfo sp = spaceInfo;
		if (sp == null) {
		    sp = AdUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCode(spaceCode));
		}
		if (sp == null || sp.spaceObjectList == null || sp.spaceObjectList.isEmpty()) {
		    return;
		}
		SpaceObjectInfo spaceObjectInfo = null;
		
		// get bizExtInfo of the first ad object.
		final Map<String, String> bizExtInfo = sp.spaceObjectList.get(0).bizExtInfo;
		
		// Read only inside the matching branch, where it is always reassigned.
		boolean needReport = true;
		for (SpaceObjectInfo spaceObject : sp.spaceObjectList) {
		    // Ids match case-insensitively, and only the first match is handled because of the
		    // break.
		    if (adId.equalsIgnoreCase(spaceObject.objectId)) {
		        spaceObjectInfo = spaceObject;
		        // check need realtime report pro for specific behavior
		        // if true, then just post immediately for this feedback.
		        if ("AdShow".equalsIgnoreCase(behavior)) {
		            // A realtime report is sent when the ad's own flag is set or the space's rules
		            // contain the matching rule type; behaviors other than the three named ones
		            // never report. Example: AdClick on an ad whose clickRealtimeReport is false,
		            // in a space whose rules include FEEDBACK_CLICKREALTIMEREPORT, still sends
		            // feedback.
		            needReport = Boolean.TRUE.booleanValue() == spaceObjectInfo.showRealtimeReport
		                    || AdCodeManager.hasRuleType(sp.feedbackRuleList, "FEEDBACK_SHOWREALTIMEREPORT");
		        } else if ("AdClick".equalsIgnoreCase(behavior)) {
		            needReport = Boolean.TRUE.booleanValue() == spaceObjectInfo.clickRealtimeReport
		                    || AdCodeManager.hasRuleType(sp.feedbackRuleList, "FEEDBACK_CLICKREALTIMEREPORT");
		        } else if ("AdClose".equalsIgnoreCase(behavior)) {
		            needReport = Boolean.TRUE.booleanValue() == spaceObjectInfo.closeRealtimeReport
		                    || AdCodeManager.hasRuleType(sp.feedbackRuleList, "FEEDBACK_CLOSEREALTIMEREPORT");
		        } else {
		            needReport = false;
		        }
		        if (needReport) {
		            SpaceFeedbackReq feedbackReq = new SpaceFeedbackReq();
		            feedbackReq.spaceCode = spaceCode;
		            feedbackReq.behavior = behavior;
		            feedbackReq.extInfos = spaceObjectInfo.bizExtInfo;
		            feedbackReq.spaceObjectId = spaceObjectInfo.objectId;
		            feedbackReq.mrpRuleId = spaceObjectInfo.mrpRuleId;
		            AdExecutor.getInstance().sendFeedback(feedbackReq, callback);
		        }
		        // apply behavior state to specific ad
                AdBehaviorTracker.updateObjectBehavior(spaceObjectInfo, behavior, needClickClose);
		        break;
		    }
		}
		
		// apply behavior state to all ad
		AdBehaviorTracker.updateSpaceFatigue(sp, behavior);
		// Space fatigue above was updated even when no ad matched, and in that case the log gets a
		// null rule id.
		String ruleId = null;
		if (spaceObjectInfo == null) {
		    AdLogger.logWarn("can't found suitable ad at onUserBehaviorFeedback!");
		} else {
		    ruleId = spaceObjectInfo.mrpRuleId;
		}
		// bizExtInfo comes from the first ad in the list, not necessarily the matched one.
		AdBehaviorTracker.writeBehaviorLog(behavior, adId, ruleId, spaceCode, bizExtInfo);
		// Writes the space info back with its updated states. A caller-supplied space info is
		// stored this way too.
		AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(AdUtils.toTable(sp), false);
	}
    
    
}
