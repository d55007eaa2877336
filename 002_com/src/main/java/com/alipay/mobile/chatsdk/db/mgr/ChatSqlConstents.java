package com.alipay.mobile.chatsdk.db.mgr;

public class ChatSqlConstents {
	
	/**
	 * unread_count counts rows with isRead 'n' that share toId, appId and userId with the summary
	 * row.
	 */
	public static final String sql_getAllTargetSummary = "SELECT cm2.*,        (SELECT Count(cm3.isRead) unread_count         FROM   chat_message cm3         WHERE  cm3.toId = cm2.toId         AND cm3.appId = cm2.appId         AND cm3.userId = cm2.userId         AND cm3.isRead = 'n')  unread_count  FROM chat_message  AS cm2  WHERE cm2.appId=?  GROUP BY cm2.userId,cm2.toId ; ";	
	
	/**
	 * Picks, for each toId, the row with the highest mId. Binds appId, then userId.
	 */
	public static final String sql_getLastSummaryForAllTarget = " SELECT cm2.*, (SELECT Count(cm3.isRead) unread_count  FROM   chat_message cm3  WHERE  cm3.toId = cm2.toId  AND cm3.appId = cm2.appId  AND cm3.userId = cm2.userId  AND cm3.isRead = 'n') unread_count  FROM   chat_message AS cm2,  (SELECT Max(cm1.mId)  as mId  FROM   chat_message cm1  WHERE  cm1.appId = ?  AND cm1.userId = ?  GROUP  BY cm1.toId) AS summ  WHERE  cm2.mId = summ.mId;";
	
	/**
	 * Opening part: append any extra clause, then sql_end_getLastSummeryForTarget. Binds appId,
	 * userId, toId.
	 */
	public static final String sql_start_getLastSummeryForTarget = " SELECT cm2.*,  (SELECT Count(cm3.isRead) unread_count  FROM   chat_message cm3  WHERE  cm3.toId = cm2.toId  AND cm3.appId = cm2.appId  AND cm3.userId = cm2.userId  AND cm3.isRead = 'n') unread_count  FROM   chat_message AS cm2,  (SELECT Max(cm1.mId)  as mId  FROM   chat_message cm1  WHERE  cm1.appId = ?  AND cm1.userId = ?  AND cm1.toId = ? ";

	public static final String sql_getLastSummeryForTargetWithMExt = " AND cm1.mExt = '?' ";
	
	public static final String sql_end_getLastSummeryForTarget = " ) AS summ  WHERE  cm2.mId = summ.mId;";
	
	/**
	 * Here unread_count spans every target of the app and user, not one toId. 'recall' rows never
	 * become the summary row. Close with sql_end_getLastFeedsSummary.
	 */
	public static final String sql_start_getLastFeedsSummary = " SELECT cm2.*,  (SELECT Count(cm3.isRead) unread_count  FROM   chat_message cm3   WHERE cm3.appId = cm2.appId  AND cm3.userId = cm2.userId  AND cm3.isRead = 'n' ) unread_count  FROM   chat_message AS cm2,  (SELECT Max(cm1.mId)  as mId  FROM   chat_message cm1  WHERE  cm1.appId = ?  AND cm1.userId = ?  AND cm1.mType<>'recall' ";
	
	public static final String sql_end_getLastFeedsSummary = " ) AS summ  WHERE  cm2.mId = summ.mId;";
	
}
