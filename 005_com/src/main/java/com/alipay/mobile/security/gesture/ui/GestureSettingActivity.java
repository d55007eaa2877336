/*
 * A screen where the logged-in user draws a new gesture password, or skips setting one. onCreate
 * reads launch options from a cached Bundle, looks up the account, gesture and config services,
 * and loads the stored user. It then checks that the decrypted preCheck token equals the user's
 * session id. If any of these steps fails, startTargetApp launches another micro app by reflection
 * and the screen closes. Otherwise a PatternChangeListener is attached, and the static saveGesture
 * and skipGesture helpers persist the result, report it, send a local broadcast and call
 * finishSetting. The GestureDataCenter need-auth flag and the userInfo field are the state these
 * paths share.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alipay.mobile.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.security.Des;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.GenericMemCacheService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.gesture.component.AlipaySetPattern;
import com.alipay.mobile.security.gesture.service.GestureServiceImpl;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;
import com.alipay.mobile.security.gesture.util.SHA1;
import com.alipay.mobilesecurity.taobao.sso.util.TaobaoSecurityEncryptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GestureSettingActivity extends BaseActivity
{
  private final String logTag = "GestureSettingActivity";

  AlipaySetPattern patternView = null;
  /**
   * Read from the cached Bundle in onCreate. When it is false, the back key sends the app to the
   * background instead of leaving the screen.
   */
  private boolean canBack;
  /**
   * Stays false unless a cached Bundle is found; the Bundle lookup itself defaults to true.
   */
  private boolean showSkipButton = false;
  /**
   * Encrypted token from the launch Bundle; checkFeatureValue accepts it only if it decrypts to
   * the current session id.
   */
  private String preCheck = null;
  /**
   * Gates only the success broadcast in saveGesture; skipGesture broadcasts regardless.
   */
  boolean sendBroadcast = true;
  /**
   * When true, saveGesture keeps the user's existing appear mode instead of choosing one from
   * config.
   */
  boolean gestureModify = false;
  private boolean needAlert = true;
