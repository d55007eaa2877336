/*
 * Defines the storage for message box messages and read-message records, with queries, a count,
 * inserts, read marking and deletes. Most of these are scoped by user id. The deleteMsgBeforeTime
 * comment ties deletion to an app type, which setAppType supplies.
 */
package com.alipay.android.phone.messageboxstatic.biz.dao;

import com.alipay.android.phone.messageboxstatic.api.model.MessageInfo;
import com.alipay.android.phone.messageboxstatic.biz.db.ReadMessageInfo;

import java.sql.SQLException;
import java.util.List;

public interface MessageBoxDao {
	/**
	 * This method, queryMsgByStatus and deleteMsgByTempcode declare SQLException, so callers must
	 * handle it; the other methods declare no checked exceptions.
	 */
	List<MessageInfo> queryMsginfo(String userId) throws SQLException;

	List<MessageInfo> queryMsginfoByOffset(String userId, long offset, long num);

	List<MessageInfo> queryMsgByStatus(String userId, String status) throws SQLException;

	long queryMessageInfoCount(String userId);

	void insertMessageInfo(final MessageInfo info);

	int insertReadMsg(final ReadMessageInfo readMessageInfo);

	void deleteOverdueMsginfo(long readValidhours, String userId);

	void deleteOverdueReadmsg(long readValidhours, String userId);

	int deleteByMsgIdList(List<String> msgIds);

	int clearMessageInfo(String userId);
	
	int readAllMsg(String userId);
	
	int readByMsgId(String msgId, String userId);
	
	int deleteByMsgId(String msgId, String userId);
	
	int deleteReadMsgById(String msgId, String userId);
	
	int deleteMsgByTempcode(String templateCode, long actTime, String action, String userId) throws SQLException;
	
	/**
	 * Deletes the user's messages of this app type received before the given time (gmtCreate, in
	 * milliseconds); returns how many were deleted.
	 */
	int deleteMsgBeforeTime(long timestamp, String userId);

	/**
	 * Sets the app type that deleteMsgBeforeTime limits its deletes to, according to that method's
	 * comment.
	 */
	void setAppType(String appType);
}
