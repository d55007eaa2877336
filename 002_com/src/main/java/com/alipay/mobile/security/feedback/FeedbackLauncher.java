/*
 * Detects screenshots by watching the device's external image store and, when the user is in a
 * qualifying page, shows a feedback float layer. The flow starts in init(), which loads the scope
 * config and registers a ContentObserver. Each new image row is checked for recency and a
 * screenshot-like name or path. Then tryShowFeedbackView() picks the top activity, derives its app
 * id and view name, applies local exclusions and the server scope, and posts show and hide events
 * on the event bus. Page context (URL, bizScenario, H5 parameters) and the screenshot path are
 * written into the FeedbackController singleton. Every attempt ends in a tracking log entry.
 */
package com.alipay.mobile.security.feedback;

import android.app.Activity;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.rpc.mobilesecurity.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogUtils;
import com.alipay.mobile.common.utils.ResourcesUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.liteprocess.ipc.IpcMsgServer;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.security.feedback.data.FeedbackItemData;
import com.alipay.mobile.security.feedback.data.H5ParamData;
import com.alipay.mobile.security.feedback.floatlayer.FeedbackFloatLayer;
import com.alipay.mobile.security.feedback.floatlayer.FloatLayerManager;

import java.lang.ref.WeakReference;

public class FeedbackLauncher {

    /**
     * Config key whose value is read on every screenshot attempt into SWITCH_VALUE and attached to
     * the tracking event as "switch".
     */
    private final static String SWITCH_NAME="configSecurityFeedBackGuideSwitch";

    /* 反馈弹框范围配置的key */
    private static final String FEEDBACK_ITEM_DATA = "feedbackItemData";

    /* 30秒以内的截屏操作，才会触发提示框 */
    private static final int VALID_TIME_INTERVAL = 30;

    /* 首页Tab所在的Activity，此时用当前Tab标签作为appId */
    private static final String TAB_VIEW_NAME = "com.eg.android.AlipayGphone.AlipayLogin";

    /**
     * Lazily created in getInstance() under the class lock, so every caller shares one observer,
     * one scope config and one plugin.
     */
    private static FeedbackLauncher mInstance;
    private MicroApplicationContext mMicroApplicationContext;
    /**
     * Scope config parsed from FEEDBACK_ITEM_DATA; stays null until a non-empty config parses, and
     * then no screenshot passes isInFeedbackTipList().
     */
    private FeedbackItemData mFeedbackItemData;
    private static final String SCREEN_SHOT_STR = "screenshot";
    /**
     * Newest rows come first, so moveToFirst() in the observer lands on the image that was just
     * added.
     */
    private static final String SORT_ORDER = MediaStore.Images.Media.DATE_ADDED
            + " DESC";
    /**
     * Created by initScreenShotObserver() and registered in init(); it must exist before
     * registration.
     */
    private ContentObserver mContentObserver;

    private ScreenshotH5Plugin mH5Plugin;

    /**
     * Regex built from the external images URI plus ".*", so both the collection URI and any item
     * URI under it match; the dots in the URI also act as wildcards.
     */
    static final String EXTERNAL_CONTENT_URI_MATCHER = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            .toString() + ".*";

    /**
     * Only the name, path and add time are read, and that is all the screenshot and time checks
     * need.
     */
    static final String[] PROJECTION = new String[] {
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED, };

    /**
     * Public static copy of the last switch config value; it is overwritten on each call to
     * tryShowFeedbackView().
     */
    public static  String SWITCH_VALUE = null;

    private FeedbackLauncher() {
        mMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }

    /**
     * Returns null when the config service cannot be found, and that null is then logged as the
     * switch value.
     */
    private String getConfig(final String key) {

        ConfigService configService = (ConfigService)( AlipayApplication.getInstance().getMicroApplicationContext().
                findServiceByInterface(ConfigService.class.getName()));
        if(configService == null)
            return null;
        return configService.getConfig(key);

    }
    /**
     * Result is used as a delay in milliseconds for hiding the float layer; a missing config or a
     * displayTime of zero or below falls back to 3000.
     */
    private int getFeedbackLayerDisplayTime(){
        if (mFeedbackItemData != null&&mFeedbackItemData.displayTime>0) {
            return mFeedbackItemData.displayTime;
        }
        return 3000;
    }

    public static FeedbackLauncher getInstance() {
        synchronized(FeedbackLauncher.class) {
            if(mInstance == null) {
                mInstance = new FeedbackLauncher();
            }
            return mInstance;
        }
    }


