/*
 * Posts an ongoing notification with five clickable areas and turns clicks on them into app
 * launches. getInstance lazily creates one shared instance using the launcher's application
 * context. Construction gets the NotificationManager and registers one static button receiver.
 * run(), which the login task schedules, calls show() only when NotificationWidgetUtils allows the
 * widget and the "on" preference flag is true. show() finds layout, icon and view ids by
 * reflection on the host package's R classes and gives each area a broadcast carrying the
 * receiver's token and a ButtonId, which the receiver maps back to startApp.
 */
package com.alipay.mobile.base.notification.widget;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.alipay.android.phone.businesscommon.widget.notification.NotificationLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.common.SchemeService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息栏widget 控制类
 */
public class NotificationWidgetValve implements Runnable 
{
	/**
	 * Set in getInstance before the constructor runs, because the constructor passes it to init;
	 * run() and show() also read it.
	 */
	private static Context appContext;						// app的context
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static NotificationWidgetValve instance;	//单例
    /**
     * Static, so only the first instance registers a receiver; show() reads its clickToken, which
     * requires init to have run first.
     */
    public static NotificationWidgetValve$ButtonBroadcastReceiver buttonReceiver;
	public NotificationManager notificationManager;	//消息通知的管理
    /**
     * Replaced by a new builder on every show() call.
     */
    NotificationCompat.Builder builder;
    
    private final String schemePrefix 	= "alipays://platformapi/startapp?appId="; 		//scheme启动app
    
    private NotificationWidgetValve() {
    	init(appContext);
    }
    
    /**
     * 获得单例对象
     */
    public static NotificationWidgetValve getInstance(){
    	// The context must be stored before construction, since the private constructor hands it
    	// straight to init.
    	if(null == instance ){
    		appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
    		instance = new NotificationWidgetValve(); 
    	}
    	return instance;
    }

