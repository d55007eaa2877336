/*
 * Handles a pushed device-lock message for the logged-in user and records one single-letter
 * behavior event for each outcome. A message is dropped if there is no user, if the device has
 * never logged in before an upgrade state of 0 or 1, if its content repeats the last stored
 * content, or if its sync time is not later than the stored password-login time. Otherwise, if the
 * message names the current user but a different device id, it sends a local broadcast carrying
 * the content and token fields and turns off auto-login. The "deviceLock" preferences hold the
 * login flag, the last content and the login time across calls.
 */
package com.alipay.mobile.security.msgcenter.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.msgcenter.utils.SecurityMsgListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceLockMsgListener implements SecurityMsgListener{

	
	/**
	 * Overwritten on every call by hasLoginOrNotUpgrade and read only there.
	 */
	private boolean isHasLogin = false;
	private Context context ;
	public static String BizKey = "devicelock";
	private static final String TAG ="DeviceLockMsgListener";
	/**
	 * One pattern serves to parse the stored login time and the sync time and to format the
	 * broadcast syncDate, so all three must share this layout.
	 */
	private SimpleDateFormat format;
	public DeviceLockMsgListener(){
		super();
		format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
		context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
	}

	@Override
	public void onParamsParsed(String  bizType, Bundle bundle) {
		
		AuthService authServiceExt = (AuthService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
		
		if(authServiceExt == null || authServiceExt.getUserInfo() == null){
			writeLog("N");
			return;
		}
		
		
		SharedPreferences preference = context.getSharedPreferences("deviceLock", Context.MODE_PRIVATE);
		
		//未登录过且isUpgrade为0或1时，不处理该推送消息
		if(!hasLoginOrNotUpgrade(preference))
		{
			LoggerFactory.getTraceLogger().warn(TAG, "hasLoginOrNotUpgrade() is false");
			writeLog("C");
			return ;
		}
		// With no content and nothing stored, both sides are "", so the message counts as a
		// duplicate. The new content is saved before the time check, so a message later dropped as
		// "O" still blocks an identical resend.
		if(getParam(bundle, "content").equals(preference.getString("syncmessage", ""))){
			writeLog("D");
			LoggerFactory.getTraceLogger().warn(TAG, "接到重复设备锁消息，抛弃");
			return;
		}else{
			preference.edit().putString("syncmessage", getParam(bundle, "content")).commit();
		}

		// A parse failure yields null here; compareTime then throws inside its try while logging
		// and returns false, so the message ends as "O".
		Date syncDate=getSyncDate(bundle);							
		
		if(!compareTime(preference,syncDate)){
			writeLog("O");
			return;
		}
		
			// A matching user on another device leads to the broadcast and "Y". A matching user on
			// this same device gives "O", and any other user gives "N".
			if(getParam(bundle, "userId").equals(authServiceExt.getUserInfo().getUserId()) && !getParam(bundle, "utdId").equals(DeviceInfo.getInstance().getmDid()))
			{
				LoggerFactory.getTraceLogger().debug(TAG, "broadcast  com.alipay.android.widget.syncMessage");
				
				Intent intent = new Intent();
				intent.setAction("com.alipay.android.widget.syncMessage");
	            intent.putExtra("message",  getParam(bundle, "content"));
	            intent.putExtra("syncDate", format.format(syncDate));
	            intent.putExtra("oneKeyLoginToken", getParam(bundle, "oneKeyLoginToken"));
	            intent.putExtra("oneKeyLoginTokenExpireTime", getParam(bundle, "oneKeyLoginTokenExpireTime"));
	            intent.putExtra("tbLoginId", getParam(bundle, "tbLoginId"));
	            
	            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
				
	            // Runs only after the broadcast, so listeners receive the message before
	            // auto-login is disabled and the login state is set to "false".
	            setAutoLoginFalse(authServiceExt.getUserInfo());
				writeLog("Y");
			}else if(getParam(bundle, "userId").equals(authServiceExt.getUserInfo().getUserId()))
				writeLog("O");
			else
				writeLog("N");
			// These debug lines run after every branch, including "O" and "N".
			LoggerFactory.getTraceLogger().debug(TAG, "userid="+getParam(bundle, "userId")+" native userid="+authServiceExt.getUserInfo().getUserId());
			LoggerFactory.getTraceLogger().debug(TAG, "utdid="+getParam(bundle, "utdId")+" native utdid="+DeviceInfo.getInstance().getmDid());
			LoggerFactory.getTraceLogger().debug(TAG, "isLogin="+authServiceExt.isLogin());
	
	}
	
	/**
	 * Returns false only when the stored login flag is false and isUpgrade is 0 or 1; a missing
	 * isUpgrade reads as 0. For example, flag false with isUpgrade 2 returns true.
	 */
	private boolean hasLoginOrNotUpgrade(SharedPreferences preference) {
		
		SharedPreferences spUpgrade = context.getSharedPreferences("main_showGuide", Context.MODE_PRIVATE);
		int isUpgrade = spUpgrade.getInt("isUpgrade", 0);
		
		LoggerFactory.getTraceLogger().debug(TAG, "isUpgrade="+isUpgrade);
		isHasLogin = preference.getBoolean("isHasLogin", false);
		
		if(!isHasLogin && (isUpgrade==0 || isUpgrade==1)){
			return false;
		}
		return true;
	}
	
	/**
	 * Accepts only a sync time strictly after the login time. With both at the same second,
	 * compareTo gives 0 and the message is rejected. An empty or unparsable login record also
	 * rejects.
	 */
	private boolean compareTime(SharedPreferences preference ,Date syncTime) {
		try {
			String logintime = preference.getString("loginServerTimeWithpwd", "");
			if(logintime.equals("")){
				return false; //没有登录时间记录，直接弃用同步消息
			}
			Date loginTime = format.parse(logintime);
			
			
			LoggerFactory.getTraceLogger().debug(TAG, "loginDate="+loginTime.toString()+"  syncTime="+syncTime.toString());
			
			if(syncTime.compareTo(loginTime) > 0)
				return true;
			else
				return false;
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn(TAG, "判断设备锁消息是否是延时消息时，出现错误");
			LoggerFactory.getTraceLogger().warn(TAG, e);
			return false;
		}
	}
	private Date getSyncDate(Bundle bundle){
		
		try{
			//先取syncTime参数，如果没取到，再从content中解析时间
			String syncDate=getParam(bundle, "syncTime");
			if(TextUtils.isEmpty(syncDate))
			{
				   // The fallback looks for month-day hour:minute:second with one or two digits
				   // per field, and the current year is prefixed so the text fits the shared full
				   // pattern. If nothing matches, group() throws, and null is returned.
				   Pattern p = Pattern.compile("\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}");
		            String content=getParam(bundle, "content");
		            Matcher m = p.matcher(content);
		          
		            m.find();
		           String date=m.group();
		          StringBuffer sb=new StringBuffer();
		          Calendar c = Calendar.getInstance();
		          sb.append(c.get(Calendar.YEAR)).append("-").append(date);
		          return format.parse(sb.toString());
			}
			else
			return format.parse(syncDate);
		}
		catch(Exception e)
		{
			LoggerFactory.getTraceLogger().warn(TAG, "获取sync消息时间出错");
			LoggerFactory.getTraceLogger().warn(TAG, e);
			return null;
		}
	}
	
	/**
	 * 获取指定字段，为空时返回空字符串
	 * @param b
	 * @param key
	 * @return 字段值，不为null
	 */
	private String getParam(Bundle b, String key){
		String value = b.getString(key);
		if(StringUtils.isEmpty(value))
			value="";
		return value;
	}
	
	
	/**
	 * 收到设备锁消息后，关闭自动登录并更新本地用户数据
	 * @param userinfo
	 */
	private void setAutoLoginFalse(UserInfo userinfo){
		// The flag is changed on the UserInfo object taken from AuthService, and addUserInfo then
		// stores it. The login trace and the state change run whether or not the store succeeds.
		userinfo.setAutoLogin(false);
		AccountService accountService = (AccountService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
		
		boolean flag = accountService.addUserInfo(userinfo);
		writeLoginLog("DeviceLock-setAutoLoginFalse");
		if(flag){
			LoggerFactory.getTraceLogger().debug(TAG, "更新本地数据成功");
		}else{
			LoggerFactory.getTraceLogger().debug(TAG, "更新本地数据失败");
		}
		accountService.setCurrentLoginState("false");
	}
	
	/**
	 * The outcome letter goes in as the event parameter under fixed app and event ids.
	 */
	private void writeLog(String getToken){
		Behavor behavor = new Behavor();
		behavor.setAppID("20000257");
		 LogUtils.event(behavor, "SSJ-1113-4", "TKDZ", getToken, null, null, null);
	}
	private void writeLoginLog(String reason){
		LogUtils.event("UC-ZHAQ-56", "loginTrace", reason, null, null, null);
	}
}
