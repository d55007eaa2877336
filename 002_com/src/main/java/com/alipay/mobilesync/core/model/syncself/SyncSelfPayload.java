/*
 * Pairs an action code (tag 1) with a nested SyncSelfStatInfo (tag 2); both classes extend PbBase.
 */
package com.alipay.mobilesync.core.model.syncself;

import com.alipay.mobilesync.core.model.spcode.pb.PbBase;

public final class SyncSelfPayload extends PbBase
{
	public static final int TAG_ACTION = 1;
	public static final int TAG_STAT_INFO = 2;
	public static final java.lang.Integer DEFAULT_ACTION = 0;
	public Integer action;
	/**
	 * No default constant exists for this nested field.
	 */
	public SyncSelfStatInfo stat_info;
	
	public SyncSelfPayload() {
	}
	
	public SyncSelfPayload( SyncSelfPayload builder ) {
		super( builder );
	}
}
