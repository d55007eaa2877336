/*
 * Answers getClientInfo synchronously with one JSON object of client and device facts. It covers
 * the product version, release code, umid token, OS name and version, IMEI, channel id, model and
 * device. A debuggable build also adds the CPU hardware name, the display string and three
 * container config values. Each value comes from its own source, and an unavailable source leaves
 * its key out rather than failing the call.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5DeviceHelper;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.provider.WalletChannelProvider;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5ClientInfoPlugin extends H5SimplePlugin {

	/**
	 * The tag reads "H5ServicePlugin", so this plugin's log lines appear under that name.
	 */
	public static final String TAG = "H5ServicePlugin";
	private static final String GET_CLIENT_INFO = "getClientInfo";


	private static final String CLIENT_VERSION = "client.version";
	private static final String CLIENT_PATCH = "client.patch";
	private static final String OS_NAME = "os.name";
	private static final String OS_VERSION = "os.version";
	/**
	 * The key "device.id" is filled with the IMEI from DeviceInfo.
	 */
	private static final String IEMI = "device.id";
	private static final String CHANNEL_ID = "channelId";
	private static final String UMID_TOKEN = "umidToken";


	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
		boolean ret = false;
		if (GET_CLIENT_INFO.equals(event.getAction())) {
			getClientInfo(bridgeContext);
			ret = true;
		}
		return ret;
	}

	@Override
	public void onPrepare(H5EventFilter filter) {
		filter.addAction(GET_CLIENT_INFO);
	}

	@Override
	public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
		return super.interceptEvent(event, bridgeContext);
	}

	private void getClientInfo(H5BridgeContext bridgeContext){
		JSONObject clientInfo = new JSONObject();
		clientInfo.put(CLIENT_VERSION, AppInfo.getInstance().getmProductVersion());
		// Without a log context, "client.patch" is left out and an error is logged.
		if (LoggerFactory.getLogContext() != null) {
			clientInfo.put(CLIENT_PATCH, LoggerFactory.getLogContext().getReleaseCode());
		} else {
			H5Log.e(TAG, "fatal error, log context is null");
		}

		// Only a NullPointerException is caught here. A null token result or a caught exception
		// leaves umidToken out, and the rest of the reply is still built.
		try {
			APSecuritySdk securitySdk = APSecuritySdk.getInstance(NebulaBiz.getContext());
			APSecuritySdk.TokenResult tokenResult = securitySdk.getTokenResult();
			if (tokenResult != null) {
				clientInfo.put(UMID_TOKEN, tokenResult.umidToken);
			}
		} catch (NullPointerException e) {
			H5Log.e(TAG, e);
		}

		clientInfo.put(OS_NAME, "Android");
		clientInfo.put(OS_VERSION, android.os.Build.VERSION.RELEASE);
		clientInfo.put(IEMI, DeviceInfo.getInstance().getImei());

		// A new WalletChannelProvider is created on every call.
		WalletChannelProvider walletChannelProvider = new WalletChannelProvider();
		clientInfo.put(CHANNEL_ID, walletChannelProvider.getChannelId());

		clientInfo.put("model", Build.MODEL);
		clientInfo.put("device", Build.DEVICE);
		// The next fields are added only when the app context reports a debuggable build.
		if (H5Utils.isDebuggable(H5Utils.getContext())) {
			String cpuHardWare = H5DeviceHelper.getCpuHardware();
			H5Log.d(TAG, "disableHWACByHardwareInfo cpuHardWare "+cpuHardWare);
			if (cpuHardWare != null) {
				// All whitespace is removed, so "Qualcomm Technologies" becomes
				// "QualcommTechnologies"; a null value is put as is.
				cpuHardWare = cpuHardWare.replaceAll("\\s+","");
			}
			clientInfo.put("board", cpuHardWare);
			clientInfo.put("display", Build.DISPLAY);
			
			//add h5_disableHWACByHardwareInfo and ucVideoHWACCfg and h5_webViewConfig status
			H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
			// The nested "config" object is added only when a config provider is found.
			if (h5ConfigProvider != null) {
				JSONObject config = new JSONObject();
				config.put("h5_disableHWACByHardwareInfo", h5ConfigProvider.getConfig("h5_disableHWACByHardwareInfo"));
				config.put("h5_ucVideoHWACCfg", h5ConfigProvider.getConfig("h5_ucVideoHWACCfg"));
				config.put("h5_webViewConfig", h5ConfigProvider.getConfig("h5_webViewConfig"));
				clientInfo.put("config", config);
			}
		}
		// The reply goes out on the calling thread, because nothing here is deferred.
		bridgeContext.sendBridgeResult(clientInfo);
	}
}
