/*
 * Declares the storage contract for PublicMessage records of public accounts. It covers inserting
 * single messages or lists, and looking messages up by local id, business message id, public
 * account id, mailbox or biz type. It also covers updating status, read, expose and extension
 * columns, deleting by the same keys, and reaching the store directly through raw SQL or a Cursor.
 * Only signatures are given, so what each returned int means is set by the implementing class.
 */
package com.alipay.mobile.publicplatform.common.data.dao;

import android.database.Cursor;

import com.alipay.mobile.chatsdk.api.TargetSummary;
import com.alipay.mobile.publicplatform.common.data.model.MergeItemSummary;
import com.alipay.publiccore.client.message.model.PublicMessage;

import java.util.List;

/**
 * 生活号消息表相关方法
 * @ClassName: IPublicMessageDao 
 */
public interface IPublicMessageDao {
	public int insertMessage(PublicMessage message);
	
	/**
	 * Takes the local id as a String, while the update and delete methods below take it as an int.
	 */
	public PublicMessage queryMsgByMId(String mId);

	/**
	 * Identifies a message by public account id, message id and subtype together rather than by
	 * the local id.
	 */
	public boolean checkMsgAlreadyExist(final String publicId, final long msgId, final int subType);
	
	public PublicMessage queryImageMsgWithExt(String extField);

	public void insertMessageList(List messages);

	public int updateMessage(PublicMessage message);

	public int updateMsgStatusByMId(int mId, String status);

	public int updateMsgExtByMId(int mId, String extraData);
	
	public int updateMsgMkByMId(int mId, String mkData);

	public int updateMsgReadStatusByPublicId(String publicId, boolean isRead);
	
	public int updateLifeMsgReadStatusByPublicId(String publicId, boolean isRead);

	/**
	 * Same read-status update keyed by public account id, narrowed by an extra mailbox argument.
	 */
	public int updateMsgReadStatusByPublicId(String publicId, boolean isRead, String currentMBox);

	public int deleteMsgByMId(int mId);

	public int deleteMsgByPublicId(String publicId);
	
	public int deleteMsgByPublicIdUpgradeToLife(String publicId);
	
	public int deleteAllMessage();
	
	public int deleteMsgByPublicIdAndMBox(String publicId, String mBox);

	public PublicMessage queryMsgByBMsgId(String bmsgId);
	
	public PublicMessage queryLatestMsgByPublicId(String publicId);
	
	/**
	 * Pages with offset and limit; how the two boolean conditions are applied is left to the
	 * implementation.
	 */
	public List queryPPChatMsgOffset(String publicId, String bizType, int offset, int limit,  boolean isRead, boolean isExpose);

	public List querySendingMsg();
 
	public int updateAllMsgStatus(String status);
	
	public TargetSummary getTargetSummeryByPublicId(String publicId);

	public int updateMsgMDataByBMsgId(String bmsgId, String mData, String dataType);
	
	public MergeItemSummary getMergeItemSummary(List list);

	public int updateMsgReadStatusByMId(int mId, boolean isRead);

	public List queryLatestMsgOffsetByPublicId(String publicId, int offset);

	public int updateMsgIsExtByMId(int mId, String newState);
	
	public List queryLifeHomeMsgByBTime(String publicId,long maxBTime);
	
	public List queryLifeHomeMsgOffsetByTime(String publicId, long maxBTime,int offsetCount);

	public int deleteMsgByBMsgId(String bmsgId);
	
	public int updateMsgExposeStatusByPublicId(String publicId, boolean isExpose);
	
	public int deleteHistoryMsgByPublicId(String publicId);
	
	public int updateMsgReadStatusByMBox(String mBox, boolean isRead);
	
	/**
	 * Takes bind arguments as an array, whereas updateRawSql takes them as varargs; queryRaw and
	 * rawQuery differ in the same way and also in returning a List versus a Cursor.
	 */
	public int execSQL(String sql, String[] args);
	
	public int queryUnreadCountByMsgBizType(String circleBizType, String msgBizType);
	
	public List queryMsgByMsgBizType(String circleBizType, String msgBizType, int offset, int num);
	
	public int updateMsgExposeStatusByPublicIdList(List publicIdList, boolean isExpose, boolean isLifeViewPoint);
	
	public List queryRaw(String sql, String... args);
	
	public int updateRawSql(String sql, String... args);
	
	public int updateExtMsgByMId(int mId, String ext1, String ext2, String ext3);
	
	/**
	 * The returned Cursor is open, so the caller has to close it.
	 */
	public Cursor rawQuery(String sql, String[] sqlArgs);
}
