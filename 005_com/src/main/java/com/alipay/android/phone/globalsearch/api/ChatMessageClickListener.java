/*
 * Supplies, for a chat group id, its messages as GlobalSearchModel rows and its name.
 */
package com.alipay.android.phone.globalsearch.api;

import java.util.ArrayList;

public interface ChatMessageClickListener {

	/**
	 * 返回聊天群的消息
	 */
	public ArrayList<GlobalSearchModel> getChatMessageList(String groupId);
	
	/**
	 * 返回聊天群的名称
	 */
	public String getChatName(String groupId);
}
