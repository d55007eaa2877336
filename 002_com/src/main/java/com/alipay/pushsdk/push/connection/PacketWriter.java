package com.alipay.pushsdk.push.connection;

import android.util.Log;

import com.alipay.pushsdk.push.connectionListener.ConnectionListener;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.log.LogUtil;

import java.io.DataOutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Writes the queued packets of a connection to its output stream on its own thread.
 */
class PacketWriter {
	static final String LOGTAG = LogUtil.makeLogTag(PacketWriter.class);

	private final PushConnection connection;
	final BlockingQueue<Packet> queue = new ArrayBlockingQueue<Packet>(500, true);
	Thread writerThread;
	volatile boolean done;

	PacketWriter(PushConnection connection) {
		this.connection = connection;
		init();
	}

	/**
	 * Makes a new writer thread over the connection's current stream.
	 */
	void init() {
		done = false;
		writerThread = new Thread() {
			public void run() {
				writePackets(this);
			}
		};
		writerThread.setName("Push Packet Writer (" + connection.connectionCounterValue + ")");
		writerThread.setDaemon(true);
	}

	private Packet nextPacket() {
		Packet packet = null;
		while (!done && (packet = queue.poll()) == null) {
			try {
				synchronized (queue) {
					queue.wait();
				}
			} catch (InterruptedException ie) {
				// 被中断时重新检查done
			}
		}
		return packet;
	}

	private void writePackets(Thread thisThread) {
		try {
			while (!done && writerThread == thisThread) {
				Packet packet = nextPacket();
				if (packet == null) {
					continue;
				}
				DataOutputStream writer = connection.writer;
				if (writer == null) {
					break;
				}
				// The body is encoded first: encoding may change msgLen, which the header carries.
				byte[] body = packet.encodeBody();
				byte[] header = packet.buildHeader();
				synchronized (writer) {
					writer.write(header);
					writer.write(body);
					writer.flush();
				}
				connection.firePacketSendingListeners(packet);
			}
		} catch (Exception e) {
			if (!done) {
				done = true;
				if (LogUtil.canLog(Log.VERBOSE)) {
					LogUtil.LogOut(Log.VERBOSE, LOGTAG, Log.getStackTraceString(e));
				}
				PushException pe = new PushException("Error writing packet.", e);
				for (Object listener : connection.getConnectionListeners()) {
					((ConnectionListener) listener).onConnectionError(pe);
				}
			}
		}
	}

	/**
	 * Stops the writer thread; packets still queued are not written.
	 */
	void shutdown() {
		done = true;
		synchronized (queue) {
			queue.notifyAll();
		}
	}

	void cleanup() {
		queue.clear();
	}
}
