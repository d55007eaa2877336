/*
 * Holds four String fields with tags 1 to 4; each default is an empty string, though the fields
 * themselves start null.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

public final class ProtoUpMsg extends PbBase
{
	public static final int TAG_M_ID = 1;
	public static final int TAG_APP_ID = 2;
	public static final int TAG_PAYLOAD = 3;
	public static final int TAG_TO_ID = 4;
	public static final java.lang.String DEFAULT_M_ID = "";
	public static final java.lang.String DEFAULT_APP_ID = "";
	public static final java.lang.String DEFAULT_PAYLOAD = "";
	public static final java.lang.String DEFAULT_TO_ID = "";
	public String m_id;
	public String app_id;
	/**
	 * payload is typed as a String, matching its String default.
	 */
	public String payload;
	public String to_id;
	
	public ProtoUpMsg() {
	}
	
	public ProtoUpMsg( ProtoUpMsg builder ) {
		super( builder );
	}
}
