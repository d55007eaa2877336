/*
 * Screen listing recently used apps. onCreate wires the list to RecentAppAdapter and to the click
 * and long-click listeners. It then loads recentApps from AppManageService and registers a local
 * receiver for kHomeEditModeNotification, which onDestroy unregisters. The adapter, the listeners
 * and the receiver read or change the package-visible fields recentApps, adapter, imageService and
 * appManageService directly, so these must be set before rows are drawn or events arrive.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.content.IntentFilter;
import android.view.View;

import com.alipay.android.phone.home.manager.LauncherAppUtils;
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
    MultimediaImageService imageService;
    AppManageService appManageService;
    List<App> recentApps;
    RecentAppAdapter adapter;
    LauncherAppUtils launcherAppUtils;

    /**
     * 编辑模式状态发生变化的广播
     */
    private BroadcastReceiver receiver = new HomeEditModeReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_recent_used);

        imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        appManageService = (AppManageService) MicroServiceUtil.getExtServiceByInterface(AppManageService.class);

        listView = (AUListView) this.findViewById(R.id.list_view_recent_app);

        // The adapter takes the activity twice: as the owner of recentApps and as the context it
        // inflates rows with.
        adapter = new RecentAppAdapter(this, this);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RecentAppClickListener(this));
        listView.setOnItemLongClickListener(new RecentAppLongClickListener(this));

        launcherAppUtils = new LauncherAppUtils(this);
        try {
            // If this throws, recentApps stays null, which the adapter treats as zero rows, and
            // the list view is also hidden.
            recentApps = appManageService.getRecentApps(true);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogCatUtil.error("AppRecentUsedActivity", e);
            listView.setVisibility(View.GONE);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("kHomeEditModeNotification");

        // Local broadcasts stay within this process, so only in-app senders reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageService = null;
        appManageService = null;
        // Unregisters the same receiver instance that onCreate registered, so edit-mode broadcasts
        // stop reaching this finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end here and page start in onResume use the same spm id, so each resume is paired
        // with its pause.
        TrackIntegrator.getInstance().logPageEndWithSpmId("a14.b1595", this, "ALIPAYHOME", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackIntegrator.getInstance().logPageStartWithSpmId("a14.b1595", this);
    }
}
