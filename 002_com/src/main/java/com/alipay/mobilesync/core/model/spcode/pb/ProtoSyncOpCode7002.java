/*
 * Carries three wire fields, each with a numeric tag and a default constant that nothing here
 * assigns, so new instances hold null.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

public final class ProtoSyncOpCode7002 extends PbBase
{
	public static final int TAG_PRINCIPAL_ID_TYPE = 2;
	public static final int TAG_PRINCIPAL_ID = 3;
	/**
	 * msg_ack takes tag 1 though it is declared last.
	 */
	public static final int TAG_MSG_ACK = 1;
	public static final java.lang.String DEFAULT_PRINCIPAL_ID = "";
	public static final java.lang.Integer DEFAULT_PRINCIPAL_ID_TYPE = 0;
	public static final java.util.List DEFAULT_MSG_ACK = java.util.Collections.emptyList();
	public Integer principal_id_type;
	public String principal_id;
	public List msg_ack;
	
	public ProtoSyncOpCode7002() {
	}
	
	public ProtoSyncOpCode7002( ProtoSyncOpCode7002 builder ) {
		super( builder );
	}
}
