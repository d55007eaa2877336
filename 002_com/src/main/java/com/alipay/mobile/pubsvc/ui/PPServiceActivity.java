/*
 * Hosts the service-window list screen. onCreate reads filterType from the intent, defaulting to
 * 1, and uses it to set up the title bar, to pick the filter mode and empty-view stub for a
 * SubscribeListController, and to log an open-page behaviour event. A PPListFragment built from
 * the intent extras is placed in the pplist_fragment container. A gray query against
 * PublicPlatformService decides whether the title bar shows a life-report button with a badge.
 * onCreate registers a broadcast receiver, binds CleanFollowHelper and starts SPM page tracking;
 * onDestroy undoes each of these and cancels the delayed refresh, so the two must stay paired.
 */
package com.alipay.mobile.pubsvc.ui;

import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.publicplatform.common.api.GrayPayload;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.life.view.fragment.TMLifeEntryHolder;
import com.alipay.mobile.pubsvc.ui.util.CleanFollowHelper;
import com.alipay.mobile.pubsvc.ui.util.PublicHomeReceiverRegistry;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist.PPListFragment;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter.SubscribeListController;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首页服务窗入口
 */
public class PPServiceActivity extends BaseActivity {
    private final static String      TAG = "PP_PPServiceActivity";

    /**
     * Static part of the join point for the startActivity call. It is built once in the static
     * initializer and combined with this instance and the intent in onClickCleanBtn.
     */
    private static final JoinPoint.StaticPart startActivityJoinPoint;
    /**
     * Fragment shown in the pplist_fragment container. onCreate always sets it to a new instance,
     * and onSaveInstanceState stores it in the bundle.
     */
    private PPListFragment           listFragment;
    /**
     * Set from the gray query in onCreate. When it is true and filterType is not 3, the title bar
     * gets the life-report button instead of the other layouts.
     */
    private boolean                  needShowLifeReport    = false;
    /**  APTitleBar被动态加载，需要动态生成*/
    APTitleBar                       titleBar;
    /**
     * Read from the intent extra PPListFragment.FILTER_TYPE, defaulting to 1. The values 2 and 3
     * get their own title-bar and list set-up, and startSearchActivity only logs it.
     */
    int                              filterType;
    public ArrayList                 itemList              = new ArrayList(3);
    /**
     * Bound to the clean_notify_view container in onCreate.
     */
    public ViewGroup                 cleanNotifyView;
    /**
     * Builds the life entry view in onCreate, except for filterType 3. It refreshes memo and badge
     * in onResume once registered and drops its listener in onDestroy.
     */
    public TMLifeEntryHolder	     tmlifeEntryHelper		= new TMLifeEntryHolder();
    /**
     * Main-thread handler. onDestroy removes delayedTask from it, so a queued refresh does not run
     * after the activity is destroyed.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds this activity. It is registered with PublicHomeReceiverRegistry in onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver        receiver              = new PPServiceReceiver(this);
    Runnable                         delayedTask           = new PPServiceRefreshTask(this);
    /**
     * Created in onCreate if absent and registered with BadgeManager. It is attached to the title
     * bar only when the life-report button is shown.
     */
    BadgeView                        badgeView;
    /**
     * Built at the end of onCreate with the filter mode derived from filterType; onDestroy clears
     * its activity field.
     */
    SubscribeListController          listController;    
    /**
     * Payload from the gray query; its userInfo map supplies badgeType and badge for the
     * life-report badge.
     */
    public GrayPayload             grayPayload;

    /**
     * Schedules removal of the given recommended follows on BackgroundExecutor, so the work runs
     * off the calling thread. A null or empty id list is only logged and nothing is scheduled.
     */
    static void backgroundDeleteRecommendFollow(PPServiceActivity activity, String toRemoveIdList) {
        LogCatUtil.debug(TAG, "backgroundDeleteRecommendFollow");
        if (TextUtils.isEmpty(toRemoveIdList)) {
            LogCatUtil.debug(TAG, "backgroundDeleteRecommendFollow, toRemoveIdList is empty");
        } else {
            BackgroundExecutor.execute(new RemoveRecommendFollowTask(activity, toRemoveIdList));
        }
    }

