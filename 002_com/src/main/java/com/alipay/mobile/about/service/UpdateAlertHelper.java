/*
 * Decides whether the client-update prompt should appear on an activity that comes to the
 * foreground, and passes the prompt to the update service on a background task. init loads a list
 * of app ids and views from the config service, parsed with fastjson into UpdateItemData, or falls
 * back to a built-in view list, and registers activity lifecycle callbacks once. After that, every
 * resume runs alertUpdateDialog, and every destroy asks the update service to rebuild its dialog.
 * alertUpdateDialog goes ahead only when the memory cache holds an upgrade response and the
 * activity matches the list. Services are looked up lazily and kept in fields that the callbacks
 * and the public entry points share.
 */
package com.alipay.mobile.about.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.about.service.model.ClientUpgradeResWrap;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.CacheManagerService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.about.UpdateServices;

import java.lang.ref.WeakReference;

public class UpdateAlertHelper {
    static final String logTag = UpdateAlertHelper.class.getSimpleName();
    UpdateServices updateServices;
    /**
     * Null until init or the first list check fills it, either from remote config or from the
     * built-in default; isInUpdateItemData on it decides whether an activity qualifies.
     */
    private UpdateItemData updateItemData;
    MicroApplicationContext appContext;

    /**
     * Created and registered at most once per instance, so a repeated init reloads the config list
     * without adding duplicate lifecycle callbacks.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private static UpdateAlertHelper instance;
    private TaskScheduleService taskScheduleService;
    private CacheManagerService cacheManagerService;

    /**
     * 构造函数
     */
    private UpdateAlertHelper(MicroApplicationContext microApplicationContext) {
        appContext = microApplicationContext;
    }

    /**
     * Fallback list with only the view field set, holding the same default comma-separated view
     * names that init appends to remote data.
     */
    private void initLocalUpdateItemData() {
        updateItemData = new UpdateItemData();
        updateItemData.view = ",com.eg.android.AlipayGphone.AlipayLogin,com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity_";
    }


    /**
     * The prompt is requested only when an earlier upgrade check has cached a wrapper with a
     * non-null clientUpgradeRes under the fixed key. A null activity, which tryToAlertUpdateDialog
     * can pass from a cleared weak reference, makes the method do nothing.
     */
    final void alertUpdateDialog(final Activity activity){
        boolean isUpdateAlert = false;
        // Looked up once and kept; if the lookup fails, the cache check is skipped, isUpdateAlert
        // stays false and no prompt is requested.
        if (cacheManagerService == null) {
            cacheManagerService = (CacheManagerService) appContext.findServiceByInterface(CacheManagerService.class.getName());
        }
        if(cacheManagerService != null){
            //取缓存
            ClientUpgradeResWrap clientUpgradeResWrap = (ClientUpgradeResWrap)cacheManagerService.getMemCacheService().get(null, "about_update_info_cache_key");
            if(clientUpgradeResWrap != null && clientUpgradeResWrap.clientUpgradeRes != null){
                isUpdateAlert = true;
            }
        }
        if(isUpdateAlert && activity != null){//防空指针
            LoggerFactory.getTraceLogger().info(logTag, "alertUpdateDialog: "+activity.getClass().getName());
            if(isActivityInAlertList(activity)){
                LoggerFactory.getTraceLogger().info(logTag, "need to alert update dialog");
                //有缓存
                if(taskScheduleService == null || updateServices == null){
                    updateServices = (UpdateServices) appContext.findServiceByInterface(UpdateServices.class.getName());
                    taskScheduleService = (TaskScheduleService) appContext.findServiceByInterface(TaskScheduleService.class.getName());
                }
                if(taskScheduleService != null && updateServices != null){
                    // updateImmediately runs on a scheduler thread, not on the caller's thread,
                    // which for lifecycle callbacks is the main thread.
                    taskScheduleService.parallelExecute(new Runnable(){
                        @Override
                        public void run() {
                            updateServices.updateImmediately(activity);
                        }

                    }, "UpdateAlertHelper");
                }
            }
        }
    }

