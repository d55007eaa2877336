/*
 * Declares the storage contract for MyMessage records, where most operations are keyed by user id.
 * The operations are saving a message and updating its msgState, deleting by user, by creation
 * time, by comment id or one at a time, counting all or unread messages, and fetching the newest
 * unread message or a MyMessageTips summary. Paged loads take a size and a time cursor and return
 * either a MyMessageData or a plain list.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.dao;

import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessageData;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessageTips;

import java.util.List;

public interface MyMessageDao {
	public boolean checkIsGood();

	public void saveMyMessageData(MyMessage myMessage);

	public void updateMyMessageDataMsgState(MyMessage myMessage);

	public boolean deleteAll(String userId);

	public boolean deleteExpireMessage(String userId, long createTime);

	public boolean deleteMessageByCommentId(String userId, String commentedId);

	public boolean deleteSingle(MyMessage myMessage);

	public void releaseDataHelper();

	public void updateAllMyMessageMsgState(String userId);

	public MyMessage getNewNotReadMsg(String userId);

	public long getNotReadMsgCount(String userId);

	public long getCount(String userId);

	public MyMessageTips getMessageTips(String userId);

	public MyMessageData loadMyMessageData(String userId, int size, boolean isRefresh, long lastTime, boolean finish);

	public List<MyMessage> queryMyMessageNotRead(String userId, int size, int[] state, long lastTime, boolean byFilter);

	public List<MyMessage> queryMyMessageListByCreateTime(String userId, long size, boolean queryNotRead, long createTime);

	public void logicDeleteSingle(MyMessage myMessage);
}
