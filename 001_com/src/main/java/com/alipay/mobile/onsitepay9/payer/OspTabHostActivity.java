/*
 * Hosts the on-site payment screens as tabs and routes each tab either to a fragment shown in
 * place or to another app. onCreate turns away users who are not logged in, builds the tab list
 * with barcode always first, creates the tab bar in initTabs, and selects a tab from the launching
 * Intent. onNewIntent repeats the login check and the tab selection. switchToTab is where a choice
 * takes effect: index 0 shows the bar and the barcode fragment, the bus code and scan tabs leave
 * this activity, and any other index gets a lazily created fragment. Fragments and tab bar views
 * are cached per index in arrays sized to tabCount.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayFragment_;
import com.alipay.mobile.onsitepay9.payer.fragments.SendSoundFragment_;
import com.alipay.mobile.onsitepay9.utils.AppServices;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepay9.utils.MemberGradeEnum;
import com.alipay.mobile.onsitepay9.utils.MultiBarcodePageOpenManager;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;
import com.alipay.mobile.onsitepay9.utils.PerformanceTimer;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspSwitches;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OspTabHostActivity extends BaseFragmentActivity implements ActivityStatusBarSupport {

    public OspTabHostActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public int getSupportType() {
        return 3;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    /**
     * Built in onCreate. A tab's position in this list is the index used by switchToTab, fragments
     * and tabViews.
     */
    private ArrayList<PayTabInfo> tabs;

    /**
     * Filled by initTabs only when tabCount > 1; otherwise every entry stays null.
     */
    private View[] tabViews;

    private int tabCount;

    /**
     * Filled lazily by switchToTab; a slot stays null until its tab is first shown.
     */
    private Fragment[] fragments;

    /**
     * Static, and reassigned from ScanTypeMap on each onCreate. Maps the name in the "tab" extra
     * to a tab index.
     */
    private static Map<String, Integer> tabIdMap;

    private final Handler handler = new TabHostHandler(this);

    ImageView textureImage;

    LinearLayout tabContainer;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver tabReceiver;

    /**
     * Taken at onCreate and used to log startup time when the window gains focus.
     */
    long startTime;

    /**
     * Reads the "tab" extra and switches to the matching tab; a null Intent or an unusable value
     * gives tab 0. Known names are looked up in tabIdMap, and other strings are parsed as numbers
     * below.
     */
    private void selectTabFromIntent(Intent intent) {
        int tabId = 0;
        if (intent != null) {
            DebugLog.logDebug("get bundle in  " + intent.getExtras());
            try {
                String tabstr = intent.getStringExtra("tab");
                if (tabIdMap.containsKey(tabstr)) {
                    tabId = tabIdMap.get(tabstr);
                } else {
                    // A value that is neither a known name nor a number throws
                    // NumberFormatException, which is caught below and gives tab 0.
                    int tempId = Integer.parseInt(tabstr);
                    // Numeric codes 1 and 2 are translated to the map's sound wave and scan
                    // indexes; any other number is used directly as an index.
                    if (tempId == 1) {
                        tempId = tabIdMap.get("soundwave");
                    } else if (tempId == 2) {
                        tempId = tabIdMap.get("scancode");
                    }
                    // Negative numbers leave tabId at 0, and numbers past the last tab also fall
                    // back to 0, e.g. "7" with tabCount 3 gives 0. Values from the name lookup are
                    // not range-checked here; switchToTab ignores any that are out of range.
                    if (tempId >= 0) {
                        tabId =  tempId <= tabCount - 1 ? tempId : 0; // tab index may be wrong
                    }
                }
            } catch (NumberFormatException exp) {
                tabId = 0;
            }
        }
        DebugLog.logDebug("get tab id " + tabId);
        switchToTab(tabId);
        DebugLog.logDebug("set current tab to " + tabId);
    }

    /**
     * A user counts as real-named when the real-name state is missing or "REALNAMED", or when certified.
     */
    static boolean isRealNamed() {
        // With no user info the result is false. Otherwise either test is enough: a realNamed of
        // "NOT" together with an isCertified of "Y" still returns true.
        UserInfo userInfo = AppServices.getAuthService().getUserInfo();
        if (userInfo != null) {
            String realNamed = userInfo.getRealNamed();
            LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "User realNamed = " + realNamed);
            boolean realNamedState = realNamed == null || "REALNAMED".equalsIgnoreCase(realNamed);
            boolean certified = StringUtils.equalsIgnoreCase(userInfo.getIsCertified(), "Y");
            if (realNamedState || certified) {
                return true;
            }
        }
        return false;
    }

    MemberGradeEnum memberGrade;

    /**
     * Ensures the pay channel query runs at most once per activity instance.
     */
    private boolean channelsFetched;

    /**
     * Resolves memberGrade before any view is built so that later background painting can read it,
     * inflates the main layout and adds one weighted icon per tab.
     */
    private void initTabs() {
        memberGrade = PayChannelUtils.resolveMemberGrade();
        setContentView(LayoutInflater.from(this).inflate(Layout2.tabhost_activity_main, null));

        textureImage = (ImageView) findViewById(Id.image_texture);
        tabContainer = (LinearLayout) findViewById(Id.osp_tabs);
        // add tab icon
        if (tabCount > 1) {
            for (int i = 0; i < tabs.size(); i++) {
                PayTabInfo info = tabs.get(i);
                View tabIcon = LayoutInflater.from(this.getBaseContext()).inflate(Layout2.osp_tab_icon, null);
                ImageView iconIV = (ImageView) tabIcon.findViewById(Id.tab_icon);
                iconIV.setImageResource(info.iconRes);

                TextView labelIV = (TextView) tabIcon.findViewById(Id.tab_text);
                labelIV.setText(getString(info.titleRes));

                // The tag carries the tab's position for the shared TabClickListener class.
                tabIcon.setTag(new Integer(i));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                		LinearLayout.LayoutParams.MATCH_PARENT);
                // Equal weight with a match-parent size gives every icon an equal share of the
                // bar's width.
                lp.weight = 1.0f;
                tabIcon.setLayoutParams(lp);
                tabIcon.setOnClickListener(new TabClickListener(this));
                tabContainer.addView(tabIcon);
                tabViews[i] = tabIcon;
            }
        }

        // The handler is signalled only after the tab views and tabContainer exist.
        handler.sendEmptyMessage(0x69); 
    }

    /**
     * Paints the main area and the tab bar with the member grade's left-to-right gradient.
     */
    static void applyMemberGradeBackground(OspTabHostActivity activity) {
        // Needs memberGrade and tabContainer, both set by initTabs. Each view gets its own
        // GradientDrawable, since a Drawable holds the bounds and callback of a single view.
        GradientDrawable mainDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{activity.memberGrade.cl, activity.memberGrade.cr});
        activity.findViewById(Id.barcode_main).setBackgroundDrawable(mainDrawable);
        GradientDrawable tabDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{activity.memberGrade.cl, activity.memberGrade.cr});
        activity.tabContainer.setBackgroundDrawable(tabDrawable);
    }

    public final void switchToTab(final int index) {
        // An out-of-range index is logged and ignored, leaving the current tab as it is.
        if (index < 0 || index > tabCount - 1) {// out of range
            LoggerFactory.getTraceLogger().debug("OspTabHostActivity", " index out of range");
            return;
        }
        DebugLog.logDebug("switch to tab " + index);
        BehaviorTracker.logClickWithAppId("UC_FFC_150616-02 ", "20000056", "OBPTabClick", String.valueOf(index),
                "-", "-", "-");
        // The tab bar is visible only on the first tab; any other index hides it. Selection state
        // is updated only for index 0, where the loop visits (0 + i) % tabCount for each i from 1,
        // i.e. every other tab, and clears its selected flag.
        if (index == 0) {
            tabContainer.setVisibility(View.VISIBLE);
            if (tabCount > 1) {
                tabViews[index].setSelected(true);
                for (int i = 1; i < tabCount; ++i) {
                    tabViews[(index + i) % tabCount].setSelected(false);
                }
            }
        } else {
        	tabContainer.setVisibility(View.GONE);
        }

        PayTabInfo tabInfo = tabs.get(index);
        // The bus code tab has no fragment. It hands off to a scheme and closes this activity, so
        // the code below never runs for it.
        if ("buscode".equals(tabInfo.tabId)) {
            BehaviorTracker.logClickEvent(this, "a16.b63.c3272.d4693_N", null);
            AppServices
                    .processScheme("alipays://platformapi/startapp?appId=60000098&url=%2Fwww%2Foffline_qrcode.html%3Fsource%3DonsitePay%26__webview_options__%3Dsnapshot%253Dno%2526transparentTitle%253Dauto%2526canPullDown%253DNO");
            finish();
            return;
        }

        // The scan tab also leaves: it starts another app with a bundle of scan options and
        // member-grade colours, then finishes.
        if ("scancode".equals(tabInfo.tabId)) {
            int cl = memberGrade.cl;
            Bundle bundle = new Bundle();
            bundle.putString("key_scan_type", "scan_type_ma");
            bundle.putString("key_ma_ui_type", "ui_tool_facepay");
            // The OR forces the alpha byte to 0xff and keeps cl's RGB, e.g. cl 0x80112233 gives
            // 0x7f112233 after the addition and 0xff112233 after the OR.
            bundle.putInt("key_ray_corner_color", (0x7f000000 + (cl & 0xffffff)) | 0xff000000);
            bundle.putInt("key_ma_title_start_color", memberGrade.cl);
            bundle.putInt("key_ma_title_end_color", memberGrade.cr);
            bundle.putString("sourceId", "onsitepay");

            LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .startApp("20000056", "10000007", bundle);

            finish();
            return;
        }

        // A fragment is created on first use from the tab's class through its no-arg constructor,
        // then reused on later switches.
        Fragment fragment = fragments[index];
        if (fragment == null) {
            try {
                fragment = (Fragment) tabs.get(index).fragmentClass.newInstance();
                fragments[index] = fragment;
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "new fragment instance failed" + th);
            }
        }

        final android.support.v4.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        final FragmentTransaction tr = supportFragmentManager.beginTransaction();
        // Flushes any transactions still queued before this one is built up and committed.
        supportFragmentManager.executePendingTransactions();

        tr.replace(android.R.id.tabcontent, fragment, fragment.getClass().getSimpleName());
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, though that change is then not restored with the state.
        tr.commitAllowingStateLoss();

        // The cast below relies on tab 0 always being the barcode tab, which onCreate guarantees.
        if (index == 0) { // barcode
            // 查询channel信息
            OspSwitches switches = ConfigUtilBiz.readOspSwitches();
            boolean queryChannelSwitch = switches != null && switches.queryPayChannelSwitch;
            // The query runs on the first barcode display only, and only when the remote switch is
            // on; a null switches object counts as off.
            if (!channelsFetched && queryChannelSwitch) {
                channelsFetched = true;
                // cached tells the callback whether channel info is already stored; a null or
                // empty list counts as not cached.
                boolean cached = true;
                BarcodePayFragment_ ocpf = (BarcodePayFragment_) fragment;
                List infos = ConfigUtilBiz.readChannelsInfo();
                if (infos == null || infos.size() <= 0) {
                    cached = false;
                }
                ConfigUtilBiz.fetchPayChannlesAtBackground(new ChannelCacheCallback(this, cached, ocpf));
            }
        }
    }

    @Override
    public void finish() {
        // The exit animation is suppressed on every finish, including those from the login check
        // and the tab hand-offs.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.logDebug("on activity result " + requestCode + " " + resultCode);

        // Passes the result to every non-null fragment held by the fragment manager, not only to
        // the one that started the request.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                DebugLog.logDebug("giv result to Scancode fragment");
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The login check comes first: without an auth service, user info, user id or login state,
        // it shows a toast, opens a scheme and finishes before any view is built.
        super.onCreate(savedInstanceState);
        LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "onCreate");
        startTime = System.currentTimeMillis();

        tabIdMap = ScanTypeMap.getScanTypes();
        AuthService authService = AppServices.getAuthService();
        if (null == authService || null == authService.getUserInfo()
                || TextUtils.isEmpty(authService.getUserInfo().getUserId()) || !authService.isLogin()) {
            LoggerFactory.getTraceLogger().warn("OspTabHostActivity", "user not login!");
            Toast.makeText(this, "Please login first!", Toast.LENGTH_SHORT).show();
            SchemeService schemeService = AppServices.getSchemeService();
            if (null != schemeService) {
                schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000056"));
            }
            finish();
            return;
        }

        // No enter animation.
        overridePendingTransition(0, 0);

        // FLAG_SECURE stops the window from being captured in screenshots or shown on non-secure
        // displays, unless the device is in the skip list.
        if (!PayChannelUtils.isInSecureSkipList()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "is NOT in skip list, set FLAG_SECURE");
        } else {
            LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "is in skip list, not set FLAG_SECURE");
        }
        LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "set flag at create");
                
        PerformanceTimer.getInstance();
        PerformanceTimer.elapsedTime("ACTION_LAUNCH_OSP", "STEP_FRAMEWORK_LAUNCH_OSP");
        PerformanceTimer.getInstance();
        PerformanceTimer.startTiming("ACTION_LAUNCH_OSP", "STEP_OSP_INIT");
        channelsFetched = false;
        // The order fixes the indexes: barcode is 0, the optional bus code tab is 1, then scan and
        // sound wave. With the bus code switch off tabCount is 3; with it on, tabCount is 4.
        ArrayList<PayTabInfo> tabList = new ArrayList<PayTabInfo>();
        OspSwitches switches = ConfigUtilBiz.readOspSwitches();
        tabList.add(new PayTabInfo("barcode", BarcodePayFragment_.class, Drawable2.tab_icon_code,
                OnsitePayStrings.barcode_pay));
        if (switches != null && switches.busQrCodeSwitch) {
            tabList.add(new PayTabInfo("buscode", null, Drawable2.tab_icon_bus_code,
                    OnsitePayStrings.bus_code));
            BehaviorTracker.logExposure(null, "a16.b63.c3272.d4692_N", null);
        }
        tabList.add(new PayTabInfo("scancode", null, Drawable2.tab_icon_scan, OnsitePayStrings.scan_pay));
        tabList.add(new PayTabInfo("soundwave", SendSoundFragment_.class, Drawable2.tab_icon_sound,
                OnsitePayStrings.sound_pay));
        tabs = tabList;

        tabCount = tabs.size();
        // Both arrays must be sized before initTabs, which fills tabViews.
        fragments = new Fragment[tabCount];
        tabViews = new View[tabCount];
        Intent intent = getIntent();
        initTabs();
        // Must come after initTabs, because switchToTab uses tabContainer and tabViews.
        selectTabFromIntent(intent);
        // 做实名检查
        BackgroundExecutor.execute(new RealNameCheckTask(this));
        MultiBarcodePageOpenManager.getInstance();
        // Announces this page, then registers a receiver for such announcements that is handed a
        // TabHostFinishListener for this activity.
        MultiBarcodePageOpenManager.sendNewPageBroadcast(this);
        tabReceiver = MultiBarcodePageOpenManager.getInstance().registerNewPageReceiver(this, new TabHostFinishListener(this));
        DebugLog.logPerf("OspTabhost onCreate e ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MultiBarcodePageOpenManager.getInstance();
        // Pairs with the registration at the end of onCreate.
        MultiBarcodePageOpenManager.unregisterNewPageReceiver(this, tabReceiver);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        AuthService authService = AppServices.getAuthService();
        // Applies the same login rule as onCreate before handling the new Intent.
        if (null == authService || null == authService.getUserInfo()
                || TextUtils.isEmpty(authService.getUserInfo().getUserId())
        		|| !authService.isLogin()) {
            LoggerFactory.getTraceLogger().warn("OspTabHostActivity", "user not login!");
            Toast.makeText(this, "Please login first!", Toast.LENGTH_SHORT).show();
            SchemeService schemeService = AppServices.getSchemeService();
            if (null != schemeService) {
                schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000056"));
            }
            finish();
            return;
        }

        // Reached only for logged-in users; selects a tab from the new Intent's "tab" extra.
        selectTabFromIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Logs the milliseconds since onCreate each time the window gains focus, not only the
        // first time.
        if (hasFocus) {
            LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "startup cost " + (System.currentTimeMillis() - startTime));
        }
    }
}
