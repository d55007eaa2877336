/*
 * Listens for connectivity broadcasts and handles each one on a worker task. The task updates the
 * shared network type, tells registered listeners, and passes the intent to the SPDY adapter. It
 * then either tears the link down when the network is lost or revives it when the network returns.
 * The static networkType is shared with isMobileNet, and the listener list may change on other
 * threads while a broadcast is being handled.
 */
package com.alipay.mobile.rome.syncsdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alipay.mobile.rome.syncadapter.api.AmnetAdapterService;
import com.alipay.mobile.rome.syncadapter.api.AmnetAdapterService.LinkConstant;
import com.alipay.mobile.rome.syncadapter.api.SpdyAdapterService;
import com.alipay.mobile.rome.syncsdk.OnNetInfoChangedListener;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkState;
import com.alipay.mobile.rome.syncsdk.connection.LinkType;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.NetInfoHelper;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * 网络切换通知管理
 * 
 */
public class LongLinkNetInfoReceiver extends BroadcastReceiver {
	/**
	 * Last type read from NetInfoHelper; it is written on the worker thread and read by
	 * isMobileNet, hence volatile. It starts at 0, so isMobileNet returns true before the first
	 * broadcast arrives.
	 */
	static volatile int networkType = 0;
	/**
	 * Copy-on-write, so iteration in onReceive sees a fixed snapshot even if listeners are added
	 * or cleared meanwhile.
	 */
	final List<OnNetInfoChangedListener> netInfoListeners = new CopyOnWriteArrayList<OnNetInfoChangedListener>();

	public static boolean isMobileNet() {
		return networkType == 0 ? true : false;
	}

	/**
	 * 添加网络变化的监听&通知
	 */
	public void addNetInfoChangedListener(OnNetInfoChangedListener listener) {
		// Null and already registered listeners are ignored, so each listener is called once per
		// broadcast.
		if (listener != null && !netInfoListeners.contains(listener)) {
			netInfoListeners.add(listener);
		}
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// All handling runs on the SyncExecuteTask executor rather than inside onReceive itself;
		// the task captures context and intent.
		SyncExecuteTask.submit(new Runnable() {
			@Override
			public void run() {
				try {
					String action = intent.getAction();
					if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
						boolean isNetAvailable = NetInfoHelper.isNetAvailable(context);
						// 这个标识获取的是系统的网络状态，断开连接则为true
						boolean offline = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);

						networkType = NetInfoHelper.getNetworkType(context);
						// The network counts as lost only when both checks agree: the helper
						// reports no usable network and the broadcast flag is true. A missing flag
						// defaults to true, so in that case the helper alone decides.
						boolean lostConn = !isNetAvailable && offline;

						if (!LongLinkNetInfoReceiver.this.netInfoListeners.isEmpty()) {
							for (OnNetInfoChangedListener netInfoListener : netInfoListeners) {
								// Listeners hear about availability before any link changes. A
								// listener that throws ends the rest of this handling through the
								// catch below.
								netInfoListener.onNetInfoChanged(!lostConn, networkType);
							}
						}

						SpdyAdapterService.getInstance().notifyNetState(context, intent);

						if (lostConn) {
							if (LinkManager.getImpl().getLinkType() == LinkType.MMTP) {
								int linkState = AmnetAdapterService.getInstance().getConnState();
								// For MMTP, only a broken, linking or shutting link goes on to
								// teardown. Any other state returns early and skips the timer stop
								// and the delayed NOT_AVAILABLE check.
								if (linkState != LinkConstant.STATE_BROKEN && linkState != LinkConstant.STATE_LINKING && linkState != LinkConstant.STATE_SHUTTING) {
									LogUtils.w("LongLinkNetInfoReceiver", "onReceive[net disconnect but mmtp's socket is ok]");
									return;
								}
							}
							
							LogUtils.w("LongLinkNetInfoReceiver", "onReceive[net disconnect]");
							SyncTimerManager.getInstance().stopConnectTimeOutTimer();
							
							// Only SPDY and LONGLINK links are closed here; MMTP gets the timer
							// stop and the delayed state check but no disconnect.
							if (LinkManager.getImpl().getLinkType() == LinkType.SPDY || LinkManager.getImpl().getLinkType() == LinkType.LONGLINK) {
								LongLinkService.getInstance().getConnManager().disconnect();
							}
							
							SyncExecuteTask.submitDelayed(new Runnable() {
								@Override
								public void run() {
									// Re-checked after 5 seconds, so a drop that recovers within
									// that window does not leave the state as NOT_AVAILABLE.
									if (!NetInfoHelper.isNetAvailable(AppContextHelper.getApplicationContext())) {
										LinkManager.getImpl().setLinkState(LinkState.NOT_AVAILABLE);
									}
								}
							}, 5 * 1000);
						} else {
							LogUtils.d("LongLinkNetInfoReceiver", "onReceive [ isNetAvailable=" + isNetAvailable + " ]" + "[action=" + action + "]");
							// 网络变化，此时如果已经超时，则重新开始计算超时
							LinkConstants.IS_LINK_TIMEOUT = false;
							
							// MMTP links get no connect or heartbeat here. For other types, a
							// returning network either confirms an existing connection or starts a
							// new one.
							if (LinkManager.getImpl().getLinkType() != LinkType.MMTP) {
								// 新网络到来，需要尽快重连
								ConnManager connManager = LongLinkService.getInstance().getConnManager();
								if (connManager == null) {
									LogUtils.w("LongLinkNetInfoReceiver", "onReceive:[ connManager=null ]");
								} else if (ReconnCtrl.isForceStopped()) {
									LogUtils.w("LongLinkNetInfoReceiver", "onReceive: [ isForceStopped=true ]");
								} else if (connManager.isConnected()) {
									LinkManager.getImpl().setLinkState(LinkState.CONNECTED);
									// A heartbeat is sent on the live connection only when
									// LONGLINK is the chosen maintain type.
									if (LinkType.LONGLINK == LinkManager.getImpl().chooseMaintainType()) {
										connManager.sendHeartBeatPacket();
									}
								} else {
									LogUtils.d("LongLinkNetInfoReceiver", "onReceive: [ isConnected=false - need connect ]");
									if (!ReconnCtrl.isReconnEnable()) {
										// 此处强制开启重连
										ReconnCtrl.setFailCountForOnceEnable();
									}
									connManager.connect();
								}
							}
						}

					}
				} catch (Exception e) {
					// Any exception ends handling of this broadcast and is only logged, so it
					// never escapes the executor task.
					LogUtils.e("LongLinkNetInfoReceiver", "Net state handle found exception:" + e);
				}
			}
		});
	}

	/**
	 * Drops every listener; later broadcasts still update networkType and the link but notify no
	 * one.
	 */
	public void removeAllNetInfoChangedListeners() {
		netInfoListeners.clear();
	}
}
