package com.alipay.mobile.chatsdk.db.mgr;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.TargetSummary;
import com.alipay.mobile.chatsdk.db.helper.ChatMsgDbHelper;
import com.alipay.mobile.chatsdk.db.table.ChatMsgTable;
import com.alipay.mobile.chatsdk.util.LifeAppUtils;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicplatform.common.data.dao.IPublicMessageDao;
import com.alipay.publiccore.client.message.model.PublicMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and writes the chat_message table of chat_message.db. Every row belongs to one userId and
 * appId; toId is the public account the message is exchanged with and mId the local message id.
 * isRead and reserv2 (exposed) hold "y" or "n". Writes return the number of rows changed, or -1
 * when the database failed.
 */
public class ChatMsgDbManager {

	private static final String LOGTAG = "chatsdk_" + ChatMsgDbManager.class.getSimpleName();

	private static volatile ChatMsgDbManager instance;

	private final ChatMsgDbHelper dbHelper;

	private ChatMsgDbManager() {
		dbHelper = ChatMsgDbHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
	}

	public static ChatMsgDbManager getInstance() {
		if (instance == null) {
			synchronized (ChatMsgDbManager.class) {
				if (instance == null) {
					instance = new ChatMsgDbManager();
				}
			}
		}
		return instance;
	}

	private SQLiteDatabase db() {
		return dbHelper.getWritableDatabase();
	}

	// ---------------------------------------------------------------- row mapping

	private static ContentValues toValues(ChatMessage msg) {
		ContentValues values = new ContentValues();
		values.put("userId", msg.userId);
		values.put("appId", msg.appId);
		values.put("mk", msg.mk);
		values.put("mct", msg.mct == null ? 0L : msg.mct.getTime());
		values.put("localTime", msg.localTime == null ? System.currentTimeMillis() : msg.localTime.getTime());
		values.put("isRead", msg.isRead);
		values.put("mData", msg.mData);
		values.put("msgDirection", msg.msgDirection);
		values.put("msgStatus", msg.msgStatus);
		values.put("mSum", msg.mSum);
		values.put("bTime", msg.bTime);
		values.put("mType", msg.mType);
		values.put("mExt", msg.mExt);
		values.put("toId", msg.toId);
		values.put("isExt", msg.isExt);
		values.put("isSc", msg.isSc);
		values.put("bMsgId", msg.bMsgId);
		values.put("ext", msg.ext);
		values.put("reserv1", msg.reserv1);
		values.put("reserv2", msg.reserv2);
		values.put("mBox", msg.mBox);
		values.put("shopId", msg.shopId);
		values.put("isMsgProxySend", String.valueOf(msg.isMsgProxySend));
		values.put("publicBizType", msg.publicBizType);
		values.put("lifeTemplateId", msg.lifeTemplateId);
		values.put("isLifeData", String.valueOf(msg.isLifeData));
		values.put("contentId", msg.contentId);
		values.put("isHisMsg", msg.isHisMsg == null ? "0" : msg.isHisMsg);
		values.put("msgBizType", msg.msgBizType);
		values.put("mNewSum", msg.mNewSum);
		if (msg.ciphertextType != null) {
			values.put("ciphertextType", msg.ciphertextType);
		}
		// A message that brings its own local id keeps it; otherwise the table numbers it.
		if (msg.mId > 0) {
			values.put("mId", msg.mId);
		}
		return values;
	}

	private static String str(Cursor c, String column) {
		int index = c.getColumnIndex(column);
		return index < 0 ? null : c.getString(index);
	}

	private static long num(Cursor c, String column) {
		int index = c.getColumnIndex(column);
		return index < 0 ? 0L : c.getLong(index);
	}

