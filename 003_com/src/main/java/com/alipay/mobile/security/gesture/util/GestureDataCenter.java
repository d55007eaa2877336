/*
 * Decides, for each app event (an activity or app start, a link launch, leaving the app, screen
 * off, a tab launch, a clock change, an account switch), whether the gesture lock screen must be
 * shown, and sends behavior logs for several of those events. One process-wide instance holds the
 * flags that event methods set and later checks read: needAuthGesture, needVerifyGesture,
 * changeTime, the pass-gesture window and the last leave time. Each strategy method lazily fetches
 * AuthService and GestureConfig, reads the current user, and branches on the gesture password and
 * appear mode: convenient mode shows the gesture only for black-listed targets, and other modes
 * show it unless white-listed. Two lookup tables are decrypted on first demand and queried by
 * string, URL prefix or color.
 */
package com.alipay.mobile.security.gesture.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.security.Des;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.gesture.GestureConfig;

import java.net.URL;
import java.util.HashMap;

public class GestureDataCenter {
	private final String tag="GestureDataCenter";
	
	public static final String GestureClassName="com.alipay.mobile.security.gesture.ui.GestureActivity_";
	public static final String GestureCacheGroupName="GestureCacheGroup";
	public static final String GestureCacheActivityParams="GestureActivityParams";
	public static final String GestureConvenientModeValidEnable="GestureConvenientModeValidEnable";
	public static final String GuideSetGestureEnable="GestureGuideSetEnable";
	public static final String GestureDefaultConvenientEnable ="GestureDefaultConvenientEnable";
	public static final String GestureSwitchStandardConvenientEnable = "GestureSwitchStandardConvenientEnable";
	public static final String GestureSwitchStandardConvenientMsg = "GestureSwitchStandardConvenientMsg";
    public static final String GestureUpgradeDefaultConvenientAlertEnable="GestureUpgradeDefaultConvenientAlertEnable";
	public static final String GestureStandardConvenientToNormalEnable = "GestureStandardConvenientToNormalEnable";
	public static final String GestureStandardConvenientGuideEnable = "GestureStandardConvenientGuideEnable";
	public static final String GestureStandardConvenientGuideMsg = "GestureStandardConvenientGuideMsg";
	public static final String GestureDefaultConvenientAlertMsg = "GestureDefaultConvenientAlertMsg";	
    public static final String GestureUpgradeDefaultConvenientEnable="GestureUpgradeDefaultConvenientEnable";
    
    public static final String GestureDefaultConvenientAlertEnable="GestureDefaultConvenientAlertEnable";
    public static final String GestureModify="GestureModify";
	public static final String GesturePassSwitch = "hongbao_is_need_gesture";
    public static final String AccountSecurity="AccountSecurity";

    public static final String GestureSetNeedAlert="GestureSetNeedAlert";
    public static final String GestureAlertInfo="GestureAlertInfo";
    
	public static final String GestureCloseTipCount="GestureCloseTipCount";
	public static final String GestureCloseTipMsg="GestureCloseTipMsg";
    
	public static final String GSHongbaoUIdCheckEnable="GSHongbaoUIdCheckEnable";
	public static final String GestureProcessHackEnable="GestureProcessHackEnable";
	
	public static final String GestureModeNormal="normal";
	public static final String GestureModeConvenient="convenient";
	public static final String GestureModeNeedPassword="needPassword";
	public static final String GestureModePrivacy="privacy";
	
	public static final String GestureCheckUserId="userId";
	public static final String GestureCheckAppId="appId";
	public static final String GestureCheckUrl="url";
	public static final String GestureCheckU="u";
	
	/**
	 * Length in milliseconds of the pass-gesture window; isOverPassGestureTime compares against
	 * it.
	 */
	public static final long PassGestureDuration=2000L;
	
	private boolean hasGestureView=false;

	/**
	 * Starts at 0, so until setLastUserLeavehint is called isOverrangingLeavehintTime reports the
	 * limit as exceeded.
	 */
	private long lastUserLeavehint=0L;
	
	/**
	 * Five minutes in milliseconds (5 * 60 * 1000 = 300000), the idle limit after leaving the app.
	 */
	public final long USERLEAVEHINTMAXTIME=5 * 60 * 1000;
	
	private boolean needNotifyCallBack=false;
	
	/**
	 * Starts true, so the first check after process start treats authentication as pending until
	 * something clears it.
	 */
	private boolean needAuthGesture=true;
	
	private boolean isFromInside=false;

	private boolean needVerifyGesture=true;
	
	private boolean changeTime=false;
	private boolean checkGesture=true;
	
	/**
	 * The pass flag and its timestamp work as a pair: callers set both, and the strategy methods
	 * reset both once the window has expired.
	 */
	private boolean passGesture=false;
	private long passGestureTime=0L;
	
	/**
	 * Both maps stay null until initGestureData builds them; only the keys matter, the values are
	 * fixed markers.
	 */
	private HashMap<String,String> passGestureMap=null;
	private HashMap<String,String> colorMap=null;

	private AuthService authService = null;
	private GestureConfig gestureConfig=null;

	private static GestureDataCenter instance = null;
	/**
	 * Services are looked up here, but a lookup can come back null, so every public entry point
	 * calls initServices again before use.
	 */
	private GestureDataCenter() {
		initServices();
		LoggerFactory.getTraceLogger().info(tag, "decrypt list new");
	}

	public static GestureDataCenter getInstance() {
		// Locking on the class makes concurrent first calls create exactly one instance.
		synchronized(GestureDataCenter.class) {
		    if (instance == null) {
		    	instance = new GestureDataCenter();
		    }
		    
		    return instance;
		}
	}