    /**
     * Looks the service up by interface name from the application's micro-application context on
     * every call. onCreate calls this several times rather than keeping the result.
     */
    static PublicPlatformService getPublicPlatformService() {
        PublicPlatformService messageService = (PublicPlatformService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(PublicPlatformService.class.getName());
        return messageService;
    }

    /**
     * Opens the search page by passing a fixed platform URI to PpChatUtils.processUri. filterType
     * is only logged and does not change the URI.
     */
    static void startSearchActivity(PPServiceActivity activity) {
        LogCatUtil.debug("PPServiceActivity",
                "startSearchActivityand filterType( = SUBSCRIBE) = " + activity.filterType);
        PpChatUtils.processUri("alipays://platformapi/startapp?appId=20001003&target=publiclife&closeSuggest=true");
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and logs the box tap with the value false.
        ChannelTracker.logNewBoxTap("false");
    }
    
    /** 点击清理按钮，响应 */
    public void onClickCleanBtn(View v) {
        // Opens CleanActivity, but not through a direct startActivity call. A join point is made
        // from the static part, with this activity as source and target and the intent as
        // argument. The values are packed into a closure that is handed to
        // AliAspectCenter.doAspect.
        Intent intent = new Intent(PPServiceActivity.this, CleanActivity.class);
        // startActivity 经 AliAspectCenter 切面执行
        JoinPoint joinPoint = Factory.makeJP(startActivityJoinPoint, this, this, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        // Holds the same values as the join point, in the same order: this as source, this as
        // target, then the intent, with the join point last.
        Object[] closureArgs = new Object[4];
        closureArgs[0] = this;
        closureArgs[1] = this;
        closureArgs[2] = intent;
        closureArgs[3] = joinPoint;
        aspectCenter.doAspect(new PPServiceActivityClosure(closureArgs).linkClosureAndJoinPoint(4112));
        ChannelTracker.logEntryTap();
    }

    /** 点击忽略按钮，响应 */
    public void onClickIgnoreCleanBtn(View v) {
        // Resets CleanFollowHelper and logs the click; no page is opened.
        CleanFollowHelper.reset();
        ChannelTracker.logEntryClick();
    }

    @Override
    protected void onCreate(Bundle state) {
        BadgeStyle badgeStyle = null;
        int msgCount = 0;
        super.onCreate(state);

        setContentView(LayoutIds.activity_public_service);

        if (state != null) {
            // Fetches the fragment stored by onSaveInstanceState under the same key.
            listFragment = (PPListFragment) getFragmentManager().getFragment(state, "PPListFragment_InstanceState");
        }


        /**
         * 设置过滤类型
         */
        try {
            // A missing extra gives 1. If reading the intent fails, the error is logged and
            // filterType keeps the field default of 0. The value 0 then takes the catch-all
            // branches below: the switch-container title bar and filter mode 1.
            filterType = getIntent().getIntExtra(PPListFragment.FILTER_TYPE, 1);
        } catch (Exception e) {
            LogCatUtil.error("publicPlatform", e);
        }
        
        titleBar = (APTitleBar) findViewById(ViewIds.titleBar);
        
        // The no-follow list (3) shows only a fixed title. Both side buttons are hidden with
        // INVISIBLE, so they still keep their space.
        if (filterType == 3) {
            titleBar.setTitleText(getString(StringIds.no_follow_list_title));
            titleBar.getLeftButtonParent().setVisibility(View.INVISIBLE);
            titleBar.getRightButtonParent().setVisibility(View.INVISIBLE);
        }
        
		cleanNotifyView = (ViewGroup) findViewById(ViewIds.clean_notify_view);

        // Created only if absent. It is registered with BadgeManager whether or not the
        // life-report badge is used later.
        if (badgeView == null) {
            badgeView = new BadgeView(this);
        }

        // 注册BadgeView
        BadgeManager.getInstance(this).registerBadgeView(badgeView);

        //初始化tm life entry view，无关注列表页不显示
        if (filterType != 3) {
            ViewGroup entryRootView = (ViewGroup) findViewById(ViewIds.tmlife_entry_container);
    		// The entry view is added and made visible only when createView returns one; otherwise
    		// the container keeps the visibility set in the layout.
    		ViewGroup lifeEntryView = (ViewGroup) tmlifeEntryHelper.createView(this, entryRootView);
    		if (lifeEntryView != null) {
    			entryRootView.addView(lifeEntryView);
    			entryRootView.setVisibility(View.VISIBLE);
    		}
        }
		
        // 根据灰度判断是否需要展示生活报告
        String userID = PubSvcUtil.getCurrentUserId();
        // This first result is replaced two lines down by the payload-based check, so
        // needShowLifeReport ends up decided by grayPayload.
        needShowLifeReport = getPublicPlatformService().queryGrayResult("ppreport_dot", userID);
        grayPayload = getPublicPlatformService().queryGrayPayload("ppreport_dot", userID);
        needShowLifeReport = getPublicPlatformService().queryGrayResult(grayPayload);//根据userInfo判断灰度
        LogCatUtil.debug(TAG, "needShowLifeReport " + needShowLifeReport);
        
        PPReportH5Callback h5Callback = new PPReportH5Callback(this);
        // The H5 callback is registered under the same ppreport_dot key used by the gray queries.
        getPublicPlatformService().registerH5callback("ppreport_dot", h5Callback);
        
        listFragment = new PPListFragment();
        try {
            // Copies all intent extras, FILTER_TYPE included, into the fragment's arguments. A
            // null intent or null extras gives an empty bundle.
            Bundle data = new Bundle();
            if (this.getIntent() != null) {
                Bundle extras = this.getIntent().getExtras();
                if (extras != null) {
                    data.putAll(extras);
                }
            }
            listFragment.setArguments(data);
        } catch (Exception e) {
            LogCatUtil.error("publicPlatform", e);
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(ViewIds.pplist_fragment, listFragment);
        // commitAllowingStateLoss lets the replace go through even after state was saved; in that
        // case the change is not kept in the saved state.
        transaction.commitAllowingStateLoss();
        
        // Branch order decides the title bar: the life-report button wins whenever the gray result
        // is true and filterType is not 3. So filterType 2 with a true gray result gets the
        // life-report button and no search icon.
        if (needShowLifeReport && filterType != 3) {// 生活报告按钮
            String lifeTitle = getString(StringIds.life_daily_report);
            // A non-empty title in the gray config replaces the default life_daily_report text.
            Map userInfo = getPublicPlatformService().getGrayConfig("ppreport_dot");
            if (userInfo != null) {
                String title = (String)userInfo.get("title");
                if (!TextUtils.isEmpty(title)) {//灰度有配置title，显示配置title，否则用正常title
                    lifeTitle = title;
                }
            }                

            //初始化角标样式和数量
            badgeStyle = BadgeStyle.POINT;
            // The badge defaults to POINT with count 0, and a badgeType of num switches it to NUM.
            // The badge value is parsed as an int with negatives clamped to 0: "5" gives 5 and
            // "-3" gives 0. A missing or non-numeric value throws, is caught and gives 0.
            if (grayPayload != null && grayPayload.userInfo != null) {
                if ("num".equals(grayPayload.userInfo.get("badgeType"))) {
                    badgeStyle = BadgeStyle.NUM;
                }  
                
                try {
                    String temp = (String)grayPayload.userInfo.get("badge");
                    int i = Integer.parseInt(temp);
                    msgCount = i < 0 ? 0 :i;
                }catch (Exception e) {
                    msgCount = 0;
                }
                
            }            
            badgeView.setStyleAndMsgCount(badgeStyle, msgCount);
            
            // Hides the switch container and turns the generic button into the life-report entry
            // with the badge attached. The listener receives the badge style chosen above.
            titleBar.setSwitchContainerVisiable(false);
            titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonText(lifeTitle);
            titleBar.attachNewFlagView(badgeView);
            titleBar.setGenericButtonListener(new LifeReportBadgeClickListener(this,badgeStyle));
        }else if (filterType == 2) {
            // For filterType 2 the generic button shows a search icon instead of text.
            titleBar.setSwitchContainerVisiable(false);
            titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonIconResource(DrawableIds.public_search_icon);
            titleBar.setGenericButtonListener(new PPServiceRefreshClickListener(this));
        }else if (filterType == 3) {
            LogCatUtil.debug(TAG, "initTitleBarListener: filterType is FILTER_TYPE_NO_FOLLOW");
            // 暂时不做任何动作
        }else {
            // Any other value, including 1 and the read-failure default 0, shows the switch
            // container. It sets left and right listeners and accessibility descriptions on the
            // three buttons.
            titleBar.setSwitchContainerVisiable(true);
            titleBar.setLeftButtonListener(new PPServiceDismissClickListener(this));
            titleBar.setRightButtonListener(new SubscribeMarketClickListener(this));
            titleBar.getLeftButton().setContentDescription(getString(StringIds.pplist_search_text));
            titleBar.getRightButton().setContentDescription(getString(StringIds.public_search_title_name));
            titleBar.getContainerRightButton().setContentDescription(getString(StringIds.public_search_title_name));
        }

        //初始化列表控制器
        int emptyViewStub = -1;
        int filterMode = -1;
        // Mapping: filterType 1 gives filter mode 3, and 2 gives mode 4 with the subscribe empty
        // stub. Every other value, 3 included, gives mode 1. Each branch logs an open-page event
        // under its own use-case id.
        if (filterType == 1) {
            filterMode = 3;
            emptyViewStub = ViewIds.pplist_empty_view_stub;
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("UC-FWC-150923-01");
            behavor.setAppID("20000101");
            behavor.setSeedID("auto_openPage");
            LoggerFactory.getBehavorLogger().openPage(behavor);
        } else if(filterType != 2) {
            filterMode = 1;
            emptyViewStub = ViewIds.pplist_empty_view_stub;
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("UC-FWC-150923-02");
            behavor.setAppID("20000101");
            behavor.setSeedID("auto_openPage");
            LoggerFactory.getBehavorLogger().openPage(behavor);
        }else {
            filterMode = 4;
            emptyViewStub = ViewIds.pplist_stub_view_subscribe;
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("UC-FWC-151119-01");
            behavor.setAppID("20000101");
            behavor.setSeedID("auto_openPage");
            LoggerFactory.getBehavorLogger().openPage(behavor);
        }
        
        // The controller wraps the fragment container view and loads its data at once through
        // refresh.
        listController = new SubscribeListController(this, findViewById(ViewIds.pplist_fragment), emptyViewStub, filterMode);
        listController.refresh();

        // 注册广播监听器
        PublicHomeReceiverRegistry.registerPublicHomeReceiver(receiver);
        // Receiver registration, the CleanFollowHelper binding and page-create tracking are each
        // undone in onDestroy.
        CleanFollowHelper.bindActivity(this);
        SpmTracker.onPageCreate(this, "a138.b1629");
    }

    /**
     * Static wrapper that calls the given activity's own startActivity with the intent.
     */
    static final void launchActivity(PPServiceActivity activity, Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the controller's reference to this activity.
        listController.activity = null;
        // Drops any queued delayedTask before the activity goes away.
        handler.removeCallbacks(delayedTask);
        // 注销广播监听器
        PublicHomeReceiverRegistry.unregisterPublicHomeReceiver(receiver);
        CleanFollowHelper.clearActivity();
        tmlifeEntryHelper.unregisterListener();
        SpmTracker.onPageDestroy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Memo may be null; HashMap accepts null values, so the key is still sent with the pause
        // event.
        String memo = getIntent().getStringExtra("Memo");

        Map<String, String> params = new HashMap<String, String>();
        params.put("Memo", memo);
        params.put("IsNewBox", "false");

        SpmTracker.onPagePause(this, "a138.b1629", "Channels", params);
    }


    @Override
    protected void onResume() {
        super.onResume();
        SpmTracker.onPageResume(this, "a138.b1629");
        
      //通知TM life memo
	    if ( tmlifeEntryHelper.registered ) {
	    	// Memo and badge are refreshed only after the entry helper has registered.
	    	tmlifeEntryHelper.updateMemoAndBadge();
	    }
    }

    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current list fragment so that onCreate can look it up under the same key
        // after recreation.
        getFragmentManager().putFragment(outState, "PPListFragment_InstanceState", listFragment);
    }

    static {
        // Runs once at class load, so the join point static part exists before any onClickCleanBtn
        // call. It describes a method call to startActivity that takes an Intent and returns void.
        Factory factory = new Factory("PPServiceActivity.java", PPServiceActivity.class);
        startActivityJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1041", "startActivity",
                    "com.alipay.mobile.pubsvc.ui.PPServiceActivity", "android.content.Intent", "arg0", "",
                    "void"), 438);
    }

}
