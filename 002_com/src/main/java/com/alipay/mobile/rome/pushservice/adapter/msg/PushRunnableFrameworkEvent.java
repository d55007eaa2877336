/*
 * Runs the push startup sequence in a fixed order. It settles the push switch in
 * PushSettingService, binds the push service, hands device and app identity to AliPushInterface,
 * initializes the SDK and finally registers the push_cfg config listener. All AliPushInterface
 * setters run before init, and the listener is added only after init.
 */
package com.alipay.mobile.rome.pushservice.adapter.msg;

import android.app.Application;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.ipc.api.push.BindPushServiceManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.pushservice.PushSettingService;
import com.alipay.mobile.rome.pushservice.adapter.PreInstallChecker;
import com.alipay.mobile.rome.pushservice.storage.PushServiceUtil;
import com.alipay.pushsdk.AliPushInterface;

/**
 * @ClassName: PushRunnableFrameworkEvent
 * @Description: push框架事件处理任务
 * 
 *
 */
public class PushRunnableFrameworkEvent implements Runnable{
	private final String tag = "AlipayPush_" + PushRunnableFrameworkEvent.class.getSimpleName();

	public PushRunnableFrameworkEvent() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void run() {
	    /**
	     * 非预装版本或非特定预装版本时，打开推送开关
	     */
	    PushSettingService settingService = (PushSettingService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(PushSettingService.class.getName());
	    // The test reduces to "not a telecom preinstall": a non-preinstalled build or any other
	    // preinstall enters. Only a preinstall for which isTelecomPreInstall is true skips the
	    // switch handling.
	    if( (PreInstallChecker.isPreInstalled() && !PreInstallChecker.isTelecomPreInstall()) ||
	    		!PreInstallChecker.isPreInstalled())
	    {
    		/**
    		 * 打开推送开关
    		 */
        	String PushState = settingService.getPushState();
			LoggerFactory.getTraceLogger().info(tag, "handleCfgPreInstall get PushState=" + PushState);
        	// A null state is left untouched, and any value other than true, e.g. false, is
        	// replaced by true. A true in any letter case, e.g. TRUE, is written back exactly as
        	// read.
        	if (PushState != null && !PushState.equalsIgnoreCase("true")) {
				LoggerFactory.getTraceLogger().info(tag, "handleCfgPreInstall will setPushState with true.");
        		settingService.setPushState("true");
        	} else if("true".equalsIgnoreCase(PushState)){
        		/**
        		 * 将读取到的开关值原样写回，不作改变。
        		 */
        		settingService.setPushState(PushState);
        	}
    	}
		// 初始化通道，注册设备
		LoggerFactory.getTraceLogger().verbose(tag, "handleInitEvent-->");
		// Binding happens after the switch is settled and before the SDK setters and init below.
		BindPushServiceManager.BindPushServiceFactory.getInstance().bindService();

		Application context = AlipayApplication.getInstance()
				.getApplicationContext();
		DeviceInfo deviceInfo = DeviceInfo.createInstance(context);
        // 初始化设备id
        final String clientId = deviceInfo.getClientId();
        AliPushInterface.setClientId(context, clientId);
        // 更新 pushsdk的mDid
        final String utdid = deviceInfo.getmDid();
        AliPushInterface.setUtdid(context, utdid);
        // 渠道号
        final String channels = AppInfo.getInstance().getmChannels();
        // Channel, version and product id are passed only when non-null and non-empty; client id
        // and utdid are passed as they are.
        if (channels != null && channels.length() > 0 ) {
            AliPushInterface.setChannel(context, channels);
        }
		// 版本号
        final String version = AppInfo.getInstance().getmProductVersion();
        if (version != null && version.length() > 0 ) {
            AliPushInterface.setVersion(context, version);
        }
        // 获取配置属性 productId
        final String productID = AppInfo.getInstance().getProductID();
        if (productID != null && productID.length() > 0 ) {
            AliPushInterface.setProductId(context, productID);
        }
		
		LoggerFactory.getTraceLogger().info(
				tag,
				"handleInitEvent: utdid: " + utdid
						+ ", clientId=" + clientId + ", channel="
						+ channels + ", version=" + version);
		// init is called only once every identity setter above has run.
		AliPushInterface.init(context);
		
		LoggerFactory
				.getTraceLogger()
				.info(tag,
				"handleInitEvent: FRAMEWORK_CLIENT_STARTED startPush! ");
		LoggerFactory.getTraceLogger().verbose(tag, "push<--");
		ConfigService configService = (ConfigService) PushServiceUtil.findService(ConfigService.class.getName());
		// getInstance returns the same holder-built listener on every run, so each registration
		// passes one shared object watching push_cfg.
		configService.addConfigChangeListener(PushConfigChangeListener.getInstance());
	}

}