UserInfo userInfo;
   /**
    * Bound to the main looper so the success message posted by saveGesture runs on the UI thread,
    * whatever thread saveGesture runs on.
    */
   Handler handler = new Handler(Looper.getMainLooper());
   protected AccountService accountService;
   GestureService gestureService;
   ConfigService configService;
   private GenericMemCacheService memCacheService;
   private GestureDataCenter dataCenter = GestureDataCenter.getInstance();
   
   /**
    * Logs a behaviour event for the "security" module; every other field is filled with "-".
    */
   final void logBehaviour(BehaviourIdEnum paramBehaviourIdEnum, String paramString1, String paramString2)
   {
     AlipayLogAgent.writeLog(this, paramBehaviourIdEnum, "-", "-", "security", "-", "-", paramString1, paramString2);
   }

   /**
    * Mutates the bean in memory only; a later accountService call such as updateUserGesture is
    * needed to persist it. The argument order differs from the setter order: saveGesture passes
    * (encrypted hash, "false", "0", false, mode), giving pwd=hash, skipStr="false", errorNum="0",
    * skip=false.
    */
   protected static void saveGestureInfo(UserInfo paramUserInfo, String paramString1, String paramString2, String paramString3, boolean paramBoolean, String paramString4)
   {
     paramUserInfo.setGesturePwd(paramString1);
     paramUserInfo.setGestureSkip(paramBoolean);
     paramUserInfo.setGestureSkipStr(paramString2);
     paramUserInfo.setGestureErrorNum(paramString3);
     paramUserInfo.setGestureAppearMode(paramString4);
   }

   /**
    * Clears the need-auth flag before anything else. The database update runs on a new thread, so
    * the broadcast and finishSetting can happen before that write completes.
    */
   static void skipGesture(GestureSettingActivity activity)
   {
     LoggerFactory.getTraceLogger().debug("GestureSettingActivity", "\u7528\u6237\u8df3\u8fc7\u4e86\u624b\u52bf\uff0c\u66f4\u65b0\u6570\u636e\u5e93\uff0c\u624b\u52bf\u5bc6\u7801\u8bbe\u7f6e\u4e3a\u7a7a\uff0c\u8bbe\u7f6e\u5df2\u8df3\u8fc7");
     GestureDataCenter.getInstance().setNeedAuthGesture(false);
     new Thread(new SkipGestureRunnable(activity)).start();
     activity.sendBroadcastAction("com.alipay.mobile.GESTURE_SETTING_SUCESS", "state=skipGestureAction");
     activity.finishSetting();
   }

   /**
    * The whole flow sits in one try block. A throwable anywhere before finishSetting is only
    * logged, so the screen stays open and gestureService gets no callback.
    */
   static void saveGesture(GestureSettingActivity activity, String gesture)
   {
     try
     {
       // Records when the gesture was set, under "performance_gesture_set" in the default
       // SharedPreferences.
       PreferenceManager.getDefaultSharedPreferences(activity).edit().putLong("performance_gesture_set", System.currentTimeMillis()).commit();
       // the stored gesture is the SHA1 of the pattern plus the encrypted user id, encrypted again
       String hash = SHA1.sha1(new StringBuilder(String.valueOf(gesture)).append(Des.encrypt(activity.userInfo.getUserId(), "DES_KEY_PLACEHOLDER")).toString());
       // Only this dynamically encrypted form of the hash reaches the user record; the raw pattern
       // string is never stored.
       String encrypted = TaobaoSecurityEncryptor.dynamicEncrypt(AlipayApplication.getInstance().getApplicationContext(), hash);
       // Without userInfo or patternView the record is not written, yet the success message,
       // callback and broadcast below still run.
       if ((activity.userInfo != null) && (activity.patternView != null))
       {
         LoggerFactory.getTraceLogger().debug("GestureSettingActivity", "\u7528\u6237\u8bbe\u7f6e\u4e86\u624b\u52bf\uff0c\u66f4\u65b0\u6570\u636e\u5e93 \uff1a\u6ca1\u6709\u8df3\u8fc7\u3001\u624b\u52bf\u5bc6\u7801");
         String gestureAppearMode;
         // A user modifying an existing gesture keeps their current mode. A new setup gets
         // "normal" only when the config value is exactly "NO"; a missing config service or a null
         // value gives "convenient".
         if (activity.gestureModify) {
           gestureAppearMode = activity.userInfo.getGestureAppearMode();
         } else if ((activity.configService != null) && ("NO".equals(activity.configService.getConfig("GestureSwitchStandardConvenientEnable")))) {
           gestureAppearMode = "normal";
         } else {
           gestureAppearMode = "convenient";
         }
         // A new gesture also resets the skip state to false and the error count to "0".
         saveGestureInfo(activity.userInfo, encrypted, "false", "0", false, gestureAppearMode);
         activity.accountService.updateUserGesture(activity.userInfo);
       }
       String message = activity.getResources().getString(R.string.gesture_set_success);
       activity.handler.post(new ShowMessageRunnable(activity, message));
       GestureDataCenter.getInstance().setNeedAuthGesture(false);
       // Tells the gesture service the setup succeeded before the screen and micro app are closed.
       activity.gestureService.settingCallBack(true);
       activity.logBehaviour(BehaviourIdEnum.CLICKED, "setGestureView", "setGesture");
       if (activity.sendBroadcast)
       {
         LoggerFactory.getTraceLogger().debug("GestureSettingActivity", "send settingGestureSucessAction");
         activity.sendBroadcastAction("com.alipay.mobile.GESTURE_SETTING_SUCESS", "state=settingGestureSucessAction");
       }
       activity.finishSetting();
     }
     catch (Throwable localThrowable)
     {
       LoggerFactory.getTraceLogger().error("GestureSettingActivity", localThrowable.getMessage());
     }
   }

   /**
    * Sent through LocalBroadcastManager, so only receivers registered with it inside this process
    * get it. The payload is a "state=..." string in the "data" extra.
    */
   final void sendBroadcastAction(String paramString1, String paramString2)
   {
     Intent localIntent = new Intent();
     localIntent.setAction(paramString1);
     localIntent.putExtra("data", paramString2);
     LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
   }
   
   /**
    * Returns true only when preCheck is non-empty, userInfo exists with a non-empty session id,
    * and decrypting preCheck gives exactly that session id. Any exception yields false; for
    * example, a missing Bundle leaves preCheck null, so the result is false.
    */
   private boolean checkFeatureValue()
   {
     boolean result = false;
     try
     {
       if ((!TextUtils.isEmpty(this.preCheck)) && (this.userInfo != null) && (!TextUtils.isEmpty(this.userInfo.getSessionId())))
       {
         String str = TaobaoSecurityEncryptor.decrypt(AlipayApplication.getInstance().getApplicationContext(), this.preCheck);
         if (this.userInfo.getSessionId().equals(str)){
           LoggerFactory.getTraceLogger().info(logTag, "特征值校验合法");
           result =  true;
         }
         else{
        	 result =  false;
        	 LoggerFactory.getTraceLogger().info(logTag, "特征值校验失败");
         }
       }
       else
       {
    	   LoggerFactory.getTraceLogger().info(logTag, "特征值校验失败");
         result =  false;
       }
     }
     catch (Exception localException)
     {
       LoggerFactory.getTraceLogger().error("StackTrace", localException);
       LoggerFactory.getTraceLogger().info(logTag, "特征值校验异常");
       result = false;
     }
     return result;
   }
   
   /**
    * Fallback exit for every failed precondition in onCreate. It asks the micro-application
    * context to start the app "20000008" from this app's id, then always finishes.
    */
   private void startTargetApp()
   {
	   String sourceId = this.mApp.getAppId();
	     try
	     {
	       LoggerFactory.getTraceLogger().info(logTag, new StringBuilder("reflect startApp sourceId: ").append(sourceId).append(" targetId: ").append("20000008").toString());
	       
	       // The method is looked up by name on that implementation class with the signature
	       // (String, String, Bundle). If the class or method is absent, the exception is caught
	       // below and the screen still closes.
	       Method localMethod = Class.forName("com.alipay.mobile.core.impl.MicroApplicationContextImpl").getDeclaredMethod("doStartApp", new Class[] { String.class, String.class, Bundle.class });
	       localMethod.invoke(this.mApp.getMicroApplicationContext(), new Object[] { sourceId, "20000008", null });
	     }
	     catch (NoSuchMethodException localNoSuchMethodException)
	     {
	       localNoSuchMethodException.printStackTrace();
	     }
	     catch (ClassNotFoundException localClassNotFoundException)
	     {
	       localClassNotFoundException.printStackTrace();
	     }
	     catch (IllegalArgumentException localIllegalArgumentException)
	     {
	       localIllegalArgumentException.printStackTrace();
	     }
	     catch (IllegalAccessException localIllegalAccessException)
	     {
	       localIllegalAccessException.printStackTrace();
	     }
	     catch (InvocationTargetException localInvocationTargetException)
	     {
	       localInvocationTargetException.printStackTrace();
	     }
	     // Runs whether or not the reflective start worked, so the need-auth flag is cleared on
	     // every exit path.
	     GestureDataCenter.getInstance().setNeedAuthGesture(false);
	     finishSetting();
   }
   
   /**
    * Closes the activity, then asks the framework to finish this micro app, passing its own id as
    * both source and target.
    */
   final void finishSetting()
   {
     finish();
     this.mApp.getMicroApplicationContext().finishApp(this.mApp.getAppId(), this.mApp.getAppId(), null);
   }

   @Override
   protected void onCreate(Bundle paramBundle)
   {
     super.onCreate(paramBundle);
     LoggerFactory.getTraceLogger().debug(logTag, "new setting onCreate");
     setContentView(R.layout.gesture_setting);
     this.patternView = ((AlipaySetPattern)findViewById(R.id.alipaySetPattern));
     this.accountService = (AccountService)this.mApp.getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
     this.gestureService = (GestureServiceImpl)this.mApp.getMicroApplicationContext().getExtServiceByInterface(GestureService.class.getName());
     this.configService = ((ConfigService)this.mApp.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName()));
     this.memCacheService = ((GenericMemCacheService)this.mMicroApplicationContext.findServiceByInterface(GenericMemCacheService.class.getName()));
     LoggerFactory.getTraceLogger().debug(logTag, "initIntentData()");
     GestureDataCenter.getInstance().setChangeTime(false);
     Bundle localBundle = null;
     // The launch options come from the memory cache, not the Intent. With no cache service or no
     // entry, every field keeps its declared default.
     if (this.memCacheService != null)
       localBundle = (Bundle)this.memCacheService.get("GestureCacheGroup", "GestureActivityParams");
     
     if (localBundle != null)
     {
       this.canBack = localBundle.getBoolean("canBack", false);
       this.showSkipButton = localBundle.getBoolean("GestureShowSkipBtn", true);
       this.preCheck = localBundle.getString("preCheck");
       this.sendBroadcast = localBundle.getBoolean("GestureSendBroadcast", true);
       this.gestureModify = localBundle.getBoolean("GestureModify");
       this.needAlert = localBundle.getBoolean("GestureSetNeedAlert", true);
     }
     LoggerFactory.getTraceLogger().debug(logTag, "initPattern(checkOrSetPattern)");
     // Each of three checks falls back to startTargetApp: no account service, no user or pattern
     // view, and a failed preCheck.
     if (this.accountService == null){
       startTargetApp();
     }else{
         this.userInfo = this.accountService.getUserInfoBySql(null,null);
         // Logs only a mask for the gesture password, never its value.
         LoggerFactory.getTraceLogger().debug(logTag, new StringBuilder("cachedUserInfo:").append(this.userInfo).append(";gesturepwd:").append((this.userInfo != null && !TextUtils.isEmpty(this.userInfo.getGesturePwd())) ? "******" : "").toString());
         if ((this.userInfo == null) || (this.patternView == null)){
           startTargetApp();
         }
         else{
           this.dataCenter.setIsCheckGesture(false);
           if (!checkFeatureValue())
           {
               LoggerFactory.getTraceLogger().info(logTag, "设置手势前,特征值校验失败");
               startTargetApp();
           }
           else
           {
               LoggerFactory.getTraceLogger().info(logTag, "设置手势前,特征值校验成功");
               this.patternView.setOnPatternChangeListener(new PatternChangeListener(this));
               this.patternView.TryToSetPattern(this.canBack, false, this);
               // Only considered when the launch options allow a skip button. It is shown unless
               // config "GestureShipJumpBtn" is exactly "YES".
               if ((this.showSkipButton) && (this.configService != null))
               {
                 if ((this.configService.getConfig("GestureShipJumpBtn") == null) || (!"YES".equals(this.configService.getConfig("GestureShipJumpBtn")))){
                   this.patternView.setIsShowSkipButton(true);
                 }
                 else
                 {
                   this.patternView.setIsShowSkipButton(false);
                 }
               }
           }
         }
     }
   }

   @Override
   protected void onDestroy()
   {
     super.onDestroy();
     LoggerFactory.getTraceLogger().error(logTag,"设置手势界面finish");
   }
   
   @Override
   public boolean onKeyDown(int code, KeyEvent event)
   {
     // Key code 4 is the Android back key. Without canBack the micro app is moved to the
     // background and the event is consumed, so the setup screen is not closed.
     if (code == 4)
     {
       if (!this.canBack)
       {
         this.mApp.getMicroApplicationContext().background();
         return true;
       }
       return super.onKeyDown(code, event);
     }
     return super.onKeyDown(code, event);
   }

   @Override
   protected void onPause()
   {
     super.onPause();
     // Each pause and resume is announced as a local broadcast so other components can track
     // whether this screen is in front.
     sendBroadcastAction("com.alipay.mobile.GESTURE_STATUS_CHANGED", "state=onPause");
   }

   @Override
   protected void onResume()
   {
     super.onResume();
     sendBroadcastAction("com.alipay.mobile.GESTURE_STATUS_CHANGED", "state=onResume");
   }
}
