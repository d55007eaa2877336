/*
 * Message event callbacks registered per app id through ChatSdkService. They report send status
 * changes, deletions, clears, account updates, received messages, reloads and feeds being read.
 * getListenerId gives each listener an id, which ChatApiFacade.ChatEventListener does not declare.
 */
package com.alipay.mobile.chatsdk.api;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

import java.util.List;

public interface MsgEventListener {

	public void onUpdateSendStatus(int msgId, String msgStatus);

	public void onDelete(String targetId, String mBox);

    void onDeleteShowItem(String targetId, String mBox);


    public void onAddorUpdate(String targetId, FollowAccountShowModel followAccountShowModel);

	public void onReceiveMessage(ChatMessage msgData);

	public void onReload(String targetId, List<ChatMessage> reload);

	public void onClearMsg(String targetId, String mBox);
	/**
	 * 获取监听器ID
	 */
	public String getListenerId();

	public void onFeedsReaded(String sourceId);

}
