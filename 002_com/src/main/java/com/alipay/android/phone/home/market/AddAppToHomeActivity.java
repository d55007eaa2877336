/*
 * Runs the "add app to home" screen for the app id passed in the intent as targetAppId. Each
 * onResume queues an AddAppRunnable on an IO executor, and the static helpers take the activity as
 * an argument and read or write its package-private fields. markAddPending loads up to 11 home app
 * ids and the time-limited app id. startReplaceFlow resolves the source and target apps and then
 * either shows the hidden replace layout or falls back to a tip dialog. Every UI step goes through
 * a handler bound to the main looper, and results go out as kHomeEditModeNotification local
 * broadcasts that AppMarketActivity listens for.
 */
package com.alipay.android.phone.home.market;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.openplatform.R;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class AddAppToHomeActivity extends BaseFragmentActivity {

    //点击目标app
    String targetAppId = "";

    /**
     * IO executor from TaskScheduleService, acquired in onCreate; onResume and
     * ReplaceClickListener queue background work on it, so it must exist before the first
     * onResume.
     */
    ThreadPoolExecutor executor;

    private TaskScheduleService taskScheduleService;


    //主页换应用时的内容
    View replaceLayout;

    ImageView targetAppIv;

    ImageView replaceAppIv;

    TextView targetAppTv;

    TextView replaceAppTv;

    //主页替换的位置
    int replacePosition = -1;

    /**
     * Filled by markAddPending with at most the first 11 home app ids. It is replaced with a new
     * list on each load and is never left null.
     */
    List<String> homeAppIds = new ArrayList<>();

    /**
     * Id of the app that would be replaced; reset to empty on every onResume and read by
     * startReplaceFlow and by both click listeners for logging.
     */
    String sourceAppId = "";

    /**
     * Time-limited home app id stored by markAddPending; ReplaceRunnable clears it in the service
     * when it equals targetAppId.
     */
    String timeLimitAppId = "";

    /**
     * 页面数据请求管理
     * */
    AppManageService appManageService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_add_home_activity);
        // The services and executor are set up here, before onResume, which is the first place the
        // executor is used.
        appManageService = (AppManageService) MicroServiceUtil.getExtServiceByInterface(AppManageService.class);
        taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);

        // Must follow setContentView, because it looks up views in the inflated layout.
        initReplaceDialog();

        SpmTracker.onPageCreate(this, "a14.b3453");
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // Drops runnables still queued on the main handler so that none of them runs after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        SpmTracker.onPageDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the new intent so that the onResume that follows reads its targetAppId instead of
        // the old one.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Map<String, String> bizInfo = new HashMap<>();
        bizInfo.put("appId", targetAppId);
        //pageDisappear
        SpmTracker.onPagePause(this, "a14.b3453", "ALIPAYHOME", bizInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // Without a non-empty targetAppId there is nothing to add, so the screen closes before any
        // background work is queued.
        if (null == intent || !intent.hasExtra("targetAppId") || TextUtils.isEmpty(intent.getStringExtra("targetAppId"))) {
            finish();
            return;
        }
        // Cleared so that a source app from an earlier run does not carry into this one.
        sourceAppId = "";
        targetAppId = intent.getStringExtra("targetAppId");

        // Each resume queues a fresh run, so coming back to the screen repeats the whole flow.
        executor.execute(new AddAppRunnable(this));

        SpmTracker.onPageResume(this, "a14.b3453");
    }

    /**
     * 初始化替换应用界面
     * */
    private void initReplaceDialog() {
        replaceLayout = findViewById(R.id.app_replace_layout);
        targetAppIv = (ImageView) findViewById(R.id.target_app_iv);
        replaceAppIv = (ImageView) findViewById(R.id.replace_app_iv);
        targetAppTv = (TextView) findViewById(R.id.target_app_tv);
        replaceAppTv = (TextView) findViewById(R.id.replace_app_tv);
        TextView cancle_tv = (TextView) replaceLayout.findViewById(R.id.cancle_tv);
        TextView replace_tv = (TextView) replaceLayout.findViewById(R.id.replace_tv);
        cancle_tv.setOnClickListener(new CancelClickListener(this));
        replace_tv.setOnClickListener(new ReplaceClickListener(this));

        // Hidden until startReplaceFlow has resolved both apps.
        replaceLayout.setVisibility(View.GONE);
    }



    public static void bindAppView(App app, TextView title, ImageView icon) {
        // The local stage drawable is shown as a placeholder while the remote icon loads at 160 by
        // 160; the icon and the title both come from the market stage.
        Drawable defaultIconDrawable = app.getLocalDrawableByStage(AlipayHomeConstants.marketStageKey, null);
        String iconUrl = app.getIconUrl(AlipayHomeConstants.marketStageKey);


        MultimediaImageService imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(
            MultimediaImageService.class.getName());
        imageService.loadImage(iconUrl, icon, defaultIconDrawable, 160, 160, "wallet_home");
        title.setText(app.getName(AlipayHomeConstants.marketStageKey));
    }

    /**
     * 发送添加结果广播并提示
     * */
    static void setAddResult(AddAppToHomeActivity activity, boolean success, String message) {
        int code;
        // Code 1 reports success and 2 failure to kHomeEditModeNotification listeners; the cancel
        // button sends 3.
        if (success) {
            code = 1;
        } else {
            code = 2;
        }
        activity.broadcastEditMode(code);
        // The toast is posted to the main-looper handler, so this method can be called from any
        // thread.
        activity.handler.post(new ShowToastRunnable(activity, message));
    }

    static void openUrl(String scheme) {
        // A null or empty scheme is ignored and nothing is opened.
        if (!TextUtils.isEmpty(scheme)) {
            Uri uri = Uri.parse(scheme);
            ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(SchemeService.class.getName())).process(uri);
        }
    }

    /**
     * 读取本地首页应用
     * */
    static void markAddPending(AddAppToHomeActivity activity) {
        List homeApps = activity.appManageService.getHomeAppsFromLocal();
        // A null local list still leaves homeAppIds as a new empty list, never null.
        if (homeApps != null) {
            activity.homeAppIds = new ArrayList<>();
            int count = 0;
            // 最多取前11个首页应用
            for (App app : (List<App>) homeApps) {
                // The break comes once count reaches 11, so for example 15 home apps yield the ids
                // at indices 0 to 10.
                if (count > 10) {
                    break;
                }
                activity.homeAppIds.add(app.getAppId());
                count++;
            }
        } else {
            activity.homeAppIds = new ArrayList<>();
        }
        // Read on every load; ReplaceRunnable compares it with targetAppId.
        activity.timeLimitAppId = activity.appManageService.getTimeLimitApp();
    }

    static void addToHomeDirectly(AddAppToHomeActivity activity) {
        activity.handler.post(new ShowNotFullDialogRunnable(activity));
    }

    /**
     * 两个应用都存在时显示替换界面
     * */
    static void startReplaceFlow(AddAppToHomeActivity activity) {
        App sourceApp = activity.appManageService.getAppById(activity.sourceAppId);
        App targetApp = activity.appManageService.getAppById(activity.targetAppId);
        // Both lookups must succeed; if either returns null the flow falls back to
        // scheduleHomeRefresh.
        if (sourceApp != null && targetApp != null) {
            // The progress dialog is dismissed before the posted runnable refreshes the two item
            // views.
            activity.dismissProgressDialog();
            activity.handler.post(new RefreshItemViewsRunnable(activity, sourceApp, targetApp));
        } else {
            activity.scheduleHomeRefresh();
        }
    }

    final void scheduleHomeRefresh() {
        handler.post(new ShowEditTipDialogRunnable(this));
    }

    /**
     * 发送编辑态广播
     * */
    final void broadcastEditMode(int code) {
        // A local broadcast carrying targetAppId and the result code; AppMarketActivity registers
        // for this action.
        Intent intent1 = new Intent("kHomeEditModeNotification");
        intent1.putExtra("appId", targetAppId);
        intent1.putExtra("code", code);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
    }

    /**
     * Created when the object is constructed, so it already exists in onCreate even though it is
     * declared last.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

}
