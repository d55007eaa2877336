/*
 * Routes a launcher activity at startup. doStartEntry first handles direct-scheme and
 * cashier-scheme intents itself; otherwise initInOnCreate enables components and calls startMain,
 * which decides whether login is needed and calls entry. entry either treats a scheme launch as
 * fresh or alive by posting runnables on the main-looper handler, or goes to entryToDefaultBundle,
 * which calls login, requests a gesture check or launches the tab launcher. The helper runnables
 * and callbacks in this package reach back into the package-private fields mActivity, mHandler,
 * mMicroApplicationContext, mLauncherActivityAgent and mLoginReceiver, and
 * mMicroApplicationContext is set only in doStartEntry, so most routing methods need that call
 * first. Pending login is tracked in the static sWaitingLoginCount, changed under the LaunchRouter
 * class lock by registerLoginReceiver, unregisterLoginReceiver and LoginActionReceiver.
 */
package com.alipay.mobile.commonbiz.biz;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.ComponentUtils;

import com.alipay.android.launcher.StartupRuler;
import com.alipay.android.tablauncher.FrontPageActivity;
import com.alipay.mobile.base.config.ChannelConfig;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.BundleUtil;
import com.alipay.mobile.commonbiz.LoginStateRecorder;
import com.alipay.mobile.commonbiz.biz.dialog.UserTipDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.GestureCallBack;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.quinox.splash.AlipayLauncherActivityAgent;
import com.alipay.mobile.quinox.splash.ChannelPackage;
import com.alipay.mobile.quinox.splash.LaunchUtil;
import com.alipay.mobile.quinox.splash.StartupConstants;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;
import com.alipay.mobile.security.util.AuthUtil;
import com.alipay.mobile.tablauncher.util.HostUtil;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class LaunchRouter {
    
    /**
     * Bundle key under which entryToDefaultBundle stores the scheme uri text and
     * processLoginAppScheme reads it back.
     */
    public static final String KEY_EXTERN_PARAMS = "externParams";
    
    /**日志标签*/
    static String TAG = "LaunchRouter";
    /**
     * The launching activity; the helper runnables finish it and start intents from it.
     */
    Activity mActivity;
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread, whichever
     * thread posts it.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Taken from the launching intent's "isUpgrade" extra, 0 when absent; startGuideOrMain treats
     * only 1 as an upgrade.
     */
    private int isUpgrade = 0;
    /**
     * The launching intent, kept for its extras, which processScheme and entryToDefaultBundle pass
     * to the scheme service; stays null if the activity had no intent.
     */
    private Intent mIntent = null;
    
    /**
     * Log tag used here only for setupResources failures.
     */
    public static final String TAG_CHANNEL_PACKAGE = "ChannelPackage";
    private AlipayApplication mAlipayApplication;
    /**
     * Set in doStartEntry; the helper runnables look up services through it.
     */
    MicroApplicationContext mMicroApplicationContext;
	/**
	 * Agent that actually starts the tab launcher, used by LaunchTabLauncherRunnable and
	 * LoginActionReceiver.
	 */
	AlipayLauncherActivityAgent mLauncherActivityAgent;
	
    /**
     * Count of registered login receivers still waiting; isWaitingLogin reads it. It is static, so
     * it spans router instances, and LoginActionReceiver resets it to 0.
     */
    static AtomicInteger sWaitingLoginCount = new AtomicInteger(0);
    /**
     * Holds at most one receiver per router; registerLoginReceiver does nothing while one is set.
     */
    BroadcastReceiver mLoginReceiver;
    /**
     * Set when startGuideOrMain decides to show the guide; attackTimeSend then skips its timing
     * log.
     */
    private boolean isShowUserGuide = false;
    
    /**
     * 预加载的手势策略结果，判断是否需要输入手势
     */
    public static volatile Boolean sGestureStrategyLaunch = null;
    /**
     * Captures the launching intent and upgrade flag, and writes isUpgrade to the "main_showGuide"
     * preferences only when the stored value is missing or differs, so repeated launches with the
     * same value write nothing. mMicroApplicationContext is not set here.
     */
    public LaunchRouter(Activity homeActivity, AlipayLauncherActivityAgent launcherAgent){
    	mActivity = homeActivity;
        Intent intent = mActivity.getIntent();
        if(intent != null){
            isUpgrade = intent.getIntExtra("isUpgrade", 0);
            mIntent = intent;
        }
        
        SharedPreferences showGuidePref = mActivity.getSharedPreferences("main_showGuide", Context.MODE_PRIVATE);
        if (!showGuidePref.contains("isUpgrade")
                || showGuidePref.getInt("isUpgrade", Integer.MIN_VALUE) != isUpgrade)
            showGuidePref.edit().putInt("isUpgrade", isUpgrade).apply();//setting values
        
        LoggerFactory.getTraceLogger().debug("guide", "LaunchRouter isUpgrade = " + isUpgrade);
        
        mLauncherActivityAgent = launcherAgent;
    }
    
	/**
	 * Starts login on the default-bundle path: marks the state as logged out, registers the login
	 * receiver so the tab launcher starts when the login broadcast arrives, and flags that the tab
	 * launcher called login. The extras are reshaped by processLoginAppScheme before being passed
	 * on.
	 */
	private void callLogin(Bundle bundle) {
		LoginStateRecorder.isLogin = false;
		LoggerFactory.getTraceLogger().debug(TAG, "oncreate call to LoginApp");
		writeLog("UC-ZHAQ-56", "", "loginTrace", "oncreate call to LoginApp");
		registerLoginReceiver(bundle); 
		StartupConstants.mTabLauncherCallLogin = true;
		
		AccountService accService = (AccountService) mMicroApplicationContext.getExtServiceByInterface(AccountService.class.getName());
		String logonIdStr = accService.getCurrentLoginLogonId();
		// From here on, bundle is the rebuilt query bundle, or null if parsing failed; the
		// caller's original extras were already given to the receiver above.
		bundle = processLoginAppScheme(bundle);
		
		LoggerFactory.getTraceLogger().debug(TAG, String.format("processed login scheme extra:%s", bundle));
		
		SharedPreferences mviewpager = mActivity.getSharedPreferences("tablauncher", Context.MODE_PRIVATE);
		boolean isfrontpage = mviewpager.getBoolean("isshowfrontpage", true);
		
		LoggerFactory.getTraceLogger().info(TAG, "isshowfrontpage = " + isfrontpage);
		
		boolean isLogin = !TextUtils.isEmpty(logonIdStr);
		
		// A remembered logon id, or the front page already shown once (preference false), goes
		// straight to the login app. Only a first run with no logon id can show FrontPageActivity,
		// and only if the channel allows the unlogged view.
		if(isLogin || !isfrontpage){
		    HostUtil.toLoginApp(bundle);
		}else{
		    LoggerFactory.getTraceLogger().info(TAG, "startActivity(intentfrontpage) start");
		    if (ChannelPackage.isShowUnlogin(mActivity)) {
                try {
                    // The flag is committed before the front page starts, so every later callLogin
                    // takes the login-app branch.
                    SharedPreferences.Editor editor = mviewpager.edit();
                    editor.putBoolean("isshowfrontpage", false);
                    editor.commit();
                    LoggerFactory.getTraceLogger().info(TAG, "set isshowfrontpage = false");
                    Intent intent = new Intent(mActivity, FrontPageActivity.class);
                     mActivity.startActivity(intent);
                } catch (Exception e) {
                }
		    } else {
		        HostUtil.toLoginApp(bundle);
		    }
            LoggerFactory.getTraceLogger().info(TAG, "startActivity(intentfrontpage) end");
		}
	}

	
	
	/**
	 * Empty logon id gives false. Otherwise AuthUtil's state 1 gives true, -1 defers to the
	 * current UserInfo's isAutoLogin (false when there is none), and any other state gives false;
	 * e.g. state 0 gives false, and state -1 with a user marked auto gives true.
	 */
	private boolean canAutoLogin(String logonIdStr) {
	    boolean autoLogin = !TextUtils.isEmpty(logonIdStr);
	    
        if(autoLogin){//当前有登录用户
            int autoLoginState = AuthUtil.getCurrentAutoLoginState(logonIdStr);
            if(1 != autoLoginState){
                if(-1 == autoLoginState){//根据UserInfo判断是否自动登录
                    AuthService authService = (AuthService) mMicroApplicationContext.findServiceByInterface(AuthService.class.getName());
                    UserInfo localUserInfo = authService.getLoginUserInfo();
                    if(localUserInfo == null){
                        autoLogin = false;
                    }else{
                        autoLogin = localUserInfo.isAutoLogin();
                    }
                }else{
                    autoLogin = false;
                }
            }
        }
        return autoLogin;
	}

    /**
     * Returns whether startMain must route through login. A login scheme whose query has
     * loginStatus=fail returns false at once. Otherwise a non-scheme launch with no logon id needs
     * login, and every other case needs it unless canAutoLogin passes; e.g. a scheme launch with
     * no logon id gets canAutoLogin false and so true.
     */
    private boolean checkSchemeAndNeedLogin() {
    	boolean needLogin = true;
    	//如果走的是登录的scheme且登录失败,不需要调登录app
    	Intent intent = mActivity.getIntent();
    	if(intent != null){
    		Uri uri = intent.getData();
    		// Only uris whose last path segment is exactly "login" have their query parsed; a null
    		// parse result falls through to the logon-id checks.
    		if( uri != null && "login".equals(uri.getLastPathSegment())){ 
    			Bundle parseScheme = BundleUtil.serialBundle(uri.getQuery());
			    if(parseScheme != null && "fail".equals(parseScheme.getString("loginStatus"))){
			    	needLogin = false;
			    	return needLogin;
			    }
		    }
    	}
    	//当前登录用户
    	String loginIdStr = ((AccountService)mMicroApplicationContext.getExtServiceByInterface(AccountService.class.getName())).getCurrentLoginLogonId();
    	if(!LaunchUtil.isSchemeOrLoginScheme(intent) && TextUtils.isEmpty(loginIdStr)){
    		//非scheme启动且没有登录用户,需要调登录app
    		needLogin = true;
    	}else if(canAutoLogin(loginIdStr)){
    		//不需要登录app
    		writeLog("UC-ZHAQ-56", "", "loginTrace", "oncreate not call LoginApp");
    		needLogin = false;
    	}
		return needLogin;
	}
    /**
     * 判断uri中的appId是否在白名单之内
     */
	final boolean checkWhiteAppId(Uri data) {
        try{
            // A null uri, or one that cannot answer query lookups, throws here; the error is
            // logged and the result is false.
            String appId = data.getQueryParameter("appId");
            return Arrays.asList(Constants.LAUNCH_SCHEME_APP_ID).contains(appId);
        }catch(Exception e){
           LoggerFactory.getTraceLogger().error(TAG, e);
        }
	    return false;
	}

    /**
     * When GestureDataCenter says the uri needs login, posts DelayedLoginCheckRunnable for 2 s
     * later so login state is checked again after a running app is brought forward;
     * push-originated calls also log whether a gesture is needed.
     */
    private void delayCheckLoginStatus(Uri uri, boolean isFromPush) {
        if (GestureDataCenter.getInstance().isNeedLogin(uri)) {
            LoggerFactory.getTraceLogger().debug(TAG, "已启动压后台的情况下,2秒后判断下登录状态");
            mHandler.postDelayed(new DelayedLoginCheckRunnable(this), 2000L);

            if (isFromPush) {
                GestureService gesturService = (GestureService) mMicroApplicationContext.getExtServiceByInterface(GestureService.class.getName());

                boolean isCanPassGesture = true;
                // The logged value is inverted: a service that can pass the gesture logs "NO", and
                // a missing service or one that cannot logs "YES".
                if (gesturService != null && gesturService.isCanPassGesture()) {
                    isCanPassGesture = false;
                }

                writeLog("UC-HB-D23", "88888888", "NeedGesture", isCanPassGesture ? "YES"
                        : "NO");
            }
        }
    }
    
    
    /**
     * Chooses how to continue after startMain. A non-scheme launch goes straight to
     * entryToDefaultBundle. A scheme launch with the tab launcher up, or with login pending while
     * some activity other than the launcher and login screens is on top, is handled as alive.
     * Otherwise it is treated as fresh: the login launcher is posted 200 ms ahead, and a
     * whitelisted appId is also replayed as alive at 2200 ms.
     */
    private void entry(Uri uri, boolean needLogin){
        if (LaunchUtil.isSchemeLaunch(mActivity)) { // scheme启动
            if (AlipayLauncherActivityAgent.isTabLauncherLaunched()) {
                entryProcessWhenAlive(uri, needLogin); // 已经启动
            } else {
                Activity topActivity = mMicroApplicationContext.getTopActivity().get();
                // The referenced activity may be gone, so the name falls back to "", which matches
                // none of the excluded names; the topActivity null test then sends that case to
                // the fresh branch.
                String topActivityName = topActivity == null ? "" : topActivity.getClass().getName();
                if (isWaitingLogin() && mMicroApplicationContext.getActiveActivityCount() > 0 && topActivity != null
                        && !"com.alipay.mobile.quinox.LauncherActivity".equals(topActivityName)
                        && !"com.alipay.mobile.quinox.LauncherActivity.alias".equals(topActivityName)
                        && !"com.eg.android.AlipayGphone.AlipayLogin".equals(topActivityName)) {
                    entryProcessWhenAlive(uri, needLogin); // 正在等待登录
                } else {
                    mHandler.postDelayed(new AlipayLoginLauncher(this, uri), 200L);
                    // 进程不存在，pop to home放到LoginActivity处理
                    // 白名单内的appid延迟后按已启动的流程处理
                    try {
                        if (checkWhiteAppId(uri)) {
                            mHandler.postDelayed(new EntryWhenAliveRunnable(this, uri, needLogin), 2200L);
                        }
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error(TAG, e);
                    }
                }
            }

        } else {
            entryToDefaultBundle(uri, needLogin);
        }
        
    }
    /**
     * 应用已启动时处理scheme
     */
    final void entryProcessWhenAlive(Uri uri, boolean needLogin){
        LoggerFactory.getTraceLogger().debug(TAG, "entry 开始处理 schema协议");
        MicroApplication topApp = mMicroApplicationContext.findTopRunningApp();

        //快捷收银台在前台时不处理push来的scheme
        if (uri != null && (topApp == null || !"20000125".equals(topApp.getAppId())
                ||!"push".equalsIgnoreCase
                (uri.getQueryParameter("tagfrom")))) {
            LoggerFactory.getTraceLogger().debug(TAG, "外部scheme跳转");
            processPush(uri);
        } else if (topApp != null && "20000125".equals(topApp.getAppId()) &&
                uri != null && "push".equalsIgnoreCase
                (uri.getQueryParameter("tagfrom"))){
            LoggerFactory.getTraceLogger().debug(TAG, "快捷收银台已启动，push来的schema不处理");
        }
        else{
            LoggerFactory.getTraceLogger().debug(TAG, "entry GestureCallBack");
            GestureCallBack gestureCallBack = new EntryGestureCallBack(this, uri, needLogin);
            
            // A gesture is considered when authentication is flagged or the leave-hint time is
            // exceeded. A false strategy result closes app 20000006, marks the gesture passed and
            // continues at once; a true result shows the gesture check and continues via
            // EntryGestureCallBack.
            if (GestureDataCenter.getInstance().isNeedAuthGesture() || GestureDataCenter.getInstance().isOverrangingLeavehintTime()){
                GestureService gesturService = (GestureService) mMicroApplicationContext.getExtServiceByInterface(GestureService.class.getName());
                if(gesturService != null){
                    boolean isCanPassGesture = gesturService.isCanPassGesture();
                    if (!GestureDataCenter.getInstance().gestureStrategyLaunch(isCanPassGesture, uri)) { //不需要手势
                        LoggerFactory.getTraceLogger().info(TAG, "do not need gesture");
                        mMicroApplicationContext.finishApp("", "20000006", null);
                        gesturService.setGesturePassFlag();
                        entryToDefaultBundle(uri, needLogin);
                    } else {
                        LoggerFactory.getTraceLogger().debug(TAG, "LaunchRouter validateStartClientGesture");
                        gesturService.validateStartClientGesture(gestureCallBack);
                        
                        // The leave-hint time is reset to now once validation has started.
                        GestureDataCenter.getInstance().setLastUserLeavehint(System.currentTimeMillis());
                    }
                }else{
                    // With no gesture service, routing stops here apart from the delayed finish
                    // below.
                    LoggerFactory.getTraceLogger().warn(TAG, "1: mGestureService == null");
                }
                
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "mGestureService不需要验证手势");
                entryToDefaultBundle(uri, needLogin);
            }
        }
        // Runs after every branch: a scheme-launched activity is finished 1 s later via
        // SafeFinishRunnable.
        if(LaunchUtil.isSchemeLaunch(mActivity)){
            //scheme启动时延迟关闭当前Activity
             mHandler.postDelayed(new SafeFinishRunnable(this), 1000L); 
        }
    }

    /**
     * Enables the push receiver unconditionally, the NFC entry only while it is still in its
     * default state, and the scheme activities. A failure in any of these is logged, and startMain
     * still runs.
     */
    private void initInOnCreate(Context applicationContext) {
        try {
			setComponentEnabled(applicationContext, "com.alipay.pushsdk.BroadcastActionReceiver");

			setComponentEnabledIfDefault(applicationContext, "com.alipay.mobile.nfc.ui.NFCEntry");
			//启用scheme相关的Activity
			initScheme(applicationContext);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
		}
        startMain();
    }

    /**
     * Enables the scheme activity components, then announces it with a local broadcast carrying
     * this package name; a null context does neither.
     */
    private void initScheme(Context context) {
        if(context != null){
            ComponentUtils.setComponentArrayEnable(context, Constants.schemeActivitys);
            Intent intent = new Intent("com.alipay.mobile.commonbiz.biz.SET_SCHEME");
            intent.putExtra("PACKAGE_NAME", context.getPackageName());
            MicroApplicationContext microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
            Context applicationContext = microAppContext.getApplicationContext();
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
        }
    }

    /**
     * True while at least one login receiver is registered; the lock is the same class lock held
     * by the register and unregister paths.
     */
    private boolean isWaitingLogin() {
        boolean result = false;
        synchronized (LaunchRouter.class) {
            if (sWaitingLoginCount.get() > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Runs LaunchTabLauncherRunnable on the UI thread, where an empty extras bundle becomes null.
     */
    final void launchTabLauncher(Bundle extra) {
    	LoggerFactory.getTraceLogger().info(TAG, "launchTabLauncher");
        mActivity.runOnUiThread(new LaunchTabLauncherRunnable(this, extra));
    }

    /**
     * Defers scheme processing by 50 ms on the main handler; SchemeProcessRunnable then processes
     * the uri and finishes a scheme-launched activity.
     */
    final void processGestureCallBack(Uri uri) {
        mHandler.postDelayed(new SchemeProcessRunnable(this, uri), 50);
    }

	private Bundle processLoginAppScheme(Bundle extra) {
		Bundle retBundle = null;
		if(extra != null){
			try {
				retBundle = new Bundle();
				if (extra.containsKey(KEY_EXTERN_PARAMS)) {
					String schemeFromExternParams = extra.getString(KEY_EXTERN_PARAMS);
					// A null value makes Uri.parse throw, so the method returns null.
					Uri uri = Uri.parse(schemeFromExternParams);
					if ("20000008".equals(uri.getQueryParameter("appId"))) {
						extra.remove(KEY_EXTERN_PARAMS);

						LoggerFactory.getTraceLogger().debug(TAG, String.format("this is a login app schemeFromExternParams:%s", schemeFromExternParams));
					}
					String query = uri.getQuery();
					// A uri without a query adds nothing, and a pair without a value stores "".
					// A pair "k=v=w" stores "v".
					if (query != null) {
						String[] array = query.split("&");
						for (String str : array) {
							String[] aStr = str.split("=", -1);
							retBundle.putString(aStr[0], aStr.length > 1 ? aStr[1] : "");
						}
					}
				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().warn(TAG, e);
				return null;
			}
		}
		
		return retBundle;
	} 


    
    
    /**
     * 推送运营的消息处理
     */
    private void processPush(Uri uri) {
        // If any activity is on top, this activity's class is relaunched in a new task with
        // pushToFront set; doStartEntry finishes such a relaunch at once when it is a scheme
        // launch.
        Activity topActivity = mMicroApplicationContext.getTopActivity().get();
        if(topActivity != null){
            Intent homeintent = new Intent(Intent.ACTION_MAIN);  
            homeintent.addCategory(Intent.CATEGORY_LAUNCHER);  
            homeintent.setClass(mActivity, mActivity.getClass()); 
            homeintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeintent.putExtra("pushToFront", true);
            mActivity.startActivity(homeintent);
        }
        
        // When the login screen class is on top, login is unlocked and app 20000008 closed before
        // the uri is processed.
        if(topActivity != null &&
                topActivity.getClass().getName().equals("com.alipay.mobile.security.authcenter.ui.login.LoginActivity_")){
            LoggerFactory.getTraceLogger().debug(TAG, "当前处于登录界面只做推前台操作");
            AuthService ser = (AuthService)mMicroApplicationContext.getExtServiceByInterface(AuthService.class.getName());
            if(ser != null){
                ser.notifyUnlockLoginApp(false, false);
                mMicroApplicationContext.finishApp("", "20000008", null);
            }
        }

        GestureCallBack gestureCallBack = new PushGestureCallBack(this, uri);
        
        // Same gesture decision as entryProcessWhenAlive, but continuation goes through
        // processGestureCallBack. When a gesture is shown, the delayed login check is armed first,
        // marked as push; with no gesture service nothing further happens.
        if (GestureDataCenter.getInstance().isNeedAuthGesture() || GestureDataCenter.getInstance().isOverrangingLeavehintTime()){
            LoggerFactory.getTraceLogger().debug(TAG, "processPush isNeedAuthGesture: " + GestureDataCenter.getInstance().isNeedAuthGesture());
            GestureService gesturService = (GestureService) mMicroApplicationContext.getExtServiceByInterface(GestureService.class.getName());
            if(gesturService != null){
            	boolean isCanPassGesture = gesturService.isCanPassGesture();
                if (!GestureDataCenter.getInstance().gestureStrategyLaunch(isCanPassGesture, uri)){
                	LoggerFactory.getTraceLogger().debug(TAG, "已启动压后台的情况下，第三方跳转检测uri，标识为需要跳过手势");
                    mMicroApplicationContext.finishApp("", "20000006", null);
                    gesturService.setGesturePassFlag();
                    processGestureCallBack(uri);
                }else{
                	delayCheckLoginStatus(uri, true);
                    gesturService.validateStartClientGesture(gestureCallBack);
                    
                    GestureDataCenter.getInstance().setLastUserLeavehint(System.currentTimeMillis());
                }
            }
        } else {
        	// Without a gesture requirement, the delayed login check is still armed before
        	// processing.
        	delayCheckLoginStatus(uri, false);
        	processGestureCallBack(uri);
        }
    }

     
    /**
     * 处理外部scheme跳转
     */
    final void processScheme(Uri uri) {
        // Does nothing until doStartEntry has set the context; the launching intent's extras are
        // passed along first, and processing errors are logged, not rethrown.
        if(mMicroApplicationContext != null){
            SchemeService schemeService = (SchemeService) mMicroApplicationContext.findServiceByInterface(SchemeService.class.getName());
            if (schemeService != null) {
                try {
                	if(mIntent != null){
                		Bundle extern = mIntent.getExtras();
                		schemeService.setExternData(extern);
                	}
                    schemeService.process(uri, true);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("AlipayLogin", e.getMessage());
                }
            }
        }
    }
    
    /**
     * 激活组件
     */
    private void setComponentEnabled(Context context, String clazz) {
        PackageManager packageManager = context.getPackageManager();
        ComponentName component = new ComponentName(context, clazz);
        // DONT_KILL_APP keeps the running process alive while the component state changes.
        packageManager.setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
    
    /**
     * 在组件状态为COMPONENT_ENABLED_STATE_DEFAULT情况下，激活组件。
     * 如果组件状态为其他情况，不进行操作
     */
    private void setComponentEnabledIfDefault(Context context, String clazz) {
        PackageManager packageManager = context.getPackageManager();
        ComponentName component = new ComponentName(context, clazz);
        // Only the default state is switched; a component explicitly enabled or disabled earlier
        // is left as it is.
        int currentState = packageManager.getComponentEnabledSetting(component);
        String className = component.getClassName();
        new StringBuilder().append(className).append(" = ").append(currentState);
        if(currentState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT){
            packageManager.setComponentEnabledSetting(component,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
            int state = packageManager.getComponentEnabledSetting(component);
            new StringBuilder().append(className).append(" = ").append(state);
        }
    }
    
    /**
     * Reflectively calls setupResources(true) declared on the application's concrete class;
     * getDeclaredMethod finds only methods declared on that exact class, and any failure is logged
     * and ignored.
     */
    private void setupResources(Application app)
    {
        try {
            Method declaredMethod = app.getClass().getDeclaredMethod("setupResources", new Class[] { Boolean.TYPE });
            declaredMethod.setAccessible(true);
            Object[] params = new Object[1];
            params[0] = true;
            declaredMethod.invoke(app, params);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG_CHANNEL_PACKAGE, e);
        }
    }
    /**
     * Shows the guide at most once: true only while "isShowGuide" is still true and isUpgrade is
     * 1, and then the preference is cleared and isShowUserGuide is set. E.g. isUpgrade 0 gives
     * false and writes nothing.
     */
    private boolean startGuideOrMain(){
        
        boolean isCreateGuide = false;
        SharedPreferences showGuidePreferences = mActivity.getSharedPreferences("main_showGuide", Context.MODE_PRIVATE);
        isCreateGuide = showGuidePreferences.getBoolean("isShowGuide", true) && (1 == isUpgrade) && showGuidePreferences.getBoolean("isShowGuide", true);
        if(isCreateGuide){
            showGuidePreferences.edit().putBoolean("isShowGuide", false).commit();
            isShowUserGuide = true;
        }
        
        return isCreateGuide;
    }

    /**
     * Logs the given startup time as a perf_startup monitor record, skipped once this router has
     * shown the user guide.
     */
    public void attackTimeSend(long timeSend) {
    	if(!isShowUserGuide){
	        AlipayLogAgent.writeLog(null, 
	                BehaviourIdEnum.MONITORPERF, 
	                null, 
	                null, 
	                null, 
	                null, 
	                this.getClass().getName(), "-", 
	                "perf_startup", 
	                null, 
	                "s", "c", new String[]{"",
	                "",
	                String.valueOf(timeSend),
	                ""});
    	}
    }
    /**
     * 初始化app
     * @param directScheme
     * @param isColdLaunch
     */
    public void doStartEntry(boolean directScheme, boolean isColdLaunch) {

        LoggerFactory.getTraceLogger().debug(TAG, "directScheme : " + directScheme);
        // A scheme relaunch carrying pushToFront, as sent by processPush or the branches below, is
        // finished immediately with no further routing.
        if (LaunchUtil.isSchemeLaunch(mActivity)
                && mActivity.getIntent() != null
                && mActivity.getIntent().getBooleanExtra("pushToFront", false)) {
            mActivity.finish();
            return;
        }
        mAlipayApplication = AlipayApplication.getInstance();
        try{
	        mMicroApplicationContext = mAlipayApplication.getMicroApplicationContext();
	        // For a non-scheme launch with no live top activity, this activity is given to the
	        // context through updateActivity.
	        if(!LaunchUtil.isSchemeLaunch(mActivity) && (mMicroApplicationContext.getTopActivity() == null || 
	                mMicroApplicationContext.getTopActivity().get() == null)){
	            mMicroApplicationContext.updateActivity(mActivity);
	        }
        }catch(Exception e){
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    	StartupRuler.getInstance((LauncherApplicationAgent.getInstance().getApplicationContext()));
        if (LaunchUtil.isSchemeLaunch(mActivity)) {
        	LoggerFactory.getTraceLogger().debug(TAG, "isSchemeLaunch : true");
            Intent intent = mActivity.getIntent();
            Uri data = null;
            if (intent != null) {
                data = intent.getData();
            }
            
            // Direct scheme: the uri goes straight to the scheme service and the activity finishes
            // after a delay, never reaching startMain. The intent is non-null here because data
            // came from it.
            if (data != null && directScheme) {// 直接跳转scheme
            	MicroApplication topAppLication = mMicroApplicationContext.findTopRunningApp();
            	if (topAppLication != null) {
					String topApplicationAppId = topAppLication.getAppId();
					LoggerFactory.getTraceLogger().info(
							TAG,
							"directScheme=true : appId="
									+ topApplicationAppId);
					// If the uri text contains "appId=" followed by the top app's id, this app's
					// activity is brought forward with pushToFront.
					if (data.toString().contains("appId=" + topApplicationAppId)) {
						Intent homeintent = new Intent(Intent.ACTION_MAIN);
						homeintent.addCategory(Intent.CATEGORY_LAUNCHER);
						homeintent.setClass(mActivity, mActivity.getClass());
						homeintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						homeintent.putExtra("pushToFront", true);
						mActivity.startActivity(homeintent);
					}
            		// 取消启动计时
            		LaunchUtil.cancelStartupTimeCounting(mActivity);
            	}
            	
            	
            	// 桌面快捷方式标记,开启计时
            	boolean isDesktopIcon = intent.getBooleanExtra(
						"fromDesktop", false);
				String scanCodeFlag = intent.getStringExtra("from");
            	// Shortcut and scan-code launches are logged as a clickSC behavior; param2 is the
            	// "from" extra, or "desktop" when that is empty.
            	if (isDesktopIcon || !TextUtils.isEmpty(scanCodeFlag)) {
            		String appId = LaunchUtil.getAppId(data);
            		Behavor behavor = new Behavor();
					behavor.setSeedID("clickSC");
					behavor.setParam1(appId);
					behavor.setParam2(TextUtils.isEmpty(scanCodeFlag) ? "desktop"
							: scanCodeFlag);
					LoggerFactory.getBehavorLogger().event("ShortCutService",
							behavor);
					// Two appIds open main-link timing records: 10000007 starts one phase and gets
					// the current time appended to the uri, and 20000056 starts two phases.
					if (TextUtils.equals(appId, "10000007")) {
						MainLinkRecorder.getInstance().initLinkRecord(
								"LINK_SCAN_CODE_DESKTOP");
						MainLinkRecorder
								.getInstance()
								.startLinkRecordPhase(
										"LINK_SCAN_CODE_DESKTOP",
										"PHASE_SCAN_CODE_DESKTOP");
						try {
							// Appends "&timestamp=" plus the current time in ms to the uri text.
							// The "&" assumes data already has a query.
							data = Uri.parse(data.toString() + "&timestamp="
									+ String.valueOf(System.currentTimeMillis()));
						} catch (Throwable e) {
							LogCatLog.e(TAG, e);
						}
					} else if (TextUtils.equals(appId, "20000056")) {
						MainLinkRecorder.getInstance().initLinkRecord(
								"LINK_PAY_CODE_DESKTOP");
						MainLinkRecorder
								.getInstance()
								.startLinkRecordPhase(
										"LINK_PAY_CODE_DESKTOP",
										"PHASE_PAY_CODE_DESKTOP_OFFLINE");
						MainLinkRecorder
								.getInstance()
								.startLinkRecordPhase(
										"LINK_PAY_CODE_DESKTOP",
										"PHASE_PAY_CODE_DESKTOP_ONLINE");
					}
            	}
            	
                SchemeService service = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
                boolean supportMultipleProcess = true;
                service.process(data, supportMultipleProcess);
                LaunchUtil.sIsCashierSchemeLaunch = false;
                LaunchUtil.recordCashierSchemeLaunchTime(2, null);
                // Cold launches keep this activity 3 s instead of 1 s before it finishes.
                mHandler.postDelayed(new FinishActivityRunnable(this), isColdLaunch ? 3000L : 1000L);
                return;
            }
            // Cashier scheme: brings this app's activity forward, hands the uri to the scheme
            // service and finishes at once, recording launch type 1 rather than 2.
            if (data != null && LaunchUtil.isSchemeForCashier(mActivity)) {
                Intent homeintent = new Intent(Intent.ACTION_MAIN);
                homeintent.addCategory(Intent.CATEGORY_LAUNCHER);
                homeintent.setClass(mActivity, mActivity.getClass());
                homeintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeintent.putExtra("pushToFront", true);
                mActivity.startActivity(homeintent);
                LaunchUtil.sIsCashierSchemeLaunch = true;
                SchemeService service = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
                boolean supportMultipleProcess = true;
                service.process(data, supportMultipleProcess);
                LaunchUtil.cancelStartupTimeCounting(mActivity);
                LaunchUtil.recordCashierSchemeLaunchTime(1, mActivity);
                mActivity.finish();
                return;
            }
            // Every path that reaches initInOnCreate clears the cashier flag and records launch
            // type 2 first.
            LaunchUtil.sIsCashierSchemeLaunch = false;
            LaunchUtil.recordCashierSchemeLaunchTime(2, null);
        } else {
            LaunchUtil.sIsCashierSchemeLaunch = false;
            LaunchUtil.recordCashierSchemeLaunchTime(2, null);
        }
        
        initInOnCreate(mAlipayApplication.getApplicationContext());
    }
    
    /**
     * 处理默认Bundle的跳转
     */
    public void entryToDefaultBundle(Uri uri, boolean needLogin){
        // Scheme launch: when the tab launcher is up, a non-null uri goes to processPush; the
        // activity is finished either way.
        if (LaunchUtil.isSchemeLaunch(mActivity)) {
            if (AlipayLauncherActivityAgent.isTabLauncherLaunched() && uri != null) {
            	processPush(uri);
            }
            // scheme启动时关闭当前Activity
            try {
            	mActivity.finish();
            } catch (Exception e) {
				LoggerFactory.getTraceLogger().error(TAG, e);
			}
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "entryToDefaultBundle");
            // The uri travels as the externParams string; a null uri leaves the bundle empty,
            // which LaunchTabLauncherRunnable turns into null.
            Bundle extra = new Bundle();
            if(uri != null){
            	if(mIntent != null){
        			Bundle ext = mIntent.getExtras();
        			SchemeService schemeService = (SchemeService) mMicroApplicationContext.findServiceByInterface(SchemeService.class.getName());
        			schemeService.setExternData(ext);
        		}
            	extra.putString(KEY_EXTERN_PARAMS, uri.toString()); 
            	
            }
           
            // needLogin goes to callLogin; otherwise the tab launcher starts, possibly after a
            // gesture check.
            if (needLogin) {
				callLogin(extra);
            } else {
                if (HostUtil.shouldDoAndFixTest()) {
                    LoggerFactory.getMonitorLogger().apm("AndFixTest", "LaunchRouter.launchTabLauncher.before", null, null);
                }
            	if(GestureDataCenter.getInstance().isNeedAuthGesture()){
            		GestureService gesturService = (GestureService)mMicroApplicationContext.getExtServiceByInterface(GestureService.class.getName());
            		
            		if(gesturService != null){
            			boolean gestureStrategyLaunch = false;
            			// A preloaded strategy result, when set, is used instead of asking
            			// GestureDataCenter again.
            			if (sGestureStrategyLaunch == null) {
            				LoggerFactory.getTraceLogger().info(TAG, "do not use gesture strategy launch preload value.");
            				gestureStrategyLaunch = GestureDataCenter.getInstance().gestureStrategyLaunch(gesturService.isCanPassGesture(), uri);
            			} else {
            				gestureStrategyLaunch = sGestureStrategyLaunch;
            				LoggerFactory.getTraceLogger().info(TAG, "gesture strategy launch preload value: " + gestureStrategyLaunch);
            			}
            			// When a gesture is required, launching waits for
            			// TabLauncherGestureCallBack, which launches with the same extras; the
            			// early return skips the launch below.
            			if (gestureStrategyLaunch) {
            				StartupConstants.mTabLauncherCallLogin = true;
            				GestureDataCenter.getInstance().setNeedNotifyCallBack(true);
            				GestureCallBack callBack = new TabLauncherGestureCallBack(this, extra);
                            LoggerFactory.getTraceLogger().debug(TAG, "cold launch LaunchRouter validateStartClientGesture params");
                            Bundle bundle = new Bundle();
                            bundle.putString("gestureSceneId", "coldLaunch");
            				gesturService.validateStartClientGesture(bundle, callBack);
            				return ;
            			} else {
            				LoggerFactory.getTraceLogger().info(TAG, "cold launch do not need gesture");
            			}
            		}else{
            			LoggerFactory.getTraceLogger().warn(TAG, "1: mGestureService == null");
            		}
            	}
            	// Reached when no gesture is flagged, the strategy says none is needed, or the
            	// gesture service is missing.
            	StartupConstants.mTabLauncherCallLogin = false;  
				launchTabLauncher(extra);
            }
        }
    }
    /**
     * 判断客户端是否为首次部署
     * @return  true or false
     */
    public boolean isFirstDeploy(){
        boolean first = false;
        MicroApplicationContext msgContext = AlipayApplication.getInstance().getMicroApplicationContext();
        ChannelConfig channelConfig = (ChannelConfig) msgContext.findServiceByInterface(ChannelConfig.class.getName());
        if(channelConfig != null){
            // Only the exact string "true" counts; a missing service or config value gives false.
            String value = channelConfig.getConfig("isFirstDeploy");
            if(value != null){
                if("true".equals(value))
                    first = true;
            }
        }
        return first;
    }
    
    /**
     * 注册登录的广播对象
     */
   public void registerLoginReceiver(Bundle extra) {
        LoggerFactory.getTraceLogger().info(TAG, "execute registerLoginReceiver");
        synchronized (LaunchRouter.class) {
            // The receiver and the count increment are set up together only when none is held, so
            // repeated calls on one router count once; the extras go to the receiver for the later
            // tab launcher start.
            if (mLoginReceiver == null) {
                mLoginReceiver = new LoginActionReceiver(this, extra);
                LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).registerReceiver(mLoginReceiver, new IntentFilter("com.alipay.security.login"));
                int count = sWaitingLoginCount.incrementAndGet();
                LoggerFactory.getTraceLogger().info(TAG, "LoginReceiver Waiting Count : " + count);
            }
        }
    }

    /**
     * Clears the startup safeguard's pending flags, prepares application resources, then shows the
     * tip dialog through a DialogContextWrapper; the listener ends the process on the refuse
     * button.
     */
    public void showUserTipDialog(final Activity activity){
        StartupSafeguard.getInstance().setStartupPending(false);
        StartupSafeguard.getInstance().setInternalPreparePending(false);
    	setupResources(activity.getApplication());
        Context context = new DialogContextWrapper(this, activity, activity);
        UserTipDialog userTipDialog = new UserTipDialog(context);
        UserTipClickListener listener = new UserTipClickListener(this, userTipDialog, activity);
        userTipDialog.setOnClickListener(listener);
        userTipDialog.show();
    }

    /**
     * Records whether the launch carried data, computes needLogin and calls entry. For a
     * non-scheme launch that needs no login, the router callback runs on a new thread after entry;
     * when login is needed, it runs inline before entry. Scheme launches call entry with needLogin
     * and no router callback, and their uri is then reported through SecurityTools.
     */
    public void startMain() {        
        Uri uri = null;
        Intent intent = mActivity.getIntent();
        if (intent != null) {
            uri = intent.getData();
        }
        
    	// 是否带scheme参数
    	mAlipayApplication.setStartupWithData(uri != null ? true : false);
    	
    	boolean needLogin = checkSchemeAndNeedLogin();
    	if(!LaunchUtil.isSchemeLaunch(mActivity)){
    		if(!needLogin){
    			entry(uri, false);
        		final Uri routerUri = uri;
        		Thread mAndroidThread = new Thread(new RouterCallbackRunnable(this, routerUri));
				mAndroidThread.setPriority(Thread.NORM_PRIORITY);
				mAndroidThread.start();
    		}else{	// 需要登录
    			new RouterCallbackRunnable(this, uri).run();
    			entry(uri, true);
    		}
    	}else{
    		entry(uri, needLogin);
    	}
    	
        // 记录启动schema的SPM日志
        if (uri != null) {
        	LoggerFactory.getTraceLogger().info(TAG, "startMain uri: " + uri.toString());
            if (LaunchUtil.isSchemeLaunch(mActivity)) {
                SecurityTools.externSchemaSpm(uri);
            }
        }
    }
    /**
     * Undoes registerLoginReceiver for this router; the count is decremented only while positive,
     * since LoginActionReceiver may already have reset it to 0, so this path never drives it below
     * zero.
     */
    public void unregisterLoginReceiver() {
        LoggerFactory.getTraceLogger().info(TAG, "execute unregisterLoginReceiver");
        synchronized (LaunchRouter.class) {
            if (mLoginReceiver != null) {
                LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).unregisterReceiver(mLoginReceiver);
                mLoginReceiver = null;
                int count = sWaitingLoginCount.get();
                if (sWaitingLoginCount.get() > 0) {
                    count = sWaitingLoginCount.decrementAndGet();
                }
                LoggerFactory.getTraceLogger().info(TAG, "LoginReceiver Waiting Count : " + count);
            }
        }
    }
    /**
     * Sends a click behavior with the given case id, app id, seed id and first parameter.
     */
    protected void writeLog(String userCaseID, String appID, String seedID, String param1) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(userCaseID);
        behavor.setAppID(appID);   
        behavor.setSeedID(seedID);
        behavor.setParam1(param1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
