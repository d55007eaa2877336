/*
 * An enum singleton holding the exposure settings: the on/off switch, the time threshold in ms,
 * and the visible-area threshold, which default to on, 500 and 0.5. init applies the JSON cached
 * in SharedPreUtils, then refreshes from GlobalConfigHelper three seconds later.
 * refreshExposureConfig is also called by each new AutoExpoFrameLayout. applyConfig ignores
 * unchanged strings and caches each new one.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.exposure;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SharedPreUtils;

public enum ConfigMgr {
    INSTANCE;//单例子可用于自动曝光统计

    private boolean trackerExposureOpen = true;
    private int timeThreshold = 500;
    private double dimThreshold = 0.5;
    private String exposureConfig = null;

    public final void init() {
        String config = SharedPreUtils.getStringData("AUTO_EXPOSURE");
        applyConfig(config);

        // The no-argument Handler posts to the calling thread's looper, so init must run on a
        // thread that has one.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                refreshExposureConfig();
            }
        }, 3*1000);
    }

    public final void refreshExposureConfig() {
		// Any failure to fetch or apply is swallowed, and the current settings are kept.
		try {
			String config = GlobalConfigHelper.getConfigValue("AUTO_EXPOSURE");
			applyConfig(config);
		} catch (Throwable e) {
		}
    }

    private void applyConfig(String config){
        try {
            // The comparison ignores case, so strings that differ only in case count as unchanged;
            // two nulls also count as unchanged.
            if((config!=null && config.equalsIgnoreCase(exposureConfig)) ||
                    (config==null && exposureConfig==null)){//配置没变化，不处理
                return;
            }
            exposureConfig = config;
            // The string is cached before parsing, so the next init starts from whatever was last
            // received.
            SharedPreUtils.putData("AUTO_EXPOSURE", exposureConfig);

            // A missing config resets all three settings to their defaults.
            if (exposureConfig == null) {
                trackerExposureOpen = true;
                timeThreshold =500;
                dimThreshold = 0.5;
            }else{
                try {
                    JSONObject json = JSONObject.parseObject(exposureConfig);
                    if (json != null) {
                        // Only turnOn equal to 1 enables tracking; a missing key reads as 0 and
                        // turns it off.
                        if(json.getIntValue("turnOn")==1){
                            trackerExposureOpen = true;
                        }else{
                            trackerExposureOpen = false;
                        }
    
                        // A missing key reads as 0 and is accepted. Negative values are ignored,
                        // and large values are capped at one hour, so 5000000 becomes 3600000.
                        int timeThreshold_temp = json.getIntValue("timeThreshold");
                        if(timeThreshold_temp>=0){
                            if(timeThreshold_temp>60*60*1000){
                                timeThreshold_temp = 60*60*1000;
                            }
                            timeThreshold = timeThreshold_temp;
                        }
                    
                        // A missing key reads as 0.0, which makes any visible fraction count.
                        // Negative values are ignored, and there is no upper cap.
                        double dimThreshold_temp = json.getDoubleValue("areaThreshold");
                        if(dimThreshold_temp>=0){
                            dimThreshold = dimThreshold_temp;
                        }
                    }
                } catch (Exception e) {
                    // Fields applied before the failure keep their new values.
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
        }
    }

    public final double getDimThreshold() {
        return dimThreshold;
    }

    public final int getTimeThreshold() {
        return timeThreshold;
    }

    public final boolean isTrackerExposureOpen() {
        return trackerExposureOpen;
    }
}
