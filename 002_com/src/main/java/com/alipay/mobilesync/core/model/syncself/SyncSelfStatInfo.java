/*
 * Holds a key string and a version string under tags 1 and 2, and is nested inside
 * SyncSelfPayload.stat_info.
 */
package com.alipay.mobilesync.core.model.syncself;

import com.alipay.mobilesync.core.model.spcode.pb.PbBase;

public final class SyncSelfStatInfo extends PbBase
{
	public static final int TAG_KEY = 1;
	public static final int TAG_VERSION = 2;
	public static final java.lang.String DEFAULT_KEY = "";
	public static final java.lang.String DEFAULT_VERSION = "";
	public String key;
	public String version;
	
	public SyncSelfStatInfo() {
	}
	
	/**
	 * Passes the other instance to PbBase and sets no field itself.
	 */
	public SyncSelfStatInfo( SyncSelfStatInfo builder ) {
		super( builder );
	}
}
