/*
 * Hosts the on-site payment screen as a fragment application with a row of pay tabs. Each
 * constructor builds the tab list with barcode first, an optional bus code tab, then scan and
 * wave. onStart and onRestart pass the launch bundle to processBundle. That method opens a pay
 * success page, opens InputPasswordActivity, or selects a tab through onTabChanged. Only the
 * barcode tab is shown as a fragment here; the other tabs open other apps and destroy this one 500
 * ms later. The fields savedBundle, currentTab, beginJumpOut and payChannelsRequested carry state
 * between these calls, and the lifecycle methods only log when there is no host activity.
 */
package com.alipay.mobile.onsitepay.payer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.fragment.BaseFragment;
import com.alipay.mobile.framework.app.fragment.FragmentApplication;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.IndexPatchUtils;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageInfo;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageLoader;
import com.alipay.mobile.onsitepay9.payer.InputPasswordActivity;
import com.alipay.mobile.onsitepay9.payer.LorrezoPaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.PayTabInfo;
import com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayLiteFragment;
import com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayLiteFragment_;
import com.alipay.mobile.onsitepay9.utils.PerformanceTimer;
import com.alipay.mobile.onsitepay9.utils.QrcodeUrlBuilder;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspSwitches;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BarcodePayerFragmentApp extends FragmentApplication {

    public static final String APP_ID = "20000992";
    public static final String TAG = "BarcodePayerFragmentApp";
    /**
     * True once a tab has sent the user to another app; onCreate resets it to false, and other
     * code can read or set it through the getter and setter.
     */
    private boolean beginJumpOut = false;

    /**
     * PayTabInfo entries built once per instance in initTabs; entry 0 is always the barcode tab,
     * which findTab returns when no id matches.
     */
    private List tabs;
    /**
     * Id of the tab last shown as a fragment; a repeat request for it is ignored, and jump-out
     * tabs never change it.
     */
    private String currentTab;

    /**
     * Host window brightness captured in onCreate and handed to the offline bus code URL builder.
     */
    private float originalScreenBrightness;
    private boolean payChannelsRequested = false; // 是否从网络拉取过支付渠道。
    /**
     * Bundle from onCreate, replaced by the one given to onRestart; processBundle reads it and the
     * barcode fragment receives it as its arguments.
     */
    private Bundle savedBundle;

    /**
     * Launch source taken from the bundle and reset on every processBundle call;
     * CallOspSourceRunnable reads this field directly.
     */
    String source;

    public BarcodePayerFragmentApp() {
        super(null);
        initTabs();
    }

    public BarcodePayerFragmentApp(FragmentActivity hostActivity) {
        super(hostActivity);
        initTabs();
    }

    private void initTabs() {
        currentTab = null;
        List tabList = new ArrayList();
        // The switches may be null, in which case the bus tab depends only on the badge check
        // below.
        OspSwitches ospSwitches = ConfigUtilBiz.readOspSwitches();
        tabList.add(new PayTabInfo("barcode", BarcodePayLiteFragment_.class, DrawableResources.code_default,
                StringIds.barcode_pay));
        // The bus tab appears when the switch is on, or, with the switch off, when badge widget
        // 51100001 has at least one message; a count of 0 or a missing widget leaves it out.
        boolean showBusCode = ospSwitches != null && ospSwitches.busQrCodeSwitch;
        if(!showBusCode){
            WidgetInfo widgetInfoById = BadgeManager.getInstance(AlipayApplication.getInstance()
                    .getApplicationContext()).getWidgetInfoByWidgetId("51100001");//公交小tab
            if (widgetInfoById != null && widgetInfoById.getMsgCount() > 0) {
                showBusCode = true;
            }
        }
        if (showBusCode) {
            tabList.add(new PayTabInfo("buscode", null, DrawableResources.bus_code_default,
                    StringIds.bus_code));
            // Exposure is logged each time a tab list that includes the bus tab is built.
            BehaviorLogUtils.logExposure(null, "a16.b63.c3272.d4692_232", null, new String[0]);
        }
        tabList.add(new PayTabInfo("scan", null, DrawableResources.scan_default,
                StringIds.scan_pay));
        tabList.add(new PayTabInfo("wave", null, DrawableResources.sound_default,
                StringIds.sound_pay));
        // The resulting order is barcode, optional buscode, scan, wave; only barcode carries a
        // fragment class, and the tabs with a null class are handled by jump-out branches in
        // onTabChanged.
        this.tabs = tabList;
    }

    /**
     * Chooses what to show for a launch bundle; a null bundle takes the tab path with the barcode
     * tab and a null source.
     */
    private void processBundle(Bundle bundle){
        LoggerFactory.getTraceLogger().debug(TAG, "doProc: bundle=" + bundle);
        MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("actionType"))
                && "showSuccPage".equals(bundle.getString("actionType"))) {
            // Success path: copies the whole bundle into the intent, marks it as a show-success
            // action, and builds the page info from those combined extras before choosing the
            // activity.
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.putExtra(PaySuccessPageInfo.EXTRA_ACTION_TYPE, PaySuccessPageInfo.ACTION_SHOW_SUCCESS_PAGE);
            PaySuccessPageInfo paySuccessPageInfo = PaySuccessPageLoader.buildPaySuccessPageInfo(intent.getExtras());
            intent.putExtra(PaySuccessPageInfo.EXTRA_PAY_SUCCESS_INFO, paySuccessPageInfo);

            // A missing config value keeps the Lorrezo page. Only "false", in any case, turns it
            // off.
            boolean showLorreZo = paySuccessPageInfo.isLorrezoTrade
                    && !"false".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("IS_USE_KB_PAGE"));
            if (showLorreZo) {
                intent.setClass(AlipayApplication.getInstance().getApplicationContext(),
                        LorrezoPaySuccessActivity.class);
            } else {
                intent.setClass(AlipayApplication.getInstance().getApplicationContext(), PaySuccessActivity.class);
            }
            microContext.startActivity(this, intent);
        } else {
            // Tab ids arrive either as names or as codes: "1" maps to wave, "2" to scan, and any
            // other value such as "buscode" passes through. A "tab" key holding null yields a null
            // tab, which onTabChanged drops as empty.
            String tab = "barcode";
            if (bundle != null && bundle.containsKey("tab")) {
                tab = bundle.getString("tab");
                if ("1".equals(tab)) {
                    tab = "wave";
                } else if("2".equals(tab)){
                    tab = "scan";
                }
            }

            if (bundle != null) {
                source = bundle.getString("source");
            } else {
                source = null;
            }
            // With the on-site pay switch on, the tab is added rather than replaced; with it off,
            // InputPasswordActivity is opened with the bundle plus sourceAppId and no tab is
            // shown.
            if (ConfigUtilBiz.getOnsitepaySwitch()) {
                onTabChanged(tab, false);
            } else {
                Intent intent = new Intent();
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                if (!TextUtils.isEmpty(source)) {
                    intent.putExtra("sourceAppId", source);
                }
                intent.setClass(AlipayApplication.getInstance().getApplicationContext(), InputPasswordActivity.class);
                microContext.startActivity(this, intent);
            }
            // Source logging runs on a background thread and reads the source field at the moment
            // it executes.
            if (!TextUtils.isEmpty(source)) {
                BackgroundExecutor.execute(new CallOspSourceRunnable(this));
            }
        }
    }

    /**
     * Linear search by id. An unknown id such as "foo" falls back to the barcode tab, though
     * onTabChanged still records "foo" as currentTab.
     */
    private PayTabInfo findTab(String tabId) {
        Iterator iterator = this.tabs.iterator();
        while (iterator.hasNext()) {
            PayTabInfo tabInfo = (PayTabInfo) iterator.next();
            if (TextUtils.equals(tabId, tabInfo.tabId)) {
                return tabInfo;
            }
        }
        return (PayTabInfo) this.tabs.get(0);
    }

    /**
     * Posts DestroyAppRunnable to the main thread so the app is destroyed after paramLong
     * milliseconds; the jump-out tabs pass 500.
     */
    public void finishAppDelayed(long paramLong) {
        new Handler(Looper.getMainLooper()).postDelayed(new DestroyAppRunnable(this), paramLong);
    }

    public boolean getBeginJumpOut(){
        return beginJumpOut;
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    public int getFragmentContainerId() {
        // Gives 0 without a host; Resources.getIdentifier also gives 0 when no id named
        // launcher_fagment exists in the host package.
        return mHostActivity == null ? 0 : mHostActivity.getResources().getIdentifier(
                "launcher_fagment", "id", mHostActivity.getPackageName());
    }

    public String getSource() {
        return source;
    }

    public List getTabsConfig() {
        return this.tabs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BehaviorLogUtils.logAppStart(getSourceId(), getAppId(), TAG);
        this.beginJumpOut = false;
        LoggerFactory.getTraceLogger().debug(TAG, "onCreate: mHostActivity=" + mHostActivity);
        if (mHostActivity != null) {
            savedBundle = savedInstanceState;
            originalScreenBrightness = mHostActivity.getWindow().getAttributes().screenBrightness;
            AlipayApplication.getInstance().getApplicationContext()
                    .getSharedPreferences("prefs_osp_config", Context.MODE_PRIVATE);
        }
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "onDestroy: mHostActivity=" + mHostActivity);
        if (mHostActivity != null) {
            // The window change is posted to the host's UI thread and undoes the secure flag that
            // onStart sets.
            mHostActivity.runOnUiThread(new ClearSecureFlagRunnable(this));
        }
    }

    @Override
    protected void onRestart(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "onRestart: mHostActivity=" + mHostActivity);
        if (mHostActivity != null ){
            PerformanceTimer.getInstance();
            // Starts the launch timing mark before the bundle is processed, the same as onStart.
            PerformanceTimer.markStart("ACTION_LAUNCH_OSP", "STEP_FRAMEWORK_LAUNCH_OSP");
            // The restart bundle replaces the stored one and is handled.
            savedBundle = bundle;
            processBundle(savedBundle);
        }
    }

    @Override
    protected void onStart() {
        LoggerFactory.getTraceLogger().debug(TAG, "onStart: mHostActivity=" + mHostActivity);
        if (mHostActivity != null) {
            PerformanceTimer.getInstance();
            PerformanceTimer.markStart("ACTION_LAUNCH_OSP", "STEP_FRAMEWORK_LAUNCH_OSP");
            // The onCreate bundle is handled first; then the secure window flag is posted to the
            // UI thread and the indexes are checked.
            processBundle(savedBundle);
            mHostActivity.runOnUiThread(new SetSecureFlagRunnable(this));
            IndexPatchUtils.checkIndexes(getMicroApplicationContext());
        }
    }

    @Override
    protected void onStop() {
        LoggerFactory.getTraceLogger().debug(TAG, "onStop: mHostActivity=" + mHostActivity);
    }

    /**
     * Switches to the tab with the given id, and isPass picks replace over add for the fragment.
     * Nothing happens without a host activity, with an empty id, or when the id equals currentTab.
     */
    public void onTabChanged(String tabId, boolean isPass) {
        if (mHostActivity == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "onTabChanged: mHostActivity==null");
            return;
        }
        if (TextUtils.isEmpty(tabId)) {
            LoggerFactory.getTraceLogger().debug(TAG, "onTabChanged: tab is null");
            return;
        }

        if (TextUtils.equals(tabId, currentTab)) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "switch to tab " + tabId + ", replace=" + isPass);

        // The click is logged in the background before any branch, so jump-out tabs and unknown
        // ids are logged too.
        BackgroundExecutor.execute(new TabClickLogRunnable(this, tabId));

        Fragment baseFragment = null;
        // The branches test tabInfo.tabId, not tabId, so an unknown id is handled as the barcode
        // tab.
        PayTabInfo tabInfo = findTab(tabId);

        if ("buscode".equals(tabInfo.tabId)) {
            // Bus code: opens the offline code URL built from the saved brightness, schedules
            // destruction after 500 ms, acknowledges the badge that may have made this tab
            // visible, and reports the jump-out.
            beginJumpOut = true;
            BehaviorLogUtils.logClickView(this, "a16.b63.c3272.d4693_232",null);
            String quickrurl = QrcodeUrlBuilder.buildOfflineQrcodeUrl(originalScreenBrightness);
            ServiceUtil2.processScheme(quickrurl);
            finishAppDelayed(500L);
            BadgeManager.getInstance(AlipayApplication.getInstance().getApplicationContext())
                    .ackClick("51100001");//公交小tab
            OnsitepayActions.onJumpOut(mHostActivity);

        } else if ("scan".equals(tabInfo.tabId)) {
            beginJumpOut = true;
            BehaviorLogUtils.logClickView(this, "a16.b63.c193.d5770",null);
            // Scan: starts app 10000007 from this app's id with a bundle naming the scan type, UI
            // type, source and current time, then destroys this app after 500 ms.
            Bundle bundle = new Bundle();
            bundle.putString("key_scan_type", "scan_type_ma");
            bundle.putString("key_ma_ui_type", "ui_tool_facepay");
            bundle.putString("sourceId", "onsitepay");
            bundle.putLong("timestamp", System.currentTimeMillis());
            LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .startApp("20000992", "10000007", bundle);
            finishAppDelayed(500L);
        }  else if ("wave".equals(tabInfo.tabId)) {
            beginJumpOut = true;
            BehaviorLogUtils.logClickView(this, "a16.b63.c193.d6085",null);
            // Wave: opens app 20000056 on its wave tab through a scheme URL, then destroys this
            // app after 500 ms.
            String quickrurl = "alipays://platformapi/startapp?appId=20000056&tab=wave";
            ServiceUtil2.processScheme(quickrurl);
            finishAppDelayed(500L);
        } else {
            try {
                // The fragment is made by reflection from the tab's class and given savedBundle as
                // arguments; any failure is logged and leaves baseFragment null, so nothing is
                // added.
                baseFragment = (Fragment) ((Class) tabInfo.fragmentClass).newInstance();
                baseFragment.setArguments(savedBundle);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().debug(TAG,
                        "new fragment instance failed" + throwable);
            }
            if (baseFragment != null) {
                if (isPass) {
                    replace((BaseFragment) baseFragment);
                } else {
                    add((BaseFragment) baseFragment);
                }
            }
            if ("barcode".equals(tabInfo.tabId) && baseFragment != null) {
                // Pay channels are fetched at most once per instance, and only when the switch
                // allows it. Whether cached channels existed is recorded before the fetch so the
                // callback can tell the fragment.
                OspSwitches ospSwitches = ConfigUtilBiz.readOspSwitches();
                boolean shouldFetch = ospSwitches != null && ospSwitches.queryPayChannelSwitch;
                if (!payChannelsRequested && shouldFetch) {
                    payChannelsRequested = true;
                    BarcodePayLiteFragment barcodePayLiteFragment = (BarcodePayLiteFragment) baseFragment;
                    List channels = ConfigUtilBiz.readChannelsInfo();
                    boolean hasPayChannelCache = channels != null && channels.size() > 0;
                    ConfigUtilBiz.fetchPayChannlesAtBackground(new PayChannelsFetchCallback(this, hasPayChannelCache,
                            barcodePayLiteFragment));
                }
            }
            // Set even when fragment creation failed, so a later request for the same tab returns
            // early.
            currentTab = tabId;
        }
    }

    public void setBeginJumpOut(boolean beginJumpOut) {
        this.beginJumpOut = beginJumpOut;
    }

}
