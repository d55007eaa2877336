/*
 * Holds the single shared SyncSelfBiz, created at class initialization.
 */
package com.alipay.mobile.rome.syncservice.selfsync;

public final class SyncSelfBizHolder {
	public static final SyncSelfBiz instance = new SyncSelfBiz((byte) 0);
}
