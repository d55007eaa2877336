/*
 * Describes one topic's sync state with eight tagged fields, numbered 1 to 8 in declaration order.
 * Each field starts null. The DEFAULT constants give zero, empty or false values but are not
 * copied into the fields here, so readers must handle null themselves.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

public final class ProtoTopicSyncData extends PbBase
{
	public static final int TAG_TOPIC_ID = 1;
	public static final int TAG_BIZ_TYPE = 2;
	public static final int TAG_BIZ_NAME = 3;
	public static final int TAG_SYNC_KEY = 4;
	public static final int TAG_OPLOG = 5;
	public static final int TAG_HAS_MORE = 6;
	public static final int TAG_MULTI_DEVICE = 7;
	public static final int TAG_PERSISTENT_BIZ = 8;
	public static final java.lang.String DEFAULT_TOPIC_ID = "";
	public static final java.lang.Integer DEFAULT_BIZ_TYPE = 0;
	public static final java.lang.String DEFAULT_BIZ_NAME = "";
	public static final java.lang.Long DEFAULT_SYNC_KEY = 0L;
	public static final java.util.List DEFAULT_OPLOG = java.util.Collections.emptyList();
	public static final java.lang.Boolean DEFAULT_HAS_MORE = false;
	public static final java.lang.Boolean DEFAULT_MULTI_DEVICE = false;
	public static final java.lang.Boolean DEFAULT_PERSISTENT_BIZ = false;
	public String topic_id;
	public Integer biz_type;
	public String biz_name;
	public Long sync_key;
	/**
	 * Raw List with tag 5; its element type is not declared here.
	 */
	public List oplog;
	/**
	 * The three Boolean flags default to false, yet they stay null until set.
	 */
	public Boolean has_more;
	public Boolean multi_device;
	public Boolean persistent_biz;
	
	public ProtoTopicSyncData() {
	}
	
	public ProtoTopicSyncData( ProtoTopicSyncData builder ) {
		super( builder );
	}
}
