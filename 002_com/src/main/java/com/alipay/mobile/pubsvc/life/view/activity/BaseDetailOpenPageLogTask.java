/*
 * Writes behavior logs when the detail page opens. run first writes a click event tagged with the
 * public id, but only when sourceId equals the fixed source 10000007. It then always writes an
 * openPage event with the public id, source id and tag id.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.logagent.BehaviorEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.logagent.LogAgentWriter;

final class BaseDetailOpenPageLogTask implements Runnable {
    final BaseDetailActivity activity;

    BaseDetailOpenPageLogTask(BaseDetailActivity baseDetailActivity) {
        this.activity = baseDetailActivity;
    }

    public final void run() {
        // A null or blank sourceId skips only this first event; the openPage event below is still
        // written.
        if (StringUtils.isNotBlank(this.activity.sourceId) && StringUtils.equals(this.activity.sourceId, "10000007")) {
            String publicId = this.activity.publicId;
            BehaviorEvent behaviorEvent = new BehaviorEvent("YWUC-GZPT-C39", "clicked", "public", "publicDetailsView", "10000007Home", "pai", "");
            behaviorEvent.publicId = publicId;
            LogAgentWriter.writeLog(behaviorEvent);
        }
        String publicId = this.activity.publicId;
        String sourceId = this.activity.sourceId;
        String tagId = this.activity.tagId;
        BehaviorEvent behaviorEvent2 = new BehaviorEvent("YWUC-GZPT-C40", "openPage", "public", "publicDetailsView", "", "", "");
        behaviorEvent2.publicId = publicId;
        behaviorEvent2.sourceId = sourceId;
        behaviorEvent2.tagId = tagId;
        LogAgentWriter.writeLog(behaviorEvent2);
    }
}
