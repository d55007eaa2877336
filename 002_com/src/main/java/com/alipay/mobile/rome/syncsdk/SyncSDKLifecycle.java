/*
 * Singleton that ties the sync SDK to device events: onInitialize registers a connectivity
 * receiver, a screen on/off receiver and a tunnel-change listener, and onFinish removes all three
 * and drops the singleton. The registered flag turns repeated calls to either method into no-ops.
 * Screen-off stops the long link through LongLinkServiceManager, and screen-on restarts it only
 * while the app is in the foreground. update receives tunnel changes and routes onTunnelSwitch and
 * afterTunnelSwitch between the two long-link managers' callbacks according to the new tunnel
 * type.
 */
package com.alipay.mobile.rome.syncsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alipay.mobile.common.transport.strategy.NetworkTunnelChangedListener;
import com.alipay.mobile.common.transport.strategy.NetworkTunnelStrategy;
import com.alipay.mobile.common.transport.strategy.TunnelChangeEventModel;
import com.alipay.mobile.rome.syncsdk.adapter.SyncMultiAppAdapter;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.service.LongLinkNetInfoReceiver;
import com.alipay.mobile.rome.syncsdk.transport.shortlink.SyncShortLinkModeManager;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.AppStatusUtils;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncsdk.zlink2.LongLinkManager2;

import java.util.Observable;

public final class SyncSDKLifecycle extends ILifecycle implements NetworkTunnelChangedListener {

    /*** 网络信息接收器，网络改变等一些广播状态由它来监听*/
    private LongLinkNetInfoReceiver netInfoReceiver;
    /**
     * Volatile for the double-checked locking in getInstance; onFinish sets it back to null so a
     * later getInstance builds a new object.
     */
    private volatile static SyncSDKLifecycle instance;
    /**
     * Guards onInitialize and onFinish so each does its work once per register/unregister cycle.
     */
    private boolean registered =false;
    private BroadcastReceiver screenReceiver;
    /**
     * Application context taken at construction; the screen receiver and update use it to reach
     * LongLinkServiceManager.
     */
    final Context context;

    private SyncSDKLifecycle(){
        context = AppContextHelper.getApplicationContext();
    }

    public static SyncSDKLifecycle getInstance() {
        if (instance == null) {
            synchronized (SyncSDKLifecycle.class) {
                if (instance == null)
                    instance = new SyncSDKLifecycle();
            }
        }
        return instance;
    }

    public final void addNetInfoChangedListener(OnNetInfoChangedListener netInfoChangedListener) {
        // Before onInitialize or after onFinish the receiver is null and the listener is silently
        // dropped.
        if (netInfoReceiver != null) {
            netInfoReceiver.addNetInfoChangedListener(netInfoChangedListener);
        }
    }

    @Override
    public final void onFinish() {
        if (registered) {
            // Cleared first, so the object counts as unregistered even if a step below fails.
            registered = false;
            LogUtils.i("SyncSDKLifecycle","unregisterActionReceiver");
            try {
                if(netInfoReceiver != null) {
                    AppContextHelper.getApplicationContext().unregisterReceiver(netInfoReceiver);
                    netInfoReceiver.removeAllNetInfoChangedListeners();
                }
            } catch (Exception e) {
                LogUtils.e("SyncSDKLifecycle","unregisterActionReceiver: [ Exception=" + e + " ]");
            }
            // Dropped even when unregistering threw, so addNetInfoChangedListener ignores new
            // listeners from here on.
            netInfoReceiver = null;
            if (screenReceiver != null){
                try {
                    AppContextHelper.getApplicationContext().unregisterReceiver(screenReceiver);
                    // Cleared only when unregistering succeeded.
                    screenReceiver = null;
                } catch (Exception e){
                    LogUtils.e("SyncSDKLifecycle", "unregisterScreenListener  [ Exception=" + e + " ]");
                }
            }


            NetworkTunnelStrategy.getInstance().removeNetworkTunnelChangedListener(this);
            // The next getInstance returns a fresh, unregistered object whose onInitialize
            // registers everything again.
            instance = null;
        }
    }

