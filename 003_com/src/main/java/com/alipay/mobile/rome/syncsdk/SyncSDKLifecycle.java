/*
 * Ties the sync SDK's long link to app-wide events: onInitialize registers a connectivity
 * receiver, a screen on/off receiver and a tunnel-change listener, and onFinish unregisters all
 * three and drops the singleton. A screen-off broadcast stops the link. A screen-on broadcast
 * restarts it only while the app is in the foreground, and both then recheck short-link mode.
 * Tunnel change events arrive through update and are passed as onTunnelSwitch and
 * afterTunnelSwitch to the long-link callbacks of LongLinkServiceManager and LongLinkManager2, in
 * an order chosen by the new tunnel type. The initialized flag makes repeated calls to either
 * lifecycle method do nothing.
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
import com.alipay.mobile.rome.syncsdk.service.LongLinkNetInfoReceiver;
import com.alipay.mobile.rome.syncsdk.transport.shortlink.SyncShortLinkModeManager;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.AppStatusUtils;
import com.alipay.mobile.rome.syncsdk.util.AppStatusUtils.AppStatus;
import com.alipay.mobile.rome.syncsdk.util.AppStatusUtils.ScreenStatus;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncsdk.zlink2.LongLinkManager2;

import java.util.Observable;

public class SyncSDKLifecycle extends ILifecycle implements NetworkTunnelChangedListener {

    /**
     * Created and registered in onInitialize and set to null in onFinish; while it is null,
     * listeners passed to addNetInfoChangedListener are dropped.
     */
    private LongLinkNetInfoReceiver netInfoReceiver;
    private BroadcastReceiver screenReceiver;

    /**
     * Created lazily by getInstance and cleared by onFinish, so the first getInstance after a
     * finish builds a fresh object whose initialized flag is false.
     */
    private static SyncSDKLifecycle instance;
    /**
     * Set before any receiver is registered, so a registration that throws is only logged, and a
     * later onInitialize returns without trying again.
     */
    private boolean initialized = false;
    /**
     * Application context taken at construction; the screen receiver and update use it to look up
     * LongLinkServiceManager.
     */
    Context context;

    private SyncSDKLifecycle() {
        context = AppContextHelper.getApplicationContext();
    }

    /**
     * Creates the instance on the first call, checking again under the class lock before
     * constructing it.
     */
    public static SyncSDKLifecycle getInstance() {
        if (instance == null) {
            synchronized (SyncSDKLifecycle.class) {
                if (instance == null) {
                    instance = new SyncSDKLifecycle();
                }
            }
        }
        return instance;
    }

    /**
     * Before onInitialize or after onFinish there is no receiver, and the listener is ignored
     * without any error.
     */
    public void addNetInfoChangedListener(OnNetInfoChangedListener listener) {
        if (netInfoReceiver != null) {
            netInfoReceiver.addNetInfoChangedListener(listener);
        }
    }

    @Override
    public void onFinish() {
        // Returns at once when not initialized, so calling onFinish twice, or before onInitialize,
        // does nothing.
        if (!initialized) {
            return;
        }

        initialized = false;

        LogUtils.i("SyncSDKLifecycle", "unregisterActionReceiver");

        // Listeners are cleared only if unregistering succeeds; either way netInfoReceiver is set
        // to null afterwards.
        try {
            if (netInfoReceiver != null) {
                AppContextHelper.getApplicationContext().unregisterReceiver(netInfoReceiver);
                netInfoReceiver.removeAllNetInfoChangedListeners();
            }
        } catch (Exception e) {
            LogUtils.e("SyncSDKLifecycle",
                    "unregisterActionReceiver: [ Exception=" + e + " ]");
        }
        netInfoReceiver = null;

        // screenReceiver is set to null only when unregistering it succeeds.
        if (screenReceiver != null) {
            try {
                AppContextHelper.getApplicationContext().unregisterReceiver(screenReceiver);
                screenReceiver = null;
            } catch (Exception e) {
                LogUtils.e("SyncSDKLifecycle",
                        "unregisterScreenListener  [ Exception=" + e + " ]");
            }
        }
        // After removal, NetworkTunnelStrategy no longer calls update on this object.
        NetworkTunnelStrategy.getInstance().removeNetworkTunnelChangedListener(this);

        // Clearing the singleton makes the next getInstance build a new, uninitialized object.
        instance = null;
    }

    @Override
    public void onInitialize() {
        if (initialized) {
            return;
        }

        initialized = true;

        LogUtils.i("SyncSDKLifecycle", "registerNetInfoReceiver");

        try {
            // Registered on the application context for CONNECTIVITY_ACTION, so the registration
            // is not tied to any activity.
            netInfoReceiver = new LongLinkNetInfoReceiver();

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            AppContextHelper.getApplicationContext().registerReceiver(netInfoReceiver, intentFilter);
        } catch (Exception e) {
            LogUtils.e("SyncSDKLifecycle",
                    "registerNetInfoReceiver: [ Exception=" + e + " ]");
        }

        try {
            // Android delivers screen on/off broadcasts only to receivers registered at run time,
            // which is why this receiver is built and registered in code here.
            screenReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    LogUtils.i("SyncSDKLifecycle",
                            "ScreenStatusReceiver Action=" + intent.getAction() + " [LinkType: "
                                    + LinkSelector.getConnectType());
                    String action = intent.getAction();
                    // Screen off records the state in AppStatusUtils and stops the long link
                    // whatever the app's foreground state is.
                    if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        AppStatusUtils.SCREEN_STATUS = ScreenStatus.SCREEN_OFF;
                        LongLinkServiceManager.getInstance(SyncSDKLifecycle.this.context).stopLink();
                    } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                        AppStatusUtils.SCREEN_STATUS = ScreenStatus.SCREEN_ON;
                        // In the background the screen-on state is recorded, but the link stays
                        // stopped.
                        if (AppStatusUtils.getCurrentAppStatus() == AppStatus.FOREGROUND) {
                            MonitorSyncLink.monitor("EVENT_SCREENON_RESUME",
                                    String.valueOf(System.currentTimeMillis()), "", "");
                            LongLinkServiceManager.getInstance(SyncSDKLifecycle.this.context).startLink();
                        }
                    } else {
                        // Any other action returns before the short-link check.
                        return;
                    }
                    // Reached only after a screen-off or screen-on, once the link has been stopped
                    // or started.
                    SyncShortLinkModeManager.getInstance().checkShortLinkMode();
                }
            };

            IntentFilter screenIntentFilter = new IntentFilter();
            screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);

            AppContextHelper.getApplicationContext().registerReceiver(screenReceiver,
                    screenIntentFilter);

        } catch (Exception e) {
            LogUtils.e("SyncSDKLifecycle",
                    "registerScreenListener: [ Exception=" + e + " ]");
        }
        // Registering this object makes NetworkTunnelStrategy call update when the tunnel changes.
        NetworkTunnelStrategy.getInstance().addNetworkTunnelChangedListener(this);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // The app-specific AppDifference decides whether tunnel switching is handled at all; when
        // it is not, every event is ignored.
        if(!SyncMultiAppAdapter.getAppDifference().isTunnelSwitchSupported()) {
            LogUtils.d("SyncSDKLifecycle", "hk app does not support tunnel switch currently!");
            return;
        }
        // Arguments of any other type are ignored.
        if (arg instanceof TunnelChangeEventModel) {
            TunnelChangeEventModel tunnelChangeEventModel = (TunnelChangeEventModel) arg;
            int newTunnelType = tunnelChangeEventModel.newTunnelType;
            LogUtils.i("SyncSDKLifecycle", "update newTunnelType=" + newTunnelType + ", current type:" + tunnelChangeEventModel.currentTunnelType);
            // 当前隧道和新隧道不一样时才进入处理逻辑
            if (tunnelChangeEventModel.currentTunnelType != tunnelChangeEventModel.newTunnelType) {
                MonitorSyncLink.monitor("TUNNEL_CHANGED",
                        String.valueOf(System.currentTimeMillis()),
                        "current:" + LinkSelector.getConnectType(), "new:" + newTunnelType);
                // Example: an event with current 1 and new 3 takes the case 3 branch, new 1 or 2
                // take the first branch, and any other new value only records the monitor event.
                switch (newTunnelType) {
                    case 2:
                    case 1:
                        // For new types 1 and 2, LongLinkManager2's callback gets onTunnelSwitch,
                        // and LongLinkServiceManager's is used only when the first is null;
                        // afterTunnelSwitch then goes to LongLinkServiceManager's callback if it
                        // exists.
                        LongLinkServiceManager longLinkServiceManager = LongLinkServiceManager
                                .getInstance(context);
                        ICommonCallback commonCallback = LongLinkManager2.getInstance().getLongLinkCallback();
                        if (commonCallback != null) {
                            commonCallback.onTunnelSwitch();
                        } else {
                            ICommonCallback commonCallbackCallback = longLinkServiceManager
                                    .getLongLinkCallback();
                            if (commonCallbackCallback != null) {
                                commonCallbackCallback.onTunnelSwitch();
                            }
                        }
                        commonCallback = longLinkServiceManager.getLongLinkCallback();
                        if (commonCallback != null) {
                            commonCallback.afterTunnelSwitch();
                        }
                        break;
                    case 3:
                        // Mirrors the branch above with the two managers swapped:
                        // LongLinkServiceManager comes first for onTunnelSwitch, and
                        // LongLinkManager2 receives afterTunnelSwitch.
                        commonCallback = LongLinkServiceManager.getInstance(context).getLongLinkCallback();
                        if (commonCallback != null) {
                            commonCallback.onTunnelSwitch();
                        } else {
                            ICommonCallback commonCallbackCallback = LongLinkManager2.getInstance()
                                    .getLongLinkCallback();
                            if (commonCallbackCallback != null) {
                                commonCallbackCallback.onTunnelSwitch();
                            }
                        }
                        commonCallback = LongLinkManager2.getInstance().getLongLinkCallback();
                        if (commonCallback != null) {
                            commonCallback.afterTunnelSwitch();
                        }
                        break;
                    default:
                        break;
                }
            } else {
                LogUtils.w("SyncSDKLifecycle", "update tunnel type is not changed!");
            }
        }
    }
}
