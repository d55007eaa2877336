/*
 * Listens for app broadcasts and reacts to three actions. A payment-success trade status
 * re-initializes the OTP seed. A security-login event clears the config cache, queues a seed-init
 * task on the tab-launcher-activated pipeline, registers sync callbacks and registers a
 * language-change receiver. A pay-channel order change refetches pay channels in the background.
 * Any exception in handling is caught and logged at debug level, so the broadcast never fails.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class LoginAndPayBroadCastReceiver extends BroadcastReceiver {
	/**
	 * A single instance is kept per receiver and registered on the application context each time a
	 * login broadcast arrives.
	 */
	private BroadcastReceiver languageChangeReceiver = new OSPLanguageChangeBroadcastReceiver();
	/**
	 * Bound to the main looper, so work posted through it runs on the UI thread.
	 */
	final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Created lazily on the first login broadcast and reused afterward, so both sync business
	 * types share one callback.
	 */
	private ISyncCallback syncCallback;

	// 在后台执行 seed 初始化任务
	static void runSeedInitTask(LoginAndPayBroadCastReceiver receiver) {
		BackgroundExecutor.execute(new SeedInitTask(receiver));
	}

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		String intentAction = paramIntent.getAction();
		String receiverTAG = "LoginAndPayBroadCastReceiver";
		LoggerFactory.getTraceLogger().debug(receiverTAG, "收到了应用的广播类型： " + intentAction);

		OtpManager otpManager;
		try {
			if ("com.alipay.mobile.basebiz.TRADE_STATUS_CHANGED".equals(intentAction)) {
				String transStatus = paramIntent.getStringExtra("phonecashier.pay.success");
				// The extra and its expected value use the same string, so a missing extra (null)
				// fails the equals check and does nothing.
				if ("phonecashier.pay.success".equals(transStatus)) {
					LoggerFactory.getTraceLogger().debug(receiverTAG, "----------接收支付成功消息后，获取index，seed和时间差值开始");
					MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
					otpManager = (OtpManager) microApplicationContext.getExtServiceByInterface(OtpManager.class.getName());
					if (otpManager != null) {
						otpManager.initSeed();
					}
				}
			} else if ("com.alipay.security.login".equals(intentAction)) {
				LoggerFactory.getTraceLogger().debug(receiverTAG, "----------get security login broadcast");
				ConfigUtilBiz.clearCache();
				LoggerFactory.getTraceLogger().debug(receiverTAG, "on regist tab_launcher_activated pipeline  ");
				MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
				LoginPipelineTask pipelineTask = new LoginPipelineTask(this);
				// The task is not run here; it waits until the pipeline is triggered.
				microApplicationContext.getPipelineByName("com.alipay.mobile.PORTAL_TABLAUNCHER_ACTIVATED").addTask(pipelineTask , "seed init pipe line task");

				//注册同步回调监听
				if (syncCallback == null) {
					syncCallback=new OspSyncCallback();
				}
				LoggerFactory.getTraceLogger().debug(receiverTAG, "register onsitepay sync callback");
				ConfigUtilBiz.registSyncReceiver("FACEPAY-ADDITIONAL", syncCallback);
				//注册业务类型：FACEPAY-MPOINT
				ConfigUtilBiz.registSyncReceiver("FACEPAY-MPOINT",syncCallback);
				//注册语言设置变更广播
				IntentFilter languageIntentFilter = new IntentFilter("com.alipay.mobile.language.CHANGE");
				LauncherApplicationAgent.getInstance().getApplicationContext().registerReceiver(languageChangeReceiver, languageIntentFilter);

			} else if ("MQPPayChannelOrderChanged".equals(intentAction)){
				LoggerFactory.getTraceLogger().debug(receiverTAG, "----------got MQPPayChannelOrderChanged event, refresh pay channels.");
				ConfigUtilBiz.fetchPayChannlesAtBackground(null);
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug(receiverTAG, "SE模块广播异常:" + e.toString());
		}
	}
}
