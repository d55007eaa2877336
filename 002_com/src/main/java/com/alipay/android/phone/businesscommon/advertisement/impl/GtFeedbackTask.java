/*
 * Sends a feedback request for a message-box or card event through AdExecutorService, choosing the
 * request shape from the ext info map. A "CDP_CARD" space sends only a trimmed request, and only
 * when its monitor string qualifies. Every other input, including a null map, is sent under the
 * "GT_MSG_BOX" space code with the whole map attached.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdFeedbackCallBack;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

final class GtFeedbackTask implements Runnable {
    final Map<String, String> extInfos;
    final IAdFeedbackCallBack callBack;
    final AdReporter owner;

    GtFeedbackTask(AdReporter owner, Map<String, String> extInfos, IAdFeedbackCallBack callBack) {
        this.owner = owner;
        this.extInfos = extInfos;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        AdLog.logDebug("feedbackForGT " + extInfos);
        SpaceFeedbackReq req = new SpaceFeedbackReq();
        // The null check routes a null map to the else branch, which sends it as the ext infos
        // unchanged.
        if (extInfos != null && "CDP_CARD".equals(extInfos.get("spaceCode"))) {
            String dtLogMonitor = extInfos.get("dtlogMonitor");
            // If this check fails, nothing is sent and the callback is never called. For example,
            // dtlogMonitor "a__pid_1" passes, while "a_pid_1" or an empty value drops the request.
            if (StringUtils.isNotEmpty(dtLogMonitor) && dtLogMonitor.contains("__pid_")) {
                req.spaceCode = extInfos.get("spaceCode");
                req.behavior = extInfos.get("behavior");
                // A fresh map holds only dtlogMonitor, so the card request leaves out the other
                // ext info entries.
                req.extInfos = new HashMap<>();
                req.extInfos.put("dtlogMonitor", dtLogMonitor);
                AdExecutorService.getInstance().sendFeedback(req, callBack);
            }
        } else {
            req.spaceCode = "GT_MSG_BOX";
            req.extInfos = extInfos;
            AdExecutorService.getInstance().sendFeedback(req, callBack);
        }
    }
}
