/*
 * Handles direct-pass sync packets, acting only on opcode 2001. The body after the header is
 * decoded, and its biz and bucket info is registered with BizRegistry before the entries are
 * flattened into SyncItems, since that step looks up biz names in the same registry. Each item's
 * payload is then handed to LinkServiceManagerHelper2, and a 2002 acknowledgement built from the
 * same list is sent uplink. A decode error or a missing principal id aborts the whole packet with
 * an error report and no acknowledgement.
 */
package com.alipay.mobile.rome.syncservice.sync2.dispatch;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.util.OpLogReporter;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBucketSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOplog;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2002;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * SyncMsgReceiverDirect接收Sync直传数据
 */
@SuppressWarnings("rawtypes")
public final class SyncMsgReceiverDirect {
	/**
	 * Volatile backs the double-checked locking in getInstance, so a partly constructed instance
	 * is never published.
	 */
	private static volatile SyncMsgReceiverDirect instance = null;

	private SyncMsgReceiverDirect() {
	}

	public static SyncMsgReceiverDirect getInstance() {
		if (instance == null) {
			synchronized (SyncMsgReceiverDirect.class) {
				if (instance == null) {
					instance = new SyncMsgReceiverDirect();
				}
			}
		}
		return instance;
	}

	/**
	 * 处理SyncDirect包数据
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList preHandlePacket(ProtoSyncOpCode2001 request, int dataLength) throws Exception {
		String principalId = request.principal_id;
		if (TextUtils.isEmpty(principalId)) {
			LogUtils.e("SyncMsgReceiverDirect", "preHandlePacket: [ packet no userId or cdid ]");
			throw new Exception("packet no userId or cdid");
		}
		OpLogReporter.report("SYNC_2001", String.valueOf(System.currentTimeMillis()), String.valueOf(dataLength), "r", MonitorSyncLink.createNetAppStatMap());
		ArrayList syncPackets = new ArrayList();

		try {
			for (ProtoBizSyncData each : request.biz_sync_data) {
				SyncItem one = new SyncItem();
				one.userId = principalId;
				one.bizType = BizRegistry.getInstance().getBizName(each.biz_type);
				one.syncKey = String.valueOf(each.sync_key);
				one.pf = String.valueOf(each.pf);
				// Each oplog's payload gets its own item with the entry's fields. An entry with no
				// oplog leaves the payload unset.
				int logCount = 0;
				for (ProtoOplog oplog : each.oplog) {
					// Worked example: for an entry with 3 oplogs, the first oplog fills one; the
					// 2nd and 3rd each add the current item and start a copy; the add after the
					// loop gives 3 items in oplog order.
					if (logCount++ > 0) {
						syncPackets.add(one);
						SyncItem next = new SyncItem();
						next.userId = one.userId;
						next.bizType = one.bizType;
						next.syncKey = one.syncKey;
						next.pf = one.pf;
						one = next;
					}
					one.payload = oplog.payload;
				}
				LogUtils.i("SyncMsgReceiverDirect", "preHandlePacket:  [ syncPacket=" + one + " ]");
				syncPackets.add(one);
			}
		} catch (Exception e) {
			LogUtils.e("SyncMsgReceiverDirect", "preHandlePacket: [ Exception=" + e + " ]");
			throw e;
		}
		return syncPackets;
	}

	/**
	 * Tolerates a null request or missing lists. Each non-null biz entry and the optional bucket
	 * are registered with the request's principal_id_type.
	 */
	private static void registerBizInfo(ProtoSyncOpCode2001 request) {
		if (request != null) {
			if (request.biz_sync_data != null) {
				for (Object obj : request.biz_sync_data) {
					ProtoBizSyncData bizSyncData = (ProtoBizSyncData) obj;
					if (bizSyncData != null) {
						BizRegistry.getInstance().register(bizSyncData.biz_type, bizSyncData.biz_name, bizSyncData.multi_device, request.principal_id_type, bizSyncData.persistent_biz);
					}
				}
			}
			if (request.bucket_sync_info != null) {
				ProtoBucketSyncInfo bucketSyncInfo = request.bucket_sync_info;
				BizRegistry.getInstance().registerBucket(bucketSyncInfo.bucket_type, bucketSyncInfo.bucket_name, bucketSyncInfo.multi_device, request.principal_id_type);
			}
		}
	}

	/**
	 * 分发直接透传的数据
	 */
	private static void dispatchSyncPacket(ArrayList syncDataArr) {
		LogUtils.d("SyncMsgReceiverDirect", "dispatchSyncPacket: ");

		// An empty list dispatches nothing, but processPacket still calls sendSync2002 with it
		// afterwards.
		if (syncDataArr == null || syncDataArr.isEmpty()) {
			LogUtils.w("SyncMsgReceiverDirect", "dispatchSyncPacket: syncPacketArr null or size==0 ");
			return;
		}

		for (Object obj : syncDataArr) {
			// 分发每个sync消息
			try {
				LinkServiceManagerHelper2.getInstance().processSyncDirectData(((SyncItem) obj).payload);
			} catch (Exception e) {
				LogUtils.e("SyncMsgReceiverDirect", "dispatchMsgData: [ Exception=" + e + " ]");
			}
		}
	}

