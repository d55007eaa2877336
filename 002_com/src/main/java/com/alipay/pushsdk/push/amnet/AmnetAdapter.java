/*
 * Singleton that connects the push code to the amnet link manager. Construction registers
 * general-event listeners and the data channels: RPC and both sync channels go to
 * MasterProxyDataListener, and push data goes to AmnetAdapterDataListener. startAmnetConnect asks
 * amnet for its link state and activates amnet only when it is not connected and more than 12 s
 * have passed since the last attempt. doStartAmnet copies the connection and listener into the
 * shared AmnetEventListener, so that its notifyInitOk and panic callbacks can report back. After
 * activation, notifyFirstEvent2Amnet sends amnet the current screen, foreground and strategy
 * state. stopAmnetConnect shuts amnet down and resets that event state.
 */
package com.alipay.pushsdk.push.amnet;

import com.alipay.mobile.common.amnet.api.AcceptDataListener;
import com.alipay.mobile.common.amnet.api.AmnetEnvHelper;
import com.alipay.mobile.common.amnet.api.AmnetManager;
import com.alipay.mobile.common.amnet.api.AmnetResult;
import com.alipay.mobile.common.amnet.api.model.AmnetPost;
import com.alipay.mobile.common.amnet.api.model.AskConnStateCallback;
import com.alipay.mobile.common.transport.utils.MiscUtils;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.pushsdk.amnetproxy.AlipayVisibleHelper;
import com.alipay.pushsdk.amnetproxy.AmnetLinkStrategy;
import com.alipay.pushsdk.amnetproxy.AmnetNotifServiceStateListener;
import com.alipay.pushsdk.amnetproxy.MasterProxyDataListener;
import com.alipay.pushsdk.amnetproxy.MasterProxyGeneralListener;
import com.alipay.pushsdk.amnetproxy.foreign.OutEventNotifyServiceImpl;
import com.alipay.pushsdk.push.NotificationService;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connectionListener.ConnectListener;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.replays.performance.ConnectRecorder;
import com.alipay.pushsdk.util.AmnetManagerFactory;
import com.alipay.pushsdk.util.log.LogUtil;

import java.io.UnsupportedEncodingException;

/**
 * PushClient AmnetAdapter 处理从业务和amnet过来的请求
 */
public class AmnetAdapter {

	/**
	 * The connection handed to the latest doStartAmnet call; the event listener holds the same
	 * reference.
	 */
	private AmnetConnection amnetConnection;

	/**
	 * Set together with amnetConnection in doStartAmnet.
	 */
	private ConnectListener pushConnectListener;

	/** 上次尝试启动amnet时间戳 防抖用 */
	public static long lastTryStartAmnetTime;
	/** amnet从断开状态到建立链接最大等待时候 */
	private static final long CONNECT_WAIT_INTERVAL = 12 * 1000;
	private static final byte STATE_NO_INVOKE_CONN = 1;
	private static final byte STATE_INVOKED_CONN = 2;
	/**
	 * stopAmnetConnect resets this to STATE_NO_INVOKE_CONN; setStateInvokeConnect can write any
	 * int.
	 */
	private static int stateInvokeConnect = STATE_NO_INVOKE_CONN;

	/**
	 * Filled lazily by getAmnetManager and then reused for every call.
	 */
	private static AmnetManager AMNET_MANAGER;

	/**
	 * Created by getInstance; building it registers all listeners and channels.
	 */
	public static AmnetAdapter sf;
	/**
	 * Read by AmnetEventListener when it builds the push registration data.
	 */
	public PushManager pushManager;

	private AmnetEventListener amnetEventListener;

	/** 标记，是否是应用启动后，第一次调用startAmnetConnect() */
	public static boolean isFirstActivite = true;

	/**
	 * 获取单例
	 * 
	 * @return
	 */
	public static AmnetAdapter getInstance() {
		// The second null check inside the lock stops two threads that both saw null from creating
		// two adapters.
		if (sf == null) {
			synchronized (AmnetAdapter.class) {
				if (sf == null) {
					sf = new AmnetAdapter();
				}
			}
		}
		return sf;
	}

	private AmnetAdapter() {
		initAdapter();
	}

	/**
	 * 将所有Listener全部注册进来
	 */
	private void initAdapter() {
		// 注册事件监听,包括 初始化完成,panic,重连等
		getAmnetManager().removeGeneraEventListener(getAmnetEventListener());
		// Removing before adding keeps a single registration if initAdapter runs again with the
		// same cached listener.
		getAmnetManager().addGeneraEventListener(getAmnetEventListener());
		// 注册MasterProxy的事件监听 业务层有关的
		getAmnetManager().removeGeneraEventListener(MasterProxyGeneralListener.getInstance());
		getAmnetManager().addGeneraEventListener(MasterProxyGeneralListener.getInstance());
		// 注册到amnet,接受从amnet返回的数据
		registerChannel();
	}

