package com.alipay.pushsdk.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.PowerManager;

import com.alipay.pushsdk.push.amnet.AmnetConnection;
import com.alipay.pushsdk.push.connection.PushConnection;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.connectionListener.ConnectListenerImpl;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketConstants;
import com.alipay.pushsdk.push.packet.PacketFactory;
import com.alipay.pushsdk.push.tasks.ConnectTask;
import com.alipay.pushsdk.util.AmnetManagerFactory;
import com.alipay.pushsdk.util.log.LogUtil;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client side of the push link, one per process: holds the server address and proxy that the
 * connect task loads, the current connection, and the state the triggers, tasks and packet
 * handlers read and update.
 */
public class PushManager {
	public static final String TAG = LogUtil.makeLogTag(PushManager.class);

	/** Protocol version of the packets built for the server, loaded with the push config. */
	public static int protocolVersion = PacketConstants.DEFAULT_MSG_VERSION;
	/** When the last connection attempt started, in ms. */
	public static long lastConnectTime = 0;

	private static volatile PushManager instance;

	/** Whether a reconnect asked for by the server is pending. */
	private static volatile boolean reconnectPending = false;

	public Context context;
	public PushConnection connection;
	public String userId = "";
	public String host;
	public int port;
	public String proxyHost;
	public int proxyPort;
	public String securityFlag;
	public int retryTimes;
	public volatile boolean registered = false;
	public volatile boolean accountRegistered = false;
	public PowerManager.WakeLock wakeLock;
	/** Set while a reconnect waits for amnet to answer with its state; AmnetConnStateCallback clears it. */
	public volatile boolean waitingForAmnetState = false;

	/** The wait before a delayed amnet restart, in ms, picked by prepareDelayedRestart. */
	private static volatile long restartDelay = 0;

	private final ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
	private String trigger = "";
	private long lastCreateConnectTime = 0;
	private long preCloseTime = 0;
	private long lastPacketTime = 0;
	private long heartbeatTimeout = 0;
	private long reconnectReceivedTime = 0;
	private long reconnectHandledTime = 0;

	private PushManager(Context context) {
		this.context = context;
	}