    /**
     *  更新弹框是否需要显示在指定的activity上
     */
    private boolean isActivityInAlertList(Activity activity) {
        // Stays null for activities that extend neither base class, and is then passed to the
        // match as null.
        String appId = null;
        if (activity instanceof BaseActivity) {
            // A failing getAppTrackId is logged and swallowed, so matching still runs with a null
            // appId.
            try {
                appId = ((BaseActivity) activity).getAppTrackId();
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(logTag, e);
            }
        } else if(activity instanceof BaseFragmentActivity){
            try {
                appId = ((BaseFragmentActivity) activity).getAppTrackId();
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(logTag, e);
            }
        }
        String view = activity.getClass().getName();
        LoggerFactory.getTraceLogger().info(logTag, "isInAlertList appId: "+appId+" view: "+view);
        // Covers calls that arrive before init has run, for example from tryToAlertUpdateDialog.
        if(updateItemData == null){
            LoggerFactory.getTraceLogger().info(logTag, "use local UpdateItemData");
            initLocalUpdateItemData();
        }
        return updateItemData.isInUpdateItemData(appId, view);
    }

    /**
     * 单例
     */
    public static UpdateAlertHelper getInstance(MicroApplicationContext microApplicationContext){
        // Double-checked lazy singleton; only the first call's context is stored, and later
        // arguments are ignored.
        if(instance == null){
            synchronized (UpdateAlertHelper.class){
                if(instance == null)
                    instance = new UpdateAlertHelper(microApplicationContext);
            }
        }
        return instance;
    }

    /**
     * 初始化数据
     */
    public void init(){
        LoggerFactory.getTraceLogger().info(logTag, "UpdateAlertHelper init");
        // Serialises concurrent init calls so that reloading the list and registering the
        // callbacks do not interleave.
        synchronized (logTag){
            LoggerFactory.getTraceLogger().info(logTag, "initUpdateItemData");
            ConfigService configService = (ConfigService) appContext.findServiceByInterface(ConfigService.class.getName());
            String updateItemStr = null;
            if(configService != null)
                updateItemStr = configService.getConfig("UpdateItemData");
            // A missing ConfigService, a missing key or an empty value all lead to the built-in
            // list.
            if(TextUtils.isEmpty(updateItemStr)){
                initLocalUpdateItemData();
                LoggerFactory.getTraceLogger().info(logTag, "updateItemStr is empty, use local UpdateItemData");
            }else{
                try{
                    LoggerFactory.getTraceLogger().info(logTag, "updateItemStr: "+updateItemStr);
                    // The default views are appended to whatever the config lists, so those views
                    // stay covered. For example, a config view of "a.B" becomes "a.B" followed by
                    // the default entries.
                    updateItemData = JSON.parseObject(updateItemStr, UpdateItemData.class);
                    //追加默认的view
                    if(updateItemData != null)
                        updateItemData.view += ",com.eg.android.AlipayGphone.AlipayLogin,com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity_";
                    LoggerFactory.getTraceLogger().info(logTag, "initUpdateItemData from remote");
                }catch(Throwable e){
                    // A JSON parse failure falls back to the built-in list instead of leaving the
                    // previous or a null value.
                    initLocalUpdateItemData();
                    LoggerFactory.getTraceLogger().error(logTag, "initUpdateItemData", e);
                }
            }
            if(lifecycleCallbacks == null){
                LoggerFactory.getTraceLogger().info(logTag, "mActivityLifecycleCallbacks is null");
                lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        // Any activity's resume triggers the check; exceptions are caught so that
                        // lifecycle dispatch to other callbacks is not broken.
                        try {
                            alertUpdateDialog(activity);
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().error(logTag, e);
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // The destruction of any activity, not only one that showed the prompt,
                        // makes the update service reinitialise its dialog.
                        try {
                            if(updateServices == null){
                                updateServices = (UpdateServices)appContext.findServiceByInterface(UpdateServices.class.getName());
                            }
                            if(updateServices != null){
                                updateServices.reInitUpdateDialog();
                            }
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().error(logTag, e);
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }
                };
                // Registered on the application, so the callbacks fire for every activity in the
                // process.
                appContext.getApplicationContext().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    }

    /**
     * 尝试在顶部Activity上弹出更新提示
     */
    public void tryToAlertUpdateDialog(){
        // The top activity is held weakly and may be missing or already collected;
        // alertUpdateDialog tolerates the resulting null.
        WeakReference<Activity> topActivity = appContext.getTopActivity();
        if(topActivity != null){
            Activity activity = topActivity.get();
            LoggerFactory.getTraceLogger().info(logTag, "topActivity: "+(activity == null ? "null" : activity.toString()));
            alertUpdateDialog(activity);
        }
    }
}
