/*
 * Lists recently used apps. onCreate fetches the image and app management services, attaches the
 * adapter and the item click and long-click listeners, then loads the recent apps and hides the
 * list if loading throws. deleteRecentApp removes an app through the service, drops it from the
 * in-memory list, refreshes the view and broadcasts a delete event to other screens. Page start
 * and end are logged for tracking on resume and pause.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.monitor.track.TrackIntegrator;

import java.util.List;

public class AppRecentUsedActivity extends BaseActivity {

    private AUListView listView;

    /**
     * Package-private so the adapter and click listeners, which are handed this activity, can
     * reach these members.
     */
    RecentUsedAppAdapter adapter;
    MultimediaImageService imageService;
    AppManageService appManageService;
    LauncherAppUtils appUtils;

    /**
     * Stays null if getRecentApps throws in onCreate.
     */
    List<App> recentApps;

    // 删除最近使用的应用并通知其他页面
    void deleteRecentApp(App app, int position) {
        // position is an index into recentApps, and remove(int) deletes by index, e.g. position 2
        // drops the third app; the service delete comes first, then the list refresh, the log with
        // the position as text and the broadcast.
        appManageService.deleteRecentApp(app.getAppId());
        recentApps.remove(position);
        adapter.notifyDataSetChanged();
        SpmLogUtil.logRecentAppDelete(app.getAppId(), String.valueOf(position));
        Intent intent = new Intent("com.alipay.android.phone.openplatform.delete.app");
        intent.putExtra("hasAppDelete", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_recent_used);
        imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        appManageService = (AppManageService) MicroServiceUtil.getExtServiceByInterface(AppManageService.class);
        listView = (AUListView) findViewById(R.id.list_view_recent_app);
        adapter = new RecentUsedAppAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RecentUsedItemClickListener(this));
        listView.setOnItemLongClickListener(new RecentUsedItemLongClickListener(this));
        appUtils = new LauncherAppUtils(this);
        try {
            // The adapter is attached before the data loads and notified once it arrives; on
            // failure the list is hidden instead of shown empty.
            recentApps = appManageService.getRecentApps(true);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogCatUtil.error("AppRecentUsedActivity", e);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Service references are released when the activity is destroyed.
        imageService = null;
        appManageService = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 行为分析handler
        TrackIntegrator.getInstance().logPageEndWithSpmId("a14.b1595", this,
                "ALIPAYHOME", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 行为分析handler
        TrackIntegrator.getInstance().logPageStartWithSpmId("a14.b1595", this);
    }
}
