/*
 * Background job from OpenplatformAppAdvice that records a launched app as recent and logs the
 * launch. It looks up the app management and adapter services on each run. It adds recentAppId to
 * the recent list only when the adapter's recent-function config allows it. Then it looks up the
 * target app's description to log its engine type.
 */
package com.alipay.mobile.appstoreapp.receiver;

import android.text.TextUtils;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.service.ext.ExternalServiceManager;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;

final class RecentAppTask implements Runnable {
    /**
     * May be "" (from a rejected debug launch) or a market-stage id that differs from targetAppId.
     */
    final String recentAppId;
    final String sourceAppId;
    final String targetAppId;
    final OpenplatformAppAdvice advice;

    RecentAppTask(OpenplatformAppAdvice advice, String recentAppId, String sourceAppId, String targetAppId) {
        this.advice = advice;
        this.recentAppId = recentAppId;
        this.sourceAppId = sourceAppId;
        this.targetAppId = targetAppId;
    }

    public final void run() {
        final AppManageService mAppManageService = (AppManageService) ((ExternalServiceManager) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ExternalServiceManager.class.getName())).getExternalService(AppManageService.class.getName());
        OpenplatformAdapterService mOpenplatformAdapterService = (OpenplatformAdapterService) MicroServiceUtil.getExtServiceByInterface(OpenplatformAdapterService.class);
        // The config is checked on each run, and the id is added as given; neither service is
        // null-checked, so a missing one throws out of run.
        if (mOpenplatformAdapterService.getRecentFunctionConfig())
            mAppManageService.addRecentApp(recentAppId);
        LoggerFactory.getTraceLogger().debug("OpenplatformAppAdvice", "sourceAppId: " + sourceAppId + " ,targetAppId: " + targetAppId + ", recentAppId:" + recentAppId);
        // The lookup uses targetAppId, not recentAppId. The description is used only for logging,
        // and only when its engine type is non-empty.
        final ApplicationDescription appDesc = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findDescriptionByAppId(targetAppId);
        if ((appDesc != null) && (!TextUtils.isEmpty(appDesc.getEngineType()))) {
            LoggerFactory.getTraceLogger().debug("OpenplatformAppAdvice", "targetAppId: " + targetAppId + ", getEngineType():" + appDesc.getEngineType());
        }
    }
}
