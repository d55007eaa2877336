/*
 * Hosts on-site payment as a fragment application inside a host activity, showing one tab at a
 * time. Construction builds the tab list from the stored switches. onCreate stores the bundle and
 * loads the shared tab-name map, and onStart or onRestart route that bundle to the payment success
 * page, to a tab picked by name or number, or to the password-entry screen when the on-site
 * payment switch is off. onTabChanged adds or replaces fragments for fragment tabs and hands the
 * bus code and scan tabs to other apps. Showing the barcode tab can start one background
 * pay-channel fetch. Without a host activity, the lifecycle methods and tab switching do nothing.
 */
package com.alipay.mobile.onsitepay.payer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.fragment.BaseFragment;
import com.alipay.mobile.framework.app.fragment.FragmentApplication;
import com.alipay.mobile.onsitepay.R;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.IndexPatch;
import com.alipay.mobile.onsitepay9.payer.InputPasswordActivity;
import com.alipay.mobile.onsitepay9.payer.PayTabInfo;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.ScanTypeMap;
import com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayLiteFragment;
import com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayLiteFragment_;
import com.alipay.mobile.onsitepay9.payer.fragments.SendSoundLiteFragment_;
import com.alipay.mobile.onsitepay9.report.PaySuccessInfo;
import com.alipay.mobile.onsitepay9.utils.AppServices;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepay9.utils.MemberGradeEnum;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;
import com.alipay.mobile.onsitepay9.utils.PerformanceTimer;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspSwitches;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BarcodePayerFragmentApp extends FragmentApplication {

    public static final String TAG = "BarcodePayerFragmentApp";

    public static final String APP_ID = "20000992";

    /**
     * Size of tabInfos; it bounds every tab index, so valid indexes run from 0 to tabCount - 1.
     */
    private int tabCount;
    private ArrayList<PayTabInfo> tabInfos;

    private ISyncCallback syncReceiver;
    /**
     * Index of the last tab switched to, or -1 before any switch, so the first onTabChanged call
     * is never skipped as a repeat.
     */
    private int currentTab;
    private Bundle bundle;
    /**
     * Shared by all instances and filled in onCreate from ScanTypeMap; routeBundle looks tab names
     * up here, so onCreate has to run before routing.
     */
    private static Map<String, Integer> tabIndexes;

    /**
     * Limits the quick pay-channel fetch to at most one per instance.
     */
    private boolean channelsFetched = false;

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    public int getFragmentContainerId() {
        if (mHostActivity == null) {
            return 0;
        }
        // Resolves the container id by name in the host's package at run time; Android's
        // getIdentifier also returns 0 when no such id exists.
        return mHostActivity.getResources().getIdentifier("launcher_fagment", "id",
                mHostActivity.getPackageName());
    }

    public BarcodePayerFragmentApp(FragmentActivity mHostActivity) {
        super(mHostActivity);
        initTabs();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * With a null host, only the tab list is built; onCreate, onStart, onRestart, onDestroy and
     * onTabChanged then return at once.
     */
    public BarcodePayerFragmentApp() {
        super(null);
        initTabs();
    }

    /**
     * The order of additions fixes the indexes: barcode is always 0, bus code follows only when
     * busQrCodeSwitch is on, then scan and sound wave. With the switch on, scan is 2, sound wave
     * is 3 and tabCount is 4; with it off, scan is 1, sound wave is 2 and tabCount is 3.
     */
    private void initTabs() {
        currentTab = -1;
        ArrayList<PayTabInfo> tabs = new ArrayList<PayTabInfo>();

        OspSwitches ospSwitches = ConfigUtilBiz.readOspSwitches();

        tabs.add(new PayTabInfo("barcode", BarcodePayLiteFragment_.class, R.drawable.tab_icon_code,
                R.string.barcode_pay));

        if (ospSwitches != null && ospSwitches.busQrCodeSwitch) {
            // The bus code and scan tabs have no fragment class; onTabChanged opens other apps for
            // them and returns before any fragment is created.
            tabs.add(new PayTabInfo("buscode", null, R.drawable.tab_icon_bus_code,
                    R.string.bus_code));
            // The exposure event is logged each time the bus code tab is added, which is once per
            // constructed instance while the switch is on.
            BehaviorTracker.logExposure(null, "a16.b63.c3272.d4692_N", null);
        }

        tabs.add(new PayTabInfo("scancode", null, R.drawable.tab_icon_scan, R.string.scan_pay));

        tabs.add(new PayTabInfo("soundwave", SendSoundLiteFragment_.class, R.drawable.tab_icon_sound,
                R.string.sound_pay));

        tabInfos = tabs;
        tabCount = tabInfos.size();
    }

    private void routeBundle(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "doProc: bundle=" + bundle);
        MicroApplicationContext applicationContext = AlipayApplication.getInstance()
                .getMicroApplicationContext();
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("actionType"))) {
            String actionType = bundle.getString("actionType");
            if ("showSuccPage".equals(actionType)) {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // KEY_SOURCE is set after the bundle extras are copied, so it replaces any caller
                // value under that key.
                intent.putExtra(PaySuccessInfo.KEY_SOURCE, PaySuccessInfo.SOURCE_CASHIER_OUTER);
                DebugLog.logDebug("in BarcodePayApp bundle " + bundle);
                intent.setClass(AlipayApplication.getInstance().getApplicationContext(),
                        PaySuccessActivity.class);
                applicationContext.startActivity(this, intent);
                return;
            }
        }

        int targetTab = 0;
        if (bundle != null) {
            // the tab is given by name, or by a legacy index where 1 means sound wave and 2 means scan
            try {
                // Worked cases with three tabs: "2" is not a known name, parses to 2 and becomes
                // the scancode index; "7" parses but exceeds tabCount - 1 and falls back to 0;
                // "abc" throws NumberFormatException and also gives 0. An index found by name is
                // not range-checked here, but onTabChanged rejects it if it is out of range.
                String tab = bundle.getString("tab");
                if (tabIndexes.containsKey(tab)) {
                    targetTab = tabIndexes.get(tab).intValue();
                } else {
                    targetTab = Integer.parseInt(tab);
                    if (targetTab == 1) {
                        targetTab = tabIndexes.get("soundwave").intValue();
                    } else if (targetTab == 2) {
                        targetTab = tabIndexes.get("scancode").intValue();
                    }
                    if (targetTab < 0 || targetTab > tabCount - 1) {
                        targetTab = 0;
                    }
                }
            } catch (NumberFormatException e) {
                targetTab = 0;
            }

            // source is assigned only when a bundle exists, so routing a null bundle keeps the
            // previous value for getSource and for the launch below.
            source = bundle.getString("source");
            if (!TextUtils.isEmpty(source)) {
                BackgroundExecutor.execute(new BarcodeFragmentRefreshRunnable(this));
            }
        }

        // With the switch on, the chosen tab is added rather than replaced. With it off, the
        // password-entry intent receives the bundle extras first and then sourceAppId, so
        // sourceAppId replaces any bundle entry of that name.
        if (ConfigUtilBiz.getOnsitepaySwitch()) {
            onTabChanged(targetTab, false);

        } else {

            Intent intent = new Intent();
            if (bundle != null) {
                intent.putExtras(bundle);
            }

            if (!TextUtils.isEmpty(source)){
                intent.putExtra("sourceAppId", source);
            }
            intent.setClass(
                    AlipayApplication.getInstance().getApplicationContext(),
                    InputPasswordActivity.class);
            applicationContext.startActivity(this, intent);
        }
    }

    /**
     * Source of the most recent routed non-null bundle, exposed through getSource.
     */
    String source;

    static void logSourceApp(String source) {
        BehaviorTracker.logClickWithLevel("UC_FFC_160126_01", "ospstartoutfield", source, "-", "-", 1);
    }

    public String getSource() {
        return source;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "onCreate: mHostActivity=" + mHostActivity);

        // Returning here leaves the bundle unstored and tabIndexes unloaded.
        if (mHostActivity == null) {
            return;
        }

        this.bundle = bundle;

        // FlagSecureOnCreateRunnable runs on the host's UI thread, and onDestroy runs its
        // counterpart the same way.
        mHostActivity.runOnUiThread(new FlagSecureOnCreateRunnable(this));
        AlipayApplication.getInstance().getApplicationContext()
                .getSharedPreferences("prefs_osp_config", Context.MODE_PRIVATE);
        tabIndexes = ScanTypeMap.getScanTypes();

    }

    @Override
    protected void onStart() {
        LoggerFactory.getTraceLogger().debug(TAG, "onStart: mHostActivity=" + mHostActivity);

        if (mHostActivity == null) {
            return;
        }

        IndexPatch.startIndexCheck(getMicroApplicationContext());

        PerformanceTimer.getInstance();
        PerformanceTimer.startTiming("ACTION_LAUNCH_OSP", "STEP_FRAMEWORK_LAUNCH_OSP");

        routeBundle(this.bundle);

        LoggerFactory.getTraceLogger().debug(TAG, "register sync receiver.");
        // The callback is created once and reused on later starts; onDestroy clears it after
        // unregistering both topics.
        if (syncReceiver == null) {
            syncReceiver = new OnsitepaySyncCallback();
        }
        ConfigUtilBiz.registSyncReceiver("FACEPAY-MPOINT", syncReceiver);
        ConfigUtilBiz.registSyncReceiver("FACEPAY-ADDITIONAL", syncReceiver);
    }

    @Override
    protected void onStop() {
        LoggerFactory.getTraceLogger().debug(TAG, "onStop: mHostActivity=" + mHostActivity);
    }

    public List<PayTabInfo> getTabInfos() {
        return tabInfos;
    }

    @Override
    protected void onRestart(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "onRestart: mHostActivity=" + mHostActivity);

        if (mHostActivity == null) {
            return;
        }

        PerformanceTimer.getInstance();
        PerformanceTimer.startTiming("ACTION_LAUNCH_OSP", "STEP_FRAMEWORK_LAUNCH_OSP");

        // Unlike the bundle from onCreate, this one replaces the stored field, so a later onStart
        // routes the restart bundle.
        this.bundle = bundle;
        routeBundle(this.bundle);
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "onDestroy: mHostActivity=" + mHostActivity);

        if (mHostActivity == null) {
            return;
        }

        mHostActivity.runOnUiThread(new FlagSecureOnDestroyRunnable(this));
        LoggerFactory.getTraceLogger().debug(TAG, "unregister sync receiver.");
        ConfigUtilBiz.unRegistSyncReceiver("FACEPAY-MPOINT");
        ConfigUtilBiz.unRegistSyncReceiver("FACEPAY-ADDITIONAL");
        syncReceiver = null;
    }

    /**
     * Returns without effect when there is no host, when the index is outside 0 to tabCount - 1,
     * or when the tab is already current, so callers may pass any index.
     */
    public void onTabChanged(int index, boolean replace) {
        if (mHostActivity == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "onTabChanged: mHostActivity==null");
            return;
        }

        if (index < 0 || index > tabCount - 1) {
            LoggerFactory.getTraceLogger().debug(TAG, "onTabChanged: index out of range");
            return;
        }

        if (currentTab == index) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG,
                "switch to tab " + index + ", replace=" + replace);
        BehaviorTracker.logClickWithAppId("UC_FFC_150616-02 ", APP_ID,
                "OBPTabClick", String.valueOf(index), "-", "-", "-");

        PayTabInfo ti = tabInfos.get(index);

        // The bus code and scan branches return before currentTab is updated. The previous tab
        // therefore stays current, and choosing the same tab again repeats the launch.
        if ("buscode".equals(ti.tabId)) {
            BehaviorTracker.logClickEvent(this, "a16.b63.c3272.d4693_N", null);

            AppServices
                    .processScheme("alipays://platformapi/startapp?appId=60000098&url=%2Fwww%2Foffline_qrcode.html%3Fsource%3DonsitePay%26__webview_options__%3Dsnapshot%253Dno%2526transparentTitle%253Dauto%2526canPullDown%253DNO");
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one; the runnable fires 500 ms later.
            Handler h =  new Handler() ;
            h.postDelayed(new BarcodeFragmentDestroyRunnable(this), 500) ;
            return;
        } else if ("scancode".equals(ti.tabId)) {

            MemberGradeEnum mge = PayChannelUtils.resolveMemberGrade();
            int colorR = mge.cl;
            // Keeps the RGB part of the grade colour and forces full alpha. For example,
            // 0x12345678 masks to 0x345678, adding 0x7F000000 gives 0x7F345678, and the OR gives
            // 0xFF345678.
            int colorRC = (colorR & 0xFFFFFF) + 0x7F000000;
            colorRC = colorRC | 0xFF000000;
            Bundle bundle = new Bundle();
            bundle.putString("key_scan_type", "scan_type_ma");
            bundle.putString("key_ma_ui_type", "ui_tool_facepay");
            bundle.putInt("key_ray_corner_color", colorRC);
            bundle.putInt("key_ma_title_start_color", mge.cl);
            bundle.putInt("key_ma_title_end_color", mge.cr);

            bundle.putString("sourceId", "onsitepay");
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(APP_ID, "10000007", bundle);
            Handler h =  new Handler() ;
            h.postDelayed(new BarcodeFragmentDestroyTask(this), 500) ;
            return;
        }

        Fragment fragment = null;
        try {
            // Any Throwable from instantiation is logged and leaves fragment null; no fragment is
            // then shown, and only currentTab is updated.
            fragment = (Fragment) tabInfos.get(index).fragmentClass.newInstance();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().debug(TAG, "new fragment instance failed" + e);
        }
        if (fragment != null) {
            // routeBundle passes replace=false, so the first tab it shows is added to the
            // container.
            if (replace) {
                replace((BaseFragment)fragment);
            } else {
                add((BaseFragment)fragment);
            }
        }

        // The quick fetch needs tab 0, a created fragment, queryPayChannelSwitch on, and no
        // earlier fetch by this instance. The cast relies on tab 0's class being a
        // BarcodePayLiteFragment.
        if (index == 0 && fragment != null) {
            OspSwitches ospSwitches = ConfigUtilBiz.readOspSwitches();
            boolean payChannelQuickQuery = false;
            if (ospSwitches != null && ospSwitches.queryPayChannelSwitch) {
                payChannelQuickQuery = true;
            }

            if (!channelsFetched && payChannelQuickQuery) {
                // The flag is set before the fetch is issued, so later visits to tab 0 never start
                // another fetch.
                channelsFetched = true;
                BarcodePayLiteFragment barcodeFragment = (BarcodePayLiteFragment) fragment;
                boolean isPayChannelExist = true;
                List<?> channels = ConfigUtilBiz.readChannelsInfo();
                // A null or empty cached channel list tells the callback that no channels were
                // stored beforehand.
                if (channels == null || channels.size() <= 0) {
                    isPayChannelExist = false;
                }

                ConfigUtilBiz.fetchPayChannlesAtBackground(new PayChannelFetchCallback(this, isPayChannelExist, barcodeFragment));
            }
        }

        currentTab = index;
    }
}
