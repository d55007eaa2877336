/*
 * Holds an AR on/off flag taken from a DeviceConfig and refreshes it at most once every 30
 * minutes. parseFalconDeviceConfig reads the content either as text|switch or, when it is exactly
 * "0", takes defaultVal as the switch. isFalconAROn then reports whether the flag equals 1.
 */
package com.alipay.android.phone.falcon.ar.render.cloudconfig;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.mobile.scan.arplatform.config.DeviceConfig;

public class FalconARConfig {

    private final static String TAG = "FalconARConfig";
    private int enableAR = 0;           // AR开关，1为开启
    
    // 上次更新时间，用于判断是否需要更新
    private long lastUpdateTime = 0;

    public FalconARConfig() {
    }
    
    public static void parseFalconDeviceConfig(FalconARConfig falconConfig, DeviceConfig deviceConfig){
        if(falconConfig == null || deviceConfig == null){
            return;
        }
        
        // lastUpdateTime starts at 0, so the first call always parses. The time is stamped before
        // parsing, so a failed parse still waits the full interval.
        if(falconConfig.isNeedUpdate()){
            falconConfig.updateLastTime();
            
            // 从云端透传过来的配置解析，格式：xxx|switch
            if(!TextUtils.isEmpty(deviceConfig.content) && deviceConfig.content.contains("|")){
                String content = deviceConfig.content;
                // Example: "1abc|1" gives the pieces "1abc" and "1", which turns AR on. A
                // non-numeric second piece is logged and leaves the flag unchanged.
                String clound_appids[] = content.split("\\|");
                if(clound_appids != null && clound_appids.length >1){
                    try {
                        falconConfig.setFalconARSwitch(Integer.parseInt(clound_appids[1]));
                    } catch (Throwable e) {
                        LogUtil.logInfo(TAG,"parseFalconDeviceConfig exp");
                    }
                }
            }
    
            // content为0时直接应用默认值
            if(!TextUtils.isEmpty(deviceConfig.content) && "0".equals(deviceConfig.content)){
                falconConfig.setFalconARSwitch(Integer.parseInt(deviceConfig.defaultVal));
            }
        }
    }

    
    public boolean isFalconAROn(){
        LogUtil.logInfo(TAG,"current md" + Build.MODEL +",mf"+Build.MANUFACTURER);
        return enableAR==1;
    }
    
    public boolean isNeedUpdate(){
        // 30 * 60 * 1000 = 1,800,000 ms, and abs also triggers an update if the clock moved back
        // by more than that.
        return Math.abs(System.currentTimeMillis() - lastUpdateTime) > 30 * 60 * 1000;
    }

    public void setFalconARSwitch(int falconSwitch) {
        this.enableAR = falconSwitch;
    }

    @Override
    public String toString() {
        return "FalconARConfig{" +
            "falconSwitch=" + enableAR +
            '}';
    }

    public void updateLastTime(){
        lastUpdateTime = System.currentTimeMillis();
    }
}
