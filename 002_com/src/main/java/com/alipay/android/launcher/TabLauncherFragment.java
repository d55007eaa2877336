/*
 * Hosts a set of widget groups as tabs of a TabHost and drives their lifecycle from this
 * fragment's own callbacks. onAttach starts the entry app, stores the app with id 20000001 in mApp
 * and loads the widget group definitions. onCreateView then inflates the layout, registers static
 * getters and a controller on IBaseWidgetGroup, and adds one tab per group, with this fragment as
 * the content factory. Each tab change goes through onTabChanged, an optional gesture check, then
 * _onTabChanged. State shared along these paths includes the static currentTab, widgetGroups, the
 * per-tab color maps and the main-looper mHandler.
 */
package com.alipay.android.launcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.Toast;

import com.alipay.android.launcher.badge.BadgeCountGetter;
import com.alipay.android.launcher.beans.ItemInfo;
import com.alipay.android.launcher.beans.WidgetGroup;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IBaseWidgetGroup.Tab;
import com.alipay.android.launcher.core.IBaseWidgetGroup.TabLauncherController;
import com.alipay.android.launcher.core.IBaseWidgetGroup.TabLauncherViewGetter;
import com.alipay.android.launcher.core.IFragmentWidgetGroup;
import com.alipay.android.launcher.core.ILauncher;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.android.launcher.factory.WidgetGroupDao;
import com.alipay.android.launcher.factory.XmlWidgetGroupFactory;
import com.alipay.android.launcher.gesture.TabChangeGestureDetect;
import com.alipay.android.launcher.tabbar.TabbarController;
import com.alipay.android.launcher.tabbar.TabbarGetter;
import com.alipay.android.launcher.title.LauncherTitleBar;
import com.alipay.android.launcher.title.LauncherTitleBarGetter;
import com.alipay.android.launcher.title.TitleUtils;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.tablauncher.R;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.aspect.advice.ExitAppAdvice;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.DeviceHWInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.BundleUtil;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.keyboard.APKeyboard;
import com.alipay.mobile.commonui.widget.keyboard.KeyboardBehavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.monitor.MemoryMonitor;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.shortcut.ShortcutBadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.splash.LaunchUtil;
import com.alipay.mobile.quinox.splash.StartupConstants;
import com.alipay.mobile.quinox.splash.WelcomeHider;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.TimingLogger;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;
import com.alipay.mobile.statusbar.ILauncherStatusBarConfig;
import com.alipay.mobile.tablauncher.util.HostUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own TabHost listener and tab content factory. It also receives calls forwarded
 * through ILauncher (new intents, focus, key and back events, user interaction, preloading) and
 * UserSceneService throttle checks. Most methods assume onAttach and onCreateView have run,
 * because mApp, widgetGroups, tabHost and the color maps are set only there.
 */
public class TabLauncherFragment extends Fragment implements TabHost.OnTabChangeListener, TabHost.TabContentFactory, ILauncher, UserSceneService.ThrottleInterceptor, ILauncherStatusBarConfig {
    public static final String TAG = "TabLauncherFragment";

	/**
	 * Config keys read by checkAndFixTopAppidError. The first disables that check when its value
	 * is "NO". The second holds extra app ids separated by commas.
	 */
	private static final String CATCH_CAT_APPID_FIX = "CATCH_CAT_APPID_FIX";
	private static final String CATCH_CAT_APPID_FIX_DATA = "CATCH_CAT_APPID_FIX_DATA";
    /**
     * Config key read by doChangeFriendTab; the automatic switch to the social tab happens only
     * when its value is exactly "true".
     */
    private static final String IS_CHANGE_TO_FRIEND = "isChangeToFriendTab";

    //基础服务提供的接口类，不需要应用自己创建，可以从ApplicationContext中获得这个相应的服务
    MicroApplicationContext mMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    /**
     * Raw list that initTab fills from the widget factory. A group's index here is its tab
     * position, so currentTab also serves as an index into it. Entries may be null and every loop
     * here skips them. The list stays null until initTab runs, which is why many callers test it
     * first.
     */
    List widgetGroups;
    XmlWidgetGroupFactory mXmlWidgetFactory;
    /**
     * Static, so all instances of the fragment share it. _onTabChanged sets it from
     * tabHost.getCurrentTab(). The TabbarGetter, setStatusBarColor(int), onPause and _onTabChanged
     * itself read it.
     */
    public static int currentTab = 0;

    static boolean hasRegisterAdvices = false;

	/**
	 * Set in onAttach to the app with id 20000001. Several paths check instanceof TabLauncherApp,
	 * but helperOnResume and handleTabChanged cast to it directly, so it must be one when they
	 * run.
	 */
	ActivityApplication mApp = null;

    ActivityHelper mActivityHelper = null;

    TabHost tabHost;
    TabWidget tabWidget;
    LauncherTitleBar titlebar;
    private APLinearLayout leftSwithContainer;

    /**
     * Bound to the main looper, so every runnable posted here touches views on the UI thread, even
     * when a broadcast or a gesture callback posts it.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Label of the previously shown tab. Each tab-bar click log passes it as the source, then
     * replaces it with the label of the new tab.
     */
    private String lastTab = "alipayHome";
    /**
     * Tab whose smoothness monitoring is currently running. onTabChanged ends it before moving to
     * a new id, and onResume and onPause start and end it.
     */
    private String lastTabId = "20000002";
    /**
     * Content view entered by the last _onTabChanged, kept so the next change can report leaving
     * it.
     */
    private View lastTabContent = null;
    /**
     * When true, the intent uri is handled on the first onResume instead of in onCreateView, and
     * performUriLaunch only logs a plain MAIN launch of a restored instance. onCreate overwrites
     * this default from config.
     */
    private boolean ignoreRepeatUrisWhenRestore = true;
	/**
	 * Keeps handleTabChanged from starting app 20000003 twice. onResume clears it right after its
	 * own handleTabChanged call, so it stays set only after onNewIntent started the app, until the
	 * next resume.
	 */
	private boolean billStarted = false;
    /**
     * Constant true, so installShortcut always checks hasInstallShortCut before writing the
     * preference.
     */
    private final boolean tipsForUninstallOldClient = true;
    /**
     * True only while onCreateView builds the tabs. During that time _onTabChanged treats the
     * previous tab as 20000002 and does not write the tab id back to the app.
     */
    private boolean isOnCreate = false;
    /**
     * The first onResume skips helperOnResume. The first onPause sets this flag and runs it, and
     * every later onResume runs it directly.
     */
    boolean onResumeCalled = false;
    boolean isFirstTabChange = true;
    /**
     * Shared by all TabChangeTimeRunnable instances. The very first run of any of them only clears
     * this flag and keeps its layout listener.
     */
    boolean isFirstOnGlobalLayout = true;
    /**
     * Makes the startup performance line in TabChangeTimeRunnable appear once per fragment
     * instance.
     */
    boolean hasRecordStartupTime = false;
    private boolean hasInitMainTitle;
    /**
     * In-memory counterpart of the "shortcut" preference; installShortcut uses the two together to
     * decide whether to install.
     */
    boolean hasInstallShortCut = false;
    private final String loginCaseId = "UC-ZHAQ-56";
    private final String loginSeedID = "loginTrace";

    // key: tab position, value: widget group id
    private final Map idMaps = new HashMap();
    /**
     * Created once in initTab and returned by getClassLoader; null before then.
     */
    private ClassLoader mClassLoader;
    AdvertisementService mAdsService;
	/**
	 * Holds the value TabChangeGestureDetect returned for the last tab view in
	 * initGestureDetectListener. When it is true, onTabChanged calls _onTabChanged directly;
	 * otherwise it goes through gestureOnTabChanged.
	 */
	private boolean isGotDefaultOnclickListener = false;
	/**
	 * Title bar height in pixels, 48 dp rounded. With density 3.0 it is (int)(48 * 3.0 + 0.5) =
	 * 144. It becomes the top padding of the tab content while the title bar is shown.
	 */
	private int titlebarheight;
    /**
     * Read by tabIdStatusChanged. While it is true, the status event is posted with a 1000 ms
     * delay; otherwise it is posted for the next loop turn.
     */
    boolean tabChangeNeedDelay = true;
    /**
     * Double-tap state for the tab click logs, one slot per tab. tabClickLog uses slot 0 for the
     * o2o tab, 1 for the fortune tab and 2 for the profile tab.
     */
    final int[] tabClickCount = {0, 0, 0, 0, 0};
    final long[] tabFirClick = {0, 0, 0, 0, 0};
    final long[] tabSecClick = {0, 0, 0, 0, 0};
    private FrameLayout tabcontent;
    /**
     * Set by initTitleBar. It keeps the idle handler and createTabContentForPatch from building
     * the title bar a second time, and the controller's isInitFinish reports it.
     */
    boolean hasInit;
    /**
     * Placeholder drawn behind the system status bar. setStatusView sizes it, and the tab handlers
     * color it and toggle its visibility.
     */
    private View statusBarView;
    private BadgeCountGetter badgeCountGetter;
    RelativeLayout tabcontentParent;
    /**
     * Set in onCreate from config. When true, TabChangeTimeRunnable posts its work after the
     * layout callback instead of running it inside the callback.
     */
    boolean isDelayGlobalLayoutRunnable = true;
    /**
     * Working status bar color per tab id, copied from defaultBgColorOfTab in onCreateView. The
     * set and clear methods may change only ids already present, and _onTabChanged applies the
     * stored value.
     */
    private Map bgColorOfTab;
    private Map defaultBgColorOfTab;
    /**
     * Set in onCreateView when the uri launch is deferred; onResume consumes it so the deferred
     * launch runs once.
     */
    private boolean isFromOnCreate;

    private boolean inflateFailed = false;

    /**
     * Local broadcast action that makes the receiver switch the fortune tab's content.
     */
    private final String guideFinishAction = "com.eg.android.AlipayGphone.ACTION_FORTUNE_GUIDE_FINISH";
    private LauncherTitleBar homeTitleBar;

