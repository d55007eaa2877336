/*
 * Runs as a launcher task that switches location service on when it is off, uploads a location
 * under a first-login tag, and asks the top activity for coarse location permission when it lacks
 * it. run passes a fixed trigger to tryToEnableLBS, which other callers can also invoke with their
 * own trigger for the logs.
 */
package com.alipay.mobile.location;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.alipay.mobile.aspect.advice.UploadLocationAdvice;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class LocationStartVavle implements Runnable {
	
	public void run() {
		tryToEnableLBS("tablauncher_pipeline");
	}
	
    /**
     * Errors from any step, such as no top activity, are logged rather than thrown. The finally
     * block then sets the enabled flag to needReplenishPermission, which stays true, so location
     * ends enabled on every path.
     */
    public static void tryToEnableLBS(String trigger) {
        boolean needReplenishPermission = true;
        try {
            boolean isEnable = LBSLocationManagerProxy.getInstance().isEnable();
            LoggerFactory.getTraceLogger().info("tryToEnableLBS", "trigger: " + trigger +", enable: " + isEnable);
            if (!isEnable) {
                LBSLocationManagerProxy.getInstance().setEnable(true);
                Activity topActivity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
                UploadLocationAdvice.uploadLocation("alipay.firstLogin");
                int permissionState = ContextCompat.checkSelfPermission(topActivity, "android.permission.ACCESS_COARSE_LOCATION");
                // Any state but PERMISSION_GRANTED asks the top activity for coarse location.
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    //没有权限，准备请求权限
                    LoggerFactory.getTraceLogger().info("tryToEnableLBS", "trigger: " + trigger +", requestPermissions");
                    // Request code 0 is the value the activity's permission result callback
                    // receives.
                    ActivityCompat.requestPermissions(topActivity, new String[] {"android.permission.ACCESS_COARSE_LOCATION"} , 0x0);
                }
                LoggerFactory.getTraceLogger().info("tryToEnableLBS", "trigger: " + trigger +", end");
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("tryToEnableLBS", e);
        } finally {
            LBSLocationManagerProxy.getInstance().setEnable(needReplenishPermission);
        }
    }
}
