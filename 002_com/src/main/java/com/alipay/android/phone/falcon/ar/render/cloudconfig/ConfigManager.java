/*
 * Keeps the AR feature's device configuration in step with the app's ConfigService. A lazily
 * created singleton registers a local broadcast receiver in its constructor. A config-change
 * broadcast, or any caller of updateConfig, makes updateConfigInner fetch each key in
 * deviceConfigKeys and pass it to DeviceConfigUtils, either inline or through BackgroundExecutor.
 * getFalconARConfig turns the stored DeviceConfig for a device model into a FalconARConfig, while
 * largeRAM and supportGyroscope answer hardware questions using the application context.
 */
package com.alipay.android.phone.falcon.ar.render.cloudconfig;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.alipay.mobile.scan.arplatform.config.DeviceConfig;

public class ConfigManager {
	private static final String TAG = "ConfigManager";
	/**
	 * volatile so that the double-checked locking in getInstance never shows another thread a
	 * partly built instance.
	 */
	private static volatile ConfigManager mInstance;

	private LocalBroadcastManager mBroadcastManager;

	private ConfigChangeReceiver mReceiver;

	private Context mContext;
	
	/**
	 * Every update fetches these keys, in this order.
	 */
	private String[] deviceConfigKeys = {
			ConfigConstants.FALCON_AR_PLATFORM_COMPATIBLE_NEON,
			ConfigConstants.FALCON_AR_PLATFORM_COMPATIBLE_FACE,
			ConfigConstants.FALCON_AR_PLATFORM_COMPATIBLE_SURFFREAK
	};

	private FalconARConfig falconARConfig = null;

	public static ConfigManager getInstance() {

		// The first check skips the lock once the instance exists. The second check, inside the
		// lock, stops two racing threads from both building one.
		if (mInstance == null) {

			synchronized (ConfigManager.class) {

				if (mInstance == null) {

					mInstance = new ConfigManager();
				}
			}
		}

		return mInstance;
	}

	/**
	 * Called inline by updateConfig or through ConfigUpdateRunnable. Any failure, such as a
	 * missing agent, context or service, is logged, and the remaining keys are skipped.
	 */
	final void updateConfigInner(){

		ConfigService configService = null;

		try {

			LauncherApplicationAgent application = LauncherApplicationAgent.getInstance();
			MicroApplicationContext microApplicationContext = application.getMicroApplicationContext();

			configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());

			if (configService != null){

				//已下发数据
				String configContent = null;
				
				for(String key : deviceConfigKeys){
				    
				    configContent = configService.getConfig(key);
				    
				    // A null value leaves the previously stored content in place, but the key is
				    // still marked as needing an update.
				    if(configContent != null){
                        DeviceConfigUtils.putConfigContent(key, configContent);
				    }
                    
                    DeviceConfigUtils.setDeviceConfigNeedUpdate(key);
				}
			}

		} catch (Throwable throwable) {

			LogUtil.logError(TAG, "updateConfigInner", throwable);
		}
	}

	/**
	 * Builds a new FalconARConfig on every call and overwrites the field, so the field holds only
	 * the most recent result.
	 */
	public FalconARConfig getFalconARConfig(String deviceModel) {

		DeviceConfig deviceConfig = DeviceConfigUtils.getDeviceConfig(deviceModel);
		falconARConfig = null;
        falconARConfig = new FalconARConfig();
		FalconARConfig.parseFalconDeviceConfig(falconARConfig, deviceConfig);
		
		return falconARConfig;
	}

	public boolean largeRAM() {

		boolean largeRAM = false;

		// MemoryInfo.totalMem exists only from API 16, so older devices always report false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

			try {

				ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

				if (am != null) {

					ActivityManager.MemoryInfo mMemoryInfo = new ActivityManager.MemoryInfo();
					am.getMemoryInfo(mMemoryInfo);

					// The check is strictly greater than 1073741824 bytes, so a device reporting
					// exactly 1 GiB is not counted as large. Any error also gives false.
					if (mMemoryInfo.totalMem > 1024L * 1024L * 1024L) {//1G

						largeRAM = true;
					}
				}

			} catch (Throwable throwable) {
			}
		}

		return largeRAM;
	}

	public boolean supportGyroscope() {

		boolean supportGyroscope = false;

		try {

			// Returns false when the package manager is missing or the query throws.
			PackageManager pm = mContext.getPackageManager();

			if (pm != null) {

				supportGyroscope = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
			}

		} catch (Throwable throwable) {
		}

		return supportGyroscope;
	}

	public void updateConfig(boolean runOnBackground) {

		// With runOnBackground true, the lock covers only the scheduling step, and
		// updateConfigInner later runs on the worker without this lock. With false, it runs on the
		// caller's thread while holding the lock.
		synchronized (this) {

			LogUtil.logInfo(TAG, "updateConfig" + Thread.currentThread().getName());

			try {

				if (runOnBackground) {

					BackgroundExecutor.execute(new ConfigUpdateRunnable(this));

				} else {

					this.updateConfigInner();
				}

			} catch (Throwable e) {

				LogUtil.logError(TAG, e);
			}
		}
	}

	/**
	 * The launcher agent must already have an application context here. Each construction
	 * registers another receiver.
	 */
	public ConfigManager(){

		mContext = LauncherApplicationAgent.getInstance().getApplicationContext();

		mBroadcastManager = LocalBroadcastManager.getInstance(mContext);

		// If no broadcast manager is available, no receiver is registered, and config-change
		// broadcasts are not handled.
		if (mBroadcastManager != null) {

			mReceiver = new ConfigChangeReceiver(this);

			mBroadcastManager.registerReceiver(mReceiver, new IntentFilter(ConfigConstants.CONFIG_CHANGE_ACTION));
		}
	}
}
