/*
 * Background step that passes the collected template JSON map and the referenced activity (null
 * once collected) to the template service. It then removes each template whose returned status is
 * anything but FAIL, so failed ones stay in the map and are sent again with the next server
 * answer.
 */
package com.alipay.android.phone.search.cache;

import android.content.Context;

import com.alipay.android.app.template.service.DynamicTemplateService.TemplateStatus;
import com.alipay.mobile.common.logging.LogCatLog;

import java.lang.ref.WeakReference;
import java.util.Map;

final class TemplateCleanupTask implements Runnable {
    final ServerSearchCache owner;

    private final WeakReference activityRef;

    TemplateCleanupTask(ServerSearchCache serverSearchCache, WeakReference weakReference) {
        this.owner = serverSearchCache;
        this.activityRef = weakReference;
    }

    @Override
    public final void run() {
        Map<String, TemplateStatus> statuses = this.owner.dynamicTemplateService.handleBirdResponse(this.owner.templateJsons, (Context) this.activityRef.get());
        LogCatLog.i("search", statuses.toString());
        for (String templateId : statuses.keySet()) {
            if (statuses.get(templateId) != TemplateStatus.FAIL) {
                this.owner.templateJsons.remove(templateId);
            }
        }
    }
}
