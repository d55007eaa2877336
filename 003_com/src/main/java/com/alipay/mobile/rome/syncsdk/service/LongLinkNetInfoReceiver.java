/*
 * Turns Android connectivity broadcasts into long-link actions. onReceive hands each broadcast to
 * SyncExecuteTask, so the work runs off the receiver thread. It records the network type in
 * sNetworkType and tells every registered OnNetInfoChangedListener whether the network is
 * connected. It then notifies LongLinkTransportManager. Finally it either tears down the link and
 * schedules a delayed reconnect, or restarts or refreshes the ConnManager owned by
 * LongLinkService.
 */
package com.alipay.mobile.rome.syncsdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.alipay.mobile.common.transportext.biz.appevent.AmnetEventNotify;
import com.alipay.mobile.common.transportext.biz.spdy.longlink.LongLinkTransportManager;
import com.alipay.mobile.rome.syncsdk.LinkSelector;
import com.alipay.mobile.rome.syncsdk.LinkStateManager;
import com.alipay.mobile.rome.syncsdk.OnNetInfoChangedListener;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.transport.LinkTypeProvider;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.NetInfoHelper;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LongLinkNetInfoReceiver extends BroadcastReceiver {

    static final String TAG = LongLinkNetInfoReceiver.class.getSimpleName();
    /**
     * Written on the executor thread and read statically through isMobileNet, hence volatile; it
     * starts at 0, so isMobileNet returns true before the first broadcast arrives.
     */
    public static volatile int sNetworkType = 0;
    /**
     * Copy-on-write, so dispatch in onReceive iterates a snapshot and listeners may be added or
     * cleared while it runs.
     */
    List listeners = new CopyOnWriteArrayList();

    public static boolean isMobileNet() {
        if (sNetworkType == 0) {
            return true;
        }
        return false;
    }

    public void addNetInfoChangedListener(OnNetInfoChangedListener onNetInfoChangedListener) {
        // Null listeners and ones already registered are ignored, so each listener is called at
        // most once per broadcast.
        if (onNetInfoChangedListener == null || listeners.contains(onNetInfoChangedListener)) {
            return;
        }
        listeners.add(onNetInfoChangedListener);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Every step below runs later on the SyncExecuteTask executor, not in the broadcast
        // callback; the outer catch logs any Exception instead of letting it escape.
        SyncExecuteTask.submit(new Runnable() {
            @Override
            public void run() {
                try {

                    String action = intent.getAction();
                    if (!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        return;
                    }
                    boolean isNetAvailable = NetInfoHelper.isNetAvailable(context);
                    // The extra defaults to true when absent, so disconnection is decided by both
                    // checks together: the network counts as down only if NetInfoHelper reports it
                    // unavailable and the extra says no connectivity (e.g. available=false with
                    // the extra missing gives disconnected; available=true always gives
                    // connected).
                    boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
                    sNetworkType = NetInfoHelper.getNetworkType(context);
                    final boolean isNetDisconnected = !isNetAvailable && noConnectivity;

                    List listeners = LongLinkNetInfoReceiver.this.listeners;
                    if (listeners != null && !listeners.isEmpty()) {
                        Iterator itr = listeners.iterator();
                        boolean isNetConnected = !isNetDisconnected;
                        while (itr.hasNext()) {
                            OnNetInfoChangedListener item = (OnNetInfoChangedListener)itr.next();
                            item.onNetInfoChanged(isNetConnected, sNetworkType);
                        }

                    }

                    // Isolated in its own try so a failure in the transport manager cannot skip
                    // the disconnect or reconnect handling below.
                    try {
                        // 通知长链管理器
                        LongLinkTransportManager.getInstance().notifyNetworkConnectivity(context, intent);
                    } catch(Throwable e) {
                        LogUtils.e("SpdyConnectionAdaptor", "notifyNetState: [ SpdyConnectionAdaptor ] [ Throwable=" + e + " ]");
                    }


                    if (isNetDisconnected) {// 网络断开 
                        if(TextUtils.equals("mmtp", LinkSelector.getLinkType())){
                            // mmtp long connection's status
                            int status = AmnetEventNotify.onSyncGetConnState();
                            // For the mmtp link, any connection state other than 0, 1 or 5 is
                            // treated as the socket still being usable, and the handler stops
                            // without disconnecting or scheduling a reconnect.
                            if(status != 0 
                                    && status != 1 
                                    && status != 5){
                                LogUtils.w(TAG, "onReceive[net disconnect but mmtp's socket is ok]");
                                return;
                            }
                        }
                        
                        LogUtils.w(TAG, "onReceive[net disconnect]");
                        // A pending connect timeout would otherwise keep running against a link
                        // that is being dropped.
                        SyncTimerManager.getInstance().stopConnectTimeOutTimer();

                        // ssl链路处理
                        if(TextUtils.equals("ssl", LinkSelector.getLinkType())){
                            // getConnManager creates a manager if none exists, so this call has an
                            // instance to disconnect.
                            ConnManager connManager = LongLinkService.getInstance().getConnManager();
                            connManager.disconnect();
                        }
                        
                        //网络断开, 5s后调度重连
                        SyncExecuteTask.submitDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ReconnCtrl.setFailCountForReconn(ReconnCtrl.RECONNECT_TYPE_NETSTATE_CHANGE);
                                if (ReconnCtrl.isReconnEnable()) {
                                    SchedulerJobs.scheduleReconnJob();
                                } else {
                                    LogUtils.w(TAG, "onReceive: [ isReconnEnable=false ]");
                                }
                            }
                        }, 5000L);
                    } else {// 网络连通
                        LogUtils.d(TAG, "onReceive [ isNetAvailable=" + isNetAvailable + " ][action=" + action + "]");
                        // Connectivity is back, so the link-timeout flag is cleared before the
                        // link is checked.
                        LinkConstants.IS_LINK_TIMEOUT = false;
                        if(TextUtils.equals("mmtp", LinkSelector.getLinkType())){
                            // mmtp无需处理链路
                            return;
                        }else{
                            final ConnManager connManager = LongLinkService.getInstance().getConnManager();
                            
                            // 长链管理器未初始化
                            if (connManager == null) {
                                LogUtils.w(TAG, "onReceive:[ connManager=null ]");
                                return;
                            }

                            //被强制停止
                            if (ReconnCtrl.isForceStopped()) {
                                LogUtils.w(TAG, "onReceive: [ isForceStopped=true ]");
                                return;
                            }

                            //长链接没建立
                            if (!connManager.isConnected()) {
                                LogUtils.d(TAG, "onReceive: [ isConnected=false - need connect ]");
                                // When reconnecting is currently disabled, the fail count is set
                                // for a one-time enable before connect is called.
                                if (!ReconnCtrl.isReconnEnable()) {
                                    ReconnCtrl.setFailCountForOnceEnable();
                                }

                                connManager.connect();
                                return;
                            }

                            // 连接已建立, 修改statemachine为CONNECTED状态
                            LinkStateManager.setLinkState(LinkStateManager.LinkState.CONNECTED);

                            // ssl发送心跳
                            if("ssl".equals(LinkTypeProvider.getLinkType())){
                                connManager.sendHeartBeatPacket();
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "Net state handle found exception:" + e);
                }

            }
        });

    }

    /**
     * Listeners are never removed one at a time; this empties the whole list.
     */
    public void removeAllNetInfoChangedListeners() {
        listeners.clear();
    }
}
