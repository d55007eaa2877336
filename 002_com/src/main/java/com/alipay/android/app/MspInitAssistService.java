/*
 * Loads up to three optional helper implementations by class name through reflection and caches
 * each one in a static field. The static init and stop methods then fan the service lifecycle
 * events out to whichever helpers loaded. MspService calls them from its create and destroy
 * callbacks. Each method fetches the helpers, skips the null ones and calls the rest in the fixed
 * order msp, mini, sdk. Subclasses must implement the three lifecycle hooks, while the payment and
 * callback methods are defaults they may override.
 */
package com.alipay.android.app;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;

import com.alipay.android.app.base.util.MspContextUtil;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.pay.channel.ChannelInfo;
import com.alipay.android.app.util.LogUtils;

/**
 * 需要在服务启动时加载的初始化项
 */
public abstract class MspInitAssistService {
    /**
     * Cached helpers, one per entry point; each stays null until its class loads, so a failed
     * lookup is tried again on the next call instead of being remembered.
     */
    private static MspInitAssistService    miniInstance = null;
    private static MspInitAssistService    mspInstance  = null;
    private static MspInitAssistService    sdkInstance = null;

    public static MspInitAssistService getMiniInstance() {

        if (miniInstance != null) {
            return miniInstance;
        }

        String name = "com.alipay.android.app.ui.quickpay.MspInitAssistServiceImpl";

        try {
            // newInstance needs a public no-argument constructor; a missing class, a failed cast
            // or a constructor exception is logged at level 1 and the method returns null.
            miniInstance = (MspInitAssistService) Class.forName(name).newInstance();
            if (miniInstance != null) {
                return miniInstance;
            }

        } catch (Exception e) {
            LogUtils.record(1, "phonecashiermsp",
                    "MspInitAssistService.getMiniInstance", e.getMessage());
        }

        miniInstance = null;
        return null;
    }

    public static MspInitAssistService getMspInstance() {

        if (mspInstance != null) {
            return mspInstance;
        }

        String name = "com.alipay.android.app.MspInitAssistServiceImpl";
        try {
            mspInstance = (MspInitAssistService) Class.forName(name).newInstance();
            if (mspInstance != null) {
                return mspInstance;
            }

        } catch (Exception e) {
            LogUtils.record(1, "phonecashiermsp",
                    "MspInitAssistService.getMspInstance", e.getMessage());
        }

        mspInstance = null;

        return null;
    }

    public static MspInitAssistService getSdkInstance() {

        // The flag is checked before the cache, so while SDK mode is off even an already loaded
        // SDK helper is not returned and no class is loaded.
        if (!GlobalConstant.sdkEnabled){
            return null;
        }
        
        if (sdkInstance != null) {
            return sdkInstance;
        }

        String name = "com.alipay.android.app.pay.MspInitAssistServiceImpl";
        try {
            sdkInstance = (MspInitAssistService) Class.forName(name).newInstance();
            if (sdkInstance != null) {
                return sdkInstance;
            }

        } catch (Exception e) {
            LogUtils.record(1, "phonecashiermsp",
                    "MspInitAssistService.getSdkInstance", e.getMessage());
        }

        sdkInstance = null;

        return null;
    }

    /**
     * @param context
     */
    public static void initFirstCreate(Context context) {

        // All three getters run before any hook, so every loadable helper is created first; a
        // helper that failed to load is skipped without affecting the others.
        MspInitAssistService mspAss = getMspInstance();
        MspInitAssistService miniAss = getMiniInstance();
        MspInitAssistService sdkAss = getSdkInstance();

        if (mspAss != null) {
            mspAss.initWhenServiceFirstCreate(context);
        }

        if (miniAss != null) {
            miniAss.initWhenServiceFirstCreate(context);
        }

        if (sdkAss != null) {
            sdkAss.initWhenServiceFirstCreate(context);
        }

    }

    public static void initServiceCreate() {

        MspInitAssistService mspAss = getMspInstance();
        MspInitAssistService miniAss = getMiniInstance();
        MspInitAssistService sdkAss = getSdkInstance();

        if (mspAss != null) {
            mspAss.initWhenServiceCreate();
        }

        if (miniAss != null) {
            miniAss.initWhenServiceCreate();
        }

        if (sdkAss != null) {
            sdkAss.initWhenServiceCreate();
        }

    }

    public static void stopServiceDestory() {

        // Only the msp and mini helpers get a stop call, with the context taken from
        // MspContextUtil; the SDK helper is not called here.
        MspInitAssistService mspAss = getMspInstance();
        if (mspAss != null) {
            mspAss.stopWhenServiceDestroy(MspContextUtil.getContext());
        }

        MspInitAssistService miniAss = getMiniInstance();
        if (miniAss != null) {
            miniAss.stopWhenServiceDestroy(MspContextUtil.getContext());
        }

    }

    /**
     * @param context
     */
    public abstract void initWhenServiceFirstCreate(Context context);

    public abstract void initWhenServiceCreate();

    /**
     * @param context
     */
    public abstract void stopWhenServiceDestroy(Context context);

    /**
     * @return
     */
    public ChannelInfo getChannelInfo() {
        // The defaults from here on return null or an empty string, or do nothing, so callers must
        // cope with those results from a subclass that does not override them.
        return null;
    }

    public IBinder getSdkAlixPayStub(IServiceAdapter adapter){
        return null;
    }

    public void demoPay(Activity activity, String orderInfo){
    }

    public String pay(String str1, JSONObject tradeContext){
        return "";
    }

    public void unregisterCallback(){
        return ;
    }
    
    public void registerCallback(IRemoteCallback callback){
        return ;
    }
    
    public void registerCallback(IAlipayCallback callback){
        return ;
    }
    
    public void unregisterAlipayCallback(){
    }
    /**
     * Static, so subclasses cannot override it; it returns false.
     */
    public static boolean isRunAsSdk(){
        return false;
    }
}