	/**
	 * 处理接收到的SyncData
	 */
	public static void processPacket(byte[] msgData) {
		// The opcode is read from the raw packet, before the 3-byte header is stripped for
		// decoding.
		int sOpcode = PayloadCodec.getOpCode(msgData);
		LogUtils.i("SyncMsgReceiverDirect", "recvSyncDirectMsg sOpcode:" + sOpcode);
		try {
			switch (sOpcode) {
			case 2001:
				// 跳过3字节的包头
				byte[] payloadData = Arrays.copyOfRange(msgData, 3, msgData.length);
				ProtoSyncOpCode2001 opcode2001 = PayloadCodec.decode(payloadData, ProtoSyncOpCode2001.class);
				registerBizInfo(opcode2001);
				ArrayList syncPacketArr = preHandlePacket(opcode2001, msgData.length);
				dispatchSyncPacket(syncPacketArr);
				// The acknowledgement goes out only after dispatch finishes and only if nothing
				// above threw.
				sendSync2002(syncPacketArr);
				break;
			default:
				LogUtils.e("SyncMsgReceiverDirect", "processPacket: unknown sOpcode [ sOpcode=" + sOpcode + " ]");
			}
		} catch (Exception e) {
			LogUtils.e("SyncMsgReceiverDirect", "processPacket: [ Exception=" + e + " ]");
			String errorCode = "recvDirectPacketErr e:" + e;
			OpLogReporter.reportError("SYNC_EXP", String.valueOf(System.currentTimeMillis()), errorCode, "", MonitorSyncLink.createNetAppStatMap());
			return;
		}
	}

	/**
	 * 发起2002协议
	 */
	private static void sendSync2002(ArrayList syncPacketArr) {
		try {
			// 构造2002协议包
			ProtoSyncOpCode2002 syncThrift = new ProtoSyncOpCode2002();
			StringBuilder sb = new StringBuilder();

			List<ProtoBizSyncInfo> thriftBizSyncInfoList = new LinkedList();

			SyncItem previous = null;
			for (Object obj : syncPacketArr) {
				SyncItem packet = (SyncItem) obj;
				// The items made from one biz entry's oplogs share its bizType and syncKey; the
				// entry is acknowledged once.
				if (previous != null && TextUtils.equals(packet.bizType, previous.bizType) && TextUtils.equals(packet.syncKey, previous.syncKey)) {
					continue;
				}
				previous = packet;
				ProtoBizSyncInfo bizSyncInfo = new ProtoBizSyncInfo();
				bizSyncInfo.biz_type = BizRegistry.getInstance().getBizType(packet.bizType);
				// syncKey and pf were made with String.valueOf in preHandlePacket, so they parse
				// back to their numeric values here.
				bizSyncInfo.sync_key = Long.parseLong(packet.syncKey);
				bizSyncInfo.pf = Integer.valueOf(packet.pf);
				thriftBizSyncInfoList.add(bizSyncInfo);

				// Builds the log text, e.g. "A:5,B:7," for two acknowledged entries.
				sb.append(packet.bizType).append(":").append(packet.syncKey).append(",");
			}

			syncThrift.biz_sync_info = thriftBizSyncInfoList;

			LogUtils.i("SyncMsgReceiverDirect", "sendSync2002：" + sb.toString());
			byte[] payloadData = PayloadCodec.encode(syncThrift, 2002);
			// A null encoding is reported with a size of 0.
			long dataSize = payloadData == null ? 0 : payloadData.length;
			// The link-type check decides whether LinkServiceManagerHelper or
			// LinkServiceManagerHelper2 sends the uplink packet.
			if (!LinkManager.getImpl().isLinkTypeMaintainInternal()) {
				LinkServiceManagerHelper.getInstance().sendPacketUplinkSync(payloadData);
			} else {
				LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(payloadData);
			}

			// 监控
			String operationType = "SYNC_2002";
			Map statMap = MonitorSyncLink.createNetAppStatMap();
			statMap.put("count", String.valueOf(thriftBizSyncInfoList.size()));
			// Reports the number of acknowledged entries and the first item's syncKey, or 0 when
			// the list is empty.
			OpLogReporter.report(operationType, String.valueOf(System.currentTimeMillis()), String.valueOf(dataSize), String.valueOf((syncPacketArr.isEmpty() ? 0 : ((SyncItem) syncPacketArr.get(0)).syncKey)), statMap);
		} catch (Throwable e) {
			LogUtils.e("SyncMsgReceiverDirect", "sendSync2002:  [ TException=" + e + " ]");
		}
	}
}
