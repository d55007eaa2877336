/*
 * Holds four tagged topic fields, tagged 1 to 4 in declaration order; each has a default constant
 * and starts null.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

public final class ProtoTopicSyncInfo extends PbBase
{
	public static final int TAG_TOPIC_ID = 1;
	public static final int TAG_BIZ_TYPE = 2;
	public static final int TAG_SYNC_KEY = 3;
	public static final int TAG_HAS_MORE = 4;
	public static final java.lang.String DEFAULT_TOPIC_ID = "";
	public static final java.lang.Integer DEFAULT_BIZ_TYPE = 0;
	public static final java.lang.Long DEFAULT_SYNC_KEY = 0L;
	public static final java.lang.Boolean DEFAULT_HAS_MORE = false;
	public String topic_id;
	public Integer biz_type;
	/**
	 * Long wrapper, so a missing value is null, not the 0L of DEFAULT_SYNC_KEY.
	 */
	public Long sync_key;
	public Boolean has_more;
	
	public ProtoTopicSyncInfo() {
	}
	
	public ProtoTopicSyncInfo( ProtoTopicSyncInfo builder ) {
		super( builder );
	}
}