	/**
	 * 按appId启动应用
	 */
	public static void startApp(Context context, String appId) {
		//收起消息栏
		try{
			// Collapses the status bar panel via reflection on the "statusbar" service, using
			// "collapse" up to API 16 and "collapsePanels" after. Any failure is swallowed so the
			// launch logic still runs.
			Object service = context.getSystemService("statusbar");
			Method method = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) ? service.getClass().getMethod("collapse"): 
				service.getClass().getMethod("collapsePanels");
			method.invoke(service);
		}catch(Exception e){
		}
		String topBizId = "";
		String topActivityName = "";
		boolean directToScheme = false;
		AlipayApplication alipayApplication = AlipayApplication.getInstance();
		if (null != alipayApplication) {
			MicroApplicationContext microAppContext = alipayApplication
					.getMicroApplicationContext();
			if (null != microAppContext) {
				Activity topActivity = microAppContext.getTopActivity().get();
				// The check below allows a direct launch from the top activity only when app
				// "20000001" is loaded and the top activity is the login activity, or when there
				// is a top activity and at least two are active.
				MicroApplication topApp = microAppContext.findTopRunningApp();
				// 栈中存在登录且topActivity是登录页，或topActivity不为空且活动Activity数不少于2
				if ((microAppContext.findAppById("20000001") != null
						&& microAppContext.getActiveActivityCount() > 0 && topActivity != null && topActivity
						.getClass().getName()
						.equals("com.eg.android.AlipayGphone.AlipayLogin"))
						|| (topActivity != null && microAppContext
								.getActiveActivityCount() >= 2)) {
					// Both branches of the condition require a non-null topActivity, so it is safe
					// to use here. isDestroyed only exists from API 17, and older versions treat
					// the activity as alive.
					boolean isDestroyed = false;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
						isDestroyed = topActivity.isDestroyed();
					}
					// Activity已销毁则不使用Activity的scheme启动
					if (!topActivity.isFinishing() && !isDestroyed
							&& topApp != null) {
						// 直接使用scheme启动应用
						topBizId = topApp.getAppId();
						topActivityName = topActivity.getClass().getName();
						// If the top app is one of these four ids, directToScheme stays false, so
						// the launch falls through to the plain VIEW intent further down.
						List<String> targetActivitys = new ArrayList<String>();
						targetActivitys
								.add("20000125");
						targetActivitys
								.add("20000006");
						targetActivitys
								.add("20000008");
						targetActivitys
								.add("20000009");
						microAppContext.setStartActivityContext(context);
						// 以上入口使用scheme地址启动各自activity,其他应用使用service启动
						if (!targetActivitys.contains(topApp.getAppId())) {
							directToScheme = true;
						}
					}
				}
			}
		}

		// In the foreground, an empty appId launches nothing, so a logo click there only collapses
		// the panel and writes a log line.
		if (ActivityHelper.isBackgroundRunning() || !TextUtils.isEmpty(appId)) {
			// 后台运行或指定了appId
			LoggerFactory.getTraceLogger().info("NotificationWidgetValve",
					"appId = " + appId);
			// An empty appId leaves the query value after "appId=" empty.
			String schemeString = "alipays://platformapi/startapp?appId=" + appId;
			Uri uri = Uri.parse(schemeString);
			LoggerFactory.getTraceLogger().info("NotificationWidgetValve",
					"directToSchemeService = " + directToScheme);
			if (directToScheme) {
				// If the requested app is already on top, or none was requested, the top activity
				// class is started with REORDER_TO_FRONT so the existing instance comes forward.
				// For example, topBizId "20000123" with appId "20000123" takes this path.
				if (appId.equals(topBizId) || TextUtils.isEmpty(appId)) {
					// 使用最顶层activity启动
					LoggerFactory.getTraceLogger().info("NotificationWidgetValve",
							"start topActivityName = " + topActivityName);
					try {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_MAIN);
						intent.addCategory(Intent.CATEGORY_LAUNCHER);
						intent.setComponent(new ComponentName(context, Class
								.forName(topActivityName)));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
								| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						context.startActivity(intent);
					} catch (Exception e) {
						LoggerFactory.getTraceLogger().error(
								"NotificationWidgetValve", e.toString());
					}
				} else {
					// 使用scheme启动
					LoggerFactory.getTraceLogger().info("NotificationWidgetValve",
							"scheme schemeString = " + schemeString);
					// Any other app is opened by passing the URI to the SchemeService found
					// through the micro-app context.
					SchemeService schemeService = (SchemeService) AlipayApplication
							.getInstance().getMicroApplicationContext()
							.findServiceByInterface(SchemeService.class
									.getName());
					schemeService.process(uri);
				}
			} else {
				LoggerFactory.getTraceLogger().info("NotificationWidgetValve",
						"start schemeString = " + schemeString);
				// This path runs when there is no usable top activity or the top app is one of the
				// four listed. The VIEW intent is limited to this package, and NEW_TASK is needed
				// because the receiver's context is not an activity.
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setPackage(context.getPackageName());
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			//点击统计
			NotificationLogger.logClick("NotificationWidget", "startApp", appId);
		} else {
			LoggerFactory.getTraceLogger().info("NotificationWidgetValve",
					"ForegroundRunning");
		}
	}

	/**
     * 发送消息
     */
	@Override
	public void run() {
		// The flag is read again at run time, so switching it off during the scheduling delay
		// prevents the post.
		if (NotificationWidgetUtils.shouldShowWidget()) {
			SharedPreferences mSharedPreferences = appContext.getSharedPreferences("notification_flag", Context.MODE_PRIVATE);
			boolean isOn = false;
			if(null != mSharedPreferences){
			    isOn = mSharedPreferences.getBoolean("on", false);
			}
			if(isOn){
				show();
			}
		}
	}
    
    /**
     * 初始化参数
     */
	void init(Context context) {
		LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "init service");
		// Uses the application context that getInstance stored.
		notificationManager = (NotificationManager) context.getSystemService(Activity.NOTIFICATION_SERVICE);
	    LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "init receiver");
	    initReceiver(context);
	}
	
	/**
	 * 初始化接受者
	 */
	private void initReceiver(Context context) {
		// Later instances reuse the first receiver and therefore its token.
		if(buttonReceiver == null){
			buttonReceiver = new NotificationWidgetValve$ButtonBroadcastReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.notifications.intent.action.buttonClick");
			context.registerReceiver(buttonReceiver, intentFilter);
		}
	}

	/**
	 * 通知栏 show widget
	 */
	private void show() {
		LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "start push notification widget");
		Context appContext = NotificationWidgetValve.appContext;
		LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "init notify");
	    // Each call builds fresh content, and reposting under the same id replaces the earlier
	    // notification.
	    builder = new NotificationCompat.Builder(appContext);
		try {
			String className = LauncherApplicationAgent.getInstance().getApplicationContext().getPackageName();
			// The R classes are looked up by package name, so appicon, appicon_push, the layout
			// and the five view ids must exist there. Any missing one jumps to a catch and nothing
			// is posted.
			Class<?> R_drawable = Class.forName(className+".R$drawable");
			Field appicon_field = R_drawable.getDeclaredField("appicon");
			Field appicon_push_field = R_drawable.getDeclaredField("appicon_push");
		
			Bitmap mIcon = BitmapFactory.decodeResource(appContext.getResources(), (int) appicon_field.get(null));

		    LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "show button notify");
		    int phoneType = NotificationWidgetUtils.getRomType();
		    LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "phoneType = " + phoneType);
		    
		    //1、获得layout
            Field layoutField = null;
            // 优先取自定义布局
            String layout = NotificationWidgetUtils.getLayoutNameFromConfig();
            LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "layout = " + layout);
            // A layout name from config takes precedence; otherwise the layout is chosen by ROM
            // type. A null field skips posting entirely.
            if (TextUtils.isEmpty(layout)) {
                layoutField = NotificationWidgetUtils.getLayoutFieldForStyle(phoneType);
            } else {
                layoutField = NotificationWidgetUtils.getLayoutFieldByName(layout);
            }

            if (layoutField != null) {
                LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "layout field = " + layoutField.get(null));

                // 2、获得布局并且setonclick动作
                RemoteViews contentView = new RemoteViews(
                        appContext.getPackageName(),
                        (int) layoutField.get(null));

                // 3、实例化一个通知，指定图标、概要、时间
                Intent intentBtnClick = new Intent("com.notifications.intent.action.buttonClick");
                intentBtnClick.setPackage(appContext.getPackageName());
                // The receiver acts only on broadcasts carrying this token.
                intentBtnClick.putExtra("ClickToken", buttonReceiver.clickToken);
                Class<?> R_id = Class.forName(className+".R$id");

                Field scanField = R_id.getDeclaredField("layout_scan");
                intentBtnClick.putExtra("ButtonId", 1);
                // Each area gets its own request code, 1 to 5. PendingIntents that differ only in
                // extras count as the same, so with FLAG_UPDATE_CURRENT all five would otherwise
                // carry the last ButtonId, 5.
                PendingIntent intentPrevious = PendingIntent.getBroadcast(appContext, 1,
                        intentBtnClick, PendingIntent.FLAG_UPDATE_CURRENT);
                contentView.setOnClickPendingIntent((int) scanField.get(null), intentPrevious);

                Field paymentField = R_id.getDeclaredField("layout_payment");
                intentBtnClick.putExtra("ButtonId", 2);
                PendingIntent intentPay = PendingIntent.getBroadcast(appContext, 2,
                        intentBtnClick, PendingIntent.FLAG_UPDATE_CURRENT);
                contentView.setOnClickPendingIntent((int) paymentField.get(null), intentPay);

                Field transferField = R_id.getDeclaredField("layout_transfer");
                intentBtnClick.putExtra("ButtonId", 3);
                PendingIntent intentTransfer = PendingIntent.getBroadcast(appContext, 3,
                        intentBtnClick, PendingIntent.FLAG_UPDATE_CURRENT);
                contentView.setOnClickPendingIntent((int) transferField.get(null), intentTransfer);


                Field yuebaoField = R_id.getDeclaredField("layout_yuebao");
                intentBtnClick.putExtra("ButtonId", 4);
                PendingIntent intentYuebao = PendingIntent.getBroadcast(appContext, 4,
                        intentBtnClick, PendingIntent.FLAG_UPDATE_CURRENT);
                contentView.setOnClickPendingIntent((int) yuebaoField.get(null), intentYuebao);

                // left_view maps to ButtonId 5, which the receiver turns into startApp with an
                // empty appId.
                Field logoField = R_id.getDeclaredField("left_view");
                intentBtnClick.putExtra("ButtonId", 5);
                PendingIntent intentLogoClick = PendingIntent.getBroadcast(appContext, 5,
                        intentBtnClick, PendingIntent.FLAG_UPDATE_CURRENT);
                contentView.setOnClickPendingIntent((int) logoField.get(null), intentLogoClick);
                
                // setPriority is applied only from API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    builder.setSmallIcon(((int) appicon_push_field.get(null))).setLargeIcon(mIcon).setOngoing(true)
                    .setWhen(System.currentTimeMillis()).setTicker("示例钱包").setContent(contentView).setPriority(Notification.PRIORITY_MAX);
                } else {
                    builder
                    .setSmallIcon(((int) appicon_push_field.get(null)))
                    .setLargeIcon(mIcon)
                    .setOngoing(true)
                    .setWhen(System.currentTimeMillis())
                    .setTicker("示例钱包")
                    .setContent(contentView);
                }
                
                // Posted under id 102102102, which NotificationLoginTask cancels on logout.
                // setOngoing keeps the user from swiping it away.
                Notification notification = builder.build();
                
                // 4、用notificationManager的notify方法通知用户生成标题栏消息通知
                notificationManager.notify(102102102, notification);
            }
		} catch (ClassNotFoundException e) {
			// Reflection failures are only logged and leave no notification posted. Exceptions of
			// other types are not caught here.
			LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
		} catch (NoSuchFieldException e) {
			LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
		} catch (IllegalArgumentException e) {
			LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
		} catch (IllegalAccessException e) {
			LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
		}
	}
}
