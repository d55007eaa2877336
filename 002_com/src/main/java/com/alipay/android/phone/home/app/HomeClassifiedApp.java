/*
 * Singleton home-grid entry with app id 20000081 that opens that app through LauncherAppUtils and
 * shows the recent-more icon for any stage. getInstance builds the AppEntity once from the first
 * context it gets. On every call it then refreshes the name and description from the framework's
 * application context, so the text follows the current resources rather than those of the first
 * caller.
 */
package com.alipay.android.phone.home.app;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;

/**
 * 更多APP的描述
 *
 */
public class HomeClassifiedApp extends BaseApp {
    public static final String CLASS_NAME = HomeClassifiedApp.class.getName();
    
    private static HomeClassifiedApp instance = null;

    /**
     * Private so that only getInstance creates it; the installer type nativeApp and the Alipay
     * flag are set here once and are not changed afterwards.
     */
    private HomeClassifiedApp(Context ctx) {
        appInfo = new AppEntity();
        appInfo.setAppId("20000081");
        updateInfo(ctx.getResources().getString(R.string.recent_more), ctx.getResources().getString(R.string.appcenter_more_desc));
        appInfo.setInstallerType("nativeApp");
        appInfo.setAlipayApp(true);
    }

    public static HomeClassifiedApp getInstance(Context ctx) {
        if (instance == null) {
            instance = new HomeClassifiedApp(ctx);
        }

        // Runs on every call, not just on creation, and overwrites the name and description the
        // constructor set.
        instance.updateInfo(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getResources().getString(
                R.string.recent_more), AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getResources().getString(R.string.appcenter_more_desc));

        return instance;
    }

    private void updateInfo(String name, String desc) {
        appInfo.setName(name);
        appInfo.setDesc(desc);
    }

    @Override
    public void authAndLaunch(Bundle param) {
        LauncherAppUtils.startAppById("20000081");
    }

    @Override
    public int getLocalIconId() {
        return R.drawable.app_recent_more;
    }

    @Override
    public int getLocalIconIdByStage(String stage) {
        return R.drawable.app_recent_more;
    }
    
}
