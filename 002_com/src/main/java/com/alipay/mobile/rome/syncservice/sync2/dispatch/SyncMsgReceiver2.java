/*
 * Routes each received sync packet to a handler chosen by the opcode in its header. A packet that
 * fails PayloadCodec's check is answered with a send4001 carrying its first byte and the local
 * version. A valid packet is wrapped in a DownstreamDataRequest holding the bytes after the 3-byte
 * header. The handler comes from the registry's shared operations map, where it is created and
 * cached the first time its opcode arrives. All of this runs under the instance lock, so packets
 * are dispatched one at a time.
 */
package com.alipay.mobile.rome.syncservice.sync2.dispatch;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.handler.AbstractOpHandler;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2001;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2005;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2007;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2009;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2011;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2013;
import com.alipay.mobile.rome.syncservice.handler.SyncOp5002;
import com.alipay.mobile.rome.syncservice.handler.SyncOp6002;
import com.alipay.mobile.rome.syncservice.handler.OpCode6005Handler;
import com.alipay.mobile.rome.syncservice.handler.OpCode7001Handler;
import com.alipay.mobile.rome.syncservice.handler.OpCode9001Handler;
import com.alipay.mobile.rome.syncservice.handler.SyncOperationRegistry;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;

import java.util.Arrays;

/**
 * SyncMsgReceiver2分发接收到的同步消息，按操作号交给对应的操作进行处理
 */
@SuppressWarnings("rawtypes")
public final class SyncMsgReceiver2 {
	/**
	 * Volatile is required for the double-checked locking in getInstance, so that another thread
	 * never sees a half-built instance.
	 */
	private static volatile SyncMsgReceiver2 instance = null;

	private final SyncOperationRegistry operationRegistry;

	private SyncMsgReceiver2() {
		operationRegistry = SyncOperationRegistry.getInstance();
	}

	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * building an instance.
	 */
	public static SyncMsgReceiver2 getInstance() {
		if (instance == null) {
			synchronized (SyncMsgReceiver2.class) {
				if (instance == null) {
					instance = new SyncMsgReceiver2();
				}
			}
		}
		return instance;
	}

	/**
	 * 对接收到的同步指令进行分发执行
	 * @param msgData      服务端下发的同步数据包
	 * @param dataSource   数据包的来源
	 * @param desc         描述 (for debug)
	 * @param connectId    连接id
	 */
	public final void receiveSyncMsg(byte[] msgData, DownstreamDataRequest.DataSource dataSource, String desc, String connectId) {
		// Serializes every dispatch, including the registry lookup-then-put and the handler call,
		// across threads that call this receiver.
		synchronized (this) {
			// On mismatch, the first byte is masked with 0xff so it is logged as 0..255 rather
			// than as a negative signed byte.
			if (!PayloadCodec.isValid(msgData)) {
				// 接收到的Sync指令协议号与本地协议号不一致
				LinkSyncManager2.getInstance().send4001("syncVersionDismatch: " + (0xff & msgData[0]), null, PayloadCodec.getLocalVersion(), "3017");
			} else {
				// Sync协议正常，则继续进行业务逻辑判断
				int sOpcode = PayloadCodec.getOpCode(msgData);
				LogUtils.i("SyncMsgReceiver2", "recvSyncMsg[length:" + msgData.length + " ][dataSource:" + dataSource + "][id:" + desc + "][sOpcode:" + sOpcode + "]");

				// The request data drops the first 3 bytes; for example, a 10-byte packet yields 7
				// bytes of data at indexes 3..9.
				DownstreamDataRequest request = new DownstreamDataRequest();
				// 跳过3字节的包头
				request.data = Arrays.copyOfRange(msgData, 3, msgData.length);
				request.dataSource = dataSource;
				request.bizId = desc;
				request.extraInfo = connectId;

				// 如果是本地支持的操作号，则直接根据本地操作号处理
				AbstractOpHandler handler = (AbstractOpHandler) operationRegistry.operations.get(String.valueOf(sOpcode));
				if (handler == null) {
					// 缓存中没有，则按操作号创建并缓存
					switch (sOpcode) {
					case 2001:
						handler = new SyncOp2001();
						break;
					case 2005:
						handler = new SyncOp2005();
						break;
					case 2007:
						handler = new SyncOp2007();
						break;
					case 2009:
						handler = new SyncOp2009();
						break;
					case 2011:
						handler = new SyncOp2011();
						break;
					case 2013:
						handler = new SyncOp2013();
						break;
					case 5002:
						handler = new SyncOp5002();
						break;
					case 6002:
						handler = new SyncOp6002();
						break;
					case 6005:
						handler = new OpCode6005Handler();
						break;
					case 7001:
						handler = new OpCode7001Handler();
						break;
					case 9001:
						handler = new OpCode9001Handler();
						break;
					// An unknown opcode is only logged; nothing is cached and the packet is
					// dropped.
					default:
						LogUtils.d("SyncOperationFactory", "unknown opcode: " + sOpcode);
						handler = null;
						break;
					}
					// Only known handlers are cached, so an unknown opcode goes through the switch
					// again each time it arrives.
					if (handler != null) {
						operationRegistry.operations.put(String.valueOf(sOpcode), handler);
					}
				}
				if (handler != null) {
					// The handler runs while this receiver's lock is still held, so a slow handler
					// delays the next packet.
					handler.handle(request);
				}
			}
		}
	}
}
