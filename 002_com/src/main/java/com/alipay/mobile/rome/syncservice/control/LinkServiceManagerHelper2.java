/*
 * Shared front to the second link manager, created lazily with the same double-checked locking as
 * the first helper. Each method forwards to the manager unchanged. The two uplink sync methods
 * reach the same manager call: the plain one passes null for both header maps, and the other
 * passes the caller's maps through.
 */
package com.alipay.mobile.rome.syncservice.control;

import com.alipay.mobile.rome.syncsdk.zlink2.ILongLinkCallBack2;
import com.alipay.mobile.rome.syncsdk.zlink2.LongLinkManager2;

import java.util.List;
import java.util.Map;

public final class LinkServiceManagerHelper2 {
	private static volatile LinkServiceManagerHelper2 instance;
	/**
	 * Fetched once when the helper is built, so every call goes to the same manager.
	 */
	private final LongLinkManager2 manager = LongLinkManager2.getInstance();

	private LinkServiceManagerHelper2() {
	}

	public static LinkServiceManagerHelper2 getInstance() {
		if (instance == null) {
			synchronized (LinkServiceManagerHelper2.class) {
				if (instance == null) {
					instance = new LinkServiceManagerHelper2();
				}
			}
		}
		return instance;
	}

	public final void init(ILongLinkCallBack2 iLongLinkCallBack2) {
		this.manager.init(iLongLinkCallBack2);
	}

	public final boolean isConnected() {
		return this.manager.isConnected();
	}

	public final boolean isNewDevice() {
		return this.manager.isNewDevice();
	}

	public final void processSyncDirectData(String str) {
		this.manager.processSyncDirectData(str);
	}

	public final void sendPacket2Spanner(byte[] bArr, Map map) {
		this.manager.sendPacket2Spanner(bArr, map);
	}

	public final void sendPacketUplinkSync(byte[] bArr) {
		this.manager.sendPacketUplinkSync(bArr,null,null);
	}

	public final void sendPacketUplinkSyncWithHeader(byte[] bArr, Map map, Map map2) {
		this.manager.sendPacketUplinkSync(bArr, map, map2);
	}

	public final void sendStatisticsInfo2Spanner(List list) {
		this.manager.sendStatisticsInfo2Spanner(list);
	}
}