	// Builds the decrypted lookup maps once a gesture password exists; returns false when there is no such user.
	private boolean initGestureData(){
		boolean result=false;

		// Holding the instance lock means two threads racing into the first lookup cannot both
		// build the maps.
		synchronized (this){
			LoggerFactory.getTraceLogger().info(tag, "isNeedInitGestureData");
			try {
				initServices();
				UserInfo userInfo=authService.getUserInfo();
				if(userInfo!=null){
					if(!TextUtils.isEmpty(userInfo.getGesturePwd())){
						// The maps are built only if either one is missing, so later calls reuse
						// the decrypted keys.
						if(passGestureMap==null||colorMap==null){
							passGestureMap=new HashMap<String, String>();
							for (String temp : encryptedPassKeys) {
							    // Each ciphertext is decrypted with desKey and the plaintext
							    // becomes a key; a duplicate plaintext simply overwrites the same
							    // entry.
							    passGestureMap.put(Des.decrypt(temp, desKey), "u");
							}
							
							colorMap=new HashMap<String, String>();
							for (String temp : encryptedColorKeys) {
								colorMap.put(Des.decrypt(temp, desKey), "c");
							}
						}
						LoggerFactory.getTraceLogger().info(tag, "initGestureData end");
						result=true;
					}

				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error(tag,"initGestureData",e);
				// A failure still reports true, as if the data were ready, so callers go on to
				// query whatever maps exist at that point.
				result=true;
			}
		}

		return result;
	}

	/**
	 * Maps the user to a one-letter launch state: U for no user, S when the skip string equals
	 * "true", V when a gesture password is set, G otherwise. The skip check runs first, so a user
	 * who skipped reports S even with a password.
	 */
	private String getGestureState(UserInfo userInfo){
		LoggerFactory.getTraceLogger().debug(tag, "调用 getGestureStartClientContain()");
		String state="U";
		if(userInfo==null){
			LoggerFactory.getTraceLogger().debug(tag, "获取当前登录用户为空");
			state="U";
		}else{
			LoggerFactory.getTraceLogger().debug(tag, "已经获取到当前登录用户信息");
			String skeySkip=userInfo.getGestureSkipStr();
			if("true".equals(skeySkip)){
				LoggerFactory.getTraceLogger().debug(tag, "用户选择跳过设置手势");
				state="S";
			}else{
				String pwd=userInfo.getGesturePwd();
				if(pwd!=null&&!"".equals(pwd)){
					LoggerFactory.getTraceLogger().debug(tag, "手势密码不为空，判断条件函数为验证手势");
					state="V";
				}else{
					LoggerFactory.getTraceLogger().debug(tag, "手势密码为空，判断条件函数设置证手势");
					state="G";
				}
			}
		}
		
		return state;
	}
	
	/**
	 * Same ladder as getGestureState, but a set password yields F when needLogLocalInfo is true,
	 * and otherwise V or A depending on whether needAuthGesture is still pending.
	 */
	private String getGestureCondition(UserInfo userInfo,boolean needLogLocalInfo){
		String result=null;
		LoggerFactory.getTraceLogger().debug(tag, "getGestureCondition");
		
		if(userInfo==null){
			LoggerFactory.getTraceLogger().debug(tag, "获取当前登录用户为空");
			result="U";
		}else{
			LoggerFactory.getTraceLogger().debug(tag, "已经获取到当前登录用户信息");

			String skeySkip=userInfo.getGestureSkipStr();
			if("true".equals(skeySkip)){
				LoggerFactory.getTraceLogger().debug(tag, "用户选择跳过设置手势");
				result="S";
			}else{
				String pwd=userInfo.getGesturePwd();
				if(pwd!=null&&!"".equals(pwd)){
					
					if(needLogLocalInfo){
						LoggerFactory.getTraceLogger().debug(tag, "手势密码不为空，判断条件函数为验证手势");
						result="F";
					}else{
						if(isNeedAuthGesture()){
							LoggerFactory.getTraceLogger().debug(tag, "手势密码不为空，但是本地表示需要验证手势");
							result="V";
						}else{
							LoggerFactory.getTraceLogger().debug(tag, "手势密码不为空，但是本地表示不需要验证手势");
							result="A";
						}
					}
				}else{
					LoggerFactory.getTraceLogger().debug(tag, "手势密码为空，判断条件函数设置证手势");
					result="G";
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Returns true when the gesture must be shown before this activity. A missing user, an empty
	 * password or any exception yields false.
	 */
	public boolean gestureStrategyActivity(boolean needGesture,Intent intent) {
		try {
			initServices();
			UserInfo userInfo=authService.getUserInfo();

			if(userInfo==null){
				return false;
			}else{
				LoggerFactory.getTraceLogger().info(tag, "gestureStrategyActivity: "+userInfo.getGestureAppearMode());

				if(TextUtils.isEmpty(userInfo.getGesturePwd())){
					LoggerFactory.getTraceLogger().info(tag, "gesturepwd is empty");
					return false;
				}

				String appId=null;
				String activityData=null;
				String url=null;
				if(intent!=null){
					appId=intent.getStringExtra("app_id");
					activityData=intent.getStringExtra("com.alipay.mobile.framework.ACTIVITY_DATA");
					url=intent.getStringExtra(GestureCheckUrl);
					// The URL extra is read under the key "url" first and falls back to "u" when
					// that is empty.
					if(TextUtils.isEmpty(url)){
						url=intent.getStringExtra(GestureCheckU);
					}
				}

				if(GestureModeConvenient.equals(userInfo.getGestureAppearMode())){
					boolean isIn=false;
					
					// In convenient mode the pass window is honored whatever needGesture says; an
					// active window (under 2000 ms old) skips the gesture entirely.
					if(getIsPassGesture()){
						LoggerFactory.getTraceLogger().debug(tag, "isPassGesture标志为true不需要验证手势逻辑");

						if(isOverPassGestureTime()){
							// An expired window is cleared here, so a stale pass flag cannot
							// suppress a later check.
							LoggerFactory.getTraceLogger().debug(tag, "超过2秒的限制时间，需要出手势");
							setIsPassGesture(false);
							setPassGestureTime(0L);
						}else{
							return false;
						}
					}
					
					// In convenient mode only a black-list hit shows the gesture; a null
					// GestureConfig means nothing is black-listed and no gesture is shown.
					if(gestureConfig!=null&&gestureConfig.isInBlackList(userInfo.getUserId(), appId,toUrlPrefix(url), activityData)){
						isIn=true;
						LoggerFactory.getTraceLogger().info(tag, "InBlackList");
					}
					
					return isIn;
				}else{
					// In other modes the pass window and the white list are consulted only when
					// needGesture is true; with needGesture false the method always ends up
					// returning true.
					if(needGesture&&getIsPassGesture()){
						LoggerFactory.getTraceLogger().debug(tag, "isPassGesture标志为true不需要验证手势逻辑");
						if(isOverPassGestureTime()){
							LoggerFactory.getTraceLogger().debug(tag, "超过2秒的限制时间，需要出手势");
							setIsPassGesture(false);
							setPassGestureTime(0L);
						}else{
							return false;
						}
					}
						
					if(needGesture&&gestureConfig!=null&&gestureConfig.isInWhiteList(userInfo.getUserId(), appId,toUrlPrefix(url), activityData)){
						LoggerFactory.getTraceLogger().info(tag, "InWhiteList");
						return false;
					}
						
					return true;
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace",e);
			return false;
		}
	}
	
	/**
	 * Bundle-based counterpart of gestureStrategyActivity. currentUserId is passed in the app-id
	 * slot of the list checks, and no activity data is given.
	 */
	public boolean gestureStrategyApp(boolean needGesture,String currentUserId,Bundle bundle) {
		try {
			initServices();
			UserInfo userInfo=authService.getUserInfo();

			if(userInfo==null){
				return false;
			}else{
				LoggerFactory.getTraceLogger().info(tag, "gestureStrategyApp: "+userInfo.getGestureAppearMode());
				
				String userId=null;
				String url=null;
				if(TextUtils.isEmpty(userInfo.getGesturePwd())){
					LoggerFactory.getTraceLogger().info(tag, "gesturepwd is empty");
					return false;
				}

				if(bundle!=null){
					userId=bundle.getString(GestureCheckUserId);
					url=bundle.getString(GestureCheckUrl);
					if(TextUtils.isEmpty(url)){
						url=bundle.getString(GestureCheckU);
					}
				}

				if(GestureModeConvenient.equals(userInfo.getGestureAppearMode())){
					boolean isIn=false;

					// Convenient mode: the gesture is shown only for a black-list hit, with the
					// URL reduced by toUrlPrefix first.
					if(gestureConfig!=null&&gestureConfig.isInBlackList(userInfo.getUserId(), currentUserId,toUrlPrefix(url), null)){
						isIn=true;
						LoggerFactory.getTraceLogger().info(tag, "InBlackList");
					}else{
						LoggerFactory.getTraceLogger().info(tag, "not in BlackList: "+(gestureConfig==null?" is null ":"not null"));
					}
					
					return isIn;
				}else{
					// Skipping the gesture in other modes needs all four conditions: needGesture,
					// a bundle user id accepted by isCurrentLoginUserId, a loaded config and a
					// white-list hit.
					if(needGesture&&isCurrentLoginUserId(userId)&&gestureConfig!=null&&gestureConfig.isInWhiteList(userInfo.getUserId(), currentUserId,toUrlPrefix(url), null)){
						LoggerFactory.getTraceLogger().debug(tag, "InWhiteList");
						return false;
					}
						
					return true;
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace",e);
			return false;
		}
	}
	
	public boolean gestureStrategyLaunch(boolean v,Uri uri) {
		return gestureStrategyLaunch(v, uri, false);
	}
	
	/**
	 * Uses gestureGetUserInfo rather than getUserInfo, and logs the launch only when needGuide is
	 * set. The result is false for no user or an empty password; convenient mode defers to the URI
	 * black list.
	 */
	public boolean gestureStrategyLaunch(boolean v,Uri uri,boolean needGuide) {
		boolean result=false;
		
		initServices();
		UserInfo userInfo=authService.gestureGetUserInfo();

		if(needGuide){
			logLaunchEvent(userInfo);
		}
		
		if(userInfo!=null){
			LoggerFactory.getTraceLogger().info(tag, "gestureStrategyLaunch: "+userInfo.getGestureAppearMode());
			if(TextUtils.isEmpty(userInfo.getGesturePwd())){
				LoggerFactory.getTraceLogger().info(tag, "gesturepwd is empty");
			}else if(GestureModeConvenient.equals(userInfo.getGestureAppearMode())){
				result=isUriInBlackList(userInfo.getUserId(), uri);
			}else{
				if(v){
					// A white-listed URI does not show the gesture now but marks authentication as
					// pending, so a later check such as isCurrentTopActivityNeedGesture can still
					// demand it.
					if(isNeedPassGesture(uri)){
						LoggerFactory.getTraceLogger().info(tag, "callGestureApp setNeedAuthGesture true");
							
						setNeedAuthGesture(true);
					}else{
						result=true;
					}
				}else{
					result=true;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * The leave event is logged before any decision. Convenient mode only raises both flags and
	 * returns false; other modes also return true once changeTime is set or more than five minutes
	 * have passed since lastUserLeavehint.
	 */
	public boolean gestureStrategyLeave(boolean checkTab) {
		boolean result=false;
		initServices();
		UserInfo userInfo=authService.getUserInfo();
		logLeaveEvent(userInfo);
		
		if(userInfo!=null){
			LoggerFactory.getTraceLogger().info(tag, "gestureStrategyLeave: "+userInfo.getGestureAppearMode());
			if(GestureModeConvenient.equals(userInfo.getGestureAppearMode())){
				LoggerFactory.getTraceLogger().info(tag, "gestureStrategyLeave set NeedAuthGesture and NeedVerfiyGesture true");
				
				setNeedAuthGesture(true);
				setNeedVerifyGesture(true);
			}else{
				setNeedVerifyGesture(true);
				// Example: lastUserLeavehint at t and a call at t+301000 ms gives a difference
				// above 300000, so authentication is marked needed.
				if(isChangeTime()||isOverrangingLeavehintTime()){
					LoggerFactory.getTraceLogger().debug(tag, "时间大于五分钟，准备掉起手势 set NeedAuthGesture and NeedVerfiyGesture true");
					setNeedAuthGesture(true);
					
						// With checkTab set and the pass flag raised, authentication stays pending
						// but the method returns false instead of showing the gesture now.
						if(checkTab&&getIsPassGesture()){
							LoggerFactory.getTraceLogger().debug(tag, "isPassGesture标志为true不需要验证手势逻辑");
						}else{
							result=true;
						}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Acts only while needAuthGesture is already true, and only in convenient mode with a password
	 * set, when currentUserId (used as the app id) hits the black list.
	 */
	public boolean gestureStrategyTabLauncher(String currentUserId){
		boolean result=false;

		if(needAuthGesture) {
			initServices();
			UserInfo userInfo=authService.getUserInfo();
			if(userInfo!=null){
				LoggerFactory.getTraceLogger().info(tag, "gestureStrategyTabLauncher: "+userInfo.getGestureAppearMode());
				if(TextUtils.isEmpty(userInfo.getGesturePwd())){
					LoggerFactory.getTraceLogger().info(tag, "gesturepwd is empty");
				}else if(GestureModeConvenient.equals(userInfo.getGestureAppearMode())){
					if(gestureConfig!=null&&gestureConfig.isInBlackList(userInfo.getUserId(), currentUserId,null, null)){
						result=true;
					}
				}
			}
		}

		return result;
	}
	
	/**
	 * Reacts to a clock change. It needs a user but does not check the password; in non-convenient
	 * modes it sets changeTime, which only setChangeTime clears again, so later leave checks treat
	 * the leave as overdue.
	 */
	public boolean gestureStrategyTime() {
		boolean result=false;
		initServices();
		UserInfo userInfo=authService.getUserInfo();
				
		if(userInfo!=null){
			if(!GestureModeConvenient.equals(userInfo.getGestureAppearMode())){
				LoggerFactory.getTraceLogger().debug(tag, "收到了时间的状态的变更广播后启动手势");
				
				setChangeTime(true);
				setNeedAuthGesture(true);
				result=true;
			}
		}
		return result;
	}

	/**
	 * Logs, then raises both flags for any non-null user. It returns true only outside convenient
	 * mode, without looking at the password.
	 */
	public boolean gestureStrategyAccountSwitch() {
		boolean result=false;
		initServices();
		UserInfo userInfo=authService.getUserInfo();
		
		logAccountSwitchEvent(userInfo);
		if(userInfo!=null){
			LoggerFactory.getTraceLogger().info(tag, "gestureStrategyAccountSwitch set NeedAuthGesture and NeedVerifyGesture true");

			setNeedAuthGesture(true);
			setNeedVerifyGesture(true);
			if(!GestureModeConvenient.equals(userInfo.getGestureAppearMode())){
				result=true;
			}
		}
		
		return result;
	}
	
	/**
	 * Both flags are raised before the password check, so even a user with no password leaves
	 * authentication pending. Any exception leaves the result false.
	 */
	public boolean gestureStrategyScreenOff() {
		boolean result=false;
		try {
			initServices();
			UserInfo userInfo=authService.getUserInfo();
			logScreenOffEvent(userInfo);
			if(userInfo==null){
				return false;
			}else{
				LoggerFactory.getTraceLogger().info(tag, "gestureStrategyScreenOff: "+userInfo.getGestureAppearMode());
				
				setNeedAuthGesture(true);
				setNeedVerifyGesture(true);
					
				if(TextUtils.isEmpty(userInfo.getGesturePwd())){
					LoggerFactory.getTraceLogger().info(tag, "gesturepwd is empty");
					return false;
				}
				
				if(GestureModeConvenient.equals(userInfo.getGestureAppearMode())){
					// Convenient mode looks at whatever activity is on top; its app id is read
					// only for the two framework base activity types and stays null for others.
					Activity topActivity = (Activity)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();

					if(topActivity==null){
						result=false;
					}else {
						String appId = null;
						if (topActivity instanceof BaseActivity) {
							appId = ((BaseActivity) topActivity).getActivityApplication().getAppId();
						} else if (topActivity instanceof BaseFragmentActivity) {
							appId = ((BaseFragmentActivity) topActivity).getActivityApplication().getAppId();
						}
						String className = topActivity.getComponentName().getClassName();

						String url = null;
						if (topActivity.getIntent() != null) {
							url = topActivity.getIntent().getStringExtra(GestureDataCenter.GestureCheckUrl);
							if (TextUtils.isEmpty(url)) {
								url = topActivity.getIntent().getStringExtra(GestureDataCenter.GestureCheckU);
							}
						}
						// The top activity's class name goes in the fourth slot of the black-list
						// check, where the activity strategy passes its activity data.
						if (gestureConfig != null && gestureConfig.isInBlackList(userInfo.getUserId(), appId, toUrlPrefix(url), className)) {
							LoggerFactory.getTraceLogger().info(tag, "gestureStrategyScreenOff InBlackList");
							result = true;
						}
					}
				}else{
					result=true;
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace",e);
		}

		return result;
	}
	
	
	public boolean isNeedPassGesture(Uri uri){
		return isNeedPassGesture(uri,true);
	}
	
	/**
	 * Returns true only when the link's query parameters hit the white list. With checkUserId set,
	 * the userId parameter must pass isCurrentLoginUserId first; that parameter, not the logged-in
	 * id, is what the white list receives.
	 */
	public boolean isNeedPassGesture(Uri uri,boolean checkUserId){
	    if(uri==null){
	        return false;
	    }
	    
        try {
        	LoggerFactory.getTraceLogger().debug(tag, "uri: "+uri.toString());

        	String userId=uri.getQueryParameter(GestureCheckUserId);
        	if(checkUserId&&!isCurrentLoginUserId(userId)){
        		return false;
        	}
        	String appId=uri.getQueryParameter(GestureCheckAppId);
        	String url=uri.getQueryParameter(GestureCheckUrl);
        	if(TextUtils.isEmpty(url)){
        		url=uri.getQueryParameter(GestureCheckU);
        	}

            // GestureConfig is fetched here directly rather than through initServices, so
            // authService is not touched on this path.
            if(gestureConfig==null){
            	gestureConfig=(GestureConfig)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(GestureConfig.class.getName());
            }		
            if(gestureConfig!=null&&gestureConfig.isInWhiteList(userId,appId,toUrlPrefix(url), null)){
        		LoggerFactory.getTraceLogger().info(tag, "isNeedPassGesture InWhiteList");

            	return true;
            }else{
        		LoggerFactory.getTraceLogger().info(tag, "isNeedPassGesture not InWhiteList");
            }
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace",e);
		}

		return false;
	}
	
	/**
	 * Only non-convenient users with some user info get the white-list answer, and the user-id
	 * check is skipped; everyone else gets false.
	 */
	public boolean isNeedLogin(Uri uri){
		UserInfo userInfo=null;
		initServices();
		userInfo=authService.gestureGetUserInfo();

		if(userInfo!=null){
			if(!GestureModeConvenient.equals(userInfo.getGestureAppearMode())){
				return isNeedPassGesture(uri,false);
			}
		}
		
		return false;
	}
	
	/**
	 * Reads the same appId, url and u query parameters as isNeedPassGesture, without any user-id
	 * check, and answers false for a null URI or a missing config.
	 */
	private boolean isUriInBlackList(String userId,Uri uri){
		initServices();
		if(uri==null){
			return false;
		}

		String appId=uri.getQueryParameter(GestureDataCenter.GestureCheckAppId);
    	String url=uri.getQueryParameter(GestureDataCenter.GestureCheckUrl);
    	if(TextUtils.isEmpty(url)){
    		url=uri.getQueryParameter(GestureDataCenter.GestureCheckU);
    	}
    	
		if(gestureConfig!=null&&gestureConfig.isInBlackList(userId,appId,toUrlPrefix(url), null)){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean getIsFromInside(){
		return isFromInside;
	}
	
	public long getLastUserLeavehint(){
		return lastUserLeavehint;
	}
	
	public void setIsFromInside(boolean _isFromInside){
		isFromInside=_isFromInside;
	}

	public boolean isHasGestureView() {
		return hasGestureView;
	}

	public void setHasGestureView(boolean hasGestureView) {
		this.hasGestureView = hasGestureView;
	}

	public void setLastUserLeavehint(long _lastUserLeavehint){
		lastUserLeavehint=_lastUserLeavehint;
	}
	
	public boolean isNeedAuthGesture() {
		return needAuthGesture;
	}

	public void setNeedAuthGesture(boolean needAuth) {
		this.needAuthGesture = needAuth;
	}

	public boolean isNeedNotifyCallBack() {
		return needNotifyCallBack;
	}

	public void setNeedNotifyCallBack(boolean isNotify) {
		this.needNotifyCallBack = isNotify;
	}

	public boolean isNeedVerifyGesture() {
		return needVerifyGesture;
	}

	public void setNeedVerifyGesture(boolean _needVerifyGesture) {
		this.needVerifyGesture = _needVerifyGesture;
	}
	
	public boolean isChangeTime() {
		return changeTime;
	}

	public void setChangeTime(boolean changeTime) {
		this.changeTime = changeTime;
	}

	public boolean getIsCheckGesture(){
		return checkGesture;
	}
	
	public void setIsCheckGesture(boolean _checkGesture){
		checkGesture=_checkGesture;
	}
	
	public boolean getIsPassGesture(){
		return passGesture;
	}
	
	public void setIsPassGesture(boolean _passGesture){
		passGesture=_passGesture;
	}
	
	public void setPassGestureTime(long _time){
		passGestureTime=_time;
	}
	
	/**
	 * Example: a pass time set at t gives false at t+1500 ms and true at t+2500 ms. With the time
	 * still 0 it is effectively always true, and the absolute value also counts a clock moved
	 * backwards beyond 2000 ms as expired.
	 */
	public boolean isOverPassGestureTime(){
		boolean result=false;
		
		if(Math.abs(System.currentTimeMillis()-passGestureTime)>PassGestureDuration){
			result=true;
		}
		
		return result;
	}
	
	/**
	 * Base64 ciphertexts decrypted by initGestureData with desKey into the keys of passGestureMap.
	 */
	private final String[] encryptedPassKeys={
			"IuQo4CXo6+rAY4rfuhEvAQ==",
			"sONxtp4YLIidOkYoSNzfl4TXDDNWAAkOegyDW9mfNin0vaGXAM9GWww9jEF7B1fg",
			"XhDLq+ThgBtyGXkW3CIe83cXoiNBNOTGU1P47Y2qgv/AY4rfuhEvAQ==",
			"sONxtp4YLIidOkYoSNzfl45McaXAR9D3N8DXr5Eiie9zGnyQ0umxqZrBDb3HPounpnEhKbm3VSfh63an+W2sxw==",
			"sONxtp4YLIidOkYoSNzfl45McaXAR9D3N8DXr5Eiie+9F0DPf1NuPldHrH+n1LKA0ZrHUioxcxoAkISHI8wBvvUUD5A5k3GI",
			"sONxtp4YLIidOkYoSNzfl45McaXAR9D3N8DXr5Eiie+9F0DPf1NuPldHrH+n1LKAaqL0SP65eQU1TZ/vsoSmDKt4pRt3Adit"

			};
		
	// Reduces a URL to protocol, host and its first path segment.
	private String toUrlPrefix(String url){
		String result=url;
		try {
			if(!TextUtils.isEmpty(url)){
				URL u=new URL(url);
				String path=u.getPath();
				if(!TextUtils.isEmpty(path)){
					if(path.indexOf("/",1)>0){
						String temp=path.substring(0, path.indexOf("/",1)+1);
						result=new StringBuilder().append(u.getProtocol()).append("://").append(u.getHost()).append(temp).toString();
					}
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("GestureDataCenter", "new url error: "+e.getMessage());
		}
		
		return result;
	}
	
	/**
	 * Each service is looked up only while still null, so a failed lookup is retried on the next
	 * call instead of being cached.
	 */
	private void initServices(){
		if(authService == null) {
            authService = (AuthService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        }

		if(gestureConfig == null) {
            gestureConfig = (GestureConfig)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(GestureConfig.class.getName());
        }
	}

	/**
	 * Single key used for decrypting both tables.
	 */
	private final String desKey="checkKey";
	/**
	 * Base64 ciphertexts that initGestureData decrypts into the keys of colorMap.
	 */
	private final String[] encryptedColorKeys={
			"tuTfVwwkHm3AY4rfuhEvAQ==",
			"sONxtp4YLIidOkYoSNzfl9dPBj40xnByw+hoEGi8LHrzmj4hejC6O+llm2EP+Wy7ZQDa9Qdl10GVAzWjk+mu3g==",
			"ZlORaCzTLQnAY4rfuhEvAQ==",
			"sONxtp4YLIidOkYoSNzfl9dPBj40xnByaGH1IEaGB3iwq/rUTnpl39uafV1Rpb0l10HH2g8aY2k1TZ/vsoSmDKt4pRt3Adit",
			"sONxtp4YLIidOkYoSNzfl9dPBj40xnByw+hoEGi8LHrzmj4hejC6OwlYmiFgy8v+VDttijIM69ZNSJCLJUphiJUDNaOT6a7e",
			"kY591nVpb63AY4rfuhEvAQ==",
			"sONxtp4YLIidOkYoSNzfl9dPBj40xnBy/rAYG/Mgy3CZd+kY3DJWF+1r5yavWUd8H9KEqynctK4SDAWZvkJsoq0vTZhwnlBE",
			"PMryF6chWlvAY4rfuhEvAQ==",
			"sONxtp4YLIidOkYoSNzfl9dPBj40xnByw+hoEGi8LHrzmj4hejC6Oxi4k1crYgwvO1Ca+5v9+jGVAzWjk+mu3g==",
			"sONxtp4YLIidOkYoSNzfl9dPBj40xnByaGH1IEaGB3iwq/rUTnpl36Qe8org9ZyZPYo5zyJUa3uVAzWjk+mu3g==",
			"JgfAHiPePT0D2e4+RdX8KIoC+qXfuOba3+ffYaN+bzpCDYS5Hxl/RiBdPH38jnCA",
			"a6//x3LRIZ/AY4rfuhEvAQ==",
			"sONxtp4YLIidOkYoSNzfl9dPBj40xnByaGH1IEaGB3iwq/rUTnpl3yh20lQWlcvx91GF26DTwKutL02YcJ5QRA==",
			"9gNMM/T+PsrAY4rfuhEvAQ==",
			"sONxtp4YLIhVVMStRHu35iKg7Kx3yGr9TaZLn3QU6L9At3mofI2j81bCRCskTfehNU2f77KEpgw4vTeDU7GQaQ==",
			"sONxtp4YLIidOkYoSNzfl9dPBj40xnBy8shXQsHkwS6nyY4pq4yMiGUZEbQZ3Y1BTtC+5GVqQ/jdl6B5/7tYEQ==",
			"sONxtp4YLIidOkYoSNzfl9dPBj40xnByaGH1IEaGB3iwq/rUTnpl34Fen19m3h5JXgXpqvkWtfecSlr1dyHcsg==",
			"sONxtp4YLIidOkYoSNzfl9dPBj40xnByaGH1IEaGB3iwq/rUTnpl39i/qg2+mGLZkIMKL5uqrgINkh5AlGf6560vTZhwnlBE",
			"sONxtp4YLIidOkYoSNzflwOPevLsnFqAX5SYV08ErtQX4HErVuoeK2o1huwS0BGxnEpa9Xch3LI="
			};
	
	public boolean isInColorMap(String _color) {
		LoggerFactory.getTraceLogger().debug(tag, "color target: "+_color);
		// Parsed as !init || (map present && color non-empty && key found): when there is no user
		// or no password every color, even null, counts as present.
		if(!initGestureData()||colorMap!=null&&!TextUtils.isEmpty(_color)&&colorMap.containsKey(_color)){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns the fixed marker stored with the key, or null when the color is absent, empty or the
	 * map was never built.
	 */
	public String getColorMapValue(String _color) {
		initGestureData();
		if(colorMap!=null&&!TextUtils.isEmpty(_color)){
			return colorMap.get(_color);
		}
		
		return null;
	}
	
	/**
	 * Defaults to NONE, which compares the given string exactly as passed.
	 */
	public boolean isInPassGestureMap(String _class) {
		return isInPassGestureMap(_class,CheckType.NONE);
	}
	
	public enum CheckType{
		NONE,
		URL
	}
	
	/**
	 * Like isInColorMap, returns true when initGestureData reports no user or no password. URL
	 * mode first applies the same protocol, host and first-segment reduction as toUrlPrefix, so
	 * any deeper URL under a stored prefix matches.
	 */
	public boolean isInPassGestureMap(String _class,CheckType _type) {
		LoggerFactory.getTraceLogger().debug(tag, "target: "+_class);
    	
    	if(initGestureData()){
    		if(passGestureMap!=null&&!TextUtils.isEmpty(_class)){
    			String checked=_class;
    			
    			switch (_type) {
    			case URL:
    				try {
    					URL u=new URL(checked);
    					String path=u.getPath();
    					if(!TextUtils.isEmpty(path)){
    						if(path.indexOf("/",1)>0){
    							String temp=path.substring(0, path.indexOf("/",1)+1);
    							checked=new StringBuilder().append(u.getProtocol()).append("://").append(u.getHost()).append(temp).toString();
    						}
    					}
    				} catch (Exception e) {
    					LoggerFactory.getTraceLogger().error(tag, "new url error: "+e.getMessage());
    				}
					break;
				default:
					break;
				}
    			
    			LoggerFactory.getTraceLogger().debug(tag, "checked: "+checked);
    			if(passGestureMap.containsKey(checked)){
    				return true;
    			}
    		}
    	}else{
    		return true;
    	}
    	
    	return false;
	}
	
	/**
	 * Returns true unless GestureConfig exists and asks for a user-id check; then the id must be
	 * non-empty and equal to the logged-in user's id. A missing config therefore accepts any id,
	 * including null.
	 */
	public boolean isCurrentLoginUserId(String userId) {
		initServices();
		if(gestureConfig!=null){
			if(gestureConfig.isNeedCheckUserId()){
				LoggerFactory.getTraceLogger().info(tag, "gestureConfig isNeedCheckUserId");

				if(!TextUtils.isEmpty(userId)&&authService != null&&authService.getUserInfo() != null&&userId.equals(authService.getUserInfo().getUserId())){
					LoggerFactory.getTraceLogger().debug(tag, "url and userId is equal");
					return true;
				}
				
				LoggerFactory.getTraceLogger().debug(tag, "url and userId is not equal");

				return false;
			}else{
				LoggerFactory.getTraceLogger().info(tag, "gestureConfig is not NeedCheckUserId");
			}
		}else{
			LoggerFactory.getTraceLogger().info(tag, "gestureConfig is null, not NeedCheckUserId");
		}
			
		return true;
	}
	
	/**
	 * Compares against the five-minute limit; with lastUserLeavehint still 0 this is true.
	 */
	public boolean isOverrangingLeavehintTime(){
		boolean result=false;
		
		if(Math.abs(System.currentTimeMillis()-lastUserLeavehint)>USERLEAVEHINTMAXTIME){
			result=true;
		}
		
		return result;
	}
	
	/**
	 * Returns true when the current top activity must be covered by the gesture. It answers false
	 * straight away if no authentication is pending, there is no top activity or component, the
	 * gesture activity itself is on top, or the app is running in the background.
	 */
	public boolean isCurrentTopActivityNeedGesture(String mode,String userId) {
		boolean result=false;
		
		try {
			if(!isNeedAuthGesture()){
				return false;
			}
			
			Activity topActivity = (Activity)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
            
			if(topActivity==null){
				return result;
			}else if(topActivity.getComponentName()==null){
				return result;
			}else if(GestureDataCenter.GestureClassName.equals(topActivity.getComponentName().getClassName())){
				return result;
			}else if(ActivityHelper.isBackgroundRunning()){
				LoggerFactory.getTraceLogger().info(tag, "AlipayAppStatus: Background");
				return result;
			}else{
				LoggerFactory.getTraceLogger().info(tag, "topAlipayActivity className: "+topActivity.getComponentName().getClassName()+" mode: "+mode);
				
				String appId=null;
				if(topActivity instanceof BaseActivity){
					appId=((BaseActivity)topActivity).getActivityApplication().getAppId();
				}else if(topActivity instanceof BaseFragmentActivity){
					appId=((BaseFragmentActivity)topActivity).getActivityApplication().getAppId();
				}
				
				String className=topActivity.getComponentName().getClassName();
				String url=null;
				
				if(topActivity.getIntent()!=null){
					url=topActivity.getIntent().getStringExtra(GestureDataCenter.GestureCheckUrl);
				}
				if(TextUtils.isEmpty(url)){
					if(topActivity.getIntent()!=null){
						url=topActivity.getIntent().getStringExtra(GestureDataCenter.GestureCheckU);
					}
				}
					
				if(gestureConfig==null){
					gestureConfig=(GestureConfig)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(GestureConfig.class.getName());
				}
				
				// Convenient mode needs a black-list hit; other modes show the gesture unless the
				// white list matches. A null config gives false in convenient mode and true
				// otherwise.
				if(GestureModeConvenient.equals(mode)){
					if(gestureConfig!=null&&gestureConfig.isInBlackList(userId, appId, toUrlPrefix(url), className)){
						return true;
					}
				}else{
					if(gestureConfig!=null&&gestureConfig.isInWhiteList(userId, appId, toUrlPrefix(url), className)){
						LoggerFactory.getTraceLogger().info(tag, "isCurrentTopActivityNeedGesture InWhiteList");
					}else{
						LoggerFactory.getTraceLogger().info(tag, "isCurrentTopActivityNeedGesture not InWhiteList");
						result=true;
					}
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace",e);
		}

		return result;
	}
	
	/**
	 * Returns "none" for no user or an empty password, otherwise convenient or normal; any mode
	 * other than convenient is reported as normal.
	 */
	public String getGestureMode(){
		String result="none";
		
		initServices();
		UserInfo userInfo=authService.gestureGetUserInfo();

		if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getGesturePwd())){
			if(GestureModeConvenient.equals(userInfo.getGestureAppearMode())){
				result=GestureModeConvenient;
			}else{
				result=GestureModeNormal;
			}
		}
		
		return result;
	}
	
	private void logLeaveEvent(UserInfo userInfo){
		String leaveCondition=null;
		String leaveMode=null;
		String leaveWhiteApp=null;
		
		if(userInfo!=null){
			leaveMode=userInfo.getGestureAppearMode();
			// The black-listed app names are logged only for convenient mode with a password set
			// and a loaded config; otherwise the third parameter stays null.
			if(!TextUtils.isEmpty(userInfo.getGesturePwd())&&GestureModeConvenient.equals(leaveMode)&&gestureConfig!=null){
        		leaveWhiteApp=gestureConfig.getBlackListAppNames(userInfo.getUserId());
        	}
		}
		
		// needLogLocalInfo is true here, so a set password is logged as F and needAuthGesture is
		// not consulted.
		leaveCondition=getGestureCondition(userInfo,true);
		
		logBehavior("MM-1113-3","QHDQ",leaveCondition,leaveMode,leaveWhiteApp);
	}
	
	private void logAccountSwitchEvent(UserInfo userInfo) {
        String asCondition=null;
        String asMode=null;
	        
        asCondition=getGestureCondition(userInfo,true);
        
        if(userInfo!=null){
        	asMode=userInfo.getGestureAppearMode();
        }
        
        logBehavior("MM-1113-5","QHDQ",asCondition,asMode,null);
	}

	private void logScreenOffEvent(UserInfo userInfo) {
		String screenOffCondition=null;
		String screenOffMode=null;
		
		screenOffCondition=getGestureCondition(userInfo,true);
		if(userInfo!=null){
			screenOffMode=userInfo.getGestureAppearMode();
		}

		logBehavior("MM-1113-4","SPDQ",screenOffCondition,screenOffMode,null);
	}

	private void logLaunchEvent(UserInfo userInfo){
		String launchState=null;
		String launchMode=null;
		String launchWhiteApp=null;
		
		if(userInfo!=null){
	        launchMode=userInfo.getGestureAppearMode();
	        if(!TextUtils.isEmpty(userInfo.getGesturePwd())&&GestureModeConvenient.equals(launchMode)&&gestureConfig!=null){
	        	launchWhiteApp=gestureConfig.getBlackListAppNames(userInfo.getUserId());
	        }
		}
		
		// Unlike the other events, launch logs getGestureState, which reports V rather than F for
		// a set password.
		launchState=getGestureState(userInfo);
	
		
        logBehavior("MM-1113-2","QDDQ",launchState,launchMode,launchWhiteApp);
	}

	/**
	 * Sends one behavior event with a fixed app id, AccountSecurity as its behavior property and
	 * logger level 2; item becomes the seed id and the three params pass through unchanged, nulls
	 * included.
	 */
	private void logBehavior(String caseId,String item,String param1,String param2,String param3){
		LoggerFactory.getTraceLogger().debug(tag, "caseId: "+caseId);

        Behavor loginBehavor = new Behavor();
        loginBehavor.setUserCaseID(caseId);
        loginBehavor.setAppID("20000006");
        loginBehavor.setBehaviourPro(AccountSecurity);
        loginBehavor.setLoggerLevel(2);
        loginBehavor.setSeedID(item);
        loginBehavor.setParam1(param1);
        loginBehavor.setParam2(param2);
        loginBehavor.setParam3(param3);

        LoggerFactory.getBehavorLogger().event(null, loginBehavor);
	}
	
}