	private static ChatMessage fromCursor(Cursor c) {
		ChatMessage msg = new ChatMessage();
		msg.mId = (int) num(c, "mId");
		msg.userId = str(c, "userId");
		msg.appId = str(c, "appId");
		msg.mk = str(c, "mk");
		msg.mct = new Date(num(c, "mct"));
		msg.localTime = new Date(num(c, "localTime"));
		msg.isRead = str(c, "isRead");
		msg.readed = msg.isRead;
		msg.mData = str(c, "mData");
		msg.msgDirection = str(c, "msgDirection");
		msg.msgStatus = str(c, "msgStatus");
		msg.mSum = str(c, "mSum");
		msg.bTime = num(c, "bTime");
		msg.mType = str(c, "mType");
		msg.mExt = str(c, "mExt");
		msg.toId = str(c, "toId");
		msg.isExt = str(c, "isExt");
		msg.isSc = str(c, "isSc");
		msg.bMsgId = str(c, "bMsgId");
		msg.ext = str(c, "ext");
		msg.reserv1 = str(c, "reserv1");
		msg.reserv2 = str(c, "reserv2");
		msg.mBox = str(c, "mBox");
		msg.shopId = str(c, "shopId");
		msg.isMsgProxySend = Boolean.parseBoolean(str(c, "isMsgProxySend"));
		msg.publicBizType = str(c, "publicBizType");
		msg.lifeTemplateId = str(c, "lifeTemplateId");
		msg.isLifeData = Boolean.parseBoolean(str(c, "isLifeData"));
		msg.contentId = str(c, "contentId");
		msg.isHisMsg = str(c, "isHisMsg");
		msg.msgBizType = str(c, "msgBizType");
		msg.mNewSum = str(c, "mNewSum");
		msg.ciphertextType = str(c, "ciphertextType");
		return msg;
	}

