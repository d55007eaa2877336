/*
 * Maintains one client socket to the push server, the packet reader and writer threads that run
 * over it, and a one-shot heartbeat timer. connect(ConnectListener) does four things in order: it
 * opens the socket, records the connect time, wraps the socket streams, and starts both threads
 * before calling onConnected. Any failure along the way becomes a PushException, which the
 * listener hears as onDisconnected. Outgoing packets reach the writer only while the connected
 * flag is true, and in this class that flag changes only through setConnected, shutdown and
 * resetConnection. disconnect and resetConnection tear the connection down to different depths,
 * and each startTimer call re-arms the heartbeat.
 */
package com.alipay.pushsdk.push.connection;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connectionListener.ConnectListener;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketConstants;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.util.log.TraceLoggerUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Timer;
import java.util.UUID;

/**
 * 自己的连接实现。
 */
public class PushConnection extends Connection {
	static final String LOGTAG = LogUtil.makeLogTag(PushConnection.class);

	private boolean connected = false;
	private String user = null;
	String connectionID = null;
	protected Socket socket;
	PacketReader packetReader;
	PacketWriter packetWriter;
	private Context ctx;
	private int msgVersion = PacketConstants.DEFAULT_MSG_VERSION;//消息版本号
	private int retryTimes = 0; //连接次数
	private Timer mTimer = null;//心跳定时器

	/**
	 * Holds -1 and the construction time until startTimer stores the values it is given.
	 */
	int lastMsgId = -1;
	private long lastActive = System.currentTimeMillis();

	private String netType = "unknown";//网络类型
	private String trackID = "";//传输跟踪ID
	private String trackTrigger = "";//传输跟踪触发
	/**
	 * Monitor held for every assignment of mTimer inside startTimer and stopTimer.
	 */
	private Object mLock = new Object();

	public int getRetryTimes() {
		return retryTimes;
	}

