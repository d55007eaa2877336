/*
 * Handles the confirm button of the upgrade dialog shown by LauncherAppUtils by starting the
 * detail page for the app with an UPGRADE action.
 */
package com.alipay.android.phone.home.manager;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    final App app;
    /**
     * These two values become the first two startApp arguments, the same pair that openDetail
     * passes, not stage or ad data.
     */
    final String stageId;
    final String adContent;
    final LauncherAppUtils launcherUtils;

    UpgradeDialogClickListener(LauncherAppUtils launcherAppUtils, App app2, String str, String str2) {
        this.launcherUtils = launcherAppUtils;
        this.app = app2;
        this.stageId = str;
        this.adContent = str2;
    }

    /**
     * The button index is ignored, and a load failure is only logged.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("TARGET", "DETAIL");
            bundle.putString("APP_ID", this.app.getAppId());
            bundle.putString("ACTION", "UPGRADE");
            this.launcherUtils.microContext.startApp(this.stageId, this.adContent, bundle);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("LauncherAppUtils", e.getLocalizedMessage());
        }
    }
}
