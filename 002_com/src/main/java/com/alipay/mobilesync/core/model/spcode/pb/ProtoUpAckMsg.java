/*
 * Holds six tagged fields, tagged 1 to 6 in declaration order: three numeric and three text, each
 * with a zero or empty default constant.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

public final class ProtoUpAckMsg extends PbBase
{
	public static final int TAG_SC = 1;
	public static final int TAG_ST = 2;
	public static final int TAG_MK = 3;
	public static final int TAG_M_ID = 4;
	public static final int TAG_APP_ID = 5;
	public static final int TAG_EXT = 6;
	public static final java.lang.Integer DEFAULT_SC = 0;
	public static final java.lang.Integer DEFAULT_ST = 0;
	public static final java.lang.Long DEFAULT_MK = 0L;
	public static final java.lang.String DEFAULT_M_ID = "";
	public static final java.lang.String DEFAULT_APP_ID = "";
	public static final java.lang.String DEFAULT_EXT = "";
	/**
	 * Fields stay null until set; neither constructor applies the DEFAULT constants.
	 */
	public Integer sc;
	public Integer st;
	public Long mk;
	public String m_id;
	public String app_id;
	public String ext;
	
	public ProtoUpAckMsg() {
	}
	
	public ProtoUpAckMsg( ProtoUpAckMsg builder ) {
		super( builder );
	}
}
