/*
 * Sends one feedback request under the fixed space code GT_MSG_BOX. The request carries the given
 * extInfos unchanged and sets no behavior or object id. The caller's callback is passed through to
 * the executor.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdFeedbackCallBack;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;

import java.util.Map;

/**
  *  用于feedback for GT场景
  *   
  */
final class GtFeedbackTask implements Runnable {
    final Map extInfos;
    final IAdFeedbackCallBack callback;
    
    final AdBehaviorTracker owner;

    GtFeedbackTask(AdBehaviorTracker owner, Map extInfos, IAdFeedbackCallBack callback) {
        super();
        
        this.owner = owner;
        this.extInfos = extInfos;
        this.callback = callback;
    }

	@Override
	public final void run() {
		AdLogger.logInfo("feedbackForGT " + extInfos);
        SpaceFeedbackReq feedbackReq = new SpaceFeedbackReq();
        // The space code is fixed, so every request from this task is filed under the same space.
        feedbackReq.spaceCode = "GT_MSG_BOX";
        feedbackReq.extInfos = extInfos;
        AdExecutor.getInstance().sendFeedback(feedbackReq, callback);        
	}
}
