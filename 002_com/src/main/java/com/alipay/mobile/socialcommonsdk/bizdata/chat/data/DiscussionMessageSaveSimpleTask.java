package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Same as DiscussionMessageSaveTask, but with no initLoadingState call and no
 * update-only/create-only filtering. Every message is created or updated, and the list is never
 * modified.
 */
final class DiscussionMessageSaveSimpleTask implements Callable<Object> {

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
	DiscussionMessageSaveSimpleTask(DiscussionChatMsgDaoOp dao, List<GroupChatMsgObj> messages, int[] counters,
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
			GroupChatMsgObj dbMsg = (GroupChatMsgObj) dao.chatDao.queryForId(chatmsg.clientMsgId);
			if (dbMsg == null) {
				int newId = dao.chatDao.create(chatmsg);
				if (newId == 1 && chatmsg.countAsUnread)
					counters[0]++;
				if (newId == 1) {
					counters[1]++;
					savedMsgs[0] = chatmsg;
				}
			} else {
				// Copying the stored localId makes update target the existing row. When keepTime()
				// is true, the stored createTime is kept instead of the incoming one.
				chatmsg.localId = dbMsg.localId;
				if (chatmsg.keepTime()) {
					chatmsg.createTime = dbMsg.createTime;
				}
				dao.chatDao.update(chatmsg);
			}
		}
		return null;
	}

}
