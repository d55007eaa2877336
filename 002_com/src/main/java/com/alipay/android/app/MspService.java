/*
 * Android service that hands out one of several binders from a service adapter, chosen by the bind
 * action and by the package the service runs in. onCreate records CPU time, runs the one-time and
 * the per-create helper initialisation, and outside the primary package installs its own uncaught
 * exception handler. onDestroy stops the helpers, restores the earlier handler and clears the
 * one-time flag. That flag is static, so all instances in the process share it, and it decides
 * whether the one-time setup and a new adapter happen on create.
 */
package com.alipay.android.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;

import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.plugin.manager.PhonecashierMspEngine;
import com.alipay.android.app.sys.DeviceInfo;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.LogUtils;

public class MspService extends Service {
    /**
     * 绑定池
     */
    private IServiceAdapter serviceAdapter;

    /**
     * Handler that was current before onCreate installed ours; MspUncaughtExceptionHandler reads
     * it to forward exceptions, and onDestroy puts it back.
     */
    Thread.UncaughtExceptionHandler previousExceptionHandler = null;
    private Thread.UncaughtExceptionHandler exceptionHandler = new MspUncaughtExceptionHandler(this);
    	
    /**
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(Intent intent) {
        String action = null;
        if (null != intent) {
            action = intent.getAction();
        }

        // 在onBind里面做网络静默初始化
        try {
        	// A failure in network setup is only logged, so binding still goes ahead.
        	PhonecashierMspEngine.getInstance().initNetwork(getApplicationContext());
        } catch (Throwable e) {
        	LogUtils.printExceptionStackTrace(e);
        }
        
        PhonecashierMspEngine.getInstance().loadProperties(PhonecashierMspEngine.getInstance().getContext());

        //直接创建一个实例
        if (serviceAdapter == null){
            // onCreate creates the adapter only while the static flag is false and swallows its
            // own errors, so the field can still be null here; it is then created on demand.
            serviceAdapter = new DefaultServiceAdapter();
        }
        
        LogUtils.record(4, "phonecashiermsp#MspService", "MspService.onBind", "mspservice onbind" + action);
        PhonecashierMspEngine.getInstance().performanceBuilder("mspservice_onbind");
        
        //钱包包名下只提供MSP和快捷支付入口
        if (TextUtils.equals(getPackageName(), "com.eg.android.AlipayGphone") 
        || TextUtils.equals(getPackageName(),"com.eg.android.AlipayGphoneRC")){
            /**
             * 如果是MSP入口
             */
            if (TextUtils.equals(action, "com.alipay.android.app.IAliPay")
                    || TextUtils.equals(action, "com.eg.android.AlipayGphone.IAliPay")) {
                return serviceAdapter.getMspBinder();

                /**
                 * 其他入口
                 */
            } else {
                // Under those two package names any other action, including a null one, gets the
                // mini binder, so the SDK binder is never returned there.
                return serviceAdapter.getMiniBinder();
            }
        }
        
        /**
         * 如果是MSP入口
         */
        if (TextUtils.equals(action, "com.alipay.android.app.IAliPay")
                || TextUtils.equals(action, "com.eg.android.AlipayGphone.IAliPay")) {
            return serviceAdapter.getMspBinder();

            /**
             * 如果是快捷支付入口
             */
        } else if (TextUtils.equals(action, "com.alipay.android.app.IAlixPay")
                || TextUtils.equals(action, "com.eg.android.AlipayGphone.IAlixPay")) {
            return serviceAdapter.getMiniBinder();

        } else {
            // Outside those packages an unknown or null action gets the SDK binder only while SDK
            // mode is on; otherwise onBind returns null and the client gets no interface.
            if (GlobalConstant.sdkEnabled) {
                return serviceAdapter.getSdkBinder();
            }

        }

        return null;
    }

    /**
     * 是否已执行过首次创建时的初始化
     */
    private static boolean firstCreated = false;

    /**
     * @see android.app.Service#onCreate()
     */
    @Override
    public void onCreate() {
        try {
            PhonecashierMspEngine.getInstance().performanceBuilder("mspservice_oncreated_start");
            super.onCreate();

            // CPU time the process has used so far, logged and stored in GlobalContext.
            long elapsedCpuTime = Process.getElapsedCpuTime();
            LogUtils.record(4, "phonecashiermsp#MspService", "MspService.onCreate", "process run"
                    + elapsedCpuTime);
            GlobalContext.getInstance().setCpuTime(elapsedCpuTime);
            
            if (!firstCreated) {
                serviceAdapter = new DefaultServiceAdapter();
                LogUtils.record(1, "phonecashiermsp#MspService", "MspService.onCreate", "load properties");
            }
            
            // Our handler is installed only outside the primary package, and only on the thread
            // running onCreate.
            if (!DeviceInfo.isPrimaryPackage(getPackageName())) {
                previousExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
                Thread.currentThread().setUncaughtExceptionHandler(exceptionHandler);
            }

            // The flag is set before the one-time init runs, so if that init throws it is not
            // retried until onDestroy clears the flag.
            if (!firstCreated) {
                firstCreated = true;
                //1、初始化一次性的内容
                MspInitAssistService.initFirstCreate(this);
            }

            //2、初始化MspService每次都要重新实例化的功能
            MspInitAssistService.initServiceCreate();
            LogUtils.record(1, "phonecashiermsp#MspService", "MspService.onCreate", "LauncherApplication startup : MspService onCreate end");
            PhonecashierMspEngine.getInstance().performanceBuilder("mspservice_oncreated_end");
        } catch (Throwable e) {
            LogUtils.printExceptionStackTrace(e);
        }
    }

    /**
     * @see android.app.Service#onDestroy()
     */
    @Override
    public void onDestroy() {
        MspInitAssistService.stopServiceDestory();
        // The earlier handler is restored only if ours is still installed, so a handler that other
        // code set later is left in place.
        if (Thread.currentThread().getUncaughtExceptionHandler() == exceptionHandler) {
            Thread.currentThread().setUncaughtExceptionHandler(previousExceptionHandler);
        }
        // Clearing the static flag makes the next created service repeat the one-time
        // initialisation and build a new adapter.
        firstCreated = false;
        LogUtils.record(4, "phonecashiermsp#MspService", "MspService.onDestroy", "has been executed");
        super.onDestroy();
    }

}
