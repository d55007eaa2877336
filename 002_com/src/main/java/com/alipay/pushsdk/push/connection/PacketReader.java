package com.alipay.pushsdk.push.connection;

import android.util.Log;

import com.alipay.pushsdk.push.connectionListener.ConnectionListener;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketConstants;
import com.alipay.pushsdk.push.packet.PacketFactory;
import com.alipay.pushsdk.util.log.LogUtil;

import java.io.DataInputStream;

/**
 * Reads packets from a connection's input stream on its own thread and hands each one to the
 * connection's packet handler.
 */
class PacketReader {
	static final String LOGTAG = LogUtil.makeLogTag(PacketReader.class);

	private final PushConnection connection;
	Thread readerThread;
	volatile boolean done;

	PacketReader(PushConnection connection) {
		this.connection = connection;
		init();
	}

	/**
	 * Makes a new reader thread over the connection's current stream.
	 */
	void init() {
		done = false;
		readerThread = new Thread() {
			public void run() {
				parsePackets(this);
			}
		};
		readerThread.setName("Push Packet Reader (" + connection.connectionCounterValue + ")");
		readerThread.setDaemon(true);
	}

	/**
	 * Reads one packet: two bytes of version, type and flags, then for all but the heartbeat type
	 * (3) the rest of the header with the body length, then the body.
	 */
	private Packet readPacket(DataInputStream reader) throws Exception {
		byte[] first = new byte[2];
		reader.readFully(first);
		int protoVer = (first[0] >>> 4) & 0xF;
		Packet packet = PacketFactory.create(protoVer);
		packet.parseFlags(first);
		if (packet.getType() != 3) {
			int headerLength = protoVer == PacketConstants.PROTO_VER2
					? PacketConstants.HEADER_LENGTH_VER2 : PacketConstants.HEADER_LENGTH_VER3;
			byte[] rest = new byte[headerLength - 2];
			reader.readFully(rest);
			packet.readHeaderLength(rest);
			byte[] body = new byte[packet.msgLen];
			reader.readFully(body);
			packet.setContentFromBytes(body);
		}
		return packet;
	}

	private void parsePackets(Thread thisThread) {
		try {
			while (!done && readerThread == thisThread) {
				DataInputStream reader = connection.reader;
				if (reader == null) {
					break;
				}
				Packet packet = readPacket(reader);
				PushCtrlConfiguration.setLastActiveTime(System.currentTimeMillis());
				connection.callPacketRecvListener(packet);
			}
		} catch (Exception e) {
			if (!done) {
				done = true;
				if (LogUtil.canLog(Log.VERBOSE)) {
					LogUtil.LogOut(Log.VERBOSE, LOGTAG, Log.getStackTraceString(e));
				}
				PushException pe = new PushException("Error reading packet.", e);
				for (Object listener : connection.getConnectionListeners()) {
					((ConnectionListener) listener).onConnectionError(pe);
				}
			}
		}
	}

	void shutdown() {
		done = true;
	}

	void cleanup() {
		connection.recvListeners.clear();
	}
}