    /**
     * Registered with the local broadcast manager in onCreateView and unregistered in onDestroy.
     * Only the guide-finish action has an effect. The tab switch is posted to the main handler so
     * it runs on the UI thread.
     */
    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            LogCatLog.d("TabLauncherFragment mlee verify","receive ACTION_FORTUNE_GUIDE_FINISH receiver");
            if (guideFinishAction.equals(action)) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String fortuneTabIndex = WidgetGroupDao.getFortuneTabIndex();
                        // A null fortune index means no fortune tab is configured, so there is
                        // nothing to switch.
                        if (fortuneTabIndex == null) {
                            return;
                        }
                        // Asks the registered controller to put the fund widget group, from the
                        // named bundle and class, into the fortune tab. The app id mapped to that
                        // tab index identifies the group.
                        IBaseWidgetGroup.changeContentTab(fortuneTabIndex, WidgetGroupDao.getAppIdMaps().get(fortuneTabIndex), "android-phone-wallet-fund","com.alipay.android.widgetgroup.FundWidgetGroup");
                        LogCatLog.d("TabLauncherFragment mlee verify","changeTab in receiver finished!");
                    }
                });
            }
        }
    };

    public TabLauncherFragment() {
    }

	/************************************************************************************/
	/********************************** life cycle **************************************/
	/************************************************************************************/
    @Override
    public void onAttach(Activity activity) {
        // The entry app is started with the fragment arguments before the app with id 20000001 is
        // looked up. initResources must come before reloadDefinitaion, because reloadDefinitaion
        // does nothing without the factory.
        super.onAttach(activity);

        //make sure LauncherApp is the top application, and is loaded already.
        mMicroApplicationContext.clearTopApps();
        mMicroApplicationContext.clearState();//清除框架状态

        LoggerFactory.getTraceLogger().info(TAG, "onAttach!!");
        // A fresh bundle receives copies of the arguments, so the launch flag added below is not
        // written into the fragment's own arguments.
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle.putAll(getArguments());
        }

        bundle.putBoolean("TabLauncherFragmentLaunch", true);
        mMicroApplicationContext.startEntryApp(bundle);
        mMicroApplicationContext.updateActivity(getActivity());

		// The app must exist and be an ActivityApplication; otherwise the cast or pushActivity
		// throws and attaching fails.
		mApp = (ActivityApplication) mMicroApplicationContext.findAppById("20000001");
        mApp.pushActivity(activity);

        initTablauncherApp();
        initResources(activity);
        reloadDefinitaion();
    }

    /**
     * Runs on the main thread and first raises its priority to -20, the most urgent nice value; a
     * failure is ignored. It then reads two feature flags, gives the ActivityHelper this
     * fragment's mApp and registers the throttle interceptor, which onDestroy removes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            android.os.Process.setThreadPriority(-20);
        } catch (Throwable e) {
        }
        super.onCreate(savedInstanceState);

        LoggerFactory.getTraceLogger().info(TAG, "onCreate!!");
        TimingLogger.getBootLogger().addSplit("pre_fragment_onCreate");

        //ConfigService用于获取动态配置项
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        // Missing config counts as enabled: getConfig returning null makes !"true".equals(null)
        // true. Only the value "true" disables it, and a missing ConfigService leaves it false.
        this.ignoreRepeatUrisWhenRestore = configService != null && !"true".equals(configService.getConfig("DISABLE_ignoreRepeatUrisWhenRestore"));
        // The layout flag works the same way. Any value except "false" enables the delayed
        // runnable, and a missing ConfigService disables it.
        this.isDelayGlobalLayoutRunnable = configService != null && !"false".equals(configService.getConfig("tablauncher_delay_layout_runnable"));

        mActivityHelper = new ActivityHelper(getActivity());
        // make the helper use the same mApp as this fragment
        try{
            // Replaces the helper's private mApp field by reflection. If the field is absent or
            // inaccessible, the error is only logged.
            Field mAppField = mActivityHelper.getClass().getDeclaredField("mApp");
            mAppField.setAccessible(true);
            mAppField.set(mActivityHelper,mApp);
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        UserSceneService sceneService = (UserSceneService) mMicroApplicationContext.findServiceByInterface(UserSceneService.class.getName());
        if (sceneService != null) {
            sceneService.addThrottleInterceptor(this);
        }

        TimingLogger.getBootLogger().addSplit("fragment_onCreate");
    }

    /**
     * The try block builds the view. Its finally clause sizes the status bar placeholder even if
     * inflation throws. The steps after the try (test markers, software layer, click logs,
     * receiver registration) run only when the build succeeded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = null;
        try {

            TimingLogger.getBootLogger().addSplit("pre_onCreateView");

            // A short-lived thread submits an empty task to the shared executor. The thread is not
            // joined, and any error is swallowed.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
						// warm up the shared thread pool
						AsyncTaskExecutor.getInstance().execute(new Runnable() {
							@Override
							public void run() {

							}
						}, "warm-up");
                    }catch(Throwable t){
                    }
                }
            }, "userinfo-init");
            thread.setPriority(Thread.NORM_PRIORITY);
            thread.start();

            // Defaults are filled once per instance. The home tab gets the fallback constant that
            // _onTabChanged also uses, and four other tabs share one parsed color. Only tabs with
            // these keys can have their status bar color changed.
            if (this.defaultBgColorOfTab == null) {
                this.defaultBgColorOfTab = new HashMap();
                this.defaultBgColorOfTab.put("20000002", -14974254);
                int socialBtnColor = Color.parseColor("#1B82D2");
                this.defaultBgColorOfTab.put("20000238", socialBtnColor);
                this.defaultBgColorOfTab.put("20000870", socialBtnColor);
                this.defaultBgColorOfTab.put("20000217", socialBtnColor);
                this.defaultBgColorOfTab.put("20000004", socialBtnColor);
            }
            // A separate copy, so setStatusBarColor can change the working map while
            // clearStatusBarColor still finds the original default.
            if (this.bgColorOfTab == null) {
                this.bgColorOfTab = new HashMap();
                this.bgColorOfTab.putAll(this.defaultBgColorOfTab);
            }

            //for the use of performance report !!
            isOnCreate = true;

            LayoutInflater thisInflater = LayoutInflater.from(getActivity());
            // Inflated with an inflater from the activity, not the one passed in, and without
            // attaching to the container.
            fragmentView = thisInflater.inflate(R.layout.launcher_tab, container, false);
            statusBarView = fragmentView.findViewById(R.id.tab_status_bar_view);

            tabHost = (TabHost) fragmentView.findViewById(android.R.id.tabhost);
            tabWidget = (TabWidget) fragmentView.findViewById(android.R.id.tabs);
            // A ClassCastException here means a view in the inflated layout is not the expected
            // class. The handler records whether the bundle's native library file exists and its
            // size, then rethrows with that text so the crash report carries it.
            try {
                tabcontentParent = (RelativeLayout) fragmentView.findViewById(R.id.tabcontent_parent);
                titlebar = (LauncherTitleBar) fragmentView.findViewById(R.id.launcher_title_bar);
            } catch (ClassCastException e) {
                File libfile = new File(getActivity().getApplicationInfo().dataDir + File.separator + "lib",
                        "libandroid-phone-businesscommon-tablauncher.so");
                String libInfo = libfile.exists() ?
                        "tablauncher.so size: " + libfile.length() :
                        "tablauncher.so not in lib";
                LoggerFactory.getTraceLogger().error(TAG, libInfo, e);
                throw new RuntimeException(libInfo, e);
            }

            try {
                DisplayMetrics metrics = new DisplayMetrics();
                AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Uses the density of the top activity's display. If that chain fails, for example
                // with no top activity, DensityUtil converts 48 dp instead.
                titlebarheight = (int) (48 * metrics.density + 0.5f);
            } catch (Throwable t) {
                LogCatLog.e(TAG, t);
                titlebarheight = DensityUtil.dip2px(getActivity(),48.0f);
            }
            tabcontent = (FrameLayout) fragmentView.findViewById(android.R.id.tabcontent);

            // The home title bar is prepared, and the tab bar background set, before any tab is
            // added.
            initMainTitle(getActivity());
            setTabWidgetBackground(tabWidget);

            // Must run before tabClickLog, which reads the tab widget through the getter
            // registered here.
            initIBaseWidgetGroup();

            clearDtMonitor();
			// With the restore check off, the uri is handled now and may start gesture validation.
			// Otherwise the launch waits for onResume, signalled through isFromOnCreate.
			if (!ignoreRepeatUrisWhenRestore) {
				performUriLaunch(getActivity().getIntent(), true);
            } else {
                isFromOnCreate = true;
			}

			// The listener is set before tabs are added. Adding the first tab makes TabHost select
			// it, which calls onTabChanged while isOnCreate is still true.
			tabHost.setOnTabChangedListener(this);
            // this is important
            tabHost.setup();
            // Relies on setup() having found the tab widget and content frame that addTab needs.
            // It loads the widget groups and adds one tab per group.
            initTab();

            // Lorrezo tab init runs 3 s after view creation, and failures are only logged.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        ILorrezoService lorrezoService = (ILorrezoService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ILorrezoService.class.getName());
                        if (lorrezoService != null) {
                            lorrezoService.initTab();
                        }
                    } catch (Exception e) {
                        LogCatLog.e(TAG, "LorrezoService getTab fail");
                    }

                }

            }, 3000);

            // Registered on every view creation. The advice is attached to the framework's exit()
            // method by its signature string.
            registerExitPointCut();
            // Replaces the keyboard's static listener; its search intent uses a fixed action and
            // target package.
            APKeyboard.kb = new KeyboardEditListener() {
                public Intent getSearchIntent() {
                    Intent searchIntent = new Intent("com.alipay.mobile.nebulacore.intent.action.H5Search");
                    searchIntent.setPackage("com.alipay.android.app");
                    return searchIntent;
                }
            };
            // Static tab bar access for other code. The current tab comes from the static
            // currentTab, and the tab bar is always reported as displayed.
            IBaseWidgetGroup.setTabbarGetter(new TabbarGetter() {
                @Override
                public int getCurrentTab() {
                    return TabLauncherFragment.currentTab;
                }

                public TabbarController getTabbar() {
                    return new TabbarController() {

                        @Override
                        public boolean isTabDisplay() {
                            return true;
                        }

                        @Override
                        public Activity getActivity() {
                            return TabLauncherFragment.this.getActivity();
                        }
                    };
                }
            });
            // Created after the tabs exist; doChangeFriendTab reads the social tab's badge count
            // through it.
            badgeCountGetter = new BadgeCountGetter(getActivity());
            // From here on, tab changes use the tab id stored in the app instead of the home tab.
            isOnCreate = false;
            // Marks the tabs as ready but not yet laid out. The welcome screen is marked finished
            // when the current time is at most 500 ms before its target hide time. With a target
            // of 10,000 ms, 9,600 gives -400 and finishes it, while 9,400 gives -600 and does not.
            WelcomeHider.setTabLauncherOnGlobalLayout(getActivity(), false);
            WelcomeHider.setTabLauncherReady(getActivity(), true);
            if (SystemClock.elapsedRealtime() - WelcomeHider.mTargetHideWelcomeTime >= -500) {
                WelcomeHider.setWelcomeFinished(getActivity(), true);
            }
            WelcomeHider.hideWelcome(getActivity());
        } finally {
            setStatusView(getActivity());
        }

        if (HostUtil.shouldDoAndFixTest()){
            LoggerFactory.getMonitorLogger().apm("AndFixTest", "FRAMEWORK_ACTIVITY_USERLEAVEHINT.before", null,null);
            LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).sendBroadcast(new Intent("com.alipay.mobile.ANDFIX_TEST_BROADCAST"));
        }

        if (HostUtil.shouldDoAndFixTest()) {
            LoggerFactory.getMonitorLogger().apm("AndFixTest", "TabLauncherFragment.andFixTry.Outside.before", null, null);
            this.andFixTryOutside();
        }

        // Forces software rendering of the whole tab view when the host says to stop hardware
        // acceleration.
        if (fragmentView != null && HostUtil.shouldStopHWA()) {
            fragmentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Runs after initTab because it attaches touch listeners to the tab views that attachTab
        // created.
        tabClickLog();

        // register local broadcast receiver for ACTION_FORTUNE_GUIDE_FINISH
        try {
            // Registration errors are only logged; the view is still returned.
            IntentFilter filter = new IntentFilter(guideFinishAction);
            LocalBroadcastManager.getInstance(this.getContext()).registerReceiver(receiver, filter);
            LogCatLog.d("TabLauncherFragment mlee verify", "register ACTION_FORTUNE_GUIDE_FINISH receiver finished!");
        } catch (Throwable exception) {
            LogCatLog.d("TabLauncherFragment mlee verify", "register ACTION_FORTUNE_GUIDE_FINISH receiver failed!");
        }

        return fragmentView;
    }

    /**
     * Host object that receives setFragmentAttached(boolean) calls by reflection. setActivityAgent
     * supplies it, and onDestroy clears it.
     */
    Object mActivityAgent = null;

    @Override
    public void setActivityAgent(Object activityAgent) {
        this.mActivityAgent = activityAgent;
    }

    /**
     * Creates the widget group factory while the activity agent is detached from the fragment.
     *
     * @param activity
     */
    private void initResources(Activity activity) {
        // Builds the factory once; if preLoad has already built it, onAttach skips this. The agent
        // is told the fragment is detached while the factory is constructed, then attached again.
        // If either reflective call fails, for example because the agent is null, the error is
        // logged and creation still goes ahead.
        if (mXmlWidgetFactory == null) {
			try {
                Method method = mActivityAgent.getClass().getMethod("setFragmentAttached", boolean.class);
                method.setAccessible(true);
                method.invoke(mActivityAgent, false);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().warn(TAG, e);
			}
			mXmlWidgetFactory = new XmlWidgetGroupFactory(activity);
			try {
                Method method = mActivityAgent.getClass().getMethod("setFragmentAttached", boolean.class);
                method.setAccessible(true);
                method.invoke(mActivityAgent, true);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().warn(TAG, e);
			}
        }
    }

    /**
     * Publishes this fragment's views through a static getter and its actions through a static
     * controller, so code that holds only IBaseWidgetGroup can reach the host. Both read the
     * fields at call time, so they see views created later.
     */
    private void initIBaseWidgetGroup() {
        IBaseWidgetGroup.setTabLauncherViewGetter(new TabLauncherViewGetter() {

            @Override
            public TabHost getTabHost() {
                return tabHost;
            }

            @Override
            public TabWidget getTabWidget() {
                return tabWidget;
            }

            public ViewGroup getTabParent() {
                return tabcontentParent;
            }

            @Override
            public RelativeLayout getLauncherParent() {
                return tabcontentParent;
            }

            @Override
            public APRelativeLayout getTitleBar() {
                return titlebar;
            }

            // A null tag means the current tab. The lookup is case-insensitive, through
            // findWidgetGroupById.
            @Override
            public IWidgetGroup getWidgetGroup(String tabTag) {
                return findWidgetGroupById(tabTag == null ? tabHost.getCurrentTabTag() : tabTag);
            }

            @Override
            public ILauncherStatusBarConfig getILauncherStatusBarConfig() {
                return TabLauncherFragment.this;
            }
        });

        //  TabLauncherController implementation
        IBaseWidgetGroup.setTabLauncherController(new TabLauncherController() {

            public boolean isInitFinish() {
                return hasInit;
            }

            // Shows the left switch tip only the first time. The preference flag is read, the tip
            // is shown when the flag is unset, and the flag is then written as true. Without a
            // preference store the tip is always shown. Hiding needs no preference.
            public void showTopLeftRedArrow(boolean isShow) {
                if (titlebar == null) {
                    return;
                }
				if (isShow) {
					SharedPreferences rSP = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(getActivity());
					if (rSP == null) {
						titlebar.updateLeftSwitchBtnTips(true);
					} else {
						boolean shown = rSP.getBoolean("H5_TOPLEFT_BUT_SHOWN_KEY", false);
						titlebar.updateLeftSwitchBtnTips(!shown);
						rSP.edit().putBoolean("H5_TOPLEFT_BUT_SHOWN_KEY", true).commit();
					}
                } else {
                    titlebar.updateLeftSwitchBtnTips(false);
                }
            }

            @Override
            public void dochangeContentTab(String tab, String tabId, String bundleName, String className) {
                LoggerFactory.getTraceLogger().info("TabLauncherFragment", " tab = " + tab + " tabId = " + tabId + " bundleName = " + bundleName + " className = " + className);
                doChangeTabContent(tab, tabId, bundleName, className);
            }

            // Falls back to an empty bundle when mApp is not a TabLauncherApp.
            @Override
            public Bundle getAndClearBundle(String key) {
                return mApp instanceof TabLauncherApp ? ((TabLauncherApp) mApp).getAndClearBundle(key) : new Bundle();
            }

            // Maps a Tab constant to a tab index string. The social index is an int where -1 means
            // none, which yields null. WALLET_HOME is always "0", and any other constant yields
            // null.
            @Override
            public String getTabIndex(Tab tab) {
                String tabIndex = null;
                if (tab == Tab.O2O) {
                    tabIndex = WidgetGroupDao.getO2oTabIndex();
                } else if (tab == Tab.FORTUNE) {
                    tabIndex = WidgetGroupDao.getFortuneTabIndex();
                } else if (tab == Tab.FRIEND) {
                    int socialTabIndex = WidgetGroupDao.getSocialTabIndex();
                    if (socialTabIndex != -1) {
                        tabIndex = String.valueOf(socialTabIndex);
                    }
                } else if (tab == Tab.PROFILE) {
                    tabIndex = WidgetGroupDao.getProfileTabIndex();
                } else if (tab == Tab.WALLET_HOME) {
                    tabIndex = "0";
                }
                return tabIndex;
            }

            // Refreshes the launcher badge first. Then, when the back-to-home config is "true" and
            // the top activity is the class also used in createShortcutIntent, it selects tab 0.
            // It skips the switch when tab 3 is current and the close-friend-tab config is also
            // "true". Exceptions are only logged.
            @Override
            public void setupAlipayBadge() {
                setupBadge();
                try {
                    if (TextUtils.equals(getConfigStr("alipay_back_to_home"), "true")) {
                        Activity activity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
                        LoggerFactory.getTraceLogger().info("tlx", "压后台 activity:" + activity.toString());
                        String className = activity.getComponentName().getClassName();
                        if (activity == null || !"com.eg.android.AlipayGphone.AlipayLogin".equals(className)) {
                            return;
                        }
                        if (tabHost.getCurrentTab() == 3 && TextUtils.equals(getConfigStr("close_friendTab_back_to_home"), "true")) {
                            LoggerFactory.getTraceLogger().info("tlx", "close_friendTab_back_to_home is true");
                            return;
                        }
                        LoggerFactory.getTraceLogger().info("tlx", "tabHost.isShown()");
                        tabHost.setCurrentTab(0);
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("tlx", "压后台error: " + e.getMessage());
                }
            }

        });

    }

	/************************************************************************************/
	/******************************* initialization *************************************/
	/************************************************************************************/
    final void initTablauncherApp() {
        // 每次进入前排覆盖KOUBEI_TAB_ID
        WidgetGroup currentLorrezoTab = LauncherUtil.getCurrentLorrezoTab(LauncherApplicationAgent.getInstance().getApplicationContext());
        // The current lorrezo widget group replaces the entry at the o2o tab index on every entry.
        // The tab map of a TabLauncherApp is updated to match. Nothing changes when its id is
        // empty.
        String currentLorrezoId = currentLorrezoTab.getId();
        if (!TextUtils.isEmpty(currentLorrezoId)) {

            WidgetGroupDao.getTabMaps().put(WidgetGroupDao.getO2oTabIndex(), currentLorrezoTab);
            LoggerFactory.getTraceLogger().info(TAG, "initTablauncherApp currento2oId = " + currentLorrezoId);

            if (mApp instanceof TabLauncherApp) {
                ((TabLauncherApp) mApp).getTabMaps().put(WidgetGroupDao.getO2oTabIndex(), currentLorrezoId);
            }
        }

    }

    /**
     * Installs a gesture detector listener on every tab view; does nothing when the tab widget is
     * missing.
     */
    private void initGestureDetectListener() {
        LoggerFactory.getTraceLogger().info(TAG, "initGestureDetectListener");
        if (tabWidget == null) {
            LoggerFactory.getTraceLogger().info(TAG, "initGestureDetectListener tabWidget is null");
            return;
        }
        TabWidget tabWidget4GuestureDetect = tabWidget;
        for (int i = 0; i < tabWidget4GuestureDetect.getChildCount(); i++) {
            // Overwritten on each pass, so the flag ends up holding the result for the last tab.
            // With no tab views it keeps its earlier value.
            isGotDefaultOnclickListener = TabChangeGestureDetect.setGestureDetectListener(tabWidget4GuestureDetect.getChildTabViewAt(i), mHandler, this);
        }
    }

    /**
     * Builds the home title bar once and hands it, with the search button from TitleUtils, to the
     * title bar getter service. If the service or the title item is missing, nothing is marked
     * done, so the next call from preLoadView or onCreateView tries again.
     */
    private void initMainTitle(Activity activity) {
        if (!hasInitMainTitle) {
            ItemInfo titleInfo = TitleUtils.getLifeTitleItem();
            LauncherTitleBarGetter titleBarGetter = (LauncherTitleBarGetter) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LauncherTitleBarGetter.class.getName());
            if (titleBarGetter != null && titleInfo != null) {
                homeTitleBar = new LauncherTitleBar(activity, null);
                TitleUtils.initTitleLeft(titleInfo, homeTitleBar, activity);
				TitleUtils.initTitleRight(titleInfo, homeTitleBar, activity, true);

                TitleSearchButton titleSearchBtn = TitleUtils.homeSearchButton;
                titleBarGetter.setLauncherTitleBar(homeTitleBar);
                titleBarGetter.setTitleSearchButton(titleSearchBtn);
				hasInitMainTitle = true;
            }

        }
    }

	/************************************************************************************/
	/******************************** tab operation *************************************/
	/************************************************************************************/
    /**
     * attach tab
     */
    private void attachTab() {
        // Works in two passes: every spec is built first and only then added, so a failing
        // indicator throws before any tab reaches the host. Each group receives both contexts, and
        // fragment groups also receive mApp.
        TimingLogger.getBootLogger().addSplit("pre_getIndicator");
        List<TabHost.TabSpec> tabIdList = new ArrayList<TabHost.TabSpec>();
        TabHost.TabSpec tabSpec = null;
        for (int i = 0; i < widgetGroups.size(); i++) {
            IWidgetGroup widgetGroup = (IWidgetGroup) widgetGroups.get(i);
            if (widgetGroup != null) {
                widgetGroup.setContext(mMicroApplicationContext);
                widgetGroup.setContext(getActivity());
                if (widgetGroup instanceof IFragmentWidgetGroup) {
                    IFragmentWidgetGroup fragmentGroup = (IFragmentWidgetGroup) widgetGroup;
                    fragmentGroup.setActApplication(mApp);
                }
                String tabTag = widgetGroup.getId();
                tabSpec = tabHost.newTabSpec(tabTag);
                View indicatorView = null;
                // When a group's indicator throws, the handler collects which Resources class the
                // activity uses, whether it is this bundle's resources, and whether the common UI
                // library file exists. It then rethrows with that text attached.
                try {
                    indicatorView = widgetGroup.getIndicator();
                } catch (Throwable e) {
                    String resDebugInfo = null;
                    try {
                        Object obj = getActivity().getResources();
                        String resName = obj.getClass().getName();
                        boolean isTabLaucnher = obj == LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-tablauncher");
                        resDebugInfo = "Resources class : " + resName + ", isEqual to tabLauncher resources : " + isTabLaucnher;
                        LoggerFactory.getTraceLogger().info(TAG, resDebugInfo);
                        {
                            File libfile = new File(getActivity().getApplicationInfo().dataDir + File.separator + "lib",
                                    "libandroid-phone-mobilecommon-ui.so");
                            String libInfo = libfile.exists() ?
                                    "commonui.so size: " + libfile.length() :
                                    "commonui.so not in lib";
                            LoggerFactory.getTraceLogger().info(TAG, libInfo);
                            resDebugInfo += libInfo;
                        }
                    } catch (Throwable t) {
                        LoggerFactory.getTraceLogger().error(TAG, t);
                    }

                    if (resDebugInfo == null) {
                        throw new RuntimeException(e);
                    } else {
                        throw new RuntimeException(resDebugInfo, e);
                    }
                }
                // A null indicator also aborts the build, with the group id in the message.
                if (indicatorView == null)
                    throw new Resources.NotFoundException("indicatorView is null, widgetGroupId:" + tabTag);
                // The indicator carries its tab id under the performance monitor key.
                indicatorView.setTag(com.alipay.mobile.ui.R.id.performance_sdk_monitor_key, tabTag);
                tabSpec.setIndicator(indicatorView);
                View badgeView = widgetGroup.getBadgeView();
                // Any badge change on a tab triggers setupBadge, which recomputes the launcher
                // icon total over all tabs.
                if (badgeView instanceof BadgeView) {
                    ((BadgeView) badgeView).setOnBadgeChangeListener(new BadgeView.OnBadgeChangeListener() {
                        @Override
                        public void onBadgeChange(BadgeView view, BadgeStyle badgeStyle, int newMsgCount) {
                            try {
                                setupBadge();
                            } catch (Throwable e) {
                                LoggerFactory.getTraceLogger().error("TabLauncherFragment", "setupAlipayBadge " + e);
                            }
                        }
                    });
                }
                // Content comes from this fragment's createTabContent, which TabHost calls the
                // first time each tab is shown.
                tabSpec.setContent(this);
                tabIdList.add(tabSpec);
                TimingLogger.getBootLogger().addSplit(widgetGroup.getId() + ".setTab");
            }
        }

        for (int size = 0; size < tabIdList.size(); size++) {
            tabSpec = tabIdList.get(size);
            if (tabSpec != null) {
                tabHost.addTab(tabSpec);
            }

        }
        tabIdList.clear();

        // Needs the tab views that the added specs created.
        initGestureDetectListener();
    }

    /**
     * Counts double taps on three tab views and logs a behaviour click for each. On ACTION_UP the
     * slot's count rises, and a second up within 500 ms of the first logs and resets. Example: ups
     * at 1,000 and 1,300 ms give 300 < 500, so it logs and clears. Ups at 1,000 and 1,700 leave
     * the count at 2, and the third up restarts the count at 1 with its own time. Every listener
     * returns false, so the tab still switches.
     */
    private void tabClickLog() {
        try {
            TabWidget tabWidget4UTClickLog = IBaseWidgetGroup.getTabLauncherViewGetter().getTabWidget();
            int o2oTabSpecIndex = Integer.parseInt(WidgetGroupDao.getO2oTabIndex());
            // An index that fails to parse, such as a null one, throws to the outer catch, which
            // only logs. Listeners attached before that point stay in place.
            tabWidget4UTClickLog.getChildTabViewAt(o2oTabSpecIndex).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            LoggerFactory.getTraceLogger().info("TabLauncherFragment", "tabWidget 0 click run");
                            tabClickCount[0]++;
                            if (tabClickCount[0] == 1) {
                                tabFirClick[0] = System.currentTimeMillis();
                            } else if (tabClickCount[0] == 2) {
                                tabSecClick[0] = System.currentTimeMillis();
                                if (tabSecClick[0] - tabFirClick[0] < 500) {
                                    tabFirClick[0] = 0;
                                    tabSecClick[0] = 0;
                                    tabClickCount[0] = 0;
                                    LoggerFactory.getBehavorLogger().click("a14.b63.c44");
                                    LoggerFactory.getTraceLogger().info("TabLauncherFragment", "tabWidget 0 click true");
                                }
                            } else {
                                tabFirClick[0] = System.currentTimeMillis();
                                tabClickCount[0] = 1;
                            }
                        }
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error("TabLauncherFragment", "tabWidget 0 click error");
                    }
                    return false;
                }
            });
            int profileTabSpecIndex = Integer.parseInt(WidgetGroupDao.getProfileTabIndex());
            tabWidget4UTClickLog.getChildTabViewAt(profileTabSpecIndex).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            LoggerFactory.getTraceLogger().info("TabLauncherFragment", "tabWidget 2 click run");
                            tabClickCount[2]++;
                            if (tabClickCount[2] == 1) {
                                tabFirClick[2] = System.currentTimeMillis();
                            } else if (tabClickCount[2] == 2) {
                                tabSecClick[2] = System.currentTimeMillis();
                                if (tabSecClick[2] - tabFirClick[2] < 500) {
                                    tabFirClick[2] = 0;
                                    tabSecClick[2] = 0;
                                    tabClickCount[2] = 0;
                                    LoggerFactory.getBehavorLogger().click("a14.b63.c42");
                                    LoggerFactory.getTraceLogger().info("TabLauncherFragment", "tabWidget 2 click true");
                                }
                            } else {
                                tabFirClick[2] = System.currentTimeMillis();
                                tabClickCount[2] = 1;
                            }
                        }
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error("TabLauncherFragment", "tabWidget 2 click error");
                    }
                    return false;
                }
            });
            // The fortune listener is attached only when a fortune tab index exists.
            if (WidgetGroupDao.getFortuneTabIndex() != null) {
                int fortuneTabSpecIndex = Integer.parseInt(WidgetGroupDao.getFortuneTabIndex());
                tabWidget4UTClickLog.getChildTabViewAt(fortuneTabSpecIndex).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        try {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                LoggerFactory.getTraceLogger().info("TabLauncherFragment", "tabWidget 1 click run");
                                tabClickCount[1]++;
                                if (tabClickCount[1] == 1) {
                                    tabFirClick[1] = System.currentTimeMillis();
                                } else if (tabClickCount[1] == 2) {
                                    tabSecClick[1] = System.currentTimeMillis();
                                    if (tabSecClick[1] - tabFirClick[1] < 500) {
                                        tabFirClick[1] = 0;
                                        tabSecClick[1] = 0;
                                        tabClickCount[1] = 0;
                                        LoggerFactory.getBehavorLogger().click("a14.b63.c54");
                                        LoggerFactory.getTraceLogger().info("TabLauncherFragment", "tabWidget 1 click true");
                                    }
                                } else {
                                    tabFirClick[1] = System.currentTimeMillis();
                                    tabClickCount[1] = 1;
                                }
                            }
                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().error("TabLauncherFragment", "tabWidget 1 click error");
                        }
                        return false;
                    }
                });
            }


        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("TabLauncherFragment", "tabWidget tabClickLog error ;");
        }
    }

    /**
     * Loads the groups, rebuilds idMaps from their positions, creates the class loader once and
     * adds the tabs. While the title bar has not been built, it also schedules one idle callback.
     */
    final void initTab() {
        widgetGroups = mXmlWidgetFactory.getAllWidgetGroups();
        idMaps.clear();
        for (int i = 0; i < widgetGroups.size(); i++) {
            IWidgetGroup widgetGroup = (IWidgetGroup) widgetGroups.get(i);
            if (widgetGroup != null) {
                idMaps.put(i, widgetGroup.getId());
            }
        }

        if (this.mClassLoader == null) {

            final ClassLoader nowLoader = getActivity().getClass().getClassLoader();
            // Delegates to the activity's class loader, both as parent and from findClass.
            this.mClassLoader = new ClassLoader(nowLoader) {
                @Override
                protected Class<?> findClass(String name) throws ClassNotFoundException {
                    return nowLoader.loadClass(name);
                }
            };
        }

        attachTab();

        if (!hasInit) {
            // Queued on the calling thread's queue, the main one here, so it runs once launch work
            // leaves the queue idle; returning false removes it after one run. It installs the
            // shortcut and then posts initTitleBar. That posted task checks hasInit again because
            // createTabContentForPatch may have built the title bar in the meantime.
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    try {
                        if (mApp == null) {
                            return false;
                        }

                        installShortcut();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (!hasInit) {
                                        initTitleBar();
                                    }
                                } catch (Throwable e) {
                                    LoggerFactory.getTraceLogger().warn("TabLauncherFragment", e);
                                }
                            }
                        });
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().warn(TAG, e);
                    }
                    return false;
                }
            });
        }

    }

    private void hideTitleBar() {
        if (titlebar == null) {
            return;
        }
        titlebar.setVisibility(View.GONE);
    }

    /**
     * Hides the left switch and shows the title bar, pushing tab content down by titlebarheight so
     * it does not sit under the bar.
     */
    private void hideLeft() {
        if (leftSwithContainer != null) {
            leftSwithContainer.setVisibility(View.GONE);
        }

        if (titlebar != null) {
            titlebar.setVisibility(View.VISIBLE);
            tabcontent.setPadding(0, this.titlebarheight, 0, 0);
        }
    }

    /**
     * Does nothing until initTitleBar has set leftSwithContainer; the title bar is shown only
     * together with the container.
     */
    private void showFriendTitleBar() {
        if (leftSwithContainer != null) {
            leftSwithContainer.setVisibility(View.VISIBLE);
            if (titlebar != null) {
                titlebar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the title bar and removes the top padding so the content fills the space.
     */
    private void showCitySelect() {
        if (titlebar == null) {
            return;
        }

        titlebar.setVisibility(View.GONE);
        tabcontent.setPadding(0, 0, 0, 0);
    }

	/************************************************************************************/
	/********************************* title bar *****************************************/
	/************************************************************************************/
	final int initTitleBar() {
        // Returns -1 without a title bar. Otherwise it builds the bar's left and right parts,
        // keeps the left switch container, schedules the ad refresh and returns 0 with hasInit
        // set. It does not check hasInit itself; its callers do.
        if (titlebar == null) {
            return -1;
        }
        mAdsService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
        ItemInfo titleInfo = TitleUtils.getFriendTitleItem();
        TitleUtils.initFriendTitleLeft(titlebar, getActivity());
        TitleUtils.initTitleRight(titleInfo, titlebar, getActivity(), false);
        leftSwithContainer = titlebar.getLeftSwitchContainer();


        if (HostUtil.shouldDoAndFixTest()){
            LoggerFactory.getMonitorLogger().apm("AndFixTest", "TabLauncherFragment.initTitleBar.after", null,null);
        }

        {
            TaskScheduleService taskSchedule =
                    (TaskScheduleService)mMicroApplicationContext.findServiceByInterface(
                            TaskScheduleService.class.getName());
            // Scheduled with no delay under a named task. The ad refresh happens only if, at run
            // time, the ad service exists, polling is enabled and the title bar allows title ads.
            taskSchedule.schedule(new Runnable() {
                @Override
                public void run() {
                    // refresh the title advertisement when polling is enabled
                    if (mAdsService != null && mAdsService.isEnablePolling() &&
                            titlebar != null && titlebar.isTitleAdvertiseEnable()) {
                        TitleUtils.initTitleDown(titlebar, getActivity(), mAdsService,
                                adsCallBack);
                    }
                }
            }, "tablauncher_refresh_ads", 0, TimeUnit.MILLISECONDS);
        }
        hasInit = true;
        return 0;
    }

	/**
	 * Callback object handed to TitleUtils.initTitleDown for ad space results.
	 */
	AdvertisementService.IAdGetSpaceInfoCallBack adsCallBack = new SpaceInfoCallback();

	/**
	 * Reads the "shortcut" preference on a scheduled task. If the preference is false but
	 * hasInstallShortCut is already set, it installs and stops. Otherwise it sets
	 * hasInstallShortCut and writes the preference true. Example: a first run with nothing stored
	 * sets both, so nothing is installed; an install happens only on a later run in the same
	 * instance after the preference was cleared. A failure to schedule is logged.
	 */
	final void installShortcut() {
        TaskScheduleService schedule = (TaskScheduleService) mMicroApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
        if (schedule != null) {
            try {
                schedule.schedule(new Runnable() {

                    @Override
                    public void run() {
                        // The task may run after the fragment is detached, so it stops when there
                        // is no activity.
                        if (getActivity() == null) {
                            return;
                        }

                        final SharedPreferences sp = getActivity().getSharedPreferences("_short_cut_", Context.MODE_PRIVATE);
                        boolean hasShortcut = sp.getBoolean("shortcut", false);

                        if (tipsForUninstallOldClient) {
                            if (!hasShortcut && hasInstallShortCut) {
                                executeShortcutInstall();
                                return;
                            } else {
                                hasInstallShortCut = true;
                            }
                        }

                        sp.edit().putBoolean("shortcut", true).commit();
                    }

                }, "start_install_shortcut", 0, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().info(TAG, "install shortcut failed:" + e.toString());
                return;
            }
        }
    }

    /**
     * Removes shortcuts under three names, then broadcasts a request to add one. The new shortcut
     * is named by the app_shortcut_name string, opens the intent from createShortcutIntent and
     * uses the drawable named "appicon". The duplicate extra set to false asks the receiving
     * launcher not to add a second copy. The preference is then marked true and a toast confirms.
     */
    final void executeShortcutInstall() {
		final SharedPreferences sp = getActivity().getSharedPreferences("_short_cut_", Context.MODE_PRIVATE);
		unInstallShortcut("支付宝");
		unInstallShortcut("Alipay");
		unInstallShortcut("\u652f\u4ed8\u5bf6");
        Intent installer = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        installer.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_shortcut_name));
        installer.putExtra("duplicate", false);
        Context context = getActivity().getApplicationContext();
        installer.putExtra(Intent.EXTRA_SHORTCUT_INTENT, createShortcutIntent(context));
        // 获取图标
        installer.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, context.getResources().getIdentifier("appicon", "drawable", context.getPackageName())));
        getActivity().sendBroadcast(installer);
        sp.edit().putBoolean("shortcut", true).commit();
        Toast.makeText(getActivity(), R.string.install_shortcut_success, Toast.LENGTH_LONG).show();
    }

    /**
     * Switches from the first tab to the social tab on resume when that tab has badge counts.
     * Every gate must pass: the config flag is "true", the app was brought to the foreground, the
     * intent has no data uri, and tab 0 is current. The social index must also lie inside
     * widgetGroups, its group must exist and the badge getter must be ready. Example: a count of 2
     * switches tabs, while a count of 0 only logs.
     */
    private void doChangeFriendTab() {
        ConfigService service = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (service != null) {
            String strStatus = service.getConfig(IS_CHANGE_TO_FRIEND);
            if (strStatus == null || !"true".equals(strStatus)) {
                return;
            }
        } else {
            return;
        }
        long beforeTime = System.currentTimeMillis();
        // A resume that did not bring the app to the foreground keeps the current tab.
        if (!ActivityHelper.isBrought2Foreground()) {
            LoggerFactory.getTraceLogger().info(TAG, "!isBrought2Foreground");
            return;
        }
        Intent intent = getActivity().getIntent();
        // A uri launch has its own target, so the automatic switch is skipped.
        if (intent != null && intent.getData() != null) {
            LoggerFactory.getTraceLogger().info(TAG, "doChangeFriendTab uri not null!");
            return;
        }

		int currentTab = tabHost.getCurrentTab();
        if (currentTab != 0) {
            return;
        }

        LoggerFactory.getTraceLogger().info(TAG, "doChangeFriendTab isLogin true");

		if (WidgetGroupDao.getSocialTabIndex() >= 0 && widgetGroups.size() > WidgetGroupDao.getSocialTabIndex()) {
			IWidgetGroup widgetGroup = (IWidgetGroup) widgetGroups.get(WidgetGroupDao.getSocialTabIndex());
			if (widgetGroup != null) {
                if (badgeCountGetter == null) {
                    LoggerFactory.getTraceLogger().info(TAG, "badgeCountGetter is null");
                } else {
                    int count = badgeCountGetter.getFriendTabBadgeCount();
					if (count > 0) {
						LoggerFactory.getTraceLogger().info(TAG, "doChangeFriendTab count = " + count + "time = " + (System.currentTimeMillis() - beforeTime));
						tabHost.setCurrentTab(WidgetGroupDao.getSocialTabIndex());
					} else {
						LoggerFactory.getTraceLogger().info(TAG, "doChangeFriendTab count = 0");
					}
                    LoggerFactory.getTraceLogger().info(TAG, "changetime = " + (System.currentTimeMillis() - beforeTime));
                }
			} else {
				LoggerFactory.getTraceLogger().info(TAG, "widgetGroup is null");
			}
        }
    }

    /**
     * A blank tab or tabId, or a detached fragment, only logs. bundleName and className are passed
     * to ChangeTabContentRunnable as given.
     */
    final void doChangeTabContent(final String tab, final String tabId, final String bundleName, final String className) {
        // On the main thread, replaces the content of that tab with the widget group for tabId.
        if (!TextUtils.isEmpty(tabId) && !TextUtils.isEmpty(tab) && getActivity() != null) {
            mHandler.post(new ChangeTabContentRunnable(this, tab, tabId, bundleName, className));
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "tabId or tab is null or getActivity is null");
        }
    }

    /**
     * Uses the tab_black_bg drawable, or the opaque fallback color when loading fails or returns
     * null. The finally clause sets the fallback even if logging the error throws.
     */
    private void setTabWidgetBackground(TabWidget tabWidget) {
        int defaultColor = 0xfffafbfe;
        if (tabWidget == null) {
            return;
        }

        Drawable background;
        try {
            background = getResources().getDrawable(R.drawable.tab_black_bg);
        } catch (Throwable t) {
            try {
                LoggerFactory.getTraceLogger().error(TAG, t);
            } finally {
                tabWidget.setBackgroundDrawable(new ColorDrawable(defaultColor));
            }
            return;
        }

        if (background == null) {
            background = new ColorDrawable(defaultColor);
        }
        tabWidget.setBackgroundDrawable(background);
    }

	/**
	 * Uses setBackground on API 16 and later and the older setBackgroundDrawable below it.
	 */
	private void setTitleBarBackground(Drawable background) {
        if (titlebar == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			titlebar.setBackground(background);
        } else {
			titlebar.setBackgroundDrawable(background);
        }
    }

	/**
	 * Takes a resource id; _onTabChanged passes the platform white color.
	 */
	private void setTitleBarBackground(int resid) {
        if (titlebar == null) {
            return;
        }
		titlebar.setBackgroundResource(resid);

    }

	/**
	 * Reports an automatic click on the activity's content root, named after the group class and
	 * tagged with the tab id.
	 */
	private void trackAutoClick(String name, String tabId) {
		Activity aty = getActivity();
		if (aty != null) {
			TrackIntegrator.getInstance().trackClick(aty.findViewById(android.R.id.content), name, tabId, false);
		}
	}

	/************************************************************************************/
	/******************************* lifecycle methods **********************************/
	/************************************************************************************/
    @Override
    public void onStart() {
        super.onStart();

        LoggerFactory.getTraceLogger().info(TAG, "onStart!!");
        if (mActivityHelper != null) {
			mActivityHelper.onStart();
        }
    }

    /**
     * Order: the deferred uri launch, the automatic social tab switch, the framework resume, then
     * helperOnResume except on the first resume. For a TabLauncherApp it then sends a
     * notification, tracks the current group and syncs the tab with the stored tab id. It also
     * clears billStarted, repairs a stale top app and restarts smoothness monitoring for
     * lastTabId.
     */
    @Override
    public void onResume() {

        LoggerFactory.getTraceLogger().info(TAG, "onResume!!");

        // Runs only on the first resume after a creation that deferred the launch, with gesture
        // validation enabled.
        if (ignoreRepeatUrisWhenRestore && isFromOnCreate) {
            performUriLaunch(getActivity().getIntent(), isFromOnCreate);
            isFromOnCreate = false;
        }

        doChangeFriendTab();

        super.onResume();
        if (onResumeCalled){
            helperOnResume();
        }

        if (mApp instanceof TabLauncherApp) {
			String tabId = ((TabLauncherApp) mApp).getTabId();
			LoggerFactory.getLogContext().notifyClientEvent("subappResume", tabId);
			if (tabHost != null) {
				IWidgetGroup currentGroup = findWidgetGroupById(tabHost.getCurrentTabTag());
				if (currentGroup != null) {
					Class clz = currentGroup.getClass();
					if (clz != null) {
						// Tracking errors are ignored so they cannot stop the resume.
						try {
							trackAutoClick(clz.getName(), tabId);
							TrackIntegrator.getInstance().enterView(tabHost.getCurrentView(), clz.getName(), tabId, tabId);
						} catch (Throwable e) {
						}
					}
				}
			}
			// May start app 20000003 or switch the host to the tab the app has stored.
			handleTabChanged();
            if (billStarted) {
                billStarted = false;
            }
            checkAndFixTopAppidError();
            controlSmoothnessStart(lastTabId);
        }
    }

    /**
     * Forwards resume to the helper and, on API 14 and later, erases its startup safeguard flags.
     * It broadcasts state=onResume with the current tab tag, or with the group's scenario tab id
     * when it provides one. It then sends the tab status event for the app's stored tab id. It
     * returns early without tabHost and needs mApp to be a TabLauncherApp.
     */
    final void helperOnResume(){
        if (tabHost == null) {
            LogCatLog.e(TAG, "tabHost is null, exception case, inflateFailed: " + inflateFailed);
			return;
        }

        if (mActivityHelper != null) {
            mActivityHelper.onResume();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                ActivityHelper.eraseStartupSafeguardFlags();
            }
        }
        String tabId = tabHost.getCurrentTabTag();
        IWidgetGroup currentGroup = findWidgetGroupById(tabId);
        // Example: if the current tag is X and its group reports scenario id Y, the extra is Y; a
        // null scenario id keeps X.
        if (currentGroup instanceof IBaseWidgetGroup) {
            IBaseWidgetGroup baseWidgetGroup = (IBaseWidgetGroup) currentGroup;
            String scenarioTabId = baseWidgetGroup.getScenarioTabId();
            if (scenarioTabId != null) {
                tabId = scenarioTabId;
            }
        }
        LogCatLog.d("TabLauncherFragment mlee verify", "(case onResume) use tabId: " + tabId);
        sendBroadcast("com.alipay.mobile.LAUNCHER_STATUS_CHANGED", "state=onResume", tabId);

        String currentTabId = ((TabLauncherApp) mApp).getTabId();
        LoggerFactory.getTraceLogger().debug(TAG, "tabIdStatusChanged(tabId)");
        tabIdStatusChanged(currentTabId);

    }

    /**
     * Calls onReturn on the group whose id matches case-insensitively and onRefresh on all others.
     * For either of two o2o ids it then re-applies the o2o tab content. currentGroupId must be
     * non-null whenever widgetGroups is set, since equals is called on it.
     */
    final void handleOnResume(String currentGroupId) {
        LoggerFactory.getTraceLogger().debug(TAG, "handleOnResume(currentGroupId=" + currentGroupId + ")");
        if (widgetGroups != null) {
            for (Object obj : widgetGroups) {
                IWidgetGroup group = (IWidgetGroup) obj;
                if (group != null) {
                    if (group.getId().equalsIgnoreCase(currentGroupId)) {
                        group.onReturn();
                        continue;
                    }
                    group.onRefresh();
                }
            }
            if (currentGroupId.equals("20000238")) {
                IBaseWidgetGroup.changeContentTab(WidgetGroupDao.getO2oTabIndex(), "20000238",
                        "android-phone-wallet-o2ohome", "com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup");
            } else if (currentGroupId.equals("20000870")) {
                IBaseWidgetGroup.changeContentTab(WidgetGroupDao.getO2oTabIndex(), "20000870",
                        "android-phone-wallet-o2ointlhome",
                        "com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup");
            }
        }
    }

    /**
     * handleTabChanged
     */
    private void handleTabChanged() {
        // Reconciles the host with the tab id stored in the app. Example: host on 20000002, stored
        // 20000003 and billStarted false starts app 20000003 with the intent extras and sets
        // billStarted. If billStarted is already true, or the stored id is any other id that
        // differs, it selects the stored tag instead and logs any error. Equal ids do nothing.
        String tabValueInProtocal = ((TabLauncherApp) mApp).getTabId();
        if (tabHost != null) {
            String currentTabId = tabHost.getCurrentTabTag();
            if (currentTabId != null) {
                //切tab
                if (!StringUtils.equals(currentTabId, tabValueInProtocal)
                        && StringUtils.equals("20000003", tabValueInProtocal)
				        && !billStarted) {
                    try {
                        mMicroApplicationContext.startApp("",
                                "20000003",
                                getActivity().getIntent().getExtras());
                        billStarted = true;
                    } catch (AppLoadException e) {
                        LoggerFactory.getTraceLogger().error("TabLauncher", e);
                    }
                } else if (!currentTabId.equals(tabValueInProtocal)) {
                    try {
                        tabHost.setCurrentTabByTag(tabValueInProtocal);
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error(TAG, e);
                    }
                }
            }
        }
    }

    /**
     * The first pause runs the helperOnResume call that the first resume skipped. It then sets the
     * global pause flag, pauses the helper and the group at currentTab, and reports leaving the
     * current view. Finally it broadcasts state=onPause with the current tag, refreshes the
     * launcher badge and ends smoothness monitoring.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (!onResumeCalled){
            onResumeCalled = true;
            helperOnResume();
        }
        StartupConstants.mOnPauseFlag = true;
        if (mActivityHelper != null) {
            mActivityHelper.onPause();
        }

        if (widgetGroups != null) {
            IWidgetGroup widgetGroup = (IWidgetGroup) widgetGroups.get(currentTab);
            if (widgetGroup != null) {
                IBaseWidgetGroup baseWidgetGroup = (IBaseWidgetGroup) widgetGroup;
                baseWidgetGroup.onPause();
            }
        }

        IWidgetGroup currentGroup = findWidgetGroupById(tabHost.getCurrentTabTag());
        if (currentGroup != null) {
            TrackIntegrator.getInstance().leaveView(tabHost.getCurrentView(), currentGroup.getClass().getName());
        }

        sendBroadcast("com.alipay.mobile.LAUNCHER_STATUS_CHANGED", "state=onPause");

        setupBadge();

        controlSmoothnessEnd(lastTabId);
    }

    /**
     * Stores the current tab tag in the app, so handleTabChanged can return to that tab after a
     * restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mApp instanceof TabLauncherApp) {
            ((TabLauncherApp) mApp).setTabId(tabHost.getCurrentTabTag());
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mActivityHelper != null) {
            mActivityHelper.onStop();
        }
    }

    /**
     * Forwards destroy and removes the throttle interceptor. Only when widgetGroups was loaded
     * does it destroy each group, clear the tabs, drop the agent and unregister the broadcast
     * receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();


        LoggerFactory.getTraceLogger().info(TAG + "_", "call Fragment onDestroy()");
        if (mActivityHelper != null) {
            mActivityHelper.onDestroy();
        }
        UserSceneService sceneService = (UserSceneService) mMicroApplicationContext.findServiceByInterface(UserSceneService.class.getName());
        if (sceneService != null) {
            sceneService.removeThrottleInterceptor(this);
        }
        if (widgetGroups != null) {
            LogCatUtil.debug(TAG + "_", "call Fragment onDestroy(), widgetGroups is not null, call IWidgetGroup.destroy()");
            for (Object obj : widgetGroups) {
                IWidgetGroup group = (IWidgetGroup) obj;
                if (group != null) {
                    group.destroy();
                }
            }

            if (tabHost != null) {
                tabHost.clearAllTabs();
            }
			mActivityAgent = null;

            LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(receiver);
        }
    }

    protected void andFixTryInside() {
        LoggerFactory.getMonitorLogger().apm("AndFixTest", "TabLauncherFragment.andFixTry.Inside.after", null,null);
    }

    /**
     * Logs its own monitor marker and the marker for the inner call, then calls andFixTryInside,
     * which logs the final marker.
     */
    protected void andFixTryOutside() {
        LoggerFactory.getMonitorLogger().apm("AndFixTest", "TabLauncherFragment.andFixTry.Outside.after", null,null);
        LoggerFactory.getMonitorLogger().apm("AndFixTest", "TabLauncherFragment.andFixTry.Inside.before", null, null);
        andFixTryInside();
    }


    /**
     * Forwards to the helper and replaces the activity intent, so later getIntent calls see the
     * new one. With an AccountService, an empty logon id opens the login app, then the uri is
     * handled without gesture validation, the tab is synced and the tab status event is sent.
     * Without the service, only the first two steps run.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (mActivityHelper != null) {
			mActivityHelper.onNewIntent(intent);
        }
        getActivity().setIntent(intent);
        AccountService userService = (AccountService) mMicroApplicationContext.getExtServiceByInterface(AccountService.class.getName());
        if (userService != null) {
            String logonId = userService.getCurrentLoginLogonId();
            if (TextUtils.isEmpty(logonId)) {
                // no logged-in account: start the login app
                LoggerFactory.getTraceLogger().debug(TAG, "onNewIntent call to LoginApp");
                writeLog(loginCaseId, "", loginSeedID, "onNewIntent call to LoginApp");
                HostUtil.toLoginApp(null);

            }
            performUriLaunch(intent, false);
            handleTabChanged();
			if (mApp instanceof TabLauncherApp) {
				String tabId = ((TabLauncherApp) mApp).getTabId();
				LoggerFactory.getTraceLogger().debug(TAG, "tabIdStatusChanged(tabId)");
				tabIdStatusChanged(tabId);
			}
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TimingLogger.getBootLogger().addSplit("pre_onViewCreated");
        LoggerFactory.getTraceLogger().info(TAG, "onViewCreated!!");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mActivityHelper != null) {
            mActivityHelper.onWindowFocusChanged(hasFocus);
        }
        StartupRuler.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).ruleOnWindowFocusChanged(getActivity().getClass().getName(), hasFocus);
    }

    @Override
    public void onUserInteraction() {
        if (mActivityHelper != null) {
            mActivityHelper.onUserInteraction();
        }
    }

    /**
     * Acts only when mApp is the top running app and this activity's class matches the top
     * activity's class. It then removes "performance_startup" and writes false under the version
     * name plus "_startup"; version 1.2 gives the key 1.2_startup. Failures, including a missing
     * top app, are logged.
     */
    public void onUserLeaveHint() {
        if (mActivityHelper != null) {
            mActivityHelper.onUserLeaveHint();
        }
        try {

            boolean inTopTask = mApp.getAppId().equals(mMicroApplicationContext.findTopRunningApp().getAppId());
            boolean isMainActivity = getActivity().getClass().getName().equals(
                    mMicroApplicationContext.getTopActivity().get().getClass().getName());
            if (inTopTask && isMainActivity) {
                SharedPreferences sp = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(mMicroApplicationContext.getApplicationContext());
                String versionName = mMicroApplicationContext.getApplicationContext().getPackageManager().getPackageInfo(
                        mMicroApplicationContext.getApplicationContext().getPackageName(), 0).versionName;
                sp.edit().remove("performance_startup").putBoolean(versionName + "_startup", false).apply();
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

	/*************************lifecycle elements : end"***********************************/
    private boolean performUriLaunch(final Intent intent, boolean needGesture) {
        // Returns whether a login or gesture flow was entered. With the restore check on, a
        // restored MAIN launch that is not a scheme launch is only logged and returns false. A uri
        // whose last path segment is "login" is handled by its loginStatus (success, fail or list)
        // and returns true, even for an unknown status. Any other intent calls the gesture service
        // only when needGesture is set.
        boolean isGesture = false;
        if (intent != null) {
            if (ignoreRepeatUrisWhenRestore
                    && Intent.ACTION_MAIN.equals(intent.getAction())
                    && !LaunchUtil.isSchemeLaunch(getActivity())
                    && getArguments() != null
                    && getArguments().getBoolean("restoreInstanceState", false)) {
                try {
                    LogCatLog.d(TAG, "launch uri repeat: restoreInstanceState is true");
                    Behavor behavor = new Behavor();
                    behavor.setSeedID("repeatUrisWhenRestore");
                    behavor.setUserCaseID("tablauncher");
                    if (intent.getData() != null) {
                        behavor.addExtParam("intent_data", intent.getData().toString());
                    }
                    LoggerFactory.getBehavorLogger().openPage(behavor);
                } catch (Throwable t) {
                    LogCatUtil.error("launch uri repeat: exception", t);
                }
            } else {
                Uri data = intent.getData();
                if (data != null && "login".equals(data.getLastPathSegment())) {
                    // The query string becomes a bundle, which is passed on to the started app or
                    // the login app.
                    Bundle loginBundle = BundleUtil.serialBundle(data.getQuery());
                    String loginStatus = loginBundle.getString("loginStatus");
                    if ("success".equals(loginStatus)) {
                        String targetAppId = loginBundle.getString("targetAppId");
                        // Each handled status sets the global flag recording that this launcher
                        // called login.
                        StartupConstants.mTabLauncherCallLogin = true;
                        appTransfer(targetAppId, loginBundle);
                    } else if ("fail".equals(loginStatus)) {
                        writeLog(loginCaseId, "", loginSeedID, "performUriLaunch LoginApp");
                        StartupConstants.mTabLauncherCallLogin = true;
                        HostUtil.toLoginApp(loginBundle);
                    } else if ("list".equals(loginStatus)) {
                        StartupConstants.mTabLauncherCallLogin = true;
                        appTransfer("20000018", loginBundle);
                    }
                    isGesture = true;
                } else {
                    if (needGesture) {
                        isGesture = callGestureService(data);
                    }
                }
            }
        }
        return isGesture;
    }

    /**
     * Starts the target from app 20000001. An empty target does nothing, and a load failure is
     * logged.
     */
    private void appTransfer(String targetAppId, Bundle loginBundle) {
        try {
            if  (!TextUtils.isEmpty(targetAppId)) {
                mMicroApplicationContext.startApp("20000001", targetAppId, loginBundle);
            }
        } catch (AppLoadException e) {
			LoggerFactory.getTraceLogger().error(TAG, e.getStackTrace() + "");
        }
    }

    /**
     * A non-null uri marks a uri launch. The "@@" key in the _share_tmp_ preferences selects the
     * restore-state gesture path.
     */
    private boolean callGestureService(Uri data) {
        boolean uriLaunch = data != null ? true : false;
        boolean isGoToSurprise = getActivity().getApplicationContext().getSharedPreferences("_share_tmp_", Context.MODE_PRIVATE).contains("@@");
        return callGestureApp(data, uriLaunch, isGoToSurprise);
    }

    /**
     * Returns true only when the gesture service reports that it started validation, and false
     * when there is no service. On the restore path it calls restoreStateValidateGesture. On the
     * other path, if the strategy says to skip, it sets the pass flag and handles the uri at once.
     * If it proceeds and the uri needs login, it also schedules a login check after 2,000 ms and
     * logs whether gesture is needed. The listener handles the uri once validation finishes.
     */
    private boolean callGestureApp(final Uri data, final boolean uriLaunch, boolean goToSurprise) {
        boolean isGesture = false;
        if (uriLaunch) {
            // Tells the data center that a uri is waiting, so the callback must be delivered;
            // processGestureCallBack clears it again.
            GestureDataCenter.getInstance().setNeedNotifyCallBack(true);
        }
        LoggerFactory.getTraceLogger().info(TAG, "need to call gestureApp");
        GestureService gesService = (GestureService) mMicroApplicationContext.getExtServiceByInterface(GestureService.class.getName());
        if (gesService == null) {
            return isGesture;
        }
        GestureValidateListener gestureListener = new GestureValidateListener() {
            @Override
            public void onGestureFinished(String resultStatus, String fingerprintLoginInfo) {
                processGestureCallBack(data, uriLaunch);
            }
        };
        if (goToSurprise) {
            LoggerFactory.getTraceLogger().info("GestureServiceImpl", "TabLauncher callGestureApp restoreStateValidateGesture");
            isGesture = gesService.restoreStateValidateGesture(gestureListener);
        } else {
            LoggerFactory.getTraceLogger().info("GestureServiceImpl", "TabLauncher callGestureApp validateStartClientGesture");
            boolean continueCallGesture = GestureDataCenter.getInstance().gestureStrategyLaunch(gesService.isCanPassGesture(), data, true);
            if (!continueCallGesture) {
                LoggerFactory.getTraceLogger().info(TAG, "callGestureApp setNeedAuthGesture true");
                gesService.setGesturePassFlag();
                this.processGestureCallBack(data, uriLaunch);
                return isGesture;
            }
            if (GestureDataCenter.getInstance().isNeedLogin(data)) {
                LoggerFactory.getTraceLogger().info(TAG, "客户端未启动的情况下,2秒后判断下登录状态");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AccountService accountService = (AccountService) mMicroApplicationContext.getExtServiceByInterface(AccountService.class.getName());
                        if (accountService != null && TextUtils.isEmpty(accountService.getCurrentLoginLogonId())) {
                            HostUtil.toLoginApp(null);
                        }
                    }
                }, 2000);
				String bhv = "UC-HB-D23";
				String seed = "88888888";
				writeLog(bhv, seed, "NeedGesture", gesService.isCanPassGesture() ? "NO" : "YES");
            }
            isGesture = gesService.validateGestureIfNecessary(gestureListener);
        }
        return isGesture;
    }

    /**
     * Only uri launches have a pending uri. For them, the notify flag is cleared and the uri is
     * passed to the scheme service.
     */
    final void processGestureCallBack(Uri data, boolean uriLaunch) {
        if (uriLaunch) {
            LoggerFactory.getTraceLogger().info(TAG, "processGestureCallBack");
            GestureDataCenter.getInstance().setNeedNotifyCallBack(false);
            processPush(data);
        }
    }


    /**
     * 来自推送的Uri跳转
     *
     * @param uri
     */
    private void processPush(Uri uri) {
		SchemeService schemeService = (SchemeService) mMicroApplicationContext.findServiceByInterface(SchemeService.class.getName());
		schemeService.process(uri, true);
    }

    /**
     * TabHost calls this the first time a tab's content is needed and keeps the returned view. The
     * monitor markers surround createTabContentForPatch.
     */
    @Override
    public View createTabContent(String tag) {
        if (HostUtil.shouldDoAndFixTest()) {
            LoggerFactory.getMonitorLogger().apm("AndFixTest", "TabLauncherFragment.createTabContent.before", null,null);
        }
        return createTabContentForPatch(tag);
    }

    /**
     * On low-core devices most tabs get a loading frame at once, and a posted CreateTabRunnable
     * builds their real view; this path returns early. Other tabs get the group's own view with a
     * layout listener attached. A non-home tab built before hasInit triggers initTitleBar. An
     * unknown tag returns null.
     */
    private View createTabContentForPatch(String tag) {
        MemoryMonitor.getInstance(null).record(tag, "app.start");
        TimingLogger.getBootLogger().addSplit("pre_createTabContent");

        View fview = null;
        IWidgetGroup widgetGroup = findWidgetGroupById(tag);
        if (widgetGroup != null) {
            if (isTabNeedLoading(tag)) {
                LayoutInflater thisInflater = LayoutInflater.from(getActivity());
                fview = (FrameLayout) thisInflater.inflate(R.layout.launcher_tab_loading, null);
                FrameLayout frame = (FrameLayout) fview;
                Runnable createRunnable = new CreateTabRunnable(widgetGroup, frame, tag);
                mHandler.post(createRunnable);
                return fview;
            } else {
                fview = widgetGroup.getView();
                if (fview != null) {
                    fview.getViewTreeObserver().addOnGlobalLayoutListener(new TabChangeTimeRunnable(tag, fview));
                    // A view can have only one parent, and TabHost adds the returned view to its
                    // content frame, so the view is first detached from any earlier parent.
                    ViewGroup parent = (ViewGroup) fview.getParent();
                    if (parent != null) {
                        parent.removeView(fview);
                    }
                }
            }
        }
        if (!TextUtils.equals(tag, "20000002") && !hasInit) {
            if(HostUtil.shouldDoAndFixTest()){
                LoggerFactory.getMonitorLogger().apm("AndFixTest", "TabLauncherFragment.initTitleBar.before", null,null);
            }
            initTitleBar();
        }

        if (HostUtil.shouldDoAndFixTest()) {
            LoggerFactory.getMonitorLogger().apm("AndFixTest", "TabLauncherFragment.createTabContent.after", null, null);
        }
        TimingLogger.getBootLogger().addSplit("getHomeView");
        return fview;
    }

    /**
     * Refused, returning false, when the config value is "1", the key is null or the key is not a
     * known tab. Otherwise the stored color returns to the tab's default, or to the fallback
     * constant, and is applied now only when asked and the view exists. The maps must already
     * exist, so it needs onCreateView to have run.
     */
    public  boolean clearStatusBarColor(String key, boolean applyImmediately){
        boolean isSet = true;
        if (TextUtils.equals(getConfigStr("LAUNCHER_CHANGE_STATUS_BAR_COLOR"),"1") || key == null || !bgColorOfTab.containsKey(key)) {
            isSet = false;
        }
        if (isSet) {
            int color = -14974254;
            if (defaultBgColorOfTab.containsKey(key)) {
                color = (Integer) defaultBgColorOfTab.get(key);
            }
            LogCatLog.d("TabLauncherFragment" + "jkim verify", "clear the bg color of status bar to " + color);
            this.bgColorOfTab.put(key, color);
            if (applyImmediately && this.statusBarView != null) {
                this.statusBarView.setBackgroundColor(color);
                LogCatLog.d("TabLauncherFragment" + "jkim verify", "clear the bg color of status bar applyImmediately to " + color);
            }
        } else {
            LogCatLog.d("TabLauncherFragment" + "jkim verify", "clear the bg color of status bar failed!");
        }
        return isSet;
    }

    /**
     * Uses the same gate as clearStatusBarColor. A stored color that is not applied immediately
     * takes effect when _onTabChanged next shows that tab.
     */
    public  boolean setStatusBarColor(String key, int color, boolean applyImmediately){
        boolean isSet = true;
        if (TextUtils.equals(getConfigStr("LAUNCHER_CHANGE_STATUS_BAR_COLOR"),"1") || key == null || !bgColorOfTab.containsKey(key)) {
            isSet = false;
        }
        if (isSet) {
            this.bgColorOfTab.put(key, color);
            LogCatLog.d("TabLauncherFragment" + "jkim verify", "set the bg color of status bar to " + color);
            if (applyImmediately && this.statusBarView != null) {
                this.statusBarView.setBackgroundColor(color);
                LogCatLog.d("TabLauncherFragment" + "jkim verify", "set the bg color of status bar applyImmediately to " + color);
            }
        } else {
            LogCatLog.d("TabLauncherFragment" + "jkim verify", "set the bg color of status bar failed!");
        }
        return isSet;
    }


    /**
     * Called by TabHost on each change, including the selection made by the first addTab.
     */
    @Override
    public void onTabChanged(String tabId) {
        // Only tab 20000217 keeps its content below the title bar.
        if ("20000217".equals(tabId)) {
            tabcontent.setPadding(0, this.titlebarheight, 0, 0);
        } else {
            tabcontent.setPadding(0, 0, 0, 0);
        }

		Activity aty = getActivity();
		// Smoothness monitoring follows the visible tab. Example: with lastTabId 20000002, a
		// switch to 20000004 while focused ends 20000002 and starts 20000004; without focus both
		// are ended. An unchanged id is started or ended depending on focus, and lastTabId changes
		// only on a real switch.
		if (tabId.equals(lastTabId)) { // 未切Tab
			if (aty != null && aty.hasWindowFocus()) {//判断前后台
				controlSmoothnessStart(tabId);
            } else {
				controlSmoothnessEnd(tabId);
			}
		} else {// 切Tab
			if (aty != null && aty.hasWindowFocus()) {
				controlSmoothnessEnd(lastTabId);
				controlSmoothnessStart(tabId);
			} else {
				controlSmoothnessEnd(lastTabId);
				controlSmoothnessEnd(tabId);
			}
			lastTabId = tabId;
		}

        // Tabs without the default click listener go through the gesture check first.
        if (isGotDefaultOnclickListener) {
            _onTabChanged(tabId);
        } else {
            gestureOnTabChanged(tabId);
        }


    }

    /**
     * When a gesture service exists and the strategy wants a gesture for this tab, it starts the
     * gesture and runs _onTabChanged 500 ms later. Otherwise it runs _onTabChanged at once.
     */
    private void gestureOnTabChanged(final String tabId) {
        LoggerFactory.getTraceLogger().info(TAG, "gestureOnTabChanged");
        GestureService gesService = (GestureService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(GestureService.class.getName());
        if (gesService != null && GestureDataCenter.getInstance().gestureStrategyTabLauncher(tabId)) {
            gesService.startGestureIfNecessary(false);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _onTabChanged(tabId);
                }
            }, 500);
        } else {
            _onTabChanged(tabId);
        }
    }

    /**
     * Applies a tab change: pauses the old group, updates currentTab and reports leaving the old
     * view. It sets the title and status bar for the new tab, resumes and tracks the new group,
     * and adjusts loading visibility. It then post-pauses the old group and activates the new one
     * 200 ms later. It stops at once for a null id or when mApp is not a TabLauncherApp.
     */
    final void _onTabChanged(String param) {
        LoggerFactory.getTraceLogger().info("TabLauncherFragment", "_onTabChanged");
        if (param == null) {
            return;
        }

        MicroApplication tmpApp = (MicroApplication) mApp;
        if (tmpApp == null || !(tmpApp instanceof TabLauncherApp)) {
            return;
        }

        // currentTab still holds the previous index at this point.
        if (widgetGroups != null) {
            IWidgetGroup widgetGroup = (IWidgetGroup) widgetGroups.get(currentTab);
            if (widgetGroup != null) {
                IBaseWidgetGroup baseWidgetGroup = (IBaseWidgetGroup) widgetGroup;
                baseWidgetGroup.onPause();
            }
        }
        // Keeps the old index for onPostPause below, before currentTab moves to the host's
        // selection.
        int tab = currentTab;

        currentTab = tabHost.getCurrentTab();

        String tabId;
        // The previous tab id comes from the app, except during creation, when it is taken to be
        // the home tab.
        if (isOnCreate) {
            // the first tab shown at startup is always the home tab
            tabId = "20000002";
        } else {
            tabId = ((TabLauncherApp) mApp).getTabId();
        }

        IWidgetGroup lastWidgetGroup = findWidgetGroupById(tabId);
        if (lastWidgetGroup != null && lastTabContent != null) {
            TrackIntegrator.getInstance().leaveView(lastTabContent, lastWidgetGroup.getClass().getName());
        }

        // Stored color for the new tab, or the fallback constant when the tab has no entry.
        int color = -14974254;
        if (this.bgColorOfTab.containsKey(param)) {
            color = (Integer) (this.bgColorOfTab.get(param));
        }

        boolean isFortuneTab = false;

        // Each known id sets a click log, title bar visibility, activity title and status bar
        // color. Ids that match no branch leave all of these as they were.
        if (param.equals("20000002")) {
            AlipayLogAgent.writeLog(LauncherApplicationAgent
                    .getInstance()
                    .getApplicationContext(),
                    BehaviourIdEnum.CLICKED,
                    null,
                    null,
                    "tabbar",
                    null,
                    "alipayHome",
                    lastTab,
                    "alipay");
            lastTab = "alipayHome";
            hideTitleBar();
            if (this.getActivity() != null) {
                this.getActivity().setTitle("支付宝");
            }
            this.statusBarView.setBackgroundColor(color);
            LogCatUtil.debug("TabLauncherFragment", "ALIPAY_HOME _onTabChanged, status bar color is : " + color);
        } else if (param.equals("20000238") || param.equals("20000870")) {
            AlipayLogAgent.writeLog(LauncherApplicationAgent.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, null, null, "tabbar", null, "o2oHome", lastTab, "service");

            lastTab = "o2oHome";
            showCitySelect();
            if (this.getActivity() != null) {
                this.getActivity().setTitle("商户");
            }
            this.statusBarView.setBackgroundColor(color);
        } else if (param.equals("20000217")) {
            AlipayLogAgent.writeLog(LauncherApplicationAgent.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, null, null, "tabbar", null, "socialHome", lastTab, "explore");
            lastTab = "socialHome";
            showFriendTitleBar();
            if (this.getActivity() != null) {
                this.getActivity().setTitle("朋友");
            }
            this.statusBarView.setBackgroundColor(color);
        } else if (param.equals("20000004")) {
            AlipayLogAgent.writeLog(LauncherApplicationAgent.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, null, null, "tabbar", null, "wealthHome", lastTab, "wealth");
            lastTab = "wealthHome";

            hideTitleBar();
            if (this.getActivity() != null) {
                this.getActivity().setTitle("财富");
            }
            this.statusBarView.setBackgroundColor(color);
        } else if (null != WidgetGroupDao.getFortuneTabIndex() && TextUtils.equals(WidgetGroupDao.getAppIdMaps().get(WidgetGroupDao.getFortuneTabIndex()), param)) {
            hideTitleBar();
            AlipayLogAgent.writeLog(LauncherApplicationAgent.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, null, null, "tabbar", null, "fortuneHome", lastTab, "fortune");
            lastTab = "fortuneHome";

            this.statusBarView.setBackgroundColor(color);
            isFortuneTab = true;
        }

        // onPreResume runs before the host is moved. Errors are logged and do not stop the change.
        IWidgetGroup widgetGroup = findWidgetGroupById(param);
        if (widgetGroup instanceof IBaseWidgetGroup) {
            try {
                ((IBaseWidgetGroup) widgetGroup).onPreResume(this);
                LogCatLog.d("TabLauncherFragment" + "jkim verify", "onPreResume() " + widgetGroup.getClass().getSimpleName());
            } catch (Throwable e) {
                LogCatLog.e(TAG, e);
            }
        }

        tabHost.setCurrentTabByTag(param);
        LoggerFactory.getLogContext().notifyClientEvent("subappStart", param + "," + "NativeApp");

        // The enter event carries the previous tab id as its source, or the home id during
        // creation.
        IWidgetGroup currentWidgetGroup = findWidgetGroupById(param);
        if (currentWidgetGroup != null) {
            TrackIntegrator.getInstance().clickView(tabHost.getTabContentView(), currentWidgetGroup.getClass().getName(), param);
            String fCode = "";
            if (isOnCreate) {
                fCode = "20000002";
            } else {
                fCode = ((TabLauncherApp) mApp).getTabId();
            }
            TrackIntegrator.getInstance().enterView(tabHost.getCurrentView(), currentWidgetGroup.getClass().getName(), param, fCode);
        }
        lastTabContent = tabHost.getCurrentView();

        // Posts a RecalTimeRunnable. Tabs that use a loading frame hide the host, and other tabs
        // make it visible. The home tab posts nothing while isFirstTabChange is set.
        if (isTabNeedLoading(param)) {
            mHandler.post(new RecalTimeRunnable(param, true));
        } else {
            if (!"20000002".equalsIgnoreCase(param) || !isFirstTabChange) {
                mHandler.post(new RecalTimeRunnable(param, false));
            }
        }

        // The old group, found by the saved index, gets onPostPause.
        if (widgetGroups != null) {
            IWidgetGroup widgetGroupold = (IWidgetGroup) widgetGroups.get(tab);
            if (widgetGroupold != null && widgetGroupold instanceof IBaseWidgetGroup) {
                IBaseWidgetGroup baseWidgetGroup = (IBaseWidgetGroup) widgetGroupold;
                try {
                    baseWidgetGroup.onPostPause(this);
                    LogCatLog.d("TabLauncherFragment" + "jkim verify", "onPostPause() " + widgetGroupold.getClass().getSimpleName());
                } catch (Throwable e) {
                    LogCatLog.e(TAG, e);
                }
            }
        }

        final String indiactionId = param;
        final boolean fortuneTabSelected = isFortuneTab;
        final IWidgetGroup groupCurrent = widgetGroup;
        // After 200 ms the new group is activated with the current index. The o2o tabs also hide
        // the right switch tip, and a group in background color mode gets a white title bar.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (groupCurrent != null) {
                    groupCurrent.activate(TabLauncherFragment.this, IWidgetGroup.ACTIVATE_TYPE_CURRENT_TAB, TabLauncherFragment.currentTab);
                }

                if (groupCurrent instanceof IBaseWidgetGroup) {
                    if ("20000238".equals(indiactionId) || "20000870".equals(indiactionId)) {
                        if (titlebar != null) {
                            titlebar.updateRightSwitchBtnTips(false);
                        }
                    }
                    if (((IBaseWidgetGroup) groupCurrent).isBackgroundColorMode(fortuneTabSelected)) {
                        setTitleBarBackground(android.R.color.white);
                    }
                }
            }
        },200);
        // During creation the stored tab id is left alone; after that it follows each change.
        if (!isOnCreate) {
            ((TabLauncherApp) mApp).setTabId(param);
        }

    }


    /**
     * Sends a start event for the app-type unit named by the tab id and records app.launch in the
     * memory monitor. Empty ids are ignored.
     */
    private void controlSmoothnessStart(String currentTabId) {
        if (TextUtils.isEmpty(currentTabId)) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(
                "SMOOTH_MONITOR_UNIT_TYPE", "APP");
        params.putString(
                "SMOOTH_MONITOR_UNIT_ID", currentTabId);
        params.putString(
                "UNIT_MONITOR_CONTROL",
                "UNIT_MONITOR_START");
        MonitorFactory.getMonitorContext().handleSmoothnessEvent(params);

        MemoryMonitor.getInstance(null).record(currentTabId, "app.launch");
    }

    /**
     * The matching end event; it also records app.stop and commits that tab's memory record.
     */
    private void controlSmoothnessEnd(String currentTabId) {
        if (TextUtils.isEmpty(currentTabId)) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(
                "SMOOTH_MONITOR_UNIT_TYPE", "APP");
        params.putString(
                "SMOOTH_MONITOR_UNIT_ID", currentTabId);
        params.putString(
                "UNIT_MONITOR_CONTROL",
                "UNIT_MONITOR_END");
        MonitorFactory.getMonitorContext().handleSmoothnessEvent(params);

        MemoryMonitor.getInstance(null).record(currentTabId, "app.stop");
        MemoryMonitor.getInstance(null).commit(currentTabId);
    }

	/************************************** utilities *********************************/
    /**
     * Returns the class loader created in initTab, or null before that.
     *
     * @return
     */
    public ClassLoader getClassLoader() {
        return this.mClassLoader != null ? this.mClassLoader : null;
    }

    /**
     * Returns null when the service is missing or throws; otherwise returns whatever the service
     * holds for the key.
     */
    final String getConfigStr(String key) {
        ConfigService configService;
        try {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            if (configService == null) {
                return null;
            }
            return configService.getConfig(key);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A linear, case-insensitive scan that returns the first match. A null id never matches, so it
     * returns null.
     */
    public IWidgetGroup findWidgetGroupById(String id) {
        if (widgetGroups == null) {
            return null;
        }

        IWidgetGroup widgetGroup = null;
        Iterator iter = widgetGroups.iterator();
        while (iter.hasNext()) {
            widgetGroup = (IWidgetGroup) iter.next();
            if (widgetGroup == null) {
                continue;
            }
            if (widgetGroup.getId().equalsIgnoreCase(id)) {
                return widgetGroup;
            }
        }
        return null;
    }

    private void reloadDefinitaion() {
        // No-op until initResources has created the factory. Loading is skipped when the current
        // lorrezo tab is "20000238". Otherwise definitions are reloaded inside the same
        // detached/attached toggle as initResources.
        if (mXmlWidgetFactory != null) {
            boolean currentLorrezo = "20000238".equals(LauncherUtil.getCurrentLorrezoTab(LauncherApplicationAgent.getInstance().getApplicationContext()).getId());
            if (currentLorrezo) {
                LoggerFactory.getTraceLogger().info(TAG, "ALIPAY_O2O_TAB_ID do not reloadDefinitaion");
            } else {
				try {
                    Method method = mActivityAgent.getClass().getMethod("setFragmentAttached", boolean.class);
                    method.setAccessible(true);
                    method.invoke(mActivityAgent, false);
				} catch (Throwable e) {
					LoggerFactory.getTraceLogger().warn(TAG, e);
				}
                mXmlWidgetFactory.loadWidgetDefinitions();
				try {
                    Method method = mActivityAgent.getClass().getMethod("setFragmentAttached", boolean.class);
                    method.setAccessible(true);
                    method.invoke(mActivityAgent, true);
				} catch (Throwable e) {
					LoggerFactory.getTraceLogger().warn(TAG, e);
				}
            }
        }
    }

    /**
     * Uses the current tab tag as the extra, so tabHost must exist.
     */
    final void sendBroadcast(String action, String data) {
        sendBroadcast(action, data, tabHost.getCurrentTabTag());
    }

	/************************************************************************************/
	/************************************** Badges **************************************/
	/************************************************************************************/
	final void setupBadge() {
        // Adds up the message counts of tab badges in NUM style and sets that total on the
        // launcher icon. Example: NUM badges of 3 and 2 plus one badge in another style give 5.
        // Null groups and non-BadgeView badges are logged and skipped. Nothing happens before
        // widgetGroups exists.
        if (widgetGroups != null) {
			int summaryBadgeCount = 0;
			for (Object obj : widgetGroups) {
				try {
					IWidgetGroup widgetGroup = (IWidgetGroup) obj;
					View badgeView = widgetGroup.getBadgeView();
					if (badgeView != null && badgeView instanceof BadgeView) {
						BadgeView alipayBadgeView = (BadgeView) badgeView;
						if (BadgeStyle.NUM == alipayBadgeView.getBadgeStyle()) {
							summaryBadgeCount += alipayBadgeView.getMsgCount();
						}
					} else {
						LoggerFactory.getTraceLogger().info("TabLauncherFragment", "setupAlipayBadge must be BadgeView：widgetGroup：" + ((IWidgetGroup) obj).getId());
					}
				} catch (Throwable e) {
					LoggerFactory.getTraceLogger().error("TabLauncherFragment", "setupAlipayBadge " + e);
				}
			}
			try {
				ShortcutBadgeManager.setBadge(getActivity(), summaryBadgeCount);
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error(TAG, e);
			}
        }
    }

    /************************************************************************************/
	/*********************************** frame utils ************************************/
    /************************************************************************************/
	static boolean isPoorDevice() {
        // True for the low-end flag from the log context, or for a performance score below 2013.
        int score = LoggerFactory.getLogContext().getDevicePerformanceScore();
        return LoggerFactory.getLogContext().isLowEndDevice() || score < 2013;
    }

	/**
	 * Example: 2 cores and tab 20000004 give true; 4 cores, or a core count of -1 or -100, give
	 * false. Tabs 20000002 and 20000238 never use the loading frame.
	 */
	private boolean isTabNeedLoading(String tab) {
        int core = DeviceHWInfo.getNumberOfCPUCores();
        final boolean canAsync = (core != -1 && core != -100 && core <= 2);

		boolean isOKTab = !"20000002".equals(tab)
                && !"20000238".equals(tab);
		return canAsync && isOKTab;
    }

	/**
	 * A launcher-category MAIN intent for a fixed activity class, with flags that start it as a
	 * new task or bring the existing task forward.
	 */
	private Intent createShortcutIntent(Context context) {
        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutIntent.setClassName(context, "com.eg.android.AlipayGphone.AlipayLogin");
        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        return shortcutIntent;
    }

    /**
     * Removal broadcast, matched by name and by the same target intent that the install uses.
     */
    private void unInstallShortcut(String key) {
        Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, key);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, createShortcutIntent(getActivity().getApplicationContext()));
        getActivity().sendBroadcast(shortcut);
    }

    /**
     * Sends a local broadcast about the launcher state.
     *
     * @param action
     * @param data
     * @param tabTag
     */
    private void sendBroadcast(String action, String data, String tabTag) {
        // The data and tab extras are attached only when data is non-null. A detached fragment
        // falls back to the application context for the local broadcast.
        Intent argIntent = new Intent();
        argIntent.setAction(action);
        if (data != null) {
            argIntent.putExtra("data", data);
            argIntent.putExtra("extra", tabTag);
        }
        Context activity = getActivity();
        if (activity == null) {
            activity = LauncherApplicationAgent.getInstance().getApplicationContext();
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(argIntent);
    }

    /**
     * On Lollipop and later, sets the placeholder's height to the system status_bar_height
     * dimension, for example 72 px, and shows it. With no such dimension, an older API or no
     * activity, the view keeps its layout size. Errors are logged.
     */
    private void setStatusView(Activity activity) {
        if (activity != null) {

            try {

                if (statusBarView != null) {
                    int statusBarHeight = -1;
                    int h = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (h > 0) {
                        statusBarHeight = activity.getResources().getDimensionPixelSize(h);
                    }

                    if (statusBarHeight > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
                        lp.height = statusBarHeight;
                        statusBarView.setLayoutParams(lp);
                        statusBarView.setVisibility(View.VISIBLE);


                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "setStatusView error:" + e.getMessage());
            }
        }

    }

    public void showAllApps() {
    }

    @Override
    public boolean onBackPressed() {
        return onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean processed = false;
        IWidgetGroup currentWidgetGroup = findWidgetGroupById(tabHost.getCurrentTabTag());

        if (currentWidgetGroup != null && currentWidgetGroup.onKeyDown(keyCode, event)) {
            processed = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlipayApplication.getInstance().getMicroApplicationContext().background(null);
            processed = true;
        }

        return processed;
    }

    /**
     * Layout listener that ends the startup welcome screen. The first run among all instances only
     * clears isFirstOnGlobalLayout and keeps listening. The next run removes its listener, marks
     * the layout done, hides the welcome screen and logs the startup line once. It stops early if
     * the observer is no longer alive or the fragment is detached.
     */
    class TabChangeTimeRunnable implements Runnable, ViewTreeObserver.OnGlobalLayoutListener {

        private View view;
        private String tag;

        public TabChangeTimeRunnable(String tag, View view) {
            this.view = view;
            this.tag = tag;
        }

        @Override
        public void onGlobalLayout() {
            // Posting moves the work out of the layout callback into a later main loop message;
            // otherwise it runs inside the callback.
            if (isDelayGlobalLayoutRunnable) {
                mHandler.post(this);
            } else {
                this.run();
            }
        }

        @Override
        public void run() {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (!viewTreeObserver.isAlive()) {
                return;
            }
            if (isFirstOnGlobalLayout) {
                isFirstOnGlobalLayout = false;
                return;
            }
            // The API 16 method and its older spelling remove the same listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            } else {
                viewTreeObserver.removeGlobalOnLayoutListener(this);
            }
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            WelcomeHider.setTabLauncherOnGlobalLayout(activity, true);
            WelcomeHider.hideWelcome(activity);
            if (!hasRecordStartupTime) {
                hasRecordStartupTime = true;
                LoggerFactory.getTraceLogger().info("performance", "statMonitor " + tag + " windowFocus=" + activity.hasWindowFocus());
            }
        }
    }

    /**
     * Hides or shows the tab host and bar, shows the status placeholder only for the home tab, and
     * records the tab change start time in TabLauncherApp.
     */
    class RecalTimeRunnable implements Runnable {

        private String tabId;
        private boolean showLoading;

        public RecalTimeRunnable(String tabId, boolean showLoading) {
            this.tabId = tabId;
            this.showLoading = showLoading;
        }

        @Override
        public void run() {

            if (showLoading) {
                if (tabHost != null) {
                    tabWidget.setAlpha(0.0f);
                    tabHost.setAlpha(0.0f);
                    tabHost.setVisibility(View.INVISIBLE);
                }
            } else {
                if (tabHost != null) {
                    tabWidget.setAlpha(1.0f);
                    tabHost.setAlpha(1.0f);
                    tabHost.setVisibility(View.VISIBLE);
                }
            }

            if ("20000002".equals(tabId)) {
                statusBarView.setVisibility(View.VISIBLE);
            } else {
                statusBarView.setVisibility(View.GONE);
            }

            TabLauncherApp.setTabChangeStartTime(System.currentTimeMillis());
        }

    }

    /**
     * Builds a tab's real view after its loading frame is on screen. A null view or frame leaves
     * the loading frame in place.
     */
    class CreateTabRunnable implements Runnable {

        private FrameLayout frameLayout;
        private String tag;
        private IWidgetGroup widgetGroup;

        public CreateTabRunnable(IWidgetGroup widgetGroup, FrameLayout frameLayout, String tag) {
            this.frameLayout = frameLayout;
            this.tag = tag;
            this.widgetGroup = widgetGroup;
        }

        @Override
        public void run() {
            final View view = widgetGroup.getView();
            if (view == null || frameLayout == null) {
                return;
            }
            view.getViewTreeObserver().addOnGlobalLayoutListener(new TabChangeTimeRunnable(tag, view));
            // The view must leave any earlier parent before addView, which throws for a view that
            // already has one.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            // replace the loading indicator with the tab content
            frameLayout.removeAllViews();
            // The real view fills the frame that held the loading indicator.
            frameLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * Sends the tabIdStatusChanged client event with the captured tab id. While tabChangeNeedDelay
     * is true it is sent after 1000 ms; otherwise on the next main loop turn.
     */
    private void tabIdStatusChanged(final String tabId) {

        if (tabChangeNeedDelay) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoggerFactory.getTraceLogger().debug(TAG, "tabIdStatusChanged(tabId) run");
                    LoggerFactory.getLogContext().notifyClientEvent("tabIdStatusChanged", tabId);
                }
            }, 1000);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    LoggerFactory.getTraceLogger().debug(TAG, "tabIdStatusChanged(tabId) run");
                    LoggerFactory.getLogContext().notifyClientEvent("tabIdStatusChanged", tabId);
                }
            });
        }

    }

    private void registerExitPointCut(){
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{"void com.alipay.mobile.core.impl.MicroApplicationContextImpl.exit()"}, new ExitAppAdvice());
    }

    /**
     * When the alive flag is missing or false, sets the stored dtLogMonitor scheme parameter to an
     * empty string.
     */
    private void clearDtMonitor() {
        SharedPreferences sp = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(LauncherApplicationAgent.getInstance().getApplicationContext());
        boolean isAlive = sp.getBoolean("performance_startup_alive", false);
        if (!isAlive) {
            LoggerFactory.getTraceLogger().info(TAG, "clearDtMonitor");
            SchemeService schemeService = (SchemeService) mMicroApplicationContext.findServiceByInterface(SchemeService.class.getName());
            schemeService.saveSchemeParam("dtLogMonitor", "");
        }
    }

    /**
     * Builds a click behaviour record from the given use case, app, seed and first parameter.
     */
    protected void writeLog(String useCaseID, String appID, String seedId, String param1) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(useCaseID);
        behavor.setAppID(appID);
        behavor.setSeedID(seedId);
        behavor.setParam1(param1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    // destroys a leftover top app whose activities have all finished
    private void checkAndFixTopAppidError() {
        // Acts only when a top app exists, it is not the launcher app 20000001, the fix is not
        // switched off and the app's id is listed. Errors are swallowed.
        try {
            AlipayApplication alipayApplication = AlipayApplication.getInstance();
            MicroApplicationContext microApplicationContext = alipayApplication.getMicroApplicationContext();
            MicroApplication topApp = microApplicationContext.findTopRunningApp();
            if (topApp == null) {
                return;
            }
            boolean isLauncherApp = TextUtils.equals(topApp.getAppId(), "20000001");
            if (isLauncherApp) {
                return;
            }
            String adviceOn = getConfigStr(CATCH_CAT_APPID_FIX);
            if ("NO".equals(adviceOn)) {
                return;
            }
            // One built-in id plus the config entries. Example: "a, b,,c" splits into a, " b", an
            // empty entry and c; the empty entry is skipped and the rest are trimmed.
            List<String> cctList = new ArrayList<String>();
            cctList.add("88886666");
            String data = getConfigStr(CATCH_CAT_APPID_FIX_DATA);
            if (!TextUtils.isEmpty(data)) {
                String[] backupList = data.split(",");
                for (int i = 0; i < backupList.length; i++) {
                    if (!TextUtils.isEmpty(backupList[i])) {
                        String oneCct = backupList[i].trim();
                        cctList.add(oneCct);
                    }
                }
            }

            boolean foundCctApp = false;
            for (String cct : cctList) {
                if (TextUtils.equals(cct, topApp.getAppId())) {
                    foundCctApp = true;
                    break;
                }
            }
            if (!foundCctApp) {
                return;
            }

            if (!(topApp instanceof ActivityApplication)) {
                return;
            }
            ActivityApplication activityApplication = (ActivityApplication) topApp;
            // An app with zero activities, or with only null or finishing ones, counts as all
            // finished and is destroyed.
            int count = activityApplication.getActiveActivityCount();
            boolean allFinished = true;
            for(int i=0;i<count;i++) {
                Activity a = activityApplication.getActivityAt(i);
                if (a!= null && !a.isFinishing()){
                    allFinished = false;
                    break;
                }
            }
            if (allFinished) {
                LoggerFactory.getTraceLogger().error(TAG, "CATCH_CAT_APPID_FIX");
                topApp.destroy(null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns false only when mApp is a TabLauncherApp and is the top running app; in every other
     * case it returns true.
     */
    @Override
    public boolean handleThrottle() {
        return !(mApp instanceof TabLauncherApp && mApp == mMicroApplicationContext.findTopRunningApp());
    }

    /************************************************************************************/
	/****************************** preloading: start ***********************************/
    /************************************************************************************/
    @Override
    public void preLoad(final Activity activity) {
        // When the quinox_preload_cdp preference is true, a thread acquires a client for the named
        // content provider authority and releases it, which starts that provider if it is not
        // running. An empty user info task follows. initResources then runs even if preloading
        // failed, so the factory can exist before onAttach.
        try {
            SharedPreferences sp = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(activity);
            if (sp.getBoolean("quinox_preload_cdp", false)) {
                TraceLogger.i("TabLauncherFragment", "preload cdp..");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ContentProviderClient contentProviderClient = null;
                        try {
                            ContentResolver contentResolver = LauncherApplicationAgent.getInstance().getApplicationContext().getContentResolver();
                            contentProviderClient = contentResolver.acquireContentProviderClient("com.eg.android.AlipayGphone.resourcecenter");
                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().warn(TAG, e);
                        } finally {
                            try {
                                // The client is released in finally whenever acquisition returned
                                // one; release errors are ignored.
                                if (contentProviderClient != null) {
                                    contentProviderClient.release();
                                }
                            } catch (Throwable t) {
                            }
                        }
                    }
                }, "preload-cdp").start();
            } else {
                TraceLogger.i("TabLauncherFragment", "config say we can not load cdp, ignore...");
            }

			// preload user info
            Intent intent = activity.getIntent();
			if (intent != null) {
				final Uri data = intent.getData();
				AsyncTaskExecutor.getInstance().execute(new Runnable() {
					@Override
					public void run() {
						//check the user state, support later
					}
				}, "preload_userinfo");

            }
        } catch (Throwable t) {
            TraceLogger.e("TabLauncherFragment", "preload cdp failed.");
        }

		initResources(activity);
    }

    @Override
    public void preLoadView(Activity activity) {
        final Activity finalActivity = activity;
        try {
            LoggerFactory.getTraceLogger().info(TAG, "before preLoadView");
            List widgetGroups = mXmlWidgetFactory.getAllWidgetGroups();
            for (int i = 0; i < widgetGroups.size(); i++) {
                IWidgetGroup widgetGroup = (IWidgetGroup) widgetGroups.get(i);
                if (widgetGroup != null) {
                    IBaseWidgetGroup baseWidgetGroup = (IBaseWidgetGroup) widgetGroup;
					baseWidgetGroup.onPreLoad(finalActivity);
                }
            }
            LoggerFactory.getTraceLogger().info(TAG, "after preLoadView");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "preLoadView error", e);
        }
        initMainTitle(activity);
    }

	/************************************************************************************/
	/****************************** preloading: end *************************************/
	/************************************************************************************/
    public void setStatusBarViewVisibility(int visibility) {
        // Errors, such as a null placeholder before onCreateView, are logged.
        try {
            statusBarView.setVisibility(visibility);
        } catch (Throwable t) {
            LogCatLog.e(TAG, t);
        }
    }

    public void setStatusBarColor(int color) {
		// Applies only while the activity is not finishing, the static currentTab is 0 and the
		// config value is not "1". The color is also stored for tab 20000002, so _onTabChanged
		// restores it later.
		if (!getActivity().isFinishing() && currentTab == 0 && !TextUtils.equals(getConfigStr("LAUNCHER_CHANGE_STATUS_BAR_COLOR"), "1")) {
            statusBarView.setBackgroundColor(color);
            bgColorOfTab.put("20000002", color);
            LogCatUtil.debug("TabLauncherFragment", "ALIPAY_HOME setStatusBarColor, color is : " + color);
        }
    }

    public static APRelativeLayout getLauncherTitleBar() {
        // Always returns null.
        return null;
    }
}
