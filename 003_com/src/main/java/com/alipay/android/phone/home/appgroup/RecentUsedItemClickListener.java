/*
 * Handles a tap on a recent-app row. It looks the app up in the activity's recentApps list by
 * position, installs or launches it with the marketStage source through the activity's app
 * utilities, and logs a click with its app id.
 */
package com.alipay.android.phone.home.appgroup;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class RecentUsedItemClickListener implements AdapterView.OnItemClickListener {
    final  AppRecentUsedActivity activity;

     RecentUsedItemClickListener(AppRecentUsedActivity activity) {
        super();
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        App app = this.activity.recentApps.get(position);
        // A null entry is ignored, so nothing is launched or logged.
        if(app == null) {
            return;
        }
        else {
            LogCatUtil.debug("AppRecentUsedActivity", "perform Item click: " + app.getName("marketStage"));
            this.activity.appUtils.installOrLaunchApp(app, new Handler(), "marketStage", null);
            // The position is reported 1-based, so the first row logs as "1".
            SpmLogUtil.logAppSpmClick(app.getAppId(), String.valueOf(position + 1));
        }
    }
}
