/*
 * Saves a batch of discussion chat messages through the DAO wrapper, one at a time: each message
 * is looked up by clientMsgId, then updated, created or dropped. Results go back through the
 * caller's own objects. counters[0] counts created messages flagged countAsUnread, and counters[1]
 * counts all created messages. savedMsgs[0] ends as the last created message in list order, and
 * dropped messages are removed from the messages list.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class DiscussionMessageSaveTask implements Callable<Object> {

	/**
	 * 消息
	 */
	final List<GroupChatMsgObj> messages;
	
	/**
	 * 结果包含：新增的消息数量和未读消息数量
	 */
	final int[] counters;
	
	/**
	 * 依次是：最新消息
	 */
	final GroupChatMsgObj[] savedMsgs;
	
	/**
	 * DAO 封装
	 */
	final DiscussionChatMsgDaoOp dao;
	
	/**
	 * Constructor
	 * 
	 * @param dao
	 * @param messages
	 * @param counters
	 * @param savedMsgs
	 */
	DiscussionMessageSaveTask(DiscussionChatMsgDaoOp dao, List<GroupChatMsgObj> messages, int[] counters,
			GroupChatMsgObj[] savedMsgs) {
		this.dao = dao;
		this.messages = messages;
		this.counters = counters;
		this.savedMsgs = savedMsgs;
	}

	@Override
	public Object call() throws Exception {
		Iterator<GroupChatMsgObj> iterator = messages.iterator();
		while(iterator.hasNext()){
			GroupChatMsgObj chatmsg = iterator.next();
			dao.initLoadingState(chatmsg);
			GroupChatMsgObj dbMsg = (GroupChatMsgObj) dao.chatDao.queryForId(chatmsg.clientMsgId);
			// Two cases are dropped: a message marked update-only that has no stored row, and a
			// message marked create-only whose row already exists.
			if (dbMsg != null || chatmsg.isOnlyUpdate()) {
				if(dbMsg == null || chatmsg.isOnlyCreate()){
					iterator.remove();
                    SocialLogger.info("cm", "saveMessages:丢弃消息 " + chatmsg.msgOptType + " - " +chatmsg.clientMsgId);
					continue;
				}
				chatmsg.localId = dbMsg.localId;
				if (chatmsg.keepTime()) {
					chatmsg.createTime = dbMsg.createTime;
				}
				dao.chatDao.update(chatmsg);
			} else {
				int newId = dao.chatDao.create(chatmsg);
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
