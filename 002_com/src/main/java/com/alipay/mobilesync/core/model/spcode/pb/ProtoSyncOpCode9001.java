/*
 * Carries five fields keyed by tags 1 to 5 in declaration order; the fields start null, and the
 * DEFAULT constants stay separate from them.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

public final class ProtoSyncOpCode9001 extends PbBase
{
	public static final int TAG_PRINCIPAL_TYPE = 1;
	public static final int TAG_PRINCIPAL_ID = 2;
	public static final int TAG_TOPIC_SYNC_DATA = 3;
	public static final int TAG_SERVER_IP = 4;
	public static final int TAG_SYS_ID = 5;
	public static final java.lang.Integer DEFAULT_PRINCIPAL_TYPE = 0;
	public static final java.lang.String DEFAULT_PRINCIPAL_ID = "";
	public static final java.util.List DEFAULT_TOPIC_SYNC_DATA = java.util.Collections.emptyList();
	public static final java.lang.Integer DEFAULT_SERVER_IP = 0;
	public static final java.lang.String DEFAULT_SYS_ID = "";
	public Integer principal_type;
	public String principal_id;
	/**
	 * Raw List, so the element type is not checked at compile time.
	 */
	public List topic_sync_data;
	public Integer server_ip;
	public String sys_id;
	
	public ProtoSyncOpCode9001() {
	}
	
	/**
	 * Hands the other instance to the PbBase constructor; no field is set here.
	 */
	public ProtoSyncOpCode9001( ProtoSyncOpCode9001 builder ) {
		super( builder );
	}
}
