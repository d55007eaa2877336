/*
 * Per-conversation summary holding the target id, unread counts for each tab and the last
 * ChatMessage; ChatApiFacade.getLastSummeryForTarget returns it.
 */
package com.alipay.mobile.chatsdk.api;

public class TargetSummary {
	public String targetId;

	// 未读消息数量
	public int unReadCount;

	// 消息数字摘要风格
	public int digitCount;

	// 最后一条消息
	public ChatMessage msg;

	// 生活号tab组，feeds tab未读数量
	public int unreadFeedsCount;
	// 生活号tab组，cc tab未读数量
	public int unreadReplyCount;

	// 单分模板未读数量
	public int unreadTempleCount;

    @Override
    public String toString() {
		// Leaves out unreadTempleCount, so that count never appears in logged summaries, and
		// prints msg through ChatMessage's own string form.
		final StringBuilder sb = new StringBuilder("TargetSummary{");
		sb.append("targetId='").append(targetId).append('\'');
		sb.append(", unReadCount=").append(unReadCount);
		sb.append(", msg=").append(msg);
		sb.append(", digitCount=").append(digitCount);
		sb.append(", unreadFeedsCount=").append(unreadFeedsCount);
		sb.append(", unreadReplyCount=").append(unreadReplyCount);
		sb.append('}');
		return sb.toString();
	}
}
