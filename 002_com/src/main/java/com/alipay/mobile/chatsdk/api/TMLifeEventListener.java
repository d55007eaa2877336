/*
 * Callbacks for personal messages and follow relations: a received message, a new relation, a
 * removed relation with its command, and a change to the entry header info.
 */
package com.alipay.mobile.chatsdk.api;

import com.alipay.mobile.life.model.bean.TMLifeAppInfo;

public interface TMLifeEventListener {

    //接收到个人消息
    void onReceiveMessage(TMLifeMessage message);

    //接收到关注关系
    void onReceiveRelation(TMLifeAppInfo appInfo);


	/**
	 * 解除关注关系。
	 * @param command 命令字
	 */
	void onDeleteRelation(String appId, String command);

    void onEntryShowInfoChange(TMLifeEntryInfo info);
}
