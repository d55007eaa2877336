package com.alipay.mobile.homefeeds.syncup;

/**
 * fastjson serializes this as the sync-up message body, keyed by field name. Renaming a field
 * changes the key sent.
 */
public class CardMenuSyncUpPayload {
	/** 卡片id */
	public String fid;
	/** 业务编号 */
	public String bn;
	/** 操作 */
	public String	op;
	/** 不感兴趣项 */
	public String	dislike;
	/** 上报来源页面，如 index（首页）*/
	public String	src;
	/** 卡片监控参数 */
	public String	bzLM;
	/** 卡片监控参数 */
	public String	dtLM;
	/** 卡片类型 */
	public String	cc;
	/** 正文id列表 */
	public String	conIds;
	/** 正文类型 */
	public String	conTps;
	/** 正文来源*/
	public String	conScs;

}
