/*
 * Decides whether the home screen should ask for a fresh app-replace response, throttled by the
 * delay that the last saved response carried. saveReplaceResp stamps a response with the current
 * time and stores it through AdvertisementObtainLocalManager. shouldReplace reads it back and
 * compares the elapsed time with delaySeconds.
 */
package com.alipay.android.phone.home.util;

import android.text.TextUtils;

import com.alipay.android.phone.home.ads.AdvertisementObtainLocalManager;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobileappconfig.core.model.hybirdPB.ClientAppReplaceResp;

/**
 * 应用替换util
 */
public class AppReplaceUtil {
    /**
     * Looked up lazily on first use and reused for all later checks.
     */
    private static ConfigService configService;

    public static void saveReplaceResp(ClientAppReplaceResp replaceResp){
        AppReplaceModel clientAppReplaceResp = new AppReplaceModel();
        clientAppReplaceResp.lastRpcTime = System.currentTimeMillis();
        clientAppReplaceResp.replaceResp = replaceResp;
        AdvertisementObtainLocalManager.getInstance().saveAppReplaceModel(clientAppReplaceResp);
    }

    /**
     * True when the remote switch is not set to "true" and either no response is stored or its
     * delay has elapsed.
     */
    public static boolean shouldReplace(){
        if (isReplaceFunctionClosed()){
            LoggerFactory.getTraceLogger().info("ReplaceAppsInHome","CLOSE_HOME_APPS_REPLACE_FUNCTION is true");
            return false;
        }
        AppReplaceModel replaceModel = AdvertisementObtainLocalManager.getInstance().getClientAppReplaceResp();
        if (null == replaceModel || null == replaceModel.replaceResp){
            // With no stored response nothing throttles, so the caller may request one.
            return true;
        }
        LoggerFactory.getTraceLogger().info("ReplaceAppsInHome","replaceModel.lastRpcTime:" + replaceModel.lastRpcTime );
        LoggerFactory.getTraceLogger().info("ReplaceAppsInHome","replaceModel.replaceResp.delaySeconds:" + replaceModel.replaceResp.delaySeconds);
        // Delay is in seconds and the stored time in milliseconds: lastRpcTime 1,000,000 with
        // delaySeconds 60 returns true from 1,060,000 on. Multiplying by 1000L does the arithmetic
        // in long.
        if (System.currentTimeMillis() - replaceModel.lastRpcTime >= replaceModel.replaceResp.delaySeconds * 1000L) {
            return true;
        } else if (System.currentTimeMillis() < replaceModel.lastRpcTime) {
            //只有当前时间比上次rpc时间还要小的时候才修改lastRpcTime，其他时候不做修改
            replaceModel.lastRpcTime = System.currentTimeMillis();
            // Resetting to now after the clock moved backwards restarts the wait from the current
            // time, instead of keeping a future stamp that would block replacement for longer than
            // the delay.
            AdvertisementObtainLocalManager.getInstance().saveAppReplaceModel(replaceModel);
        }
        return false;
    }

    private static boolean isReplaceFunctionClosed(){
        try{
            if (null == configService){
                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            }
            String closed = configService.getConfig("CLOSE_HOME_APPS_REPLACE_FUNCTION");
            // Only the exact string "true" closes the function; null or any other value leaves it
            // open.
            if (TextUtils.equals(closed,"true")){
                return true;
            }
        }catch (Exception e){
            // Any failure, including a missing service, is logged and treated as not closed, so
            // replacement stays enabled.
            LoggerFactory.getTraceLogger().error("ReplaceAppsInHome",e.toString());
        }
        return false;
    }

}
