package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Group variant of the save task. It also collects into cachedIds the localIds of messages that
 * chatService marks for special caching.
 */
final class GroupMessageSaveTask implements Callable<Object> {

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
	 * 特殊消息ID列表
	 */
	final List<Long> cachedIds;
	
	/**
	 * DAO 封装
	 */
	final GroupChatMsgDaoOp dao;
	
	/**
	 * Constructor
	 * 
	 * @param dao
	 * @param messages
	 * @param counters
	 * @param savedMsgs
	 * @param cachedIds
	 */
	GroupMessageSaveTask(GroupChatMsgDaoOp dao, List<GroupChatMsgObj> messages, int[] counters, GroupChatMsgObj[] savedMsgs, List<Long> cachedIds) {
		this.dao = dao;
		this.messages = messages;
		this.counters = counters;
		this.savedMsgs = savedMsgs;
		this.cachedIds = cachedIds;
	}

	@Override
	public Object call() throws Exception {
		Iterator<GroupChatMsgObj> iterator = messages.iterator();
		while(iterator.hasNext()){
			GroupChatMsgObj chatmsg = iterator.next();
			// Captured before initLoadingState and before the stored localId is copied in. cachedIds
			// therefore gets the value the message arrived with, not the stored row's.
			long localId = chatmsg.localId;
			
			dao.initLoadingState(chatmsg);
			GroupChatMsgObj dbMsg = (GroupChatMsgObj) dao.dao.queryForId(chatmsg.clientMsgId);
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
			
			// Dropped messages hit continue and never reach this check. When chatService is null,
			// nothing is collected.
			if (dao.chatService != null && dao.chatService.shouldSpecialCacheMsg(chatmsg.templateCode, "2", chatmsg.msgOptType)) {
				cachedIds.add(localId);
			}
			
		}
		return null;
	}

}
