/*
 * Reacts to three broadcast actions: a login event, a gesture-setting result and a client config
 * change. On login it turns on automatic H5 single sign-on and schedules a background task that
 * reads the user's gesture and fingerprint state to decide whether to call showUserGuide. It also
 * matches the logged-in user id against a config list to trigger a log dump. Gesture results are
 * decided synchronously from the data extra and the user's gesture appearance mode, and config
 * changes forward the traffic degrade setting to ClientMonitor. Every service is looked up per
 * broadcast through the AlipayApplication's MicroApplicationContext.
 */
package com.alipay.android.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.misc.ExtStringUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5SsoFlagHolder;
import com.alipay.mobile.monitor.api.ClientMonitor;

/**
 * 处理登录、手势设置和配置变更广播
 */
public class TabLauncherBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "TabLauncherBroadcastReceiver";
    /**是否显示用户引导*/
    private static final boolean SHOW_GUIDE_ACTIVITY = false;
    private Context mContext;
    
    /**
     * Single hook that every guide-deciding branch of onReceive calls, both on the receiving call
     * and from inside the task scheduled for the login action.
     */
    final void showUserGuide(){
    }

    /**
     * Each action is tested in its own block against a distinct string, so one intent runs at most
     * one branch, and a null intent skips all three.
     */
    @Override
    public void onReceive(final Context context, final Intent final_intent) {
        this.mContext = context;
        try {
            if (final_intent != null) {
                if ("com.alipay.security.login".equals(final_intent.getAction())) {
                    // Auto login is switched on as soon as the login action arrives, before any
                    // service lookup, so it holds even when AuthService or the scheduler is
                    // missing.
                    H5SsoFlagHolder.setNeedAutoLogin(true);
                    LoggerFactory.getTraceLogger().debug(TAG, "com.alipay.security.login");
                    
                    final AlipayApplication alipayApplication = AlipayApplication.getInstance();
                    final MicroApplicationContext microApplicationContext = alipayApplication.getMicroApplicationContext();
                    AuthService authService = (AuthService) microApplicationContext.getExtServiceByInterface(AuthService.class.getName());
                    // Without AuthService or TaskScheduleService the guide decision is skipped,
                    // but the auto-login and log-dump steps below still run.
                    if (authService != null) {
                        TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
                        if (taskScheduleService != null) {
                        	// A final copy lets the anonymous Runnable capture the service it
                        	// calls later.
                        	final AuthService extServiceByInterface = authService;
                            taskScheduleService.parallelExecute(new Runnable() {
                                @Override
                                public void run() {
                                    // User info is read inside the scheduled task rather than on
                                    // the receiving call; a null result means no guide decision is
                                    // made at all.
                                    UserInfo userInfo = extServiceByInterface.getUserInfo();
                                    if (userInfo != null) {
                                    	LoggerFactory.getTraceLogger().debug(TAG, "login showGuide authService");
                                        String logonId = final_intent.getStringExtra("logonId");
                                        ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
                                        String gestureGuideSetEnable = null;
                                        if (configService == null) {
                                        	LoggerFactory.getTraceLogger().debug(TAG, "configService is null");
                                        } else {
                                            gestureGuideSetEnable = configService.getConfig("GestureGuideSetEnable");
                                        	LoggerFactory.getTraceLogger().debug(TAG, "GestureGuideSetEnable is = "+gestureGuideSetEnable);
                                        }
                                        
                                        // The branches are checked in order and only the first
                                        // match acts: a top running app with that id only logs,
                                        // which suppresses every guide path below it.
                                        if (microApplicationContext.findTopRunningApp() != null && 
                                        	microApplicationContext.findTopRunningApp().getAppId() != null &&
                                        		microApplicationContext.findTopRunningApp().getAppId().equals("20000006")) {
                                        	LoggerFactory.getTraceLogger().debug(TAG, "top app is 20000006  getGestureAppearMode = "+userInfo.getGestureAppearMode());
                                        } else if (!TextUtils.isEmpty(userInfo.getGestureAppearMode()) && userInfo.getGestureAppearMode().equalsIgnoreCase("convenient")) {
                                        	LoggerFactory.getTraceLogger().debug(TAG, "login showGuide 1 getGestureAppearMode = "+userInfo.getGestureAppearMode());
                                        	showUserGuide();
                                        } else if ((configService != null && !"YES".equalsIgnoreCase(configService.getConfig("GestureGuideSetEnable")))) {
                                        	LoggerFactory.getTraceLogger().debug(TAG, "login showGuide 2");
                                        	showUserGuide();
                                        } else if (logonId != null &&
                                        		ExtStringUtil.isEmpty(userInfo.getGesturePwd()) &&
                                        			ExtStringUtil.isEmpty(userInfo.getFingerprintAuthInfo()) &&
                                        				!ExtStringUtil.isEmpty(userInfo.getGestureSkipStr()) &&
                                                    userInfo.getGestureSkipStr().equals("true")) {
                                        			//手势密码跳过后才弹出用户指导
                                        	LoggerFactory.getTraceLogger().debug(TAG, "login showGuide 3");
                                        	// Reached only with a logonId extra, no gesture
                                        	// password, no fingerprint data and a skip string
                                        	// exactly equal to "true", which is compared
                                        	// case-sensitively, unlike the mode check.
                                        	showUserGuide();
                                        }
                                    }
                                }
                            }, "TabLauncher-getUserInfo");
                        }
                    }
                    //自动登录
                    String loginUserId=final_intent.getStringExtra("userId");
                    // A userId extra of "" still passes this null check, but the isEmpty test
                    // below keeps it out of the log-dump matching.
                    if (loginUserId != null) {
                    
                        //启用自动登录
                        H5SsoFlagHolder.setNeedAutoLogin(true);
                    }

                    // 获取服务
                    ConfigService configService=(ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
                    // Matching needs both a ConfigService and a non-empty user id; without either
                    // the config list is never read.
                    if (configService != null&&!TextUtils.isEmpty(loginUserId)) {
                        String str = configService.getConfig("dump_log_to_sdcard");
                        if (str != null) {
                            // Entries are comma separated and matched by prefix: with config
                            // "123abc,456" and userId "123", only "123abc" is sent as the event
                            // value, and userId "12" would also match it.
                            String[] arr = str.split(",");
                            if (arr != null) {
                                for (String temp : arr) {
                                    if (temp != null) {
                                        // 表示一致
                                        if (temp.startsWith(loginUserId)) {
                                            LoggerFactory.getLogContext().notifyClientEvent("dumpLogToSD", temp);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }

            if (final_intent != null) {
                if ("com.alipay.mobile.GESTURE_SETTING_SUCESS".equals(final_intent.getAction())) {
                    LoggerFactory.getTraceLogger().debug(TAG, "com.alipay.mobile.GESTURE_SETTING_SUCESS");
                    String data = final_intent.getStringExtra("data");
                    // The data extra must equal one of the composed "state=" strings exactly; a
                    // null or different value leaves all three flags false, so no guide is shown.
                    boolean setting = ("state=" + "settingGestureSucessAction").equals(data);
                    boolean validate = ("state=" + "validateGestureSucessAction").equals(data);
                    boolean skip = ("state=" + "skipGestureAction").equals(data);
                    final AlipayApplication alipayApplication = AlipayApplication.getInstance();
                    final MicroApplicationContext microApplicationContext = alipayApplication.getMicroApplicationContext();
                    AuthService authService = (AuthService) microApplicationContext.getExtServiceByInterface(AuthService.class.getName());
                    UserInfo userInfo = null;
                    if (authService != null) {
                        userInfo = authService.getUserInfo();
                    }
                    if (userInfo == null) {
                        LoggerFactory.getTraceLogger().debug(TAG, "userInfo is null");
                    }
                    //判断是不是在便捷模式里面
                    boolean isConvenientMode = userInfo != null && "convenient".equalsIgnoreCase(userInfo.getGestureAppearMode());
                    
                    LoggerFactory.getTraceLogger().debug(TAG, "isConvenient is "+isConvenientMode);
                    // A successful setting or a skip shows the guide regardless of user info or
                    // mode.
                    if (setting || skip) {
                        LoggerFactory.getTraceLogger().debug(TAG, "gesture setting or skip showGuide");
                        showUserGuide();
                    } else if (userInfo != null && !isConvenientMode && validate) {
                        LoggerFactory.getTraceLogger().debug(TAG, "gesture showGuide");
                        showUserGuide();
                    }
                }
            }

            if (final_intent != null) {
                if ("com.alipay.mobile.client.CONFIG_CHANGE".equals(final_intent.getAction())) {
                    AlipayApplication alipayApplication = AlipayApplication.getInstance();
                    MicroApplicationContext microApplicationContext = alipayApplication.getMicroApplicationContext();
                    ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
                    // The config string is passed on as read, including a null when the key is
                    // absent.
                    String traficDegradeCfg = configService.getConfig("trafic_degrade_cfg");
                    ClientMonitor.getInstance().updateTraficDegradeCfg(traficDegradeCfg);
                }
            }
        } catch (Throwable t) {
            // Any throwable from the synchronous steps of the three branches is logged here
            // instead of escaping onReceive; the scheduled login task runs its body outside this
            // try.
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
    }
}
