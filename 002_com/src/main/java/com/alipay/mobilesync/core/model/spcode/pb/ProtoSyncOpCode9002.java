/*
 * Carries a list of topic entries plus a principal type and id, each tied to a tag and to a
 * default that is never assigned here.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

public final class ProtoSyncOpCode9002 extends PbBase
{
	public static final int TAG_TOPIC_SYNC_INFO = 1;
	public static final int TAG_PRINCIPAL_TYPE = 2;
	public static final int TAG_PRINCIPAL_ID = 3;
	public static final java.util.List DEFAULT_TOPIC_SYNC_INFO = java.util.Collections.emptyList();
	public static final java.lang.Integer DEFAULT_PRINCIPAL_TYPE = 0;
	public static final java.lang.String DEFAULT_PRINCIPAL_ID = "";
	/**
	 * Raw List with tag 1; the matching empty list is kept in DEFAULT_TOPIC_SYNC_INFO.
	 */
	public List topic_sync_info;
	public Integer principal_type;
	public String principal_id;
	
	public ProtoSyncOpCode9002() {
	}
	
	public ProtoSyncOpCode9002( ProtoSyncOpCode9002 builder ) {
		super( builder );
	}
}
