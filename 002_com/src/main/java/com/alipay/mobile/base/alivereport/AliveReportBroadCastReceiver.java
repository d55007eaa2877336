/*
 * Turns the framework's lifecycle broadcasts into reporting work. On a return to the foreground it
 * queues an AliveReport task, sets up the RPC active scene and schedules a ConfigCount task;
 * resume, pause and leave are passed to UseTimeHelper, and a leave also sets up the tab badge.
 * AliveReport builds a ReportActiveReqPB of device and app fields plus a key-value extras list and
 * sends it through a background RPC proxy, at most once per 30 minutes unless config asks for
 * realtime reports. The static fields are shared state: mLastAliveReportTime throttles every
 * AliveReport, and mConfigService, cached by reportConfigReceived, is read directly by
 * ConfigCount.
 */
package com.alipay.mobile.base.alivereport;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.app.helper.PayHelperServcie;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.mobile.base.config.ChannelConfig;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.security.util.AuthUtil;
import com.alipay.mobile.tablauncher.util.HostUtil;
import com.alipay.mobilegw.biz.shared.processer.reportActive.EntryStringString;
import com.alipay.mobilegw.biz.shared.processer.reportActive.MapStringString;
import com.alipay.mobilegw.biz.shared.processer.reportActive.ReportActiveApi;
import com.alipay.mobilegw.biz.shared.processer.reportActive.ReportActiveReqPB;
import com.alipay.mobilegw.biz.shared.processer.reportActive.SystemType;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AliveReportBroadCastReceiver extends BroadcastReceiver{
	private static final String TAG = "AliveReportBroadCastReceiver";
	/**
	 * Shared by every AliveReport run in the process; starting at 0 means the first run always
	 * passes the 30-minute check.
	 */
	static long mLastAliveReportTime = 0;
	/**
	 * Filled lazily by reportConfigReceived; ConfigCount reads it without its own lookup, relying
	 * on that method having found the service first.
	 */
	static ConfigService mConfigService;
	/**
	 * SharedPreferences file that persists the origin channel id across launches.
	 */
	static String ALIVE_REPORT_SP_NAME = "antfinAliveReport";
	static String ORIGIN_CHANNEL_ID = "antfinOriginChannelid";
	static String CONFIG_ARRIVAL_COUNT5 = "ConfigArrivalCount5";


	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
          // equalsIgnoreCase(null) is false, so an intent with no action falls through every
          // branch and does nothing.
          if("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equalsIgnoreCase(action)){
              LoggerFactory.getTraceLogger().info(TAG, "receive send reportActive broadcast ,send reportActive to server");
              MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
              TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext
                      .findServiceByInterface(TaskScheduleService.class.getName());
              // The task is queued on every foreground event; the 30-minute throttle is applied
              // inside run(), so many queued tasks may end up sending nothing.
              taskScheduleService.parallelExecute(new AliveReport(), "ReportActive");
              // This extension service may be absent, hence the null check; the scene setup is
              // then skipped.
              UserSceneService userSceneService = (UserSceneService)microApplicationContext.getExtServiceByInterface(UserSceneService.class.getName());
              if (userSceneService!=null){
                  userSceneService.setupRpcActiveScene();
              }
              reportConfigReceived();

          }else if ("com.alipay.mobile.framework.ACTIVITY_RESUME".equalsIgnoreCase(action)){
              UseTimeHelper.getInstance(context).activityResume(action);

          }else if ("com.alipay.mobile.framework.ACTIVITY_PAUSE".equalsIgnoreCase(action)){
              UseTimeHelper.getInstance(context).activityPause(action);

          }else if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(action)){
              LoggerFactory.getTraceLogger().info(TAG, "收到了用户离开应用的广播类型");
              LoggerFactory.getLogContext().notifyClientEvent("gotoBackground", null);

              //设置tabbadge观察.
              try {
                  LoggerFactory.getTraceLogger().info(TAG, "收到了用户离开应用的广播类型: setupAlipayBadge");
                  IBaseWidgetGroup.getTabLauncherController().setupAlipayBadge();
              } catch (Throwable t) {
                  LoggerFactory.getTraceLogger().error(TAG, "setupAlipayBadge error");
              }
              
              UseTimeHelper.getInstance(context).userLeave(action);
              
          } else if("com.alipay.mobile.ANDFIX_TEST_BROADCAST".equalsIgnoreCase(action)) {
        	  if (HostUtil.shouldDoAndFixTest()) {
        		  LoggerFactory.getMonitorLogger().apm("AndFixTest", "FRAMEWORK_ACTIVITY_USERLEAVEHINT.after.AliveReportBroadCastReceiver", null, null);
        	  }
          }
	}
	
	/**
	 * Logs three behavior events, one success marker and two more at logger levels 1 and 3; run()
	 * calls it only when reportActivePb returns without throwing.
	 */
	static void logRpcSuccess() {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("LogMonitor");
		behavor.setSeedID("reportActiveRpc");
		behavor.setUserCaseID("success");
		LoggerFactory.getBehavorLogger().event(null, behavor);
		
		Behavor behavor1 = new Behavor();
		behavor1.setBehaviourPro("LogMonitor");
		behavor1.setSeedID("reportLogLevel1");
		behavor1.setLoggerLevel(1);
		behavor1.setUserCaseID("success");
		LoggerFactory.getBehavorLogger().event(null, behavor1);
		Behavor behavor2 = new Behavor();
		behavor2.setBehaviourPro("LogMonitor");
		behavor2.setSeedID("reportLogLevel3");
		behavor2.setLoggerLevel(3);
		behavor2.setUserCaseID("success");
		LoggerFactory.getBehavorLogger().event(null, behavor2);
	}


	private void reportConfigReceived(){
		// The lookup result is cached in the static field; if it comes back null, the lookup is
		// retried on the next foreground event.
		if (mConfigService == null) {
			mConfigService = (ConfigService) LauncherApplicationAgent.getInstance()
					.getMicroApplicationContext()
					.findServiceByInterface(ConfigService.class.getName());
		}
		if (mConfigService == null) {
			LoggerFactory.getTraceLogger().info(TAG, "mConfigService is null");
		} else {
			// Delay in milliseconds before ConfigCount logs its value, e.g. a config of "5000"
			// waits 5 s; a non-numeric value throws inside the try, so the default 3000 stays.
			int delay = 3000;
			try {
				String configValue = mConfigService.getConfig("ig_configFGInterval");
				if (!TextUtils.isEmpty(configValue)) {
					delay = Integer.parseInt(configValue);
				}
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error(TAG, e);
			}
			try {
			MicroApplicationContext microApplicationContext = AlipayApplication
					.getInstance().getMicroApplicationContext();
			TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext
					.findServiceByInterface(TaskScheduleService.class.getName());
			// The delay is spent by Thread.sleep inside the task, so the wait occupies an executor
			// thread instead of the receiver.
			taskScheduleService.parallelExecute(new ConfigCount(delay), "reportConfigReceived");
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error(TAG, e);
			}
		}
	}

	/**
	 * 处理上报ActiveApi
	 */
	public static class AliveReport implements Runnable {

		private ReportActiveReqPB buildRequestPB(Context ctx, MicroApplicationContext context){
			final DeviceInfo deviceInfo = DeviceInfo.createInstance(ctx);
			final AppInfo appInfo = AppInfo.getInstance();
			ReportActiveReqPB pb = new ReportActiveReqPB();
			pb.awid = appInfo.getmAwid();
			pb.accessPoint = deviceInfo.getAccessPoint();
			pb.channels = appInfo.getmChannels();

			ConfigService configService = (ConfigService) context.findServiceByInterface(ConfigService.class.getName());
	        String needReportLocation = null;
			if (configService != null) {
				needReportLocation = configService.getConfig("isNeedReportCellInfo");
			}
	        // Cell info is sent only when the config is "true" in any case, e.g. "TRUE" counts;
	        // otherwise clientPostion is left unset.
	        if (configService != null && needReportLocation != null && "true".equalsIgnoreCase(needReportLocation)) {
	            pb.clientPostion = deviceInfo.getCellInfo();
	            LoggerFactory.getTraceLogger().info(TAG, "buildRequestPB report cellinfo");
	        } else {
	            LoggerFactory.getTraceLogger().info(TAG, "buildRequestPB without report cellinfo");
	        }
			pb.mobileBrand = deviceInfo.getmMobileBrand();
			pb.mobileModel = deviceInfo.getmMobileModel();
			pb.productID = appInfo.getProductID();
			pb.productVersion = appInfo.getmProductVersion();
			pb.screenHigh = Long.valueOf(deviceInfo.getmScreenHeight());
			pb.screenWidth = Long.valueOf(deviceInfo.getScreenWidth());
			pb.systemType = SystemType.ANDROID;
			pb.systemVersion = deviceInfo.getmSystemVersion();
			pb.userAgent = deviceInfo.getUserAgent();
			pb.imei = deviceInfo.getImei();
			pb.imsi = deviceInfo.getImsi();
			pb.carrier = deviceInfo.getOperator();
			// screenSize is always sent as an empty string.
			pb.screenSize = "";
			
			SchemeService schemeService = (SchemeService) context.findServiceByInterface(SchemeService.class.getName());
			// SchemeService is used without a null check; any exception here propagates to run(),
			// where it is caught and no request is sent.
			pb.sourceId = schemeService.getLastTagId();

			// Entry order is isPrisonBreak, apdid, umidToken, devKeySet, vmVersion,
			// preInstallInfo, originChannelId; apdid and umidToken are present only when their
			// sources are non-null, so the list holds five to seven entries.
			MapStringString extInfos = new MapStringString();
			extInfos.entries = new ArrayList<EntryStringString>();

			EntryStringString entryStringString1 = new EntryStringString();
			entryStringString1.key = "isPrisonBreak";
			entryStringString1.value = String.valueOf(deviceInfo.ismRooted());
			extInfos.entries.add(entryStringString1);


			PayHelperServcie payHelperServcie = (PayHelperServcie) context.getExtServiceByInterface(PayHelperServcie.class.getName());
			String apdid = payHelperServcie.getPaySysInfo();
			if(apdid != null){
				EntryStringString entryStringString2 = new EntryStringString();
				entryStringString2.key = "apdid";
				entryStringString2.value = apdid;
				extInfos.entries.add(entryStringString2);
			}

			// A null token result drops the umidToken entry entirely, while devKeySet below still
			// carries a marker string for the same case.
			APSecuritySdk.TokenResult tokenResult = APSecuritySdk.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).getTokenResult();

			if (tokenResult != null) {
				EntryStringString entryStringString3 = new EntryStringString();
				entryStringString3.key = "umidToken";
				entryStringString3.value = tokenResult.umidToken;
				extInfos.entries.add(entryStringString3);
			}
			EntryStringString entryStringString4 = new EntryStringString();
			entryStringString4.key = "devKeySet";
			entryStringString4.value = getDeviceKeySet();
			extInfos.entries.add(entryStringString4);
			
			EntryStringString EntryString5 = new EntryStringString();
			EntryString5.key = "vmVersion";
			EntryString5.value = System.getProperty("java.vm.version");		
			extInfos.entries.add(EntryString5);		
			
			EntryStringString EntryString6 = new EntryStringString();
			EntryString6.key = "preInstallInfo";
			EntryString6.value = AuthUtil.getPreInstallInfo();
	        extInfos.entries.add(EntryString6);


			EntryStringString entryStringString7 = new EntryStringString();
			entryStringString7.key = "originChannelId";
			// The first run finds nothing stored, takes channel_id from ChannelConfig and persists
			// it, so later runs keep sending that first value. If the config also yields "", an
			// empty value is stored and the fallback runs again next time.
			String originChannelId = getOriginChannelId();
			if (TextUtils.isEmpty(originChannelId)) {
				originChannelId = getChannelIdFormConfig();
				setOriginChannelId(originChannelId);
			}
			entryStringString7.value = originChannelId;
			extInfos.entries.add(entryStringString7);
			pb.extInfos = extInfos;
			return pb;
		}

		/**
		 * Returns "tokenResult=null" instead of an empty value, so the devKeySet JSON always has
		 * an apdidToken field that records why no token was available.
		 */
		private String getApdidToken(){
			String apdidToken = "";
			APSecuritySdk.TokenResult tokenResult = APSecuritySdk.getInstance(
					LauncherApplicationAgent.getInstance()
							.getMicroApplicationContext()
							.getApplicationContext()).getTokenResult();
			if (tokenResult != null) {
				apdidToken = tokenResult.apdidToken;
			} else {
				apdidToken = "tokenResult=null";
			}
			return apdidToken;
		}

		/**
		 * Any failure, including a missing ChannelConfig service, yields "".
		 */
		private String getChannelIdFormConfig() {
			String channelId = "";
			try {
				MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
				ChannelConfig channelConfig = (ChannelConfig) microApplicationContext.findServiceByInterface(ChannelConfig.class.getName());
				channelId = channelConfig.getConfig("channel_id");
				LoggerFactory.getTraceLogger().info(TAG, "getChannelIdFormConfig " + channelId);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().warn(TAG, "getChannelIdFormConfig error", e);
				channelId = "";
			}
			return channelId;
		}
		
		/**
		 * 从sp读取记录的originChannelId
		 */
		private String getOriginChannelId(){
			String spOriginChannelId = "";
			try{
				Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
				SharedPreferences sharedPreferences = context.getSharedPreferences(ALIVE_REPORT_SP_NAME, Context.MODE_PRIVATE);

				spOriginChannelId = sharedPreferences.getString(ORIGIN_CHANNEL_ID,"");
				String currentChannelId =  AppInfo.getInstance().getmChannels();
				LoggerFactory.getTraceLogger().info(TAG, "spOriginChannelId is :"+spOriginChannelId + "，currentChannelId is:"+currentChannelId);
			} catch (Throwable e){
				LoggerFactory.getTraceLogger().warn(TAG, "getOriginChannelId error", e);
				spOriginChannelId = "";
			}
			return spOriginChannelId;
		}

		private void setOriginChannelId(String channelId){
			try{
				Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
				SharedPreferences sharedPreferences = context.getSharedPreferences(ALIVE_REPORT_SP_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString(ORIGIN_CHANNEL_ID,channelId);
				// apply() updates the in-memory preferences at once and writes to disk in the
				// background, so the next getOriginChannelId in this process already sees the
				// value.
				editor.apply();
				LoggerFactory.getTraceLogger().info(TAG, "setOriginChannelId is :"+channelId);
			} catch (Throwable e){
				LoggerFactory.getTraceLogger().warn(TAG, "setOriginChannelId error",e);
			}


		}

		/**
		 * Serializes a one-field JSON object; if building it throws, the exception message is
		 * returned in place of the JSON.
		 */
		public String getDeviceKeySet(){
			String ret="";
			try {
				JSONObject jo = new JSONObject();
				jo.put("apdidToken", getApdidToken());

				ret = jo.toString();
				return ret;
			}catch (Exception ex){
				ret = ex.getMessage();
			}
			return ret;
		}
		@Override
		public void run() {
			LoggerFactory.getTraceLogger().info(TAG, "receive send reportActive broadcast ,send reportActive to server");
			MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
			
			Application application = AlipayApplication.getInstance().getApplicationContext();
			ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
			String realtimeReport = null;
			if (configService != null) {
				realtimeReport = configService.getConfig("isRealtimeAliveReport");
			}
			boolean isRealtimeAliveReport = false;
			// Unlike the cell-info flag, this uses equals, so only the exact lowercase "true"
			// enables realtime reporting.
			if (configService != null && realtimeReport != null && 
					"true".equals(realtimeReport)) {
				isRealtimeAliveReport = true;
			}
			
			// Math.abs also lets a report through after the clock moves back by more than 30
			// minutes; e.g. last report at t, a run at t+20 min is skipped and a run at t+31 min
			// sends.
			if (isRealtimeAliveReport 
					|| 
					Math.abs(System.currentTimeMillis() - mLastAliveReportTime) > TimeUnit.MINUTES.toMillis(30)) {
				// The timestamp is taken before the RPC, so a failed call still holds off the next
				// attempt for 30 minutes unless realtime is on.
				mLastAliveReportTime = System.currentTimeMillis();
				RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
				final ReportActiveApi activeApi =  rpcService.getBgRpcProxy(ReportActiveApi.class);
				try{
				
					activeApi.reportActivePb(buildRequestPB(application,microApplicationContext));
					logRpcSuccess();
				}catch(RpcException re){
					LoggerFactory.getTraceLogger().error(TAG, re);
				}catch(Throwable e){
					LoggerFactory.getTraceLogger().error(TAG, "report error", e);
				}
				
				// This event and the log upload run whenever the throttle lets a report through,
				// whether or not the RPC succeeded.
				LoggerFactory.getLogContext().notifyClientEvent("gotoForeground", null);
				//upload log files after user brought to foreground.
				LoggerFactory.getLogContext().upload("alivereport");
				RedEnvTestUtils.doRedEnvTest();
			}
		}
		
	}

	/**
	 * Logs once, after a delay, the value of the ConfigArrivalCount5 config together with the
	 * current time, as a ConfigMonitor behavior event.
	 */
	public static class ConfigCount implements Runnable {
		private int delayTime = 0;
		
		public ConfigCount(int delayTime){
			this.delayTime = delayTime;
		}
		
		@Override
		public void run() {
			try {
				// A negative delay makes Thread.sleep throw IllegalArgumentException; the catch
				// below logs it, and no event is sent.
				Thread.sleep(delayTime);
				// If the key is missing, param1 holds whatever getConfig returns for it, while
				// param2 still carries the timestamp.
				String count = AliveReportBroadCastReceiver.mConfigService.getConfig(AliveReportBroadCastReceiver.CONFIG_ARRIVAL_COUNT5);
				// Whole seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000.
				long currentTimeSeconds = System.currentTimeMillis() / 1000;
				Behavor behavor =new Behavor();
				behavor.setSeedID(AliveReportBroadCastReceiver.CONFIG_ARRIVAL_COUNT5);
				behavor.setParam1(count);
				behavor.setParam2(String.valueOf(currentTimeSeconds));
				behavor.setBehaviourPro("ConfigMonitor");
				LoggerFactory.getBehavorLogger().event(null,behavor);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error(AliveReportBroadCastReceiver.TAG, e);
			}
		}
	}
	
}