	/**
	 * 注册通道
	 */
	public void registerChannel() {
		// 统一先删除
		removeChannel();
		// 注册rpc监听
		getAmnetManager().addRpcAcceptDataListener(MasterProxyDataListener.getInstance());
		// 注册 同步可丢拨
		getAmnetManager().addSyncAcceptDataListener(MasterProxyDataListener.getInstance());
		// 注册 同步不可丢拨
		getAmnetManager().addSyncDirectAcceptDataListener(MasterProxyDataListener.getInstance());
		// 注册 Push数据接收监听拨
		getAmnetManager().addPushAcceptDataListener(getAmnetDataListener());
	}



	/**
	 * The remove calls take no listener, so each clears whatever is registered on its channel
	 * before registerChannel adds new ones.
	 */
	private void removeChannel() {
		getAmnetManager().removePushAcceptDataListener();
		getAmnetManager().removeRpcAcceptDataListener();
		getAmnetManager().removeSyncAcceptDataListener();
		getAmnetManager().removeSyncDirectAcceptDataListener();
	}

	public static final AmnetManager getAmnetManager() {
		if (AMNET_MANAGER != null) {
			return AMNET_MANAGER;
		}

		AMNET_MANAGER = AmnetManagerFactory.getAmnetManager();
		return AMNET_MANAGER;
	}

	public AmnetConnection getAmnetConnection() {
		return amnetConnection;
	}

	public void setAmnetConnection(AmnetConnection amnetConnection) {
		this.amnetConnection = amnetConnection;
	}

	public ConnectListener getPushConnectListener() {
		return pushConnectListener;
	}

	public void setPushConnectListener(ConnectListener pushConnectListener) {
		this.pushConnectListener = pushConnectListener;
	}

	private AcceptDataListener amnetPushDataLis;

	// 设置amnet结果监听
	private AcceptDataListener getAmnetDataListener() {
		// Created once and reused, so re-registering the channels does not create new listeners.
		if (amnetPushDataLis == null) {
			// 监听amnet Push消息数据返回 第三方数据
			amnetPushDataLis = new AmnetAdapterDataListener();
		}
		return amnetPushDataLis;
	}

	/**
	 * amnet事件监听器
	 * 
	 * @return
	 */
	private AmnetEventListener getAmnetEventListener() {
		// This cached instance must be the one registered with amnet, because doStartAmnet gives
		// the connection and listener to it.
		if (amnetEventListener == null) {
			// 包括收集 初始化通知 第三方事件数据公用一个通道 公用一个监听器
			amnetEventListener = new AmnetEventListener();
		}
		return amnetEventListener;
	}

	public static void sendPacket(final Packet packet) {
		// Compression is on by default.
		sendPacket(packet, true);
	}

	/**
	 * 发送消息数据
	 * 
	 * @param packet
	 */
	public static void sendPacket(final Packet packet, boolean isCompress) {
		// Only the encoding exception from conversion is caught; other exceptions from conversion
		// or post reach the caller.
		try {
			// 转换成AmnetPost
			AmnetPost pushPost = AmnetPushDataConverter.PacketToAmnet(packet, isCompress);
			getAmnetManager().post(pushPost);
		} catch (UnsupportedEncodingException e) {
			LogUtil.printErr(e);
		}
	}

	/**
	 * 启动amnet
	 */
	@SuppressWarnings("rawtypes")
	public static void startAmnetConnect(final ConnectListener listener, final AmnetConnection connection) {
		synchronized (AmnetAdapter.class) {
			LogUtil.d("startAmnetConnect called ");
			getAmnetManager().askConnState(new AskConnStateCallback() {
				@Override
				public void callback(int state) {
					boolean shouldStart = isShouldCallStartAmnet(state);
					if (shouldStart) {
						LogUtil.d("startAmnetConnect before call dostartamnet ");
						// The timestamp is set before starting, so a second request within 12 s is
						// refused by isShouldCallStartAmnet.
						lastTryStartAmnetTime = System.currentTimeMillis();
						doStartAmnet(listener, connection);
					} else {
						LogUtil.d("startAmnetConnect do nothing cause ament is connected");
					}
				}
			});
		}
	}

	/**
	 * 启动amnet
	 */
	@SuppressWarnings({ "rawtypes" })
	static void doStartAmnet(final ConnectListener listener, final AmnetConnection connection) {
		LogUtil.d("startAmnetConnect dostartAmnet Called");
		getInstance().setAmnetConnection(connection);
		getInstance().setPushConnectListener(listener);
		// The event listener needs the listener to report notifyInitOk and panic results.
		getInstance().getAmnetEventListener().setPushConnectListener(listener); //evenListener 向 connectListener 回调失败信息使用
		getInstance().getAmnetEventListener().setAmnetConnection(connection);
		// connection must not be null here, or this line throws.
		AmnetEnvHelper.setAppContext(connection.getCtx());
		// 记录建立链接开始
		ConnectRecorder.recordStart(connection);
		// The first-event notice is sent only when amnet reports it can continue.
		getAmnetManager().activateAmnet(new AmnetResult() {
			@Override
			public void notifyResult(boolean isContinue) {
				if (isContinue) {
					notifyFirstEvent2Amnet();
				}
			}
		});
		// This is set right after the activate call returns; notifyInitOk and panic set it back to
		// true.
		isFirstActivite = false;
		LogUtil.d("start amnet end ");
	}

