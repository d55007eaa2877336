/*
 * Stores a batch of private chat messages through PrivateMessagesDaoOp by the same rules: lookup
 * by clientMsgId, then update, create or drop. counters[0] gets the created messages that count as
 * unread, counters[1] gets all created ones, and savedMsgs[0] gets the last created message. The
 * caller's list loses each dropped message.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class PrivateMessageSaveTask implements Callable<Object> {

	/**
	 * 消息
	 */
	final List<ChatMsgObj> messages;
	
	/**
	 * 结果包含：新增的消息数量和未读消息数量
	 */
	final int[] counters;
	
	/**
	 * 依次是：最新消息
	 */
	final ChatMsgObj[] savedMsgs;
	
	/**
	 * DAO 封装
	 */
	final PrivateMessagesDaoOp dao;
	
	/**
	 * Constructor
	 * 
	 * @param dao
	 * @param messages
	 * @param counters
	 * @param savedMsgs
	 */
	PrivateMessageSaveTask(PrivateMessagesDaoOp dao, List<ChatMsgObj> messages, int[] counters,
			ChatMsgObj[] savedMsgs) {
		this.dao = dao;
		this.messages = messages;
		this.counters = counters;
		this.savedMsgs = savedMsgs;
	}

	@Override
	public Object call() throws Exception {
		Iterator<ChatMsgObj> iterator = messages.iterator();
		while(iterator.hasNext()){
			ChatMsgObj chatmsg = iterator.next();
			dao.initLoadingState(chatmsg);
			ChatMsgObj dbMsg = (ChatMsgObj) dao.dao.queryForId(chatmsg.clientMsgId);
			if (dbMsg != null || chatmsg.isOnlyUpdate()) {
				if(dbMsg == null || chatmsg.isOnlyCreate()){
					iterator.remove();
                    SocialLogger.info("cm", "saveMessages:丢弃消息 " + chatmsg.msgOptType + " - " +chatmsg.clientMsgId);
					continue;
				}
				// The stored localId is carried over so that the update targets the existing row,
				// and with keepTime() the stored createTime is kept as well. Example: stored 100,
				// incoming 200, keepTime true, saved as 100.
				chatmsg.localId = dbMsg.localId;
				if (chatmsg.keepTime()) {
					chatmsg.createTime = dbMsg.createTime;
				}
				dao.dao.update(chatmsg);
			} else {
				int newId = dao.dao.create(chatmsg);
				if (newId == 1 && chatmsg.countAsUnread)
					counters[0]++;
				if (newId == 1) {
					counters[1]++;
					savedMsgs[0] = chatmsg;
				}
			}
		}
		return null;
	}

}
