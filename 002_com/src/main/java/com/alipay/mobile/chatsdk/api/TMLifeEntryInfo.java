package com.alipay.mobile.chatsdk.api;

import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDetailInfo;

/**
 * 个人消息入口header展示的vo对象
 */
public class TMLifeEntryInfo {
    /**
     * Badge style values; a new instance starts with the point style.
     */
    public static final String BADGE_STYLE_POINT = "point";
    public static final String BADGE_STYLE_NUM = "num";
    public int unreadCount;
    public String badgeStyle = BADGE_STYLE_POINT;
    public TmLifeDynamicsDetailInfo latestMsg;
    public String msgSummary;

	@Override
	public String toString() {
		// Quotes the two string fields and prints latestMsg through its own toString, so null
		// values print as null.
		final StringBuilder sb = new StringBuilder("TMLifeEntryInfo{");
		sb.append("unreadCount=").append(unreadCount);
		sb.append(", badgeStyle='").append(badgeStyle).append('\'');
		sb.append(", latestMsg=").append(latestMsg);
		sb.append(", msgSummary='").append(msgSummary).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