	public static PushManager getInstance(Context context) {
		if (instance == null) {
			synchronized (PushManager.class) {
				if (instance == null) {
					instance = new PushManager(context.getApplicationContext() == null
							? context : context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	/**
	 * The start of the current connection attempt, from which socket time is measured.
	 */
	public static long getConnectStartTime() {
		return lastConnectTime;
	}

	public static int getProtocolVersion() {
		return protocolVersion;
	}

	public static int getPacketVersion() {
		return protocolVersion;
	}

	public static int getMsgVersion() {
		return protocolVersion;
	}

	/**
	 * Forgets the start of the last connection attempt, so the next one is timed from its own start.
	 */
	public static void resetConnectionState() {
		lastConnectTime = 0;
	}

	/**
	 * Clears the pending server reconnect once it has been handled.
	 */
	public static void resetReconnectState() {
		reconnectPending = false;
	}

	/**
	 * Sets an exact wake-up alarm through AlarmManager.setExact, looked up by reflection; false
	 * when the call is not there or fails, so the caller falls back to set.
	 */
	public static boolean setReflectTimer(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
		try {
			Method setExact = AlarmManager.class.getMethod("setExact", int.class, long.class, PendingIntent.class);
			setExact.invoke(alarmManager, AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
			return true;
		} catch (Throwable e) {
			LogUtil.printErr(e);
			return false;
		}
	}

	public boolean isConnected() {
		return connection != null && connection.isConnected();
	}

	public void submitTask(Runnable task) {
		taskExecutor.submit(task);
	}

	/**
	 * Closes the current connection and releases the wake lock; registration has to be done again
	 * on the next connection.
	 */
	public void stop() {
		LogUtil.d("PushManager stop()...");
		if (connection != null) {
			preCloseTime = System.currentTimeMillis();
			connection.disconnect();
		}
		registered = false;
		accountRegistered = false;
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	public String getTrigger() {
		return trigger;
	}

	public long getLastCreateConnectTime() {
		return lastCreateConnectTime;
	}

	public void setLastCreateConnectTime(long lastCreateConnectTime) {
		this.lastCreateConnectTime = lastCreateConnectTime;
	}

	/** When the previous connection was closed, in ms. */
	public long getPreCloseTime() {
		return preCloseTime;
	}

	/** When the current connection was created, in ms. */
	public long getCurCreateTime() {
		return lastCreateConnectTime;
	}

	public void updateLastPacketTime(long time) {
		lastPacketTime = time;
	}

	/** 0 when the last heartbeat has been answered. */
	public void setHeartbeatTimeout(long timeout) {
		heartbeatTimeout = timeout;
	}

	public void markReconnectReceived(long time) {
		reconnectReceivedTime = time;
		reconnectPending = true;
	}

	public void markReconnectHandled(long time) {
		reconnectHandledTime = time;
	}

	/**
	 * Starts a connection attempt for this trigger on the manager's task thread; ConnectTask picks
	 * amnet or the legacy socket.
	 */
	public void connect(String trigger) {
		this.trigger = trigger == null ? "" : trigger;
		LogUtil.d("PushManager connect trigger=" + this.trigger);
		submitTask(new ConnectTask(new ConnectListenerImpl(this), this, this.trigger));
	}

	public void reconnect() {
		reconnect(ConnectTask.CST_RECONNECT_TIMER);
	}

	/**
	 * With amnet, asks amnet for its state first and AmnetConnStateCallback decides whether to
	 * restart it. The legacy link is closed and connected again after the wait that
	 * ReconnectionTask gives (3 s, 15 s, then doubling up to 5 minutes).
	 */
	public void reconnect(final String trigger) {
		if (PushConnectConfig.getInstance().useAmnet) {
			waitingForAmnetState = true;
			AmnetManagerFactory.getAmnetManager().askConnState(new AmnetConnStateCallback(this));
			return;
		}
		stop();
		final long wait = ReconnectionTask.nextWaitSeconds() * 1000L;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					LogUtil.printErr(e);
				}
				connect(trigger);
			}
		}, "pReconnect").start();
	}

	/**
	 * Starts amnet again for this trigger, through the same connect path.
	 */
	public void restartAmnet(String trigger) {
		LogUtil.d("restartAmnet trigger=" + trigger);
		connect(trigger);
	}

	/**
	 * Picks the wait of the next delayed amnet restart from the reconnect backoff.
	 */
	public static void prepareDelayedRestart() {
		restartDelay = ReconnectionTask.nextWaitSeconds() * 1000L;
	}

	public static long getRestartDelay() {
		return restartDelay;
	}

	/**
	 * The link is alive while it is connected and its last heartbeat has been answered.
	 */
	public boolean isAlive() {
		return isConnected() && heartbeatTimeout == 0;
	}

	/**
	 * Self check of the legacy link: when nothing came from the server for longer than the max idle
	 * time, the link is dropped and made again.
	 */
	public void checkConnection() {
		long lastActive = PushCtrlConfiguration.getLastActiveTime();
		long idle = System.currentTimeMillis() - lastActive;
		LogUtil.d("checkConnection idle=" + idle);
		if (lastActive > 0 && idle > PushCtrlConfiguration.getMaxIdleTime() * 1000L) {
			if (connection != null) {
				connection.resetConnection();
			}
			reconnect(ConnectTask.CST_SELF_CHECK);
		}
	}

	/**
	 * Moves the push link onto amnet: the legacy socket, if any, is closed and amnet connected.
	 */
	public static void changeToAmnet() {
		PushConnectConfig.getInstance().setUseAmnet(true);
		PushManager manager = instance;
		if (manager == null) {
			return;
		}
		if (manager.connection != null && !(manager.connection instanceof AmnetConnection)) {
			manager.stop();
		}
		manager.connect(ConnectTask.CST_PUSH_2_AMNET);
	}

	/**
	 * Sends the read receipt that sync hands over ("reportRead": the message id and sync's ack) to
	 * the server as a sync packet (type 8). Nothing is sent without a connection.
	 */
	public static class SyncResponseTask implements Runnable {
		private final PushManager pushManager;
		private final String msgId;
		private final String content;

		public SyncResponseTask(PushManager pushManager, String msgId, String content) {
			this.pushManager = pushManager;
			this.msgId = msgId;
			this.content = content;
		}

		@Override
		public void run() {
			if (pushManager.connection == null) {
				LogUtil.d("SyncResponseTask no connection, msgId=" + msgId);
				return;
			}
			try {
				Packet packet = PacketFactory.create(getPacketVersion());
				packet.setType(8);
				packet.compressFlag = 1;
				packet.setContent(content == null ? "" : content);
				pushManager.connection.sendPacket(packet);
				LogUtil.d("SyncResponseTask sent, msgId=" + msgId);
			} catch (Exception e) {
				LogUtil.printErr(e);
			}
		}
	}
}
