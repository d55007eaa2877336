/*
 * Routes a launch of this micro-application to a session list page or hands it off to another app.
 * The launch bundle is stored when the app is created or restarted, and the route is chosen from
 * it whenever the app starts or restarts.
 */
package com.alipay.mobile.socialwidget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.socialwidget.ui.DiscussionSessionPage_;
import com.alipay.mobile.socialwidget.ui.PrivateMsgSessionPage_;
import com.alipay.mobile.socialwidget.ui.TaSessionPage_;

public class SocialRouteApp extends ActivityApplication {
    /**
     * Written by onCreate and onRestart and read by onStart, so a start after create routes with
     * the create-time extras.
     */
    private Bundle launchBundle;

    /**
     * The "sessionList" actionType wins for any app id. Under id "20000288", "taList" opens
     * TaSessionPage_, and any other value or a null bundle opens DiscussionSessionPage_.
     */
    private void dispatchRoute(Bundle bundle) {
        if (bundle != null && TextUtils.equals(bundle.getString("actionType"), "sessionList")) {
            Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(),
                                       PrivateMsgSessionPage_.class);
            // If the page is already in the task, the activities above it are cleared instead of
            // stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            getMicroApplicationContext().startActivity(this, intent);
        }else if (TextUtils.equals(getAppId(), "20000288")) {
            Intent intent;
            if(bundle != null && TextUtils.equals(bundle.getString("actionType"), "taList")) {
                intent = new Intent(getMicroApplicationContext().getApplicationContext(), TaSessionPage_.class);
            }else {
                intent = new Intent(getMicroApplicationContext().getApplicationContext(),
                                       DiscussionSessionPage_.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            getMicroApplicationContext().startActivity(this, intent);
        }else {
            LoggerFactory.getTraceLogger().debug("SocialSdk_RouteApp", "启动路由到列表");
            // Every other case starts app "20000252" with a new bundle, dropping the incoming
            // extras, then destroys this app, since it opens no page itself.
            Bundle bundle2 = new Bundle();
            bundle2.putString("actionType", "20000217");
            getMicroApplicationContext().startApp("20000252", "20000001", bundle2);
            destroy(null);
        }
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.launchBundle = bundle;
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    protected void onRestart(Bundle bundle) {
        this.launchBundle = bundle;
        // A restart replaces the stored bundle and routes immediately.
        dispatchRoute(this.launchBundle);
    }

    @Override
    protected void onStart() {
        dispatchRoute(this.launchBundle);
    }

    @Override
    protected void onStop() {
    }
}
