/*
 * Contract for chat messaging bound to one app id and user id: querying and paging messages,
 * changing read state, deleting, sending and resending, keeping conversation summaries and unread
 * counts, and pinning accounts. Messages are addressed by an int local id, by a target id, or by a
 * target id with an mBox group string. The nested ChatEventListener declares the callbacks that
 * ChatSdkService.registerChatApi binds at creation.
 */
package com.alipay.mobile.chatsdk.api;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

import java.util.List;
import java.util.Map;

public interface ChatApiFacade {

	/**
	 * Group names for the mBox parameters below. Interface fields are implicitly public static
	 * final.
	 */
	public final static String MBOX_SINGLE_TEMPLE = "singleTemple";
	public final static String MBOX_FEEDS = "feeds";
	public final static String MBOX_CC = "comment";
	
	public final static String MBOX_PPCHAT = "ppchat";

	/**
	 * Message type values, a separate set from the group names above.
	 */
	public final static String MSGTYPE_RECALL = "recall";
	public final static String MSGTYPE_SINA_NEWS = "sina_news";

	public String getAppId();

	public String getUserId();
	

	// 更新指定关注号的最后操作时间
	public void updateLastOperateTime(String publicId, long time);

	// 查询关注号的摘要信息
	public TargetSummary getLastSummeryForTarget(String targetId, String mbox);

	/**
	 * Read state is changed either for a whole conversation by target id or for one message by its
	 * int local id.
	 */
	public void markMsgReadedByTargetId(String targetId);

	public void markMsgUnReadedByTargetId(String targetId);

	public void markMsgReaded(int localId);

	public void markMsgExposedByTargetId(String targetId);

	/**
	 * Deletion is keyed three ways: by target id (with or without mBox), by local id, or by the
	 * bMsgId string from MessagePayload.
	 */
	public void deleteMsgByTargetId(String targetId);

	public void deleteMsg(int localId);

	/**
	 * 清空指定会话的消息记录
	 * @param targetId 会话ID
	 * @param mBox 消息分组
	 */
	public void deleteMsgByTargetId(String targetId, String mBox);

	/**
	 * 删除指定分组的缓存数据
	 */
	public void deleteMsgByTargetIdWithMBox(String targetId, String mBox);


	/**
	 * 按bMsgId删除一条消息
	 * @param bMsgId 消息ID
	 */
	public void deleteMsgByBMsgId(String bMsgId);

	public void disturbSwitch(boolean undisturb, String targetId);

	public ChatMessage queryLocalMsgByLocalId(int localMsgId);

	/**
	 * The paging overloads differ in their key: a cursor with a limit, a last local id with a
	 * count, or a timestamp in the life-message variants.
	 */
	public List<ChatMessage> queryLocalMsg(String targetId, int cursor,
			int limit, int targetType, boolean isGround);
	
	// 查询联系人cc维度信息
	public List<ChatMessage> queryCcMsg(int cursor, int limit, String targetId, String mBox);

	public List<ChatMessage> queryLocalMsgByLastId(String targetId, String mBox, int lastId, int count);

	public List<ChatMessage> queryLocalMsgOffset(String targetId, String mBox, int cursor, int limit,
			boolean isAsc, boolean readAndUnRead);
	public List<ChatMessage> queryLocalMsg(String targetId, String mBox, int cursor, int limit);

    /**
     * 清空本地消息记录
     */
    public void clearMsgByTargetId(String userId);

    /**
     * 清空cc消息
     */
    public boolean clearCcMsg(String targetId, String mBox);
    
	/**
	 * 消息收发相关api
	 */
	public int sendMessage(ChatMessage chatMessage);

	/**
	 * Resending takes the int local id of an earlier message rather than a ChatMessage.
	 */
	public int reSendMessage(int msgId);

	public void retryLoadFail();

	/**
	 * 增量消息向主表插数据
	 */
	public int addLegacyMessage(ChatMessage chatMessage);

	/**
	 * 增量消息向扩展表插数据
	 */
	public int addExtMessage(ChatMessage chatMessage);
	
	/**
	 * 增量消息发送
	 */
	public int sendExtMessage(int localId);
	
	/**
	 * 变更扩展表
	 */
	public int changeExtMessage(int msgId, String isExt, String mk, String ext);

	/**
	 * 更新会话的最后一条消息摘要
	 */
	public void updateSummary(ChatMessage message);

	public void updateNoSummary(String targetId);

    // 更新联系人cc信息
	int markCcMsgRead(String targetId, String mBox);

    int getUnreadCcMsgCount(String targetId, String mBox);

	/**
	 * 生活号的未读消息数
	 */
	public int getChatUnreadForLifeApp(String sourceId);

	// 将最后一条消息标记未读
	public int markLastMessageUnread(String targetId);


    // 顶置账号
    public void top(String appId);
    
    // 取消顶置账号
    public void unTop(String appId);

    /**
     * 增量消息,插入msg
     * @param msgList
     * @return 是否全部插入成功
     */
	public boolean insertChatMessages(List<ChatMessage> msgList);
	
	/**
	 * 删除生活号历史数据
	 * @param publicId
	 */
	public boolean deleteHistoryMessages(String publicId);

	//feeds未读数量
	public long feedsMsgCount(String sourceId);

	/**
	 * 通过servertimestamp拿到数据
	 */
	public List<ChatMessage> queryLifeMsgGTTime(String sourceId, String mBox, long time);

	/**
	 * 生活号：按最后时间分页加载
	 */
	public List<ChatMessage> queryLifeMsgByLastTime(String sourceId, String mBox, long lastTime, int count);

	/**
	 * 标记生活号消息已读
	 */
	public void markLifeMsgReaded(String sourceId);

	/**
	 * 批量更新消息数据
	 * @param msgDatas
	 */
	public boolean updateMsgDatasbyLocalId(Map<Object, MessagePayload> msgDatas);

	public List<String> queryUnreadIdByTargetId(String targetId);

    public void markChatListEntryReaded(boolean isReaded);

    public void setIsLifeHomePageVisible(String appId);

    /**
     * 检查关注号公有数据是否存在，不存在则加载
     * @param publicId
     */
    public void checkFollowInfoExistAndLoad(String publicId);

    /**
     * Three independent flags are passed together, so callers must supply each one on every call.
     */
    public void setOnChatList(boolean entranceIntoChatList, boolean isFirstIntoChatList, boolean forceInit);

    public void deleteFollowAcccountShowInfo(String publicId);

    /**
     * Callback set handed to registerChatApi. It has the same events as MsgEventListener except
     * getListenerId, so implementations cannot be passed between the two types.
     */
    public interface ChatEventListener {

    	public void onUpdateSendStatus(int msgId, String msgStatus);

    	public void onDelete(String targetId, String mBox);

        void onDeleteShowItem(String targetId, String mBox);

        public void onClearMsg(String targetId, String mBox);

    	public void onAddorUpdate(String targetId,
    			FollowAccountShowModel followAccountShowModel);

    	public void onReceiveMessage(ChatMessage msgData);

    	public void onReload(String targetId, List<ChatMessage> reload);

    	public void onFeedsReaded(String targetId);

    }
}
