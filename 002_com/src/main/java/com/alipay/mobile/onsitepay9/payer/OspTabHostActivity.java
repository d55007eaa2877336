/*
 * Hosts the on-site pay screen as a bar of tabs over one content area. onCreate first checks that
 * a user is logged in. If so, it builds the tab list from config switches and a badge count,
 * inflates one clickable view per tab, and selects the tab named by the launching intent;
 * onNewIntent repeats the login check and the selection for later intents. switchTab does the
 * selecting: barcode and wave show a fragment cached per tab id, while bus code and scan hand off
 * to another page and finish this activity after a short delay. The tab list, tab count and
 * fragment cache are set in onCreate and must exist before switchTab runs.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepay9.payer.fragments.AnnotatedBarcodePayFragment;
import com.alipay.mobile.onsitepay9.payer.fragments.AnnotatedSendSoundFragment;
import com.alipay.mobile.onsitepay9.utils.MultiBarcodePageOpenManager;
import com.alipay.mobile.onsitepay9.utils.OspHelper;
import com.alipay.mobile.onsitepay9.utils.PerformanceTimer;
import com.alipay.mobile.onsitepay9.utils.QrcodeUrlBuilder;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspSwitches;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public class OspTabHostActivity extends BaseFragmentActivity implements ActivityStatusBarSupport {

    /**
     * Maps each tab id to the fragment created for it, so switching back to a tab reuses the same
     * instance. It is filled lazily in switchTab, and only for tabs that have a fragment class.
     */
    private ArrayMap fragmentCache;

    /**
     * Kept only so onDestroy can unregister it; it stays null when onCreate finishes early for a
     * logged-out user.
     */
    private BroadcastReceiver syncReceiver;

    /**
     * Used to post the delayed finish after handing off to the bus code or scan page.
     */
    private final Handler mainHandler = new OspTabHostHandler(this);
    /**
     * Window brightness as it was at creation, passed later to the bus code URL builder.
     */
    private float originalBrightness;
    private LinearLayout tabContainer;
    private ArrayList<PayTabInfo> tabs; // tab item info: id, fragment, icon, text
    /**
     * Number of tabs built in onCreate; switchTab hides the tab bar when this is one or less.
     */
    private int tabCount;
    /**
     * Makes the pay channel fetch start at most once per activity instance, on the first barcode
     * selection with the channel switch on.
     */
    private boolean channelsFetched;

    /**
     * Set at the start of onCreate so onWindowFocusChanged can log how long the window took to
     * gain focus.
     */
    long launchTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "onCreate");
        launchTime = System.currentTimeMillis();
        AuthService authService = ServiceUtil2.getAuthService();
        // A missing auth service, missing user info, empty user id or logged-out state all count
        // as not logged in. In that case the user sees a toast, the scheme service processes the
        // startapp URI, and the activity finishes without building tabs or registering a receiver.
        if (authService == null || authService.getUserInfo() == null
                || TextUtils.isEmpty(authService.getUserInfo().getUserId())
                || !authService.isLogin()) {
            LoggerFactory.getTraceLogger().warn("OspTabHostActivity",
                    "user not login!");
            Toast.makeText(OspTabHostActivity.this, "Please login first!",
                    Toast.LENGTH_SHORT).show();
            SchemeService sch = ServiceUtil2.getSchemeService();
            if (sch != null) {
                sch.process(Uri
                        .parse("alipays://platformapi/startapp?appId=20000056"));
            }
            finish();
        } else {
            originalBrightness = getWindow().getAttributes().screenBrightness;
            overridePendingTransition(0, 0);
            // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays;
            // it is left off only when OspHelper.isInSecureSkipList returns true.
            if (!OspHelper.isInSecureSkipList()) {
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_SECURE);
                LoggerFactory.getTraceLogger().debug("OspTabHostActivity",
                        "is NOT in skip list, set FLAG_SECURE");
            } else {
                LoggerFactory.getTraceLogger().debug("OspTabHostActivity",
                        "is in skip list, not set FLAG_SECURE");
            }
            LoggerFactory.getTraceLogger().debug("OspTabHostActivity",
                    "set flag at create");
            // Closes the framework launch timing step and opens the init step under the same
            // action.
            PerformanceTimer.getInstance().elapsedSince("ACTION_LAUNCH_OSP",
                    "STEP_FRAMEWORK_LAUNCH_OSP");
            PerformanceTimer.getInstance().markStart("ACTION_LAUNCH_OSP",
                    "STEP_OSP_INIT");
            channelsFetched = false;

            ArrayList<PayTabInfo> list = new ArrayList<PayTabInfo>();
            OspSwitches switches = ConfigUtilBiz.readOspSwitches();
            // Barcode must stay first, because buildTabs marks index 0 as selected and findTab
            // falls back to index 0 for unknown ids.
            list.add(new PayTabInfo("barcode",
                    AnnotatedBarcodePayFragment.class,
                    DrawableResources.code_default,
                    StringIds.barcode_pay));
            // Bus code is shown when the config switch is on or, failing that, when the badge
            // widget reports unread messages. For example, the switch off with a count of 2 still
            // shows the tab, while a count of 0 does not.
            boolean busCodeVisible = (switches != null && switches.busQrCodeSwitch);
            if (!busCodeVisible) {
                WidgetInfo widgetInfo = BadgeManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).getWidgetInfoByWidgetId("51100001");
                if (widgetInfo != null && widgetInfo.getMsgCount() > 0) {
                    busCodeVisible = true;
                }
            }
            if (busCodeVisible) {
                // Bus code and scan carry no fragment class; switchTab returns for them before any
                // fragment is created.
                list.add(new PayTabInfo("buscode", null,
                        DrawableResources.bus_code_default,
                        StringIds.bus_code));
                BehaviorLogUtils.logExposure(null, "a16.b63.c3272.d4692_232", null, new String[0]);
            }

            list.add(new PayTabInfo("scan", null,
                    DrawableResources.scan_default,
                    StringIds.scan_pay));
            list.add(new PayTabInfo("wave",
                    AnnotatedSendSoundFragment.class,
                    DrawableResources.sound_default,
                    StringIds.sound_pay));
            tabs = list;
            tabCount = tabs.size();
            // Created before the first switchTab, which reads it.
            fragmentCache = new ArrayMap();

            setContentView(LayoutInflater.from(this).inflate(
                    LayoutResources.tabhost_activity_main, null));

            getWindow().setBackgroundDrawable(null);
            tabContainer = (LinearLayout) findViewById(IdResources.osp_tabs);
            // Needs tabContainer and tabs, so it runs after both are set and before the first
            // selection.
            buildTabs();
            selectTabFromIntent(getIntent());

            // The real-name check runs off the main thread.
            BackgroundExecutor.execute(new RealNameAlertChecker(this));

            MultiBarcodePageOpenManager.getInstance().sendOpenBroadcast(this);
            syncReceiver = MultiBarcodePageOpenManager.getInstance().registerReceiver(this, new OspTabHostFinisher(this));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registration at the end of onCreate.
        MultiBarcodePageOpenManager.getInstance().unregisterReceiver(this, syncReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same login gate as onCreate; a logged-in user only gets a tab switch, because the tabs
        // already exist.
        AuthService authService = ServiceUtil2.getAuthService();
        if (authService == null || authService.getUserInfo() == null
                || TextUtils.isEmpty(authService.getUserInfo().getUserId())
                || !authService.isLogin()) {
            LoggerFactory.getTraceLogger().warn("OspTabHostActivity",
                    "user not login!");
            Toast.makeText(OspTabHostActivity.this, "Please login first!",
                    Toast.LENGTH_SHORT).show();
            SchemeService sch = ServiceUtil2.getSchemeService();
            if (sch != null) {
                sch.process(Uri
                        .parse("alipays://platformapi/startapp?appId=20000056"));
            }
            finish();
        } else {
            selectTabFromIntent(intent);
        }
    }

    private void selectTabFromIntent(Intent intent) { // 默认切换条码tab
        // The tab extra accepts a tab id directly, or the codes 1 for wave and 2 for scan. Any
        // other value passes through, so an unknown id lands on the first tab through findTab, and
        // a null extra value makes switchTab only log.
        String dest = "barcode";
        if (intent != null && intent.hasExtra("tab")) { // 参数来源
            dest = intent.getStringExtra("tab");
            LoggerFactory.getTraceLogger().debug("OspTabHostActivity",
                    "get bundle in " + intent.getExtras());
            if ("1".equals(dest)) {
                dest = "wave";
            } else if ("2".equals(dest)) {
                dest = "scan";
            }
        }
        switchTab(dest);
    }

    // 已实名或已认证
    static boolean isRealNamedOrCertified() {
        // No user info means false. A null realNamed, or REALNAMED in any case, counts as named,
        // and isCertified Y in any case counts as certified; for example, realNamed NOT_REALNAMED
        // with isCertified y still returns true.
        UserInfo userInfo = ServiceUtil2.getAuthService().getUserInfo();
        if (userInfo == null) {
            return false;
        }
        String realNamed = userInfo.getRealNamed();
        LoggerFactory.getTraceLogger().debug("OspTabHostActivity",
                "User realNamed = " + realNamed);
        boolean named = realNamed == null || "REALNAMED".equalsIgnoreCase(realNamed);
        boolean certified = "Y".equalsIgnoreCase(userInfo.getIsCertified());
        return named || certified;
    }

    private PayTabInfo findTab(String tabId) {
        // Linear search by id. No match returns tabs.get(0), so for example foo resolves to the
        // barcode tab.
        for (PayTabInfo tabInfo : tabs) {
            if (TextUtils.equals(tabId, tabInfo.tabId)) {
                return tabInfo;
            }
        }
        // not found
        return tabs.get(0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 查看首屏渲染耗时
        if (hasFocus) {
            // Logged on every focus gain, so later values measure time since creation rather than
            // time to first render.
            LoggerFactory.getTraceLogger().debug("OspTabHostActivity",
                    "startup cost " + (System.currentTimeMillis() - launchTime));
        }
    }

    private void buildTabs() {
        // Shown here, though switchTab may hide it again depending on the selected tab.
        tabContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < tabs.size(); i++) {
            PayTabInfo tab = tabs.get(i);
            View tabView = LayoutInflater.from(getBaseContext())
                    .inflate(LayoutResources.osp_tab_icon, null);

            ((ImageView) tabView.findViewById(IdResources.tab_icon))
                    .setImageResource(tab.iconRes);
            ((TextView) tabView.findViewById(IdResources.tab_text))
                    .setText(getString(tab.titleRes));

            tabView.setTag(tab.tabId);

            // Only the bus code tab binds a badge, using the same widget id that onCreate checks
            // for unread messages.
            if ("buscode".equals(tab.tabId)) {
                BadgeView badgeView = (BadgeView) tabView.findViewById(IdResources.tab_badge);
                badgeView.setWidgetId("51100001");
                BadgeManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).registerBadgeView(badgeView);
                badgeView.setVisibility(View.VISIBLE);
                OnsitepayActions.onBusCodeBadgeShown(this);
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Equal weight gives every tab the same share of the bar, so four tabs get a quarter
            // each.
            lp.weight = 1;
            tabView.setLayoutParams(lp);
            tabView.setOnClickListener(new TabClickListener(this));
            tabContainer.addView(tabView);
            // Only the first view is marked selected here, whichever tab the intent selects.
            if (i == 0) {
                tabView.setSelected(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggerFactory.getTraceLogger().debug("OspTabHostActivity",
                "onActivityResult: " + requestCode + " " + resultCode);
        // Results go to every non-null fragment held by the support manager, not only the visible
        // one.
        List<Fragment> frags = getSupportFragmentManager().getFragments();
        for (Fragment f : frags
                ) {
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so the exit also runs without animation, matching the zero
        // transition set in onCreate.
        overridePendingTransition(0, 0);
    }

    public final void switchTab(String tabId) {
        // A null or empty id only logs, and no tab changes.
        if (TextUtils.isEmpty(tabId)) {
            LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "onTabChanged: tab is null");
        } else {
            LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "switch to tab " + tabId);
            BehaviorLogUtils.logClickWithTimestamp(
                    "UC_FFC_150616-02 ",
                    "20000056",
                    "OBPTabClick",
                    tabId,
                    "-",
                    "-",
                    "-");

            // findTab never returns null, so an unknown id continues as the barcode tab.
            PayTabInfo tabInfo = findTab(tabId);
            boolean tabVisible = false;
            // The bar shows only when there is more than one tab and the barcode tab is selected;
            // selecting wave, for example, hides it.
            if (tabCount <= 1) {
                // 只有一个时，不显示 tab 栏
            } else if (TextUtils.equals("barcode", tabInfo.tabId)) {
                tabVisible = true;
            }

            if (tabVisible) {
                tabContainer.setVisibility(View.VISIBLE);
            } else {
                tabContainer.setVisibility(View.GONE);
            }

            // Bus code opens the offline QR page built from the saved brightness, finishes this
            // activity after 500 ms, acknowledges the badge click, and returns before any fragment
            // work.
            if ("buscode".equals(tabInfo.tabId)) {
                BehaviorLogUtils.logClickView(this, "a16.b63.c3272.d4693_232", null);
                String busCodeUrl = QrcodeUrlBuilder.buildOfflineQrcodeUrl(originalBrightness);
                ServiceUtil2.processScheme(busCodeUrl);
                mainHandler.postDelayed(new ActivityFinishRunnable(this), 500);
                BadgeManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).ackClick("51100001");
                OnsitepayActions.onBusCodeTabClicked(this);
                return;
            }

            // Scan starts app 10000007 from app 20000056 with scan-type extras and a timestamp,
            // then finishes after 500 ms and returns, so no fragment is shown.
            if ("scan".equals(tabInfo.tabId)) {
                BehaviorLogUtils.logClickView(this, "a16.b63.c193.d5770", null);
                // 开启10000007应用
                Bundle bundle = new Bundle();
                bundle.putString("key_scan_type", "scan_type_ma");
                bundle.putString("key_ma_ui_type", "ui_tool_facepay");
                bundle.putString("sourceId", "onsitepay");
                bundle.putLong("timestamp", System.currentTimeMillis());
                LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext().startApp("20000056",
                        "10000007", bundle);
                mainHandler.postDelayed(new ActivityFinishTask(this), 500);
                return;
            }

            if ("wave".equals(tabInfo.tabId)) {
                BehaviorLogUtils.logClickView(this, "a16.b63.c193.d6085", null);
            }

            // Reuses the cached fragment for this tab; otherwise it creates one from the tab's
            // class and caches it.
            Fragment fragment = (Fragment) fragmentCache.get(tabInfo.tabId);
            if (fragment == null) {
                try {
                    fragment = (Fragment) tabInfo.fragmentClass.newInstance();
                    fragmentCache.put(tabInfo.tabId, fragment);
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().debug("OspTabHostActivity",
                            "new fragment instance failed" + t);
                }
            }

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transactionx = supportFragmentManager.beginTransaction();
            // Flushes already queued transactions so this replace works on the current content.
            supportFragmentManager.executePendingTransactions();
            // The fragment is tagged by its simple class name. commitAllowingStateLoss lets the
            // switch go through even after state has been saved, such as when onNewIntent arrives
            // while the activity is in the background.
            transactionx.replace(android.R.id.tabcontent, fragment, fragment.getClass().getSimpleName());
            transactionx.commitAllowingStateLoss();
            if (TextUtils.equals("barcode", tabInfo.tabId)) {
                OspSwitches osps = ConfigUtilBiz.readOspSwitches();
                boolean supportChannel = (osps != null && osps.queryPayChannelSwitch);
                // Runs once, and only when the channel query switch is on. The cast relies on the
                // barcode tab's class being AnnotatedBarcodePayFragment. hadChannels tells the
                // callback whether channel info was already stored; a stored list of 3, for
                // example, gives true.
                if (!channelsFetched && supportChannel) {
                    channelsFetched = true;

                    AnnotatedBarcodePayFragment barcodeFragment = (AnnotatedBarcodePayFragment) fragment;

                    List channelsInfo = ConfigUtilBiz.readChannelsInfo();
                    boolean hadChannels = (channelsInfo != null && channelsInfo.size() > 0);
                    ConfigUtilBiz
                            .fetchPayChannlesAtBackground(new PayChannelFetchCallback(this, hadChannels, barcodeFragment));
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public int getStatusBarColor() {
        // A transparent status bar lets the page content show beneath it.
        return Color.TRANSPARENT;
    }

    @Override
    public int getSupportType() {
        return 3;
    }
}
