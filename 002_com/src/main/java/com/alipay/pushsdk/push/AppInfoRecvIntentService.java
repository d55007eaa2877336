/*
 * Receives messages from the host app and acts on them. The two foreground/background actions are
 * forwarded to NotificationService. Any other intent must carry an AliPushAppInfo parcelable under
 * "appinfo_parcelable"; its trigger "1" runs a login and "3" runs a logout, through
 * TPPushWorkerFactory with ConnectChannelFunc or DisconnectChannelFunc. Its non-empty fields are
 * then saved to PushAppInfo and PushPreferences. When the trigger is non-empty and push is
 * enabled, a START_PUSHSERVICE intent is sent last. As an IntentService it handles one intent at a
 * time on its worker thread.
 */
package com.alipay.pushsdk.push;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.pushsdk.AliPushAppInfo;
import com.alipay.pushsdk.thirdparty.TPPushWorkerFactory;
import com.alipay.pushsdk.util.Constants;
import com.alipay.pushsdk.util.PushPreferences;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Timer;

/**
 * 接收App端发来的信息的服务
 */
public class AppInfoRecvIntentService extends IntentService {
    /**
     * log TAG 日志标记
     */
    private static final String logTag = LogUtil.makeLogTag(AppInfoRecvIntentService.class);

    public AppInfoRecvIntentService() {
        // The string names the IntentService worker thread.
        super("AppInfoRecvIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * {@link IntentService}的回掉函数，其中Intent携带App端发来的信息
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Every exception in the handler is caught and logged here, so a malformed intent ends
        // handling instead of crashing the worker.
        try {
            if(intent == null){//此次获取到的消息为空
                LogUtil.w("AppInfoRecvIntentService onHandleIntentWrap intent is  null");
                return ;
            }else {
                // Only these two framework actions go to NotificationService; any other action,
                // null included, is treated as an app info message.
                boolean toPushService = false;
                String action = intent.getAction();
                if("com.alipay.mobile.framework.USERLEAVEHINT".equals(action) || "com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equals(action)){
                    toPushService = true ;
                }
                if(toPushService){ // 切换前后台时，通知NotificationService
                    Intent intentForService = new Intent();
                    intentForService.setPackage(getApplicationContext().getPackageName());
                    // An explicit component in this package is targeted, and the original action
                    // is copied so the service can tell which switch happened.
                    intentForService.setClassName(getApplicationContext().getPackageName() ,NotificationService.class.getName() );
                    intentForService.setAction(action);
                    startService(intentForService);

                    //仅Debug包处理
                    if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equals(action) &&
                            AppInfo.createInstance(this).isDebuggable()) {
                        // Debuggable builds only: a new "PushTestCase" Timer thread runs
                        // TestCaseRunnerTask 6000 ms after the app comes to the foreground.
                        Timer timer = new Timer("PushTestCase");
                        timer.schedule(new TestCaseRunnerTask(this), 6000);
                    }
                }else{
                	Bundle bundle = null;
                	AliPushAppInfo pushAppInfo = null; // 从提供方发来的所有信息
                	// Unparcelling the extra can throw; the exception is logged and pushAppInfo
                	// stays null, so the null check below ends handling.
                	try {
                		String key = "appinfo_parcelable";
                		pushAppInfo = intent.getParcelableExtra(key);
                	}catch (Exception ex){
                		LogUtil.printErr(ex);
                	}
                    if (pushAppInfo == null){
                        LogUtil.e("onHandleIntentWrap pushAppInfo is null.");
                        return ;
                    }else{
                        // The trigger is saved only when non-empty, so an intent without one keeps
                        // the previously saved "cur_triger".
                        String trigerStr = pushAppInfo.getTrigger(); // 1 => setUser， 3 => delUser
                        // 保存本次触发服务启动的triggle
                        if(trigerStr != null && trigerStr.length() > 0){
                            PushPreferences.getInstance(this).putString("cur_triger", trigerStr); // 保存本次trigger
                        }
                        // Same rule for the notify switch state: an empty state never overwrites
                        // the saved one.
                        String strState = pushAppInfo.getState(); // 由app端主动保存的信息，用户是否主动设置了通知开关
                        if(strState != null && strState.length() > 0){
                        	PushPreferences.getInstance(this).putString("setting_notify_state", strState); // 保存app端发来的 push开关得设置值
                        }
                        PushAppInfo appInfo = new PushAppInfo(this);
                        String userId = pushAppInfo.getUserId(); // 获取UserId
                        if (userId != null && userId.length() > 0) {
                            // Example with stored user "a": incoming "a" is a quick login and only
                            // sends the login task. Incoming "b" sends logout, then login for "b",
                            // stores "b", cancels all notifications, stops the service and sleeps.
                            // With nothing stored, incoming "b" skips the logout.
                            if ("1".equalsIgnoreCase(trigerStr)) {
                                // 处理登录
                                LogUtil.d("handleInfofromApp() TRIGER_SERVICE_SETUSER oldUserId="
                                		+ appInfo.getUserId() + ", setUserId=" + userId);

                                String oldUserId = appInfo.getUserId();

                                if (userId.equals(oldUserId)) {// 快速登陆
                                    // A quick login leaves notifications and the running service
                                    // untouched.
                                    sendLoginTask(userId);
                                    LogUtil.i("User login event, state: QUICK_LOGIN");
                                } else {
                                    if (!TextUtils.isEmpty(oldUserId)) {// 更换用户
                                        sendLogoutTask();
                                        LogUtil.i("User login event, state: CHANGE_USER");
                                    } else {
                                        LogUtil.i("User login event, state: FIRST_LOGIN");
                                    }

                                    sendLoginTask(userId);
                                    // The new user id is stored after the login task is
                                    // dispatched, not before.
                                    appInfo.setUserId(userId); // 由app端主动保存的用户信息进行保存

                                    // 取消当前通知
                                    NotificationManager notifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                    notifyMgr.cancelAll();

                                    // 停止服务
                                    stopNotificationService();

                                    try {
                                        // This pause blocks the worker thread, delaying the
                                        // START_PUSHSERVICE intent sent at the end by 500 ms after
                                        // the stop request.
                                        Thread.sleep(500);
                                    } catch (Exception ex) {
                                        LogUtil.printErr(ex);
                                    }
                                }
                            } else if ("3".equalsIgnoreCase(trigerStr)) {
                                // 处理退出
                                LogUtil.d("handleInfofromApp() TRIGER_SERVICE_DELUSER curUserId="
                                		+ appInfo.getUserId() + ", delUserId=" + userId);
                                // 当前用户与要登出的用户一致时才处理登出的过程。
                                String curUserId = appInfo.getUserId();
                                // Logout runs only when the stored user matches the one being
                                // removed; a mismatch changes nothing.
                                if (curUserId.equals(userId)) {
                                    //删除当前缓存的UserID
                                    appInfo.setUserId("");
                                    LogUtil.i("User login event, state: LOGOUT");

                                    // The stored id is cleared before the disconnect is
                                    // dispatched.
                                    sendLogoutTask();

                                    // 取消当前通知
                                    NotificationManager notifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                    notifyMgr.cancelAll();

                                    // 停止服务
                                    stopNotificationService();
                                }
                                else {
                                    LogUtil.d("handleInfofromApp() DELUSER Nothing to do.");
                                }

                            }
                            
                        } else{ // 用户ID为空的时候只能对退出的情况处理
                            // With an empty user id only trigger "3" acts: it clears the stored id
                            // and disconnects, but unlike the matching-user logout it neither
                            // cancels notifications nor stops the service. Trigger "1" with an
                            // empty id does nothing.
                            if ("3".equalsIgnoreCase(trigerStr)) { // 1. 处理登出； 2. 清空用户Id配置
                            	LogUtil.d("handleInfofromApp() TRIGER_SERVICE_DELUSER curUserId is null or empty");
                                LogUtil.i("User login event, state: LOGOUT_EMPTY");
                            	
                            	// 删除当前缓存的UserId
                            	appInfo.setUserId("");

                                sendLogoutTask();
                            }
                        }
                        // Client id and utdId are written to PushAppInfo only when non-empty, so
                        // an empty incoming value never clears a stored one.
                        String clientId = pushAppInfo.getClientId();
                        if (clientId != null && clientId.length() > 0) {
                            appInfo.setClientId(clientId);
                        }
                        String deviceId = pushAppInfo.getUtdId();
                        if (deviceId != null && deviceId.length() > 0) {
                            appInfo.setUtdId(deviceId);
                        }

                        // 下面持久化上报包里的内容
                        String msptId = pushAppInfo.getMsptId();
                        // The reporting fields go to PushPreferences under the keys msptId,
                        // channelId, productId and versionId, each only when non-empty.
                        if (msptId != null && msptId.length() > 0) {
                            PushPreferences.getInstance(appInfo.context).putString("msptId", msptId );
                        }
                        String from = pushAppInfo.getChannelId();
                        if (from != null && from.length() > 0) {
                            PushPreferences.getInstance(appInfo.context).putString("channelId", from);
                        }
                        String productId = pushAppInfo.getProductId();
                        if (productId != null && productId.length() > 0) {
                            PushPreferences.getInstance(appInfo.context).putString("productId", productId);
                        }
                        String version = pushAppInfo.getVersion();
                        if (version != null && version.length() > 0) {
                            PushPreferences.getInstance(appInfo.context).putString("versionId",version);
                        }
                        
                        // The log below reads values back through the PushAppInfo getters and the
                        // saved preferences, so it shows the stored state after this intent rather
                        // than only the incoming fields.
                        PushSettingInfo settingInfo = new PushSettingInfo(this);
                        // 对本次包里的内容，进行Log显示
                        LogUtil.d("handleInfofromApp trigerStr " + Constants.triggerName(trigerStr)
                                       + ", userId=" + appInfo.getUserId()
                                       + ", clientId=" + appInfo.getClientId()
                                       + ", utdId=" + appInfo.getUtdId()
                                       + ", msptId=" + appInfo.getMsptId()
                                       + ", channel=" + appInfo.getChannel()
                                       + ", version=" + appInfo.getVersion()
                                       + ", state=" + settingInfo.isPushEnabled()
                                       + ", ProductId=" + savedProductIdOrEmpty(appInfo));
                    }
                    
                    // 仅当trigger不为null(设置过)且大于0时进行处理
                    String trigerStr = pushAppInfo.getTrigger();
                    // This is reached only with a non-null pushAppInfo, since a null one returned
                    // earlier; the trigger is read again from the same object.
                    LogUtil.d("onHandleIntentWrap  trigerStr" + Constants.triggerName(trigerStr));
                    if(trigerStr != null && trigerStr.length() > 0){
                        // With push disabled nothing is started, but any login, logout and field
                        // saving above has already happened.
                        boolean pushSetting = new PushSettingInfo(this).isPushEnabled();
                        if(!pushSetting){//推送已经关闭
                            LogUtil.d("onHandleIntentWrap pushSetting=" + pushSetting);
                            return;
                        }

                        //通知NotificationService开启服务
                        Intent intentForService = new Intent();
                        intentForService.setPackage(getApplicationContext().getPackageName());
                        // The implicit action is built from this app's package name, and
                        // setPackage limits delivery to this app.
                        intentForService.setAction(getApplicationContext().getPackageName() + ".push.action.START_PUSHSERVICE");
                        // Only the trigger is forwarded; the other incoming fields are not put in
                        // this parcelable.
                        AliPushAppInfo appInfoForSrv = new AliPushAppInfo();//传入service中的appInfo
                        appInfoForSrv.setTrigger(trigerStr);
                        bundle = new Bundle();
                        bundle.putParcelable("appinfo_parcelable", appInfoForSrv);
                        intentForService.putExtras(bundle);
                        startService(intentForService);
                    }
                }
            }

        } catch (Exception e) {
            LogUtil.printErr(e);
        }
    }