    @Override
    public final void onInitialize() {
        if (!registered) {
            registered = true;
            LogUtils.i("SyncSDKLifecycle","registerNetInfoReceiver");
            try {
                // Listens only for connectivity changes; a failure here is logged and screen
                // registration still goes ahead.
                netInfoReceiver = new LongLinkNetInfoReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                AppContextHelper.getApplicationContext().registerReceiver(netInfoReceiver, filter);
            } catch (Exception e) {
                LogUtils.e("SyncSDKLifecycle","registerNetInfoReceiver: [ Exception=" + e + " ]");
            }
            try {
                screenReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context ctx, Intent intent) {
                        LogUtils.i("SyncSDKLifecycle", "ScreenStatusReceiver Action=" + intent.getAction()
                            + " [LinkType: " + LinkManager.getImpl().getTypeConsiderMMTP());
                        String action = intent.getAction();
                        // Screen-off always stops the link; screen-on restarts it, and records the
                        // resume event, only when the app is in the foreground.
                        if (Intent.ACTION_SCREEN_OFF.equals(action)){
                            AppStatusUtils.SCREEN_STATUS = AppStatusUtils.ScreenStatus.SCREEN_OFF;
                            LongLinkServiceManager.getInstance(context).stopLink();
                        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                            AppStatusUtils.SCREEN_STATUS = AppStatusUtils.ScreenStatus.SCREEN_ON;
                            if (AppStatusUtils.getCurrentAppStatus() == AppStatusUtils.AppStatus.FOREGROUND){
                                MonitorSyncLink.monitor("EVENT_SCREENON_RESUME",String.valueOf(System.currentTimeMillis()), "", "");
                                LongLinkServiceManager.getInstance(context).startLink();
                            }
                        }else {
                            // Other actions return before the short-link recheck, which runs after
                            // both screen-off and screen-on.
                            return;
                        }
                        SyncShortLinkModeManager.getInstance().checkShortLinkMode();
                    }
                };
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
                intentFilter.addAction(Intent.ACTION_SCREEN_ON);
                AppContextHelper.getApplicationContext().registerReceiver(screenReceiver, intentFilter);
            } catch (Exception e) {
                LogUtils.e("SyncSDKLifecycle","registerScreenListener: [ Exception=" + e + " ]");
            }

            // The tunnel listener is added after both receivers, whether or not their registration
            // failed.
            NetworkTunnelStrategy.getInstance().addNetworkTunnelChangedListener(this);
        }

    }

    @Override
    public final void update(Observable observable, Object arg) {
        try {
            // Apps whose adapter reports no tunnel-switch support ignore every event.
            if (!SyncMultiAppAdapter.getAppDifference().isTunnelSwitchSupported()) {
                LogUtils.d("SyncSDKLifecycle", "hk app does not support tunnel switch currently!");
                return;
            }

            if (!(arg instanceof TunnelChangeEventModel))
                return;

            TunnelChangeEventModel event = (TunnelChangeEventModel) arg;
            int newTunnelType = event.newTunnelType;
            LogUtils.i("SyncSDKLifecycle", "update newTunnelType=" + newTunnelType + ", current type:" + event.currentTunnelType);


            // Equal old and new types are logged and ignored, so only real changes are monitored
            // and dispatched.
            if (event.currentTunnelType == event.newTunnelType) {
                LogUtils.w("SyncSDKLifecycle", "update tunnel type is not changed!");
                return;
            }
            MonitorSyncLink.monitor("TUNNEL_CHANGED", String.valueOf(System.currentTimeMillis()), "current:" + LinkManager.getImpl().getTypeConsiderMMTP(), "new:" + newTunnelType);

            // For types 2 and 1, the LongLinkManager2 callback gets onTunnelSwitch, and the
            // LongLinkServiceManager callback gets it only when the first is null;
            // afterTunnelSwitch then goes to the LongLinkServiceManager callback whenever one is
            // set.
            if (newTunnelType == 2 || newTunnelType == 1) {
                LongLinkServiceManager longLinkServiceManager = LongLinkServiceManager.getInstance(context);
                ICommonCallback callback2 = LongLinkManager2.getInstance().getLongLinkCallback();
                if (callback2 != null) {
                    callback2.onTunnelSwitch();
                } else {
                    ICommonCallback callback1 = longLinkServiceManager.getLongLinkCallback();
                    if (callback1 != null) {
                        callback1.onTunnelSwitch();
                    }
                }

                // 切换完成回调
                ICommonCallback callback1 = longLinkServiceManager.getLongLinkCallback();
                if (callback1 != null) {
                    callback1.afterTunnelSwitch();
                }
            } else if (newTunnelType == 3) {
                // Type 3 mirrors the branch above with the managers swapped:
                // LongLinkServiceManager first for onTunnelSwitch, and LongLinkManager2 for
                // afterTunnelSwitch. Any other new type is only recorded by the monitor call.
                ICommonCallback callback1 = LongLinkServiceManager.getInstance(context).getLongLinkCallback();
                if (callback1 != null) {
                    callback1.onTunnelSwitch();
                } else {
                    ICommonCallback callback2 = LongLinkManager2.getInstance().getLongLinkCallback();
                    if (callback2 != null) {
                        callback2.onTunnelSwitch();
                    }
                }

                // 切换完成回调
                ICommonCallback callback2 = LongLinkManager2.getInstance().getLongLinkCallback();
                if (callback2 != null) {
                    callback2.afterTunnelSwitch();
                }
            }
        } catch (Throwable e) {
            // Any Throwable from the adapter or the callbacks is logged and reported to
            // LongLinkManager2 with code "3105" instead of propagating to the caller of update.
            LogUtils.e("SyncSDKLifecycle", "update tunnel error: " + e);
            LongLinkManager2.getInstance().reportException(String.valueOf(e), "3105");
        }
    }
}