    /**
     * Leaves mFeedbackItemData unchanged when the config is empty or fails to parse, so an earlier
     * valid scope keeps applying; a successful parse replaces it.
     */
    private void initFeedbackScopeData() {

        LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "initFeedbackScopeData");

        String feedbackItemStr = null;


        ConfigService configService = (ConfigService)( mMicroApplicationContext.
                findServiceByInterface(ConfigService.class.getName()));

        if (configService != null) {
            feedbackItemStr = configService.getConfig(FEEDBACK_ITEM_DATA);
        }

        if (!TextUtils.isEmpty(feedbackItemStr)) {

            try {
                LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK",
                        "feedbackItemStr: " + feedbackItemStr);
                mFeedbackItemData = JSON.parseObject(feedbackItemStr,
                        FeedbackItemData.class);

                LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK",
                        "feedbackItemStr from server");

            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK",
                        "feedbackItemStr error", e);

            }
        }

    }

    private void initScreenShotObserver() {

        // The handler is bound to the main looper, so onChange callbacks and the cursor query run
        // on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());

        mContentObserver = new ContentObserver(handler) {

            // Only logs; all detection happens in the two-argument overload, which supplies the
            // changed URI.
            @Override
            public void onChange(boolean selfChange) {
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "screenshot onChange ");
            }

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                Cursor cursor = null;
                try {
                    // Screenshots taken while the app is in the background are ignored before any
                    // query is made.
                    if (ActivityHelper.isBackgroundRunning()) {
                        LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK",
                                "alipay is in background");
                        return;
                    }

                    if (uri != null) {
                        LoggerFactory.getTraceLogger().debug(
                                "SCREEN_FEEDBACK",
                                "onChange uri = " + uri.toString()
                                        + " "
                                        + "EXTERNAL_CONTENT_URI = "
                                        + EXTERNAL_CONTENT_URI_MATCHER
                                        + " Build.BRAND =" + Build.BRAND
                                        + " DEVICE " + Build.DEVICE);

                        if (uri.toString().matches(
                                EXTERNAL_CONTENT_URI_MATCHER)) {
                            // 数据改变时查询数据库中最后加入的一条数据
                            cursor = LauncherApplicationAgent.getInstance().getContentResolver()
                                    .query(uri, PROJECTION, null,
                                            null, SORT_ORDER);

                            // An empty result or a null cursor ends the callback silently; the
                            // finally block still closes a non-null cursor.
                            if (cursor != null && cursor.moveToFirst()) {
                                // 获取截屏的名称
                                String screenShotName = cursor.getString(cursor
                                        .getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                                // 获取截屏的路径
                                String screenShotPath = cursor.getString(cursor
                                        .getColumnIndex(MediaStore.Images.Media.DATA));

                                // Both checks must pass: a path from an excluded source or a row
                                // older than VALID_TIME_INTERVAL seconds ends here. The path is
                                // stored on the controller before the show attempt so the feedback
                                // flow can attach the image.
                                if (isScreentShotEvent(screenShotPath, screenShotName) && isInValidTimeInterval(cursor)) {
                                    FeedbackController.getInstance()
                                            .setScreenShotFilePath(screenShotPath);

                                    tryShowFeedbackView();

                                }

                            }
                        }
                    }
                } catch (Throwable e) {
                    // Any failure inside the callback, including a query error, is logged and
                    // swallowed so the observer stays registered.
                    LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK",
                            "onChange error", e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        };

    }

    /**
     * Returns whether the screenshot should prompt feedback for this app id and view. The id and
     * view are stored on the controller first, so even an excluded attempt records them for the
     * tracking log in tryShowFeedbackView().
     */
    private boolean isInFeedbackTipList(String appId, String topViewName) {

        LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK",
                "isInAlertList appId: " + appId
                        + " view: " + topViewName);

        FeedbackController.getInstance().setCurrentAppId(appId);
        FeedbackController.getInstance().setCurrentView(topViewName);

        // Local exclusions are tested as substring searches over fixed comma-joined strings of app
        // ids and activity class names; a match returns false without consulting the server scope.
        if ((!TextUtils.isEmpty(appId) && ("20000024,20000125,20000049,20000006,20000257").contains(appId))
        || (!TextUtils.isEmpty(topViewName) && ("com.alipay.android.app.flybird.ui.window.FlyBirdWindowActivity,com.alipay.android.app.flybird.ui.window.FlybirdLocalViewActivity,com.alipay.mobile.security.gesture.ui.GestureActivity_,com.alipay.mobile.about.ui.FeedbackInfoActivity,com.alipay.android.widget.security.ui.DeviceLockActivityShell").contains(topViewName))
                ) {
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK",
                    "in local exclude appId or view");
            return false;
        }

        // The scope config is reloaded on each check, so a changed config takes effect at the next
        // screenshot.
        initFeedbackScopeData();

        if (mFeedbackItemData == null) {
            LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK",
                    "mFeedbackItemData is null");
            return false;
        } else {
            return mFeedbackItemData.isInFeedbackItemData(appId, topViewName);
        }
    }

    /**
     * Returns false only when the image was added more than 30 seconds ago; exactly 30 seconds
     * still passes, and a read error falls through to true.
     */
    final boolean isInValidTimeInterval(Cursor cursor) {

        try {
            long fileAddTime = cursor.getLong(cursor
                    .getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
            // DATE_ADDED is compared in seconds. Example: currentTime 1000000 and a stored
            // 999990000 give a negative difference, so the stored value is treated as milliseconds
            // and becomes 999990; the difference is then 10, which is within range.
            long currentTime = System.currentTimeMillis() / 1000;
            // 部分机型写入的是毫秒，换算成秒
            if (currentTime - fileAddTime < 0)
                fileAddTime = fileAddTime / 1000;
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK",
                    "fileAddTime = " + fileAddTime + ";currentTime = "
                            + currentTime);
            if (currentTime - fileAddTime > VALID_TIME_INTERVAL) {
                return false;
            }
        } catch (Throwable e) {

            try {
                LoggerFactory.getTraceLogger().warn(
                        "SCREEN_FEEDBACK",
                        "isInValidTimeInterval error", e);
            } catch (Throwable throwable) {

            }

        }
        return true;
    }

    /**
     * Derives the app id from the activity type: base activities report their track id, and any
     * other activity uses the top running app.
     */
    private boolean isNeedFeedbackTipView(Activity topActivity) {

        if (topActivity == null)
            return false;

        String topViewName = topActivity.getClass().getName();

        String topAppId = null;

        try {
            if (topActivity instanceof BaseActivity) {
                topAppId = ((BaseActivity) topActivity).getAppTrackId();
            } else if (topActivity instanceof BaseFragmentActivity) {
                topAppId = ((BaseFragmentActivity) topActivity)
                        .getAppTrackId();
            } else {
                topAppId = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findTopRunningApp().getAppId();
            }

            // On the home tab activity, a non-empty current tab tag replaces the app id, so each
            // tab is scoped separately.
            if (TAB_VIEW_NAME.equals(topViewName)) {

                if (!TextUtils.isEmpty(IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentTabTag())) {
                    topAppId = IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentTabTag();
                }

            }
        } catch (Throwable e) {
            // A failure here is only logged; the check below still runs with whatever app id was
            // set, possibly null.
            LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", e);
        }

        // The view name is always the activity's class name, even when the app id could not be
        // found.
        return isInFeedbackTipList(topAppId, topViewName);
    }

    /**
     * Decides from the file name and path alone whether a new image is a screenshot; both must be
     * non-null for a true result.
     */
    final boolean isScreentShotEvent(String screenShotPath, String screenShotName) {

        LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK",
                "isScreentShotEvent :" + screenShotName + " " + screenShotPath);

        // Paths containing any of these four lowercase markers are treated as images saved by
        // other apps and rejected first, even if they look like screenshots.
        if (!TextUtils.isEmpty(screenShotPath)
                && (screenShotPath.toLowerCase().contains("tencent")
                || screenShotPath.toLowerCase().contains("qq")
                || screenShotPath.toLowerCase().contains("weixin")
                || screenShotPath.toLowerCase().contains("wechat"))

                ) {
            // 第三方app过滤掉
            return false;
        }

        // Example: name "Screenshot_1.png" lowercases to contain "screenshot" and returns true;
        // the localized resource string is also matched against both the lowercased name and the
        // lowercased path.
        if (screenShotPath != null
                && screenShotName != null
                && (screenShotName.toLowerCase().contains(SCREEN_SHOT_STR)
                || screenShotPath.toLowerCase().contains(SCREEN_SHOT_STR)
                || screenShotName.toLowerCase().contains(ResourcesUtil.getString(R.string.screen_shot))
                || screenShotPath.toLowerCase().contains(ResourcesUtil.getString(R.string.screen_shot))

                )) {
            LoggerFactory.getTraceLogger().debug(
                    "SCREEN_FEEDBACK",
                    "this is a screen shot notify");
            return true;
        } else {
            LoggerFactory.getTraceLogger().debug(
                    "SCREEN_FEEDBACK",
                    "this is not a screen shot event");
            return false;
        }

    }

    /** 获取当前页面的URL */
    private void setCurrentPageUrl(Activity topActivity) {
        // Prefers the URL of the top H5 page and falls back to the activity's intent extras; the
        // result, possibly null, is always written to the controller.
        String pageurl = null;
        H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
        if(h5Service != null){
            H5Page h5Page = h5Service.getTopH5Page();
            if(h5Page != null)
            {
                pageurl = h5Page.getUrl();
                try{
                    // Clears any scenario from an earlier screenshot before reading the current
                    // page's params, so a page without bizScenario leaves it null.
                    FeedbackController.getInstance().setH5BizScenario(null);
                    Bundle bundle = h5Page.getParams();
                    String bizScenario = H5Utils.getString(bundle, "bizScenario");
                    if(!TextUtils.isEmpty(bizScenario)){
                        FeedbackController.getInstance().setH5BizScenario(bizScenario);
                    }
                }catch (Throwable e){
                    LoggerFactory.getTraceLogger().error(
                            "SCREEN_FEEDBACK", "h5 scenario e:", e);
                }
            }
        }
        if(TextUtils.isEmpty(pageurl)){
            Intent intent;
            if (topActivity == null) {
                intent = null;
            } else {
                intent = topActivity.getIntent();
            }
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (extras != null) {
                // Extra "url" is tried first and "u" only when "url" is empty.
                pageurl = extras.getString("url");
                if (TextUtils.isEmpty(pageurl)) {
                    pageurl = extras.getString("u");
                }
            }
        }

        FeedbackController.getInstance().setBizUrl(pageurl);
        LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK",
                "current page url is " + pageurl);
    }

    /**
     * Synchronized so concurrent callers do not interleave setup on the shared instance.
     */
    public synchronized void init() {

        try {

            // Order matters: the float layer is started, the scope is loaded, then the observer is
            // created before it is registered. A throw at any step skips the remaining steps in
            // this block.
            FloatLayerManager.getInstance().startPermanent(FeedbackFloatLayer.class);

            initFeedbackScopeData();

            initScreenShotObserver();

            // notifyForDescendants is true, so inserts under item URIs also reach the observer.
            LauncherApplicationAgent.getInstance().getContentResolver()
                    .registerContentObserver(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                            mContentObserver);

        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK",
                    "init error", e);
        }

        // Outside the main process, the H5 JSAPI plugin is registered as well.
        if(!LoggerFactory.getProcessInfo().isMainProcess()){
            LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK",
                    "feedback is lite process");
            initH5JSApi();
        }

    }

    /**
     * Registers the plugin only if the H5 service is available; otherwise mH5Plugin is created but
     * never receives events.
     */
    public void initH5JSApi(){
        LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK",
                "feedback main process initH5JSApi:");

        mH5Plugin = new ScreenshotH5Plugin();
        LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK",
                "h5 service init");
        H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
        if(h5Service != null){
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK",
                    "h5 service register");
            h5Service.getPluginManager().register(mH5Plugin);
        }
    }

    /**
     * Receives screenshot feedback data sent from other processes on a dedicated background
     * looper.
     */
    public void initIpc(){
        LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK",
                "feedback main process: initipc:");
        HandlerThread ipcThread = new HandlerThread("ipc_screenshot");
        ipcThread.start();
        Looper looper = ipcThread.getLooper();
        Handler ipcHandler = new Handler(looper, new Handler.Callback(){

            @Override
            public boolean handleMessage(Message msg) {
                LoggerFactory.getTraceLogger().info(
                        "SCREEN_FEEDBACK", "feedbackItem receive");
                boolean isHadndled = false;
                // A message counts as handled only when it carries a data bundle; the nested
                // "ipc_data" bundle, which may be null, is passed to the controller as is.
                Bundle bundle = msg.getData();
                if(bundle != null) {
                    Bundle ipcDataBundle = bundle.getBundle("ipc_data");
                    FeedbackController.getInstance().ipcDoCallback(ipcDataBundle);
                    isHadndled = true;
                }
                return isHadndled;
            }

        });
        // The handler is registered under the same name as its thread, and senders must use that
        // business key.
        IpcMsgServer.registerReqBizHandler("ipc_screenshot", ipcHandler);
    }

    /**
     * Lets an H5 page push its own feedback context (url, bizCode, extParams) to the controller
     * through a JSAPI call.
     */
    class ScreenshotH5Plugin implements H5Plugin {

        private static final String JSAPI = "feedbackh5SetMsgJSAPI";
        @Override
        public void onPrepare(final H5EventFilter filter) {
            filter.addAction(JSAPI);
        }
        @Override
        public boolean interceptEvent(final H5Event event, H5BridgeContext context) {
            boolean result = false;
            if(event == null){
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK",
                        "h5 action is null");
                return result;
            }
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK",
                    "h5 action:" + event.getAction());
            // Only the registered action is consumed; any other action returns false and passes
            // through.
            if(JSAPI.equals(event.getAction())){
                JSONObject param = event.getParam();
                // A call without params is still reported as consumed, but nothing is stored.
                if(param == null){
                    LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK",
                            "h5 param is null");
                    return true;
                }
                String url = param.getString("url");
                String bizCode = param.getString("bizCode");
                String extParams = param.getString("extParams");
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK",
                        "h5 param url:" + url + " bizcode:" + bizCode + " exp:" + extParams);
                H5ParamData h5ParamData = new H5ParamData();
                h5ParamData.setUrl(url);
                h5ParamData.setBizCode(bizCode);
                h5ParamData.setExtParams(extParams);
                // Replaces any earlier H5 parameters on the controller with the values from this
                // call, including nulls for missing keys.
                FeedbackController.getInstance().setH5ParamData(h5ParamData);
                result = true;
            }
            return result;
        }
        @Override
        public boolean handleEvent(H5Event event, H5BridgeContext context) {
            return false;
        }
        @Override
        public void onInitialize(H5CoreNode h5CoreNode) {
        }
        @Override
        public void onRelease() {
        }
    }

    /**
     * Entry point after a screenshot passes the file checks: decides on a prompt, then always
     * writes a tracking event.
     */
    protected void tryShowFeedbackView() {

        // The top activity is held weakly and may already be gone; a null activity makes
        // isNeedFeedbackTipView() return false.
        WeakReference<Activity> currentActivityRef = mMicroApplicationContext
                .getTopActivity();

        Activity topActivity = null;
        if (currentActivityRef != null) {
            topActivity = currentActivityRef.get();
        }

        LoggerFactory.getTraceLogger().info(
                "SCREEN_FEEDBACK",
                (topActivity == null) ? "topActivity is null"
                        : (topActivity.getClass().getName()));
        boolean isNeedFeedbackTipView = isNeedFeedbackTipView(topActivity);

        String showValue = "n";

        if(isNeedFeedbackTipView) {

            setCurrentPageUrl(topActivity);
            LoggerFactory.getTraceLogger().info(
                    "SCREEN_FEEDBACK",
                    "need to feedbacktip");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The show event carries an elapsedRealtime timestamp and a weak activity reference.
            // The delayed hide event below reuses the same timestamp, so subscribers can match a
            // hide to its own show when screenshots overlap.
            EventBusManager.getInstance().post(new Pair<Long, WeakReference<Activity>>(elapsedRealtime, new WeakReference<Activity>(topActivity)),
                    "event_page_screen_shot");
            int displayTime = getFeedbackLayerDisplayTime();
            Handler handler = new Handler(Looper.getMainLooper());
            final long finalElapsedRealtime = elapsedRealtime;
            final Activity finalTopActivity = topActivity;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusManager.getInstance().post(new Pair<Long, WeakReference<Activity>>(finalElapsedRealtime, new WeakReference<Activity>(finalTopActivity)),
                            "event_detch_float_view");
                }
            }, displayTime);

            // "y" marks that the prompt was posted; otherwise the event logs "n".
            showValue = "y";
        }

        // spm stays empty when no page info is available.
        TrackIntegrator.PageInfo pageInfo = TrackIntegrator.getInstance().getCurrentPageInfo();
        String spm = "";
        if (pageInfo != null) {
            spm = pageInfo.spm;
        }
        SWITCH_VALUE = getConfig(SWITCH_NAME);
        // The app id comes from the controller and was set during the scope check, so it reflects
        // this attempt even when no prompt was shown.
        String appId = FeedbackController.getInstance().getCurrentAppId();
        LogUtils.event("UC-SCREENSHOT-170222-01", "screenshotshow",showValue, appId,
                spm, LogUtils.makeMap("switch", SWITCH_VALUE, "sceneId", "screenshot"));
    }

}