	public void setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
	}

	public Context getCtx() {
		return ctx;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public int getMsgVersion() {
		return msgVersion;
	}

	public void setMsgVersion(int msgVersion) {
		this.msgVersion = msgVersion;
	}

	public PushConnection(ConnectionConfiguration configuration, Context ctx) {
		super(configuration);
		this.ctx = ctx;
	}

	private void initConnection(ConnectListener connListener) throws PushException {
		// Taken before the streams are rebuilt: if either half is missing, both are created
		// afresh; otherwise the existing pair is re-initialised.
		boolean isFirstInitialization = packetReader == null || packetWriter == null;
		initReaderAndWriter();

		if (isFirstInitialization) {
			packetWriter = new PacketWriter(this);
			packetReader = new PacketReader(this);
		} else {
			// 复用已有的读写端
			packetWriter.init();
			packetReader.init();
		}

		// The threads start only once both halves exist, and the listener hears onConnected last,
		// after reading and writing are already running.
		packetWriter.writerThread.start();
		packetReader.readerThread.start();
		connListener.onConnected(this);
	}

	private void initReaderAndWriter() throws PushException {
		try {
			reader = new DataInputStream(socket.getInputStream());
			writer = new DataOutputStream(socket.getOutputStream());
		} catch (final IOException ioe) {
			throw new PushException("Error establishing connection with server.", ioe);
		}
	}

	/**
	 * When not connected, the packet is dropped with a verbose log and no exception. Otherwise it
	 * is queued for the writer thread, unless the writer is absent or done.
	 */
	private void sendPacketUseLegacyPush(Packet packet) {
		try {
			if (!isConnected()) {
				throw new IllegalStateException("Have not connected to server.");
			}
		} catch (Exception e) {
			if (LogUtil.canLog(Log.VERBOSE)) {
				LogUtil.LogOut(Log.VERBOSE, LOGTAG, Log.getStackTraceString(e));
			}
			return;
		}
		PacketWriter packetWriter = this.packetWriter;
		if (packetWriter != null && !packetWriter.done) {
			try {
				// An interrupt while putting drops the packet, and the writer thread is not woken.
				packetWriter.queue.put(packet);
			} catch (InterruptedException e) {
				if (LogUtil.canLog(Log.VERBOSE)) {
					LogUtil.LogOut(Log.VERBOSE, PacketWriter.LOGTAG, Log.getStackTraceString(e));
				}
				return;
			}
			// 唤醒等待队列的写线程
			synchronized (packetWriter.queue) {
				packetWriter.queue.notifyAll();
			}
		}
	}

	/**
	 * Returns the milliseconds from conStart until the socket exists; for example, conStart 1000
	 * and a socket ready at 1250 gives 250. With a proxy configured, a direct socket is tried
	 * first and any exception falls back to config.socketFactory, whose own failure goes to the
	 * caller.
	 */
	public long connect(ConnectionConfiguration config, final String host, final int port, long conStart) throws IOException {
		long socketConTime;
		if (config.useProxy()) {
			LogUtil.d("connectUsingConfiguration proxy, createSocket direct try.");
			try {
				//直连
				socket = ConnectionConfiguration.getDirectSocketFactory().createSocket(host, port);
				socketConTime = System.currentTimeMillis() - conStart;
			} catch (Exception e) {
				//代理连接
				LogUtil.d("connectUsingConfiguration proxy, createSocket direct fail, proxy try.");

				socket = config.socketFactory.createSocket(host, port);
				socketConTime = System.currentTimeMillis() - conStart;
			}
		} else {
			LogUtil.d("connectUsingConfiguration noProxy, just createSocket.");
			socket = config.socketFactory.createSocket(host, port);
			socketConTime = System.currentTimeMillis() - conStart;
		}

		return socketConTime;
	}

	@Override
	public void connect(ConnectListener connectionListener) {
		try {
			connectUsingConfiguration(config, connectionListener);
			if (LogUtil.canLog(Log.DEBUG))
				LogUtil.LogOut(Log.DEBUG, LOGTAG, "connected successfully");
		} catch (PushException e) {
			connectionListener.onDisconnected(this);
			LogUtil.printErr(e);
		}
	}

	/**
	 * Opens the socket by one of three routes: a plain Socket when no factory is set, an immediate
	 * failure when SSL is required, and connect(...) otherwise. Every exception, the IOExceptions
	 * included, is rethrown as PushException.
	 */
	public void connectUsingConfiguration(ConnectionConfiguration config, ConnectListener connListener) throws PushException {
		final boolean useSSL = config.securityMode == ConnectionConfiguration.SecurityMode.required;
		final String host = config.host;
		final int port = config.port;

		LogUtil.d("PushConnection_connectUsingConfiguration:host=" + host + " port=" + port);

		long start, socketConTime = 0;
		// The start time comes from PushManager rather than from this call, so socketConTime also
		// counts any time spent before reaching here.
		start = PushManager.getConnectStartTime();

		try {
			if (config.socketFactory == null) {
				LogUtil.d("connectUsingConfiguration socketFactory null, use direct.");
				socket = new Socket(host, port);
				socketConTime = System.currentTimeMillis() - start;
			} else if (useSSL) {
				// Fails with no socket, so the listener is told through onDisconnected.
				LogUtil.d("connectUsingConfiguration ssl is needed, but it can't be supported!");
				throw new IOException("SSL is required but not supported.");
			} else {
				socketConTime = connect(config, host, port, start);
			}

			// The monitor record is logged before the streams are opened, so a later failure in
			// initReaderAndWriter still leaves a connect entry; handShakeTime is always reported
			// as 0.
			Performance performance = new Performance();
			performance.setSubType("push");
			performance.setParam1("connect");
			// 连接的开始时间
			performance.addExtParam("conStart", start + "");
			performance.addExtParam("socketConTime", socketConTime + "");
			// 连接的握手时间
			performance.addExtParam("handShakeTime", "0");
			LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_NETWORK, performance);

			// 创建读写端
			initReaderAndWriter(connListener);
		} catch (Exception e) {
			throw new PushException("Error connecting to " + host + ":"
					+ port + ".", e);
		}
	}

	/**
	 * Turns on TCP_NODELAY so small packets go out without Nagle batching, then builds the reader
	 * and writer. A null socket fails with PushException.
	 */
	public void initReaderAndWriter(ConnectListener connListener) throws IOException, PushException {
		if (socket != null) {
			socket.setTcpNoDelay(true);
			LogUtil.d("connectUsingConfiguration socket ready");

			initConnection(connListener);
		} else {
			LogUtil.d("connectUsingConfiguration socket failed");
			throw new PushException("create socket is failed.", new Exception("socket : null!"));
		}
	}

	/**
	 * 关闭当前的链接
	 */
	@Override
	public void disconnect() {
		if (LogUtil.canLog(Log.DEBUG)) {
			LogUtil.LogOut(Log.DEBUG, LOGTAG, "disconnect()... called!");
		}

		// Does nothing when either half is already null, for example after an earlier disconnect
		// or resetConnection.
		if (packetReader == null || packetWriter == null) return;

		// shutdown runs first, so the threads are stopped and the streams and socket closed before
		// cleanup and before the references are dropped.
		shutdown();
		packetWriter.cleanup();
		packetWriter = null;
		packetReader.cleanup();
		packetReader = null;
		TraceLoggerUtil.LogOut(Log.DEBUG, LOGTAG, "disconnect()... done!");
	}

	@Override
	public String getConnectionID() {
		// Returns null while disconnected, even if an id is stored.
		if (!isConnected()) {
			return null;
		}
		return connectionID;
	}

	@Override
	public String getUser() {
		return user;
	}

	@Override
	public boolean isConnected() {
		if (LogUtil.canLog(Log.INFO)) {
			LogUtil.LogOut(Log.INFO, LOGTAG, "PushConnections isConnected rtn=" + connected);
		}

		return connected;

	}

	/**
	 * 重置连接
	 */
	public void resetConnection() {
		// Unlike disconnect, this drops the reader and writer without calling cleanup and leaves
		// retryTimes unchanged. It also nulls the socket, so only a fresh connect can build
		// streams again.
		LogUtil.d("resetConnection()...");
		if (mTimer != null) stopTimer();
		stopWriterAndReader();
		if (socket != null) {
			try {
				socket.close();
			} catch (Exception ignore) {
			}
		}
		socket = null;
		connected = false;
	}

	/**
	 * 发送Packet，如果Packet为空，则抛出NPE异常。
	 *
	 * @param packet
	 */
	@Override
	public void sendPacket(Packet packet) {
		if (packet == null) {
			throw new NullPointerException("Packet is null");
		} else {
			sendPacketUseLegacyPush(packet);
		}
	}

	/**
	 * Sends only while legacy push is enabled in PushConnectConfig; otherwise the packet, even a
	 * null one, is ignored without an exception.
	 */
	public void sendPacket(Packet packet, boolean force) {
		if (!(PushConnectConfig.getInstance().legacyPushDisabled)) {
			if (packet == null) {
				throw new NullPointerException("Packet is null");
			} else {
				sendPacketUseLegacyPush(packet);
			}
		}
	}

	public void setConnected(boolean isConnected) {
		if (LogUtil.canLog(Log.INFO)) {
			LogUtil.LogOut(Log.INFO, LOGTAG, "setConnected()...isConnected=" + isConnected);
		}
		connected = isConnected;

	}

	/**
	 * Shuts the connection down.
	 */
	protected void shutdown() {
		if (LogUtil.canLog(Log.VERBOSE)) {
			LogUtil.LogOut(Log.VERBOSE, LOGTAG, "shutdown() called...");
		}
		// retryTimes is reset here, so the connection count starts again from zero after a
		// shutdown.
		connected = false;
		retryTimes = 0;
		stopTimer();
		if (null != packetReader) {
			packetReader.shutdown();
		}
		if (null != packetWriter) {
			packetWriter.shutdown();
		}
		try {
			// Waits 150 ms between signalling the threads and closing the streams and socket; an
			// interrupt only cuts the wait short.
			Thread.sleep(150);
		} catch (Exception ignore) {
		}
		if (reader != null) {
			try {
				reader.close();
			} catch (Throwable ignore) {
			}
			reader = null;
		}
		if (writer != null) {
			try {
				writer.close();
			} catch (Throwable ignore) {
			}
			writer = null;
		}
		// Close failures are swallowed, and this includes the exception raised when socket is
		// null.
		try {
			socket.close();
		} catch (Exception ignore) {
		}

		LogUtil.d("shutdown()... Done!");
	}

	/**
	 * Does nothing when legacy push is disabled, and in that case any running timer is left alone.
	 * Otherwise it replaces the timer with a daemon Timer whose schedule call uses only a delay,
	 * so HeartbeatTask runs once, after 10000 ms by default, and another startTimer call is needed
	 * for the next beat.
	 */
	protected void startTimer(long lastActiveTime, int lastMessageID) {
		if ((PushConnectConfig.getInstance().legacyPushDisabled)) return;

		if (mTimer != null) {
			stopTimer();
		}

		lastMsgId = lastMessageID;
		lastActive = lastActiveTime;
		// Mirrors the activity time into the static configuration, where it can be read without
		// this connection.
		PushCtrlConfiguration.setLastActiveTime(lastActive);

		synchronized (mLock) {
			mTimer = new Timer(true);
			mTimer.schedule(new HeartbeatTask(this), PushCtrlConfiguration.getHeartbeatInterval());
		}
	}

	protected void stopTimer() {
		synchronized (mLock) {
			if (mTimer != null) {
				mTimer.cancel();
				mTimer = null;
			}
		}
	}

	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public String getTrackID() {
		return trackID;
	}

	public void setTrackID(String trackID) {
		this.trackID = trackID;
	}

	/**
	 * Fills only a null or empty id, so repeated calls keep the same UUID until setTrackID changes
	 * it.
	 */
	public void initTrackID() {
		if (TextUtils.isEmpty(trackID)) {
			setTrackID(UUID.randomUUID().toString());
		}
	}

	public String getTrackTrigger() {
		return trackTrigger;
	}

	public void setTrackTrigger(String trackTrigger) {
		this.trackTrigger = trackTrigger;
	}

	//停止读写流
	public void stopWriterAndReader() {
		// 关闭旧的writer
		if (packetWriter != null) {
			try {
				packetWriter.shutdown();
			} catch (Throwable ignore) {
			}
			// References are cleared even if shutdown throws, so a later initConnection creates
			// both halves anew instead of re-initialising them.
			packetWriter = null;
		}
		// 关闭旧的reader
		if (packetReader != null) {
			try {
				packetReader.shutdown();
			} catch (Throwable ignore) {
			}
			packetReader = null;
		}
		// 关闭输入流
		if (reader != null) {
			// Only the streams are closed here; the socket is left for the caller, as
			// resetConnection does afterwards.
			try {
				reader.close();
			} catch (Throwable ignore) {
			}
			reader = null;
		}
		// 关闭输出流
		if (writer != null) {
			try {
				writer.close();
			} catch (Throwable ignore) {
			}
			writer = null;
		}
	}
}