	private List<ChatMessage> queryList(String selection, String[] args, String orderBy, String limit) {
		List<ChatMessage> result = new ArrayList<ChatMessage>();
		Cursor cursor = null;
		try {
			cursor = db().query(ChatMsgTable.TABLE_NAME, null, selection, args, null, null, orderBy, limit);
			while (cursor.moveToNext()) {
				result.add(fromCursor(cursor));
			}
		} catch (Exception e) {
			LogUtilChat.e(LOGTAG, "query: [ selection=" + selection + " ] [ Exception=" + e + " ]");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	private ChatMessage queryOne(String selection, String[] args) {
		List<ChatMessage> list = queryList(selection, args, "mId DESC", "1");
		return list.isEmpty() ? null : list.get(0);
	}

	private int update(ContentValues values, String selection, String[] args) {
		try {
			return db().update(ChatMsgTable.TABLE_NAME, values, selection, args);
		} catch (Exception e) {
			LogUtilChat.e(LOGTAG, "update: [ selection=" + selection + " ] [ Exception=" + e + " ]");
			return -1;
		}
	}

	private int update(String column, String value, String selection, String[] args) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		return update(values, selection, args);
	}

	private int delete(String selection, String[] args) {
		try {
			return db().delete(ChatMsgTable.TABLE_NAME, selection, args);
		} catch (Exception e) {
			LogUtilChat.e(LOGTAG, "delete: [ selection=" + selection + " ] [ Exception=" + e + " ]");
			return -1;
		}
	}

	private long count(String selection, String[] args) {
		Cursor cursor = null;
		try {
			cursor = db().rawQuery("SELECT COUNT(*) FROM chat_message WHERE " + selection, args);
			return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
		} catch (Exception e) {
			LogUtilChat.e(LOGTAG, "count: [ selection=" + selection + " ] [ Exception=" + e + " ]");
			return 0L;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private int intQuery(String sql, String[] args) {
		Cursor cursor = null;
		try {
			cursor = db().rawQuery(sql, args);
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} catch (Exception e) {
			LogUtilChat.e(LOGTAG, "intQuery: [ sql=" + sql + " ] [ Exception=" + e + " ]");
			return 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private static final String BY_MID = "userId=? AND appId=? AND mId=?";
	private static final String BY_TARGET = "userId=? AND appId=? AND toId=?";

	private static String[] byMid(String userId, String appId, int mId) {
		return new String[] { userId, appId, String.valueOf(mId) };
	}

	private static String[] byTarget(String userId, String appId, String toId) {
		return new String[] { userId, appId, toId };
	}

	/**
	 * BY_TARGET, with " AND column=?" when value is not empty; the values are added to args in
	 * the same order.
	 */
	private static StringBuilder byTargetWith(String userId, String appId, String toId, String column, String value,
											  List<String> args) {
		StringBuilder where = new StringBuilder(BY_TARGET);
		args.add(userId);
		args.add(appId);
		args.add(toId);
		if (!TextUtils.isEmpty(value)) {
			where.append(" AND ").append(column).append("=?");
			args.add(value);
		}
		return where;
	}

	// ---------------------------------------------------------------- ids

	/** Largest local id in the table, 0 when it is empty. */
	public int chatGetMaxMid() {
		return intQuery("SELECT MAX(mId) FROM chat_message", null);
	}

	/** Smallest local id in the table, 0 when it is empty. */
	public int chatGetMinMid() {
		return intQuery("SELECT MIN(mId) FROM chat_message", null);
	}

	// ---------------------------------------------------------------- insert and update

	/** Returns the local id of the new row, or -1. */
	public long chatInsertMsg(ChatMessage msg) {
		try {
			return db().insert(ChatMsgTable.TABLE_NAME, null, toValues(msg));
		} catch (Exception e) {
			LogUtilChat.e(LOGTAG, "chatInsertMsg: [ Exception=" + e + " ]");
			return -1L;
		}
	}

	public int chatUpadateExtMessage(String userId, String appId, int localMsgId, String isExt, String mk, String ext) {
		ContentValues values = new ContentValues();
		values.put("isExt", isExt);
		values.put("mk", mk);
		values.put("ext", ext);
		return update(values, BY_MID, byMid(userId, appId, localMsgId));
	}

	public int chatSetMsgStatusByLocalMsgId(String userId, String appId, int localMsgId, String status) {
		return update("msgStatus", status, BY_MID, byMid(userId, appId, localMsgId));
	}

	/** The local id alone names the row: local ids are unique over the whole table. */
	public int chatSetMsgStatusByLocalMsgId(int localMsgId, String status) {
		return update("msgStatus", status, "mId=?", new String[] { String.valueOf(localMsgId) });
	}

	public int chatSetMsgMkByLocalMsgId(String userId, String appId, int localMsgId, String mk) {
		return update("mk", mk, BY_MID, byMid(userId, appId, localMsgId));
	}

	public int chatSetMsgExtByLocalMsgId(String userId, String appId, int localMsgId, String ext) {
		return update("ext", ext, BY_MID, byMid(userId, appId, localMsgId));
	}

	/** Once sent, an extension message stops being one. */
	public int chatClearExtMessageIsExt(String userId, String appId, int localMsgId) {
		return update("isExt", "", BY_MID, byMid(userId, appId, localMsgId));
	}

	/** key is the local id of the message whose data is replaced. */
	public int chatUpdateMsgData(String userId, String appId, String key, String mData) {
		return update("mData", mData, "userId=? AND appId=? AND mId=?", new String[] { userId, appId, key });
	}

	public int chatUpdateMsgSummaryAndData(String userId, String appId, String bMsgId, String mSum, String mData) {
		ContentValues values = new ContentValues();
		values.put("mSum", mSum);
		values.put("mData", mData);
		return update(values, "userId=? AND appId=? AND bMsgId=?", new String[] { userId, appId, bMsgId });
	}

	/** Messages left "sending" when the process ended can no longer be sent. */
	public int chatClearAllMsgSendigStatusToFail() {
		return update("msgStatus", "fail", "msgStatus=?", new String[] { "sending" });
	}

	// ---------------------------------------------------------------- read marks

	public int chatMarkMsgReaded(String userId, String appId, int localMsgId) {
		return update("isRead", "y", BY_MID, byMid(userId, appId, localMsgId));
	}

	public int chatMarkMsgReadedByTargetId(String userId, String appId, String toId) {
		return update("isRead", "y", BY_TARGET + " AND isRead='n'", byTarget(userId, appId, toId));
	}

	/** Marks read only the messages of the account that are life account data. */
	public int markLifeMsgReadedByTargetId(String userId, String appId, String toId) {
		return update("isRead", "y", BY_TARGET + " AND isRead='n' AND isLifeData='true'", byTarget(userId, appId, toId));
	}

	/** Marks the newest message of the account unread again. */
	public int chatMarkMsgUnread(String userId, String toId) {
		return update("isRead", "n", "mId=(SELECT MAX(mId) FROM chat_message WHERE userId=? AND toId=?)",
				new String[] { userId, toId });
	}

	/** targetId is the account, mBox the box of the comments (cc) read. */
	public int markCcMsgRead(String targetId, String mBox) {
		return update("isRead", "y", "toId=? AND mBox=? AND isRead='n'", new String[] { targetId, mBox });
	}

	public int chatMarkMsgExposedByTargetId(String userId, String appId, String toId) {
		return update("reserv2", "y", BY_TARGET + " AND reserv2<>'y'", byTarget(userId, appId, toId));
	}

	/**
	 * Marks exposed the messages of every account of a list that was shown. A null list marks
	 * nothing. For the list of accounts not followed (noFollowList) the messages also become read,
	 * as that list shows no unread counts.
	 */
	public int chatMarkMsgExposedByTargetIdList(String userId, String appId, List<String> toIds, boolean noFollowList) {
		if (toIds == null || toIds.isEmpty()) {
			return 0;
		}
		int total = 0;
		SQLiteDatabase db = db();
		try {
			db.beginTransaction();
			for (String toId : toIds) {
				ContentValues values = new ContentValues();
				values.put("reserv2", "y");
				if (noFollowList) {
					values.put("isRead", "y");
				}
				total += db.update(ChatMsgTable.TABLE_NAME, values, BY_TARGET, byTarget(userId, appId, toId));
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtilChat.e(LOGTAG, "chatMarkMsgExposedByTargetIdList: [ Exception=" + e + " ]");
			total = -1;
		} finally {
			db.endTransaction();
		}
		return total;
	}

	/**
	 * Marks read the messages received before time - dotTime and returns the (userId, toId) pairs
	 * they belonged to, so that their summaries can be recounted.
	 */
	public List<Pair<String, String>> chatUpdateOverTimeMsg(String userId, long time, long dotTime) {
		List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();
		String limit = String.valueOf(time - dotTime);
		Cursor cursor = null;
		try {
			cursor = db().rawQuery("SELECT DISTINCT userId, toId FROM chat_message WHERE isRead='n' AND localTime<?",
					new String[] { limit });
			while (cursor.moveToNext()) {
				result.add(new Pair<String, String>(cursor.getString(0), cursor.getString(1)));
			}
		} catch (Exception e) {
			LogUtilChat.e(LOGTAG, "chatUpdateOverTimeMsg: [ userId=" + userId + " ] [ Exception=" + e + " ]");
			return result;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		if (!result.isEmpty()) {
			update("isRead", "y", "isRead='n' AND localTime<?", new String[] { limit });
		}
		return result;
	}

	// ---------------------------------------------------------------- delete

	public int chatDeleteByLocalMsgId(String userId, String appId, int localMsgId) {
		return delete(BY_MID, byMid(userId, appId, localMsgId));
	}

	public int chatDeleteMsgByBMsgId(String userId, String appId, String bMsgId) {
		return delete("userId=? AND appId=? AND bMsgId=?", new String[] { userId, appId, bMsgId });
	}

	public int chatDeleteMsgByTargetId(String userId, String appId, String toId) {
		return delete(BY_TARGET, byTarget(userId, appId, toId));
	}

	public int chatDeleteMsgByTargetId(String userId, String appId, String toId, String mBox) {
		return delete(BY_TARGET + " AND mBox=?", new String[] { userId, appId, toId, mBox });
	}

	/** extra is the mExt the messages were stored with. */
	public int chatDeleteMsgByTargetIdAndExtra(String userId, String appId, String toId, String extra) {
		return delete(BY_TARGET + " AND mExt=?", new String[] { userId, appId, toId, extra });
	}

	/** Deletes the history messages (isHisMsg "1") of an account. */
	public int deleteHisMsgByTargetId(String userId, String toId) {
		return delete("userId=? AND toId=? AND isHisMsg='1'", new String[] { userId, toId });
	}

	/** targetId is the account, mBox the comment box emptied. */
	public boolean clearCcMsg(String targetId, String mBox) {
		return delete("toId=? AND mBox=?", new String[] { targetId, mBox }) >= 0;
	}

	/**
	 * An account that became a life account starts over: its old messages are deleted. True when
	 * any were.
	 */
	public boolean deleteMsgByUpgradeToLife(String userId, String toId) {
		return delete("userId=? AND toId=?", new String[] { userId, toId }) > 0;
	}

	// ---------------------------------------------------------------- single messages

	public ChatMessage chatQueryMsgByLocalMsgId(String userId, String appId, int localMsgId) {
		return queryOne(BY_MID, byMid(userId, appId, localMsgId));
	}

	public ChatMessage chatQueryMsgByMsgId(String userId, String appId, String bMsgId) {
		return queryOne("userId=? AND appId=? AND bMsgId=?", new String[] { userId, appId, bMsgId });
	}

	/** The message only if it is still an extension message ("y"). */
	public ChatMessage chatQueryExtMessage(String userId, String appId, int localMsgId) {
		return queryOne(BY_MID + " AND isExt='y'", byMid(userId, appId, localMsgId));
	}

	public List<ChatMessage> chatQuerySendingMsg() {
		return queryList("msgStatus=?", new String[] { "sending" }, "mId ASC", null);
	}

	// ---------------------------------------------------------------- pages

	/** A page of an account's messages, newest first when isDesc. */
	public List<ChatMessage> chatQueryLocalMsg(String userId, String appId, String toId, int cursor, int limit,
											   int targetType, boolean isDesc) {
		return queryList(BY_TARGET, byTarget(userId, appId, toId), isDesc ? "mId DESC" : "mId ASC",
				Math.max(cursor, 0) + "," + limit);
	}

	/** A page of an account's messages of one box, newest first. A null box takes every box. */
	public List<ChatMessage> chatQueryLocalMsg(String userId, String appId, String toId, String mBox, int cursor, int limit) {
		if (TextUtils.isEmpty(mBox)) {
			return queryList(BY_TARGET, byTarget(userId, appId, toId), "mId DESC", Math.max(cursor, 0) + "," + limit);
		}
		return queryList(BY_TARGET + " AND mBox=?", new String[] { userId, appId, toId, mBox }, "mId DESC",
				Math.max(cursor, 0) + "," + limit);
	}

	/** The count messages older than lastId (all when lastId is not positive), newest first. */
	public List<ChatMessage> chatQueryLocalMsgByLastId(String userId, String appId, String toId, String mBox, int lastId, int count) {
		List<String> args = new ArrayList<String>();
		StringBuilder where = byTargetWith(userId, appId, toId, "mBox", mBox, args);
		if (lastId > 0) {
			where.append(" AND mId<?");
			args.add(String.valueOf(lastId));
		}
		return queryList(where.toString(), args.toArray(new String[args.size()]), "mId DESC", String.valueOf(count));
	}

	/**
	 * A page from offset. Without includeLifeMsg the life account data is left out.
	 */
	public List<ChatMessage> chatQueryLocalMsgOffset(String userId, String appId, String toId, String mBox, int offset,
													 int pageSize, boolean isDesc, boolean includeLifeMsg) {
		List<String> args = new ArrayList<String>();
		StringBuilder where = byTargetWith(userId, appId, toId, "mBox", mBox, args);
		if (!includeLifeMsg) {
			where.append(" AND isLifeData<>'true'");
		}
		return queryList(where.toString(), args.toArray(new String[args.size()]), isDesc ? "mId DESC" : "mId ASC",
				Math.max(offset, 0) + "," + pageSize);
	}

	/** Comments (cc) of an account in one box, newest first. */
	public List<ChatMessage> queryCcMsg(int start, int count, String targetId, String mBox) {
		return queryList("toId=? AND mBox=?", new String[] { targetId, mBox }, "mId DESC", Math.max(start, 0) + "," + count);
	}

	/** Life account messages older than startTime (all when it is not positive), newest first. */
	public List<ChatMessage> chatQueryLifeMsgByLastTime(String userId, String appId, String toId, long startTime, int count) {
		if (startTime > 0) {
			return queryList(BY_TARGET + " AND bTime<?", new String[] { userId, appId, toId, String.valueOf(startTime) },
					"bTime DESC", String.valueOf(count));
		}
		return queryList(BY_TARGET, byTarget(userId, appId, toId), "bTime DESC", String.valueOf(count));
	}

	/** Messages of an account in one box newer than the server time given, oldest first. */
	public List<ChatMessage> queryLifeMsgGTTime(String targetId, String mBox, long time) {
		return queryList("toId=? AND mBox=? AND bTime>?", new String[] { targetId, mBox, String.valueOf(time) }, "bTime ASC", null);
	}

	/** The local ids of the unread messages of an account. */
	public List<String> chatQueryUnreadIdByTargetId(String userId, String appId, String toId) {
		List<String> ids = new ArrayList<String>();
		for (ChatMessage msg : queryList(BY_TARGET + " AND isRead='n'", byTarget(userId, appId, toId), "mId ASC", null)) {
			ids.add(String.valueOf(msg.mId));
		}
		return ids;
	}

	/**
	 * The server ids of the unread messages of an account: the replies when isReply, otherwise
	 * the feeds.
	 */
	public List<String> getUnreadMsgIds(String userId, String toId, boolean isReply) {
		List<String> ids = new ArrayList<String>();
		for (ChatMessage msg : queryList("userId=? AND toId=? AND isRead='n'", new String[] { userId, toId }, "mId ASC", null)) {
			if (isReply ? LifeAppUtils.isReplyMsg(msg) : LifeAppUtils.isFeedsMsg(msg)) {
				ids.add(msg.bMsgId);
			}
		}
		return ids;
	}

	// ---------------------------------------------------------------- counts and summaries

	/** Unread messages in the feeds box of an account. */
	public long feedsMsgCount(String targetId, String appId) {
		return count("toId=? AND appId=? AND mBox='feeds' AND isRead='n'", new String[] { targetId, appId });
	}

	public int getChatUnreadForLifeAccount(String appId, String userId, String toId) {
		return (int) count(BY_TARGET + " AND isRead='n'", byTarget(userId, appId, toId));
	}

	public int getUnreadCcMsgCount(String targetId, String mBox) {
		return (int) count("toId=? AND mBox=? AND isRead='n'", new String[] { targetId, mBox });
	}

	/**
	 * The newest message of an account (of one mExt when mUserExt is given) with its unread
	 * counts. digitCount is the unread count shown as a number, 0 for an account that does not
	 * notify. Null when the account has no message.
	 */
	public TargetSummary getLastSummeryForTarget(String appId, String userId, String toId, String mUserExt, boolean isNotify) {
		List<String> args = new ArrayList<String>();
		StringBuilder where = byTargetWith(userId, appId, toId, "mExt", mUserExt, args);
		ChatMessage last = queryOne(where.toString(), args.toArray(new String[args.size()]));
		if (last == null) {
			return null;
		}
		TargetSummary summary = new TargetSummary();
		summary.targetId = toId;
		summary.msg = last;
		String[] target = byTarget(userId, appId, toId);
		summary.unReadCount = (int) count(BY_TARGET + " AND isRead='n'", target);
		summary.digitCount = isNotify ? summary.unReadCount : 0;
		summary.unreadFeedsCount = (int) count(BY_TARGET + " AND isRead='n' AND mBox='feeds'", target);
		summary.unreadReplyCount = (int) count(BY_TARGET + " AND isRead='n' AND mBox='comment'", target);
		summary.unreadTempleCount = (int) count(BY_TARGET + " AND isRead='n' AND mBox='singleTemple'", target);
		return summary;
	}

	// ---------------------------------------------------------------- upgrade

	/** Fills msgBizType for the rows stored before it existed. Returns how many were set. */
	public int convertChatMsgBizTypeOnUpgrade() {
		int converted = 0;
		for (ChatMessage msg : queryList("msgBizType IS NULL OR msgBizType=''", null, "mId ASC", null)) {
			String bizType = LifeAppUtils.getMsgBizType(msg).getCode();
			if (update("msgBizType", bizType, "mId=?", new String[] { String.valueOf(msg.mId) }) > 0) {
				converted++;
			}
		}
		return converted;
	}

	/**
	 * Copies every chat message into the public message store, skipping those already there.
	 * Returns how many could not be copied.
	 */
	public int queryAllChatMessageAndMigrate() {
		IPublicMessageDao publicMessageDao = DaoHelper.getPublicMessageDao();
		int failCount = 0;
		for (ChatMessage msg : queryList(null, null, "mId ASC", null)) {
			try {
				if (publicMessageDao.checkMsgAlreadyExist(msg.bMsgId, msg.bTime, msg.mId)) {
					continue;
				}
				PublicMessage publicMessage = PublicServiceUtil.convertChatMessage2PublicMessage(msg);
				if (publicMessageDao.insertMessage(publicMessage) < 0) {
					failCount++;
				}
			} catch (Exception e) {
				LogUtilChat.e(LOGTAG, "queryAllChatMessageAndMigrate: [ mId=" + msg.mId + " ] [ Exception=" + e + " ]");
				failCount++;
			}
		}
		return failCount;
	}
}