    /**
     * 读取已保存的productId，为空时返回空串
     */
    private static String savedProductIdOrEmpty(PushAppInfo appInfo) {
        // A missing productId becomes "", so the log shows an empty value instead of "null".
        String savedProductId = PushPreferences.getInstance(appInfo.context).getString("productId");
        if (savedProductId == null) {
            savedProductId = "";
        }
        return savedProductId;
    }

    /**
     * 停止Push服务
     */
    private void stopNotificationService() {
        PushSettingInfo pushSettingInfo = new PushSettingInfo(this);
        try {
            // Stopping is attempted only while push is enabled; when it is disabled neither
            // PushManager.stop nor stopService is called. stopService returns false if the service
            // was not running.
            if(pushSettingInfo.isPushEnabled()){
                PushManager.getInstance(this).stop();
                boolean stopCallResult = stopService(new Intent(this, NotificationService.class));
                LogUtil.d("NotificationService stop called stopCallResult:" + stopCallResult);
            }
        } catch (Exception e) {
            // A failure is logged with its stack trace at level 2, and the level 3 message below
            // is logged whether or not the stop succeeded.
            if(LogUtil.canLog(2)){
                LogUtil.LogOut(2,logTag ,Log.getStackTraceString(e) );
            }
        }
        if(LogUtil.canLog(3)){
            LogUtil.LogOut(3, logTag , "stopService is called.");
        }
    }

    private void sendLoginTask(String userId) {
        // Both dispatch methods lock this service instance, so a login and a logout dispatch never
        // run at the same time.
        synchronized (this){
            // A ConnectChannelFunc holding this service and the user id is handed to
            // TPPushWorkerFactory.applyAvailableChannels.
            TPPushWorkerFactory.applyAvailableChannels(this, new ConnectChannelFunc(this, userId));
        }
    }

    private void sendLogoutTask() {
        synchronized (this){
            // The disconnect function carries no user id, only this service as context.
            TPPushWorkerFactory.applyAvailableChannels(this, new DisconnectChannelFunc(this));
        }
    }

}