	/**
	 * 传输了必要事件给Amnet
	 */
	static void notifyFirstEvent2Amnet() {

		// The visibility result is only logged here.
		boolean visibleAlipay = AlipayVisibleHelper.isVisibleAlipay();
		LogUtil.d("notifyFirstEvent2Amnet visibleAlipay=" + visibleAlipay);
		// Tells amnet the main process exists (value 1) only while the main process is bound.
		if (AmnetNotifServiceStateListener.getInstance().isBindedMainProc()) {
			OutEventNotifyServiceImpl.getInstance().notifyMainProcExistStateChanged(1);
		}
		boolean screenOn = MiscUtils.isScreenOn(NotificationService.getAppContext());
		if (screenOn) {
			// 构造此事件 屏幕点亮
			OutEventNotifyServiceImpl.getInstance().notifySeceenOnEvent();
		}
		boolean frontDesk = MiscUtils.isAtFrontDesk(NotificationService.getAppContext());
		if (frontDesk) {
			// 构造此事件 应用前台运行
			OutEventNotifyServiceImpl.getInstance().notifyAppResumeEvent();
		}
		
        //通知一次心跳策略和Ortt策略
        AmnetLinkStrategy.getInstance().notifySwitchSmartHeartBeat();
        AmnetLinkStrategy.getInstance().notifySwitchOrtt();
        AmnetLinkStrategy.getInstance().notifySwitchDelayHandshake();  // 切换延迟握手
		LogCatUtil.info("AmnetAdapter", "=====notifyFirstEvent2Amnet ,Amnet is actived=====");
		// Lifecycle code 2 is sent after activation; stopAmnetConnect sends 1.
		MasterProxyGeneralListener.getInstance().notifyAmnetLifeChange((byte) 2);
	}

	/**
	 * 调用amnet停止接口
	 */
	public static void stopAmnetConnect() {
		LogUtil.d("stop amnet");
		// The shutdown result goes to a DefaultAmnetResult and is not checked here.
		getAmnetManager().shutdownAmnet(new DefaultAmnetResult());
		stateInvokeConnect = STATE_NO_INVOKE_CONN;
		// 重置通知备份标记
		OutEventNotifyServiceImpl.getInstance().resetEventStates();
		MasterProxyGeneralListener.getInstance().notifyAmnetLifeChange((byte) 1);
		LogUtil.d("stop amnet end");
	}

	public static long getConnectWaitInterval() {
		return CONNECT_WAIT_INTERVAL;
	}

	/** 是否应该调用startAmnet() */
	static boolean isShouldCallStartAmnet(int state) {
		// States 0 and -1 count as not connected. With state 0 and a last attempt 5 s ago, 5000 <
		// 12000 gives false; after 15 s it gives true. Before any attempt the timestamp is 0, so
		// the interval is huge and the wait counts as passed.
		boolean isAmnetNotConnect = state == 0 || state == -1;
		long interval = System.currentTimeMillis() - lastTryStartAmnetTime;
		boolean isConnectWaitTimeOut = getConnectWaitInterval() < interval;
		boolean result = isConnectWaitTimeOut && isAmnetNotConnect;
		if (LogUtil.isCanLog()) {
			LogUtil.d("startAmnetConnect state callback :" + state + " stateCodeToHumanString:" + AmnetLinkageConstants.stateCodeToHumanString(state)
					+ " interval:" + interval + " maxInterval:" + getConnectWaitInterval() + " isAmnetNotConnect:" + isAmnetNotConnect
					+ " isConnectWaitTimeOut:" + isConnectWaitTimeOut + " isShouldStartAmnet:" + result);
		}
		return result;
	}

	/**
	 * amnet是否已连接
	 */
	public static boolean isAmnetConnected() {
		boolean connected;
		// Reads the code that AmnetEventListener.change last stored; 2 and 4 count as connected.
		if (AmnetStatus.stateCode == 2 || AmnetStatus.stateCode == 4) {
			connected = true;
		} else {
			connected = false;
		}
		LogUtil.d("isAmnetConnected:" + connected + " curStatus" + AmnetStatus.currentStateStr());
		return connected;
	}

	public static void setStateInvokeConnect(int stateInvokeConnect) {
		AmnetAdapter.stateInvokeConnect = stateInvokeConnect;
	}

}
