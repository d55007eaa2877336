/*
 * A singleton that builds the device, network and app fields of the CDP query request and owns the
 * shared preferences where query results are kept. buildCdpRequest fills the fixed fields and
 * starts externParam with user agent, network type, optionally the installed-app list, and time
 * since boot. Callers then append their own entries. The build also records how long reading the
 * preinstall info took.
 */
package com.alipay.mobile.android.security.smarttest.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.info.NetWorkInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilesecurity.core.model.cdp.CdpQueryRequest;
import com.alipay.mobilesecurity.core.model.cdp.EntryStringString;
import com.alipay.mobilesecurity.core.model.cdp.MapStringString;

import java.util.ArrayList;

public class TestManager {

	/**
	 * Double-checked locking; volatile makes other threads see a fully constructed instance.
	 */
	private static volatile TestManager instance = null;

    public static TestManager getInstance(){
            if(instance == null){
                    synchronized (TestManager.class) {
                            if(instance == null){
                            instance = new TestManager();
                            }
                    }
            }

            return instance;
    }
	
	private SharedPreferences prefs;
	
	/**
	 * Milliseconds spent on the last preinstall-info read in buildCdpRequest; overwritten on every
	 * build.
	 */
	public long requestElapsedTime;
	
	public TestManager(){
		requestElapsedTime = 0;
	}

	/**
	 * 构建请求
	 */
	final CdpQueryRequest buildCdpRequest(Context context, String userId, String source) {
		CdpQueryRequest request = new CdpQueryRequest();
		request.apdid = AppInfo.getInstance().getApdid();
		request.channel = AppInfo.getInstance().getChannel();
		request.imei = DeviceInfo.getInstance().getIMEI();
		request.imsi = DeviceInfo.getInstance().getIMSI();
		request.ip = NetWorkInfo.getInstance(context).getIPAddress();

		request.isPrisonBreak = String.valueOf(com.alipay.mobile.common.info.DeviceInfo.getInstance().ismRooted());
		request.mobileBrand = com.alipay.mobile.common.info.DeviceInfo.getInstance().getmMobileBrand();
		request.mobileModel = com.alipay.mobile.common.info.DeviceInfo.getInstance().getmMobileModel();
		request.productId = AppInfo.getInstance().getProductId();
		request.productVersion = AppInfo.getInstance().getProductVersion();
		request.systemType = "android";
		request.systemVersion = com.alipay.mobile.common.info.DeviceInfo.getInstance().getmSystemVersion();
		request.userId = userId;
		request.utdid = DeviceInfo.getInstance().getUtDid();
		request.wifimac = NetWorkInfo.getInstance(context).getWifiMac();
		request.wifiName = NetWorkInfo.getInstance(context).getWifiNodeName();
		request.umidToken = AppInfo.getInstance().getUmid();
		request.source = source;
		
		// Times only the preinstall read. elapsedRealtime is monotonic, so wall-clock changes do
		// not skew it.
		long nBeforePreInstallTime = SystemClock.elapsedRealtime();
		request.preinstallMark = AppInfo.getInstance().getPreInstallInfo();
		requestElapsedTime = SystemClock.elapsedRealtime()-nBeforePreInstallTime;

		try {
			// Reading the phone number can throw, for example a SecurityException without the
			// phone permission. The error is logged and mobilePhone stays unset.
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			request.mobilePhone = tm.getLine1Number();
		} catch (Exception te) {
		    AliUserLog.e("SMT_manager", te);
		}
		
		// externParam is created here with a mutable list, which TestManager$1 relies on when it
		// appends scene params.
		request.externParam = new MapStringString();
		request.externParam.entries = new ArrayList<EntryStringString>();
		// 追加 UA
		String userAgent = com.alipay.mobile.common.info.DeviceInfo.getInstance().getUserAgent();
		request.externParam.entries.add(createEntry("userAgent", userAgent));

		// 追加 联网方式
		String mNetSource = NetWorkInfo.getInstance(context).getNetType(context);
		request.externParam.entries.add(createEntry("netType", mNetSource));

		// 追加应用列表
		ConfigService mConfigService = (ConfigService) LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		// The app list is added when no ConfigService is found, or when CFG_GET_APP_LIST_ENABLE is
		// anything other than exactly "NO", including null.
		if( mConfigService==null)
		{
			String mInstallAppList = DeviceInfo.getInstance().getInstallAppList();
			request.externParam.entries.add(createEntry("appList", mInstallAppList));
		}
		else if( !"NO".equals(mConfigService.getConfig("CFG_GET_APP_LIST_ENABLE")) )
		{
			String mInstallAppList = DeviceInfo.getInstance().getInstallAppList();
			request.externParam.entries.add(createEntry("appList", mInstallAppList));
		}
		
		//　追加开机时间
		String value = String.valueOf(SystemClock.elapsedRealtime());
		request.externParam.entries.add(createEntry("timeAfterBoot", value));

		return request;
	}

	/**
	 * 创建项
	 */
	private static EntryStringString createEntry(String key, String value) {
		EntryStringString entry = new EntryStringString();
		entry.key = key;
		entry.value = value;
		return entry;
	}

	/**
	 * Opens the private "smartTest" preferences on first use and caches them; later calls ignore
	 * the context argument.
	 */
	public SharedPreferences getPrefs(Context context) {
		if (prefs == null) {
			prefs = context.getSharedPreferences("smartTest", Context.MODE_PRIVATE);
		}
		return prefs;
	}
}
