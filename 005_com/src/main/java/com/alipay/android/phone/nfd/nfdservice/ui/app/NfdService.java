/*
 * Runs the wifi background service. onCreate sets up shared context, logging, device info, config
 * singletons and the app-info receiver, then creates the wifi helper with its listener and fetches
 * business beans from BeanFactory. onBind returns a binder bean wired to that same helper and
 * listener. onStartCommand schedules a wifi sync through the apdid manager, which AppInfoReceiver
 * also feeds. onDestroy tears these down, releasing BeanFactory and unregistering the receiver
 * last.
 */
package com.alipay.android.phone.nfd.nfdservice.ui.app;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import com.alipay.android.phone.nfd.nfdservice.api.utils.BeanFactory;
import com.alipay.android.phone.nfd.nfdservice.api.utils.NfdConfigManager;
import com.alipay.android.phone.nfd.nfdservice.biz.BizManager;
import com.alipay.android.phone.nfd.nfdservice.biz.BizManagerImpl;
import com.alipay.android.phone.nfd.nfdservice.biz.ServiceHelper;
import com.alipay.android.phone.nfd.nfdservice.biz.ServiceHelperImpl;
import com.alipay.android.phone.nfd.nfdservice.biz.runtime.BizRuntime;
import com.alipay.android.phone.nfd.nfdservice.biz.wifisync.WifiSsidUpdateService;
import com.alipay.android.phone.nfd.nfdservice.biz.wifisync.WifiSsidUpdater;
import com.alipay.android.phone.nfd.nfdservice.ui.common.MiscReceiver;
import com.alipay.android.phone.nfd.nfdservice.ui.common.NfdServiceBinder;
import com.alipay.android.phone.nfd.nfdservice.ui.common.WifiListener;
import com.alipay.android.phone.nfd.nfdservice.ui.common.WifiManagerHelper;
import com.alipay.android.phone.nfd.nfdservice.util.ContextUtils;
import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;
import com.alipay.android.phone.nfd.nfdservice.util.NfdAppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobilesecurity.taobao.sso.util.TaobaoSsoLoginUtils;

public class NfdService extends Service {

    /**
     * Package-visible so AppInfoReceiver logs under the same tag.
     */
    static final String TAG = LogUtil.getTag(NfdService.class.getSimpleName());
    private BroadcastReceiver appInfoReceiver;
    /**
     * Package-visible so AppInfoReceiver can push the apdid into it; it is null until onCreate
     * finishes.
     */
    WifiSsidUpdateService apdidManager;
    private BizManager nfdBizManager;
    private ServiceHelper serviceHelper;
    private MiscReceiver miscReceiver;
    private WifiListener wifiListener;
    private WifiManagerHelper wifiManager;

    public static final Application getAppContext() {
        return ContextUtils.getApplication();
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (LogUtil.isSwitch()) {
            LogUtil.d(TAG, " =======> onBind");
        }
        // wifiListener and wifiManager are both null when the platform has no wifi support, and
        // the binder is handed them as they are.
        NfdServiceBinder binder = BeanFactory.getBean(NfdServiceBinder.class);
        binder.setWifiListener(wifiListener);
        binder.setWifiManager(wifiManager);
        return (IBinder) binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These steps run in order, and the first exception skips all the rest silently, including
        // the receiver registration. The wifi and bean setup below runs regardless.
        try {
            // Set first, because getAppContext and the later init calls can depend on the stored
            // Application.
            ContextUtils.setApplication(getApplication());

            LogUtil.initLogContext(getApplicationContext());

            DeviceInfo.createInstance(getApplicationContext());

            miscReceiver = BeanFactory.getBean(MiscReceiver.class);
            miscReceiver.init(getApplicationContext());

            TaobaoSsoLoginUtils.init(getApplicationContext());

            NfdAppInfo.getInstance().init(getApplicationContext());

            NfdConfigManager.getInstance().init(getApplicationContext());

            //appinfo
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.ali.user.mobile.info.AppInfo.ACTION");
                appInfoReceiver = new AppInfoReceiver(this);
                // On API 33 and later, the receiver is registered as not exported, so broadcasts
                // from other apps are not delivered. AppInfoReceiver's package check covers older
                // versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(appInfoReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(appInfoReceiver, filter);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "registeLocBroadcast exception", e);
            }
        } catch (Exception e) {
            // 初始化异常时忽略
        }

        // create returns null when wifi is unsupported; in that case a toast is shown and the
        // listener is never made.
        if (wifiManager == null) {
            wifiManager = WifiManagerHelper.create(this);
            if (wifiManager == null) {
                Toast.makeText(this, "WIFI feature is not supported on this platform!", Toast.LENGTH_SHORT).show();
            } else {
                wifiListener = new WifiListener();
                wifiManager.addListener(wifiListener);
            }
        }

        // These are fetched outside the try, so they are set even if init failed. onStartCommand
        // and onDestroy dereference them without null checks.
        nfdBizManager = (BizManager) BeanFactory.getBean(BizManagerImpl.class);
        serviceHelper = (ServiceHelper) BeanFactory.getBean(ServiceHelperImpl.class);
        apdidManager = (WifiSsidUpdateService) BeanFactory.getBean(WifiSsidUpdater.class);
        if (LogUtil.isSwitch()) {
            LogUtil.d(TAG, " =======> onCreate");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener is removed before the helper is closed, so it receives no callbacks during
        // shutdown.
        if (wifiManager != null) {
            wifiManager.removeListener(wifiListener);
            wifiListener = null;
            wifiManager.close();
            wifiManager = null;
        }

        if (miscReceiver != null) {
            miscReceiver.release();
            miscReceiver.unregister(getApplicationContext());
        }

        // The runtime is shut down before the biz manager and service helper are stopped.
        BizRuntime.shutdown();

        // 关闭NfdBizManager
        nfdBizManager.stop();

        serviceHelper.stop();

        LogUtil.onDestroy();

        // 清理掉之前启动的所有的模块。
        BeanFactory.release();

        if (LogUtil.isSwitch()) {
            LogUtil.d(TAG, " =======> onDestroy");
        }
        // 撤销AppInfo广播接收器
        try {
            // Kept in a try because the receiver may never have been registered if init failed
            // earlier; the resulting exception is only logged.
            unregisterReceiver(this.appInfoReceiver);
        } catch (Exception e) {
            LogUtil.e(TAG, "unRegisteLocBroadCast exception", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (LogUtil.isSwitch()) {
            LogUtil.d(TAG, " =======> onStartCommand");
        }

        // Every start request schedules another sync; apdidManager was set in onCreate, which runs
        // first.
        apdidManager.scheduleWifiSync();

        // If the process is killed, the system does not recreate the service until a new start
        // request arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (LogUtil.isSwitch()) {
            LogUtil.d(TAG, " =======> onUnbind");
        }
        return super.onUnbind(intent);
    }
}
