/*
 * Stores, reads and deletes the messages of one group chat in a table named after the peer, inside
 * the session user's encrypted ORMLite database, and tells listeners about changes through the
 * data-set notification service. The constructor resolves the database helper, the table DAO and
 * two framework services; each method that touches the table first checks that the DAO exists,
 * logs and swallows exceptions, and returns a neutral value such as false, 0, -1, null or an empty
 * list. Most writes then post a "chatmsgdb" change for this table, either for a single row keyed
 * by clientMsgId or for the whole table when no id is given. Each query reads through a wrapped
 * iterable that the helper closes in a finally block, so an exception partway through still
 * releases the cursor.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaCacheService;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheParams;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.db.ChatEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ImageMsgInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.MultiMediaMessageInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.ContactDataRelationDaoOp;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class GroupChatMsgDaoOp implements DaoOpBase {
	private final ChatEncryptOrmliteHelper dbHelper;
	private final String tableName;

	/**
	 * Left null when no helper exists for the session user; checkIsGood reports this, and every
	 * table method below tests it before any query.
	 */
	Dao dao;
	/**
	 * May be null; saveMessages checks it before using it to drop cached message ids.
	 */
	final SocialSdkChatService chatService;
    private final DataSetNotificationService notificationService;
    private String peerId;

    public GroupChatMsgDaoOp(String sessionUserId, String peerId) {
		SocialLogger.info("cm", "GroupChatMsgDaoOp开始创建，登录用户"+sessionUserId+"对方id"+peerId);
		// One helper per session user, so two users' group tables never share a database.
		this.dbHelper = ChatEncryptOrmliteHelper.getInstance(sessionUserId);
		// Each group gets its own table, e.g. peerId "g1" gives "group_chat_g1"; peerId is also
		// kept for building the media cache id in deleteAllMsgs.
		this.tableName = "group_chat_" + peerId;
		this.peerId = peerId;

		if(dbHelper!=null){
			dao = dbHelper.getDbDao(GroupChatMsgObj.class, tableName);
		}
		
        // Unlike chatService, this service is used without a null check in every notifying method;
        // a missing service makes those calls throw into their catch blocks.
        notificationService = (DataSetNotificationService)AlipayApplication.getInstance().getMicroApplicationContext().
                findServiceByInterface(DataSetNotificationService.class.getName());

        chatService = (SocialSdkChatService)AlipayApplication.getInstance().getMicroApplicationContext().
                findServiceByInterface(SocialSdkChatService.class.getName());
		SocialLogger.info("cm", "GroupChatMsgDaoOp创建完成"+peerId);
	}

	/**
	 * templateCode 为 12 的消息将 loadingState 置为 1
	 */
	void initLoadingState(GroupChatMsgObj msgObj) {
		// The constant comes first in equals, so a null templateCode is tolerated; any other code
		// leaves loadingState unchanged.
		if (msgObj != null && "12".equals(msgObj.templateCode)) {
			msgObj.loadingState = 1;
		}
	}

	@Override
	public boolean checkIsGood() {
		// Both the helper and the DAO must exist; a helper without a DAO still counts as not
		// ready.
		return dbHelper!=null && dao!=null;
	}
	
	public void deleteAllMsgs(){
		if(dao==null) {
			SocialLogger.error("cm", "deleteAllMsgs:群消息库未初始化");
			return;
		}
		
		try {
			// Index entries for the table are dropped first, and then a delete builder with no
			// where clause removes every row.
			dbHelper.deleteIndex(tableName, null);
			dao.deleteBuilder().delete();
			// The id is null, so listeners receive a table-wide change rather than a single-row
			// one.
			notificationService.notifyChange("chatmsgdb", tableName, null, null, 1, null);

	        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
	        MultimediaCacheService cacheService = (MultimediaCacheService)context.findServiceByInterface(MultimediaCacheService.class.getName());  
	        APCacheParams inputParams = new APCacheParams();
	        // The cache business id combines a fixed tag with peerId, so only media cached for
	        // this group is cleared; skipLock false means the deletion does not bypass the cache
	        // lock.
	        inputParams.businessId = MultiCleanTag.generateId("2", peerId);
	        inputParams.skipLock = false;
	        cacheService.deleteCache(inputParams, null);

			SocialLogger.info("cm", "deleteAllMsgs:删除所有群消息"+tableName);

		} catch (Exception e) {
			// A failure after the row delete, such as during cache cleanup, is only logged, so the
			// rows stay deleted even if the media cache is not cleared.
			SocialLogger.error("cm", e);
		}
	}

	public ChatEncryptOrmliteHelper getDbHelper() {
		return dbHelper;
	}

	/**
	 * 按ID批量删除消息
	 * @param messages
	 */
	public int deleteBatchMessages(List messages){
		if(dao==null)return 0;
		try {
			// Returns the number of rows the DAO reports as deleted; with no DAO or on failure the
			// result is 0.
			int rets = dao.deleteIds(messages);
			if(messages.size() == 1){
				// With exactly one id, listeners receive that id and the "del" tag, so they can
				// drop one row; with more ids they get a table-wide change.
				notificationService.notifyChange("chatmsgdb", tableName, (String)messages.get(0), null, 2, "del");
			}else{
				notificationService.notifyChange("chatmsgdb", tableName, null, null, 2, null);
			}
			return rets;
		}catch(Exception e){
			SocialLogger.error("cm", e);
		}
		return 0;
	}
	
	/**
	 * 删除一条消息
	 * @param msgObj
	 * @param isResent 为 true 时通知变更
	 * @return
	 */
	public boolean deleteMessage(GroupChatMsgObj msgObj, boolean isResent){
		if(dao==null) {
			SocialLogger.error("cm", "deleteMessage:群消息库未初始化");
			return false;
		}
		
		try {
			// The row is deleted by the object's id. Listeners are told only when isResent is
			// true; otherwise the delete is silent and any cached view keeps the row until its
			// next reload.
			dao.delete(msgObj);
			if(isResent){
				notificationService.notifyChange("chatmsgdb", tableName, msgObj.clientMsgId, "clientMsgId", 2, null);
			}
			SocialLogger.info("cm", "deleteMessage:群消息删除或重发删除 "+msgObj.clientMsgId);
			return true;
		}catch(Exception e){
			SocialLogger.error("cm", e);
		}
		
		return false;
	}
	
	/**
	 * 按Id删除一条消息
	 * @param id
	 * @return
	 */
	public int deleteMessagesById(String id){
		if(dao == null)return 0;
		try {
			int rets = dao.deleteById(id);
			// A table-wide change is posted even if no row matched the id.
			notificationService.notifyChange("chatmsgdb", tableName, null, null, 2, null);
			return rets;
		}catch(Exception e){
			SocialLogger.error("cm", e);
		}
		return 0;
	}
	
	/**
	 * 更新消息的加载状态
	 * @param clientMsgId
	 * @param loadingState
	 */
	public void updateVoiceStatus(String clientMsgId, int loadingState) {
		if(dao==null)return;
		
		try { 
			UpdateBuilder<GroupChatMsgObj, Long> ub = dao.updateBuilder();
			// Every row with this clientMsgId gets the new loadingState. The affected-row count is
			// ignored, so a row-level change is posted even when nothing matched.
			ub.where().eq("clientMsgId", clientMsgId);
			ub.updateColumnValue("loadingState", loadingState);
			ub.update();
			notificationService.notifyChange("chatmsgdb", tableName, clientMsgId, "clientMsgId", 1, null);
		}catch(Exception e){
			SocialLogger.error("cm", e);
		}
	}
	
	/**
	 * 将所有未读彩蛋标记为已读
	 */
	public void updateEggReaded() {
		if(dao==null)return;
		
		try { 
			UpdateBuilder<GroupChatMsgObj, Long> ub = dao.updateBuilder();
			// Flips every unread row in one statement. No change is posted, so listeners holding
			// these rows keep the old flag until they reload.
			ub.where().eq("isEggRead", false);
			ub.updateColumnValue("isEggRead", true);
			ub.update();
		}catch(Exception e){
			SocialLogger.error("cm", e);
		}
	}
	
	/**
	 * 更新一条群消息
	 * @param msgObj
	 * @param notify 是否通知变更
	 */
	public boolean updateSingleMessage(GroupChatMsgObj msgObj, boolean notify){
		if(dao==null) {
			SocialLogger.error("cm", "updateSingleMessage:群消息库未初始化");
			return false;
		}
			
		try {
			// The update matches on the object's id and does not check how many rows changed, so
			// true can come back even when no row matched.
			dao.update(msgObj);
			SocialLogger.info("cm", "updateSingleMessage:更新群上行或撤回或标记已读"+msgObj.clientMsgId);
			if(!notify){
				return true;
			}
			//通知更新
			notificationService.notifyChange("chatmsgdb", tableName, msgObj.clientMsgId, "clientMsgId", 3, msgObj);
			return true;
		}catch(Exception e){
			SocialLogger.error("cm", e);
		}
		
		return false;
	}
	
	/**
	 * 插入一条群消息
	 * @param msgObj
	 * @param notify 是否通知变更
	 */
	public boolean saveSingleMessage(GroupChatMsgObj msgObj, boolean notify){
		if(dao==null) {
			SocialLogger.error("cm", "saveSingleMessage:群消息库未初始化");
			return false;
		}
		
		try {
			// Any failure from create, such as a clash with an existing row's id, goes to the
			// catch block, returns false and posts nothing.
			dao.create(msgObj);
			
			if(notify) {
				notificationService.notifyChange("chatmsgdb", tableName, msgObj.clientMsgId, "clientMsgId", 1, msgObj);
			}
			
			SocialLogger.info("cm", "saveSingleMessage:新建群上行消息"+msgObj.clientMsgId);
			return true;
		}catch(Exception e){
			SocialLogger.error("cm", e);
		}
		
		return false;
	}
	
	/**
	 * 批量保存消息
	 * @param msgs
	 * @param updateCache 是否通知变更
	 */
	public int saveMessages(final List msgs, boolean updateCache){
		// counts, imMsgs and removeCacheIds are handed to GroupMessageSaveTask and read back after
		// the batch. counts[0] is the return value; counts[1] and imMsgs[0] decide how the change
		// is posted.
		int[] counts = {0, 0};
		if(dao==null) {
			SocialLogger.error("cm", "saveMessages:群消息库未初始化");
			// -1 marks a missing DAO or a failure, so callers can tell it apart from a batch that
			// saved nothing.
			return -1;
		}
		
		SocialLogger.info("cm", "saveMessages:更新群消息begin");
		final GroupChatMsgObj[] imMsgs = new GroupChatMsgObj[1];
		try {
			final List<Long> removeCacheIds = new ArrayList<Long>(msgs.size());
			// callBatchTasks runs the whole save as one ORMLite batch rather than one statement
			// per message.
			dao.callBatchTasks(new GroupMessageSaveTask(this, msgs, counts, imMsgs, removeCacheIds));
			// Temporary cache entries are removed only after the batch returns without throwing,
			// and before listeners are notified.
			if(chatService!=null && !removeCacheIds.isEmpty()){
				chatService.removeMsgTempCache(removeCacheIds);
			}
			// Example: for a single message, if counts[1] is 1 and imMsgs[0] is set, listeners
			// receive that object keyed by its clientMsgId. A batch of three messages, or an empty
			// imMsgs[0], falls through to the table-wide change below.
			if(updateCache && counts[1] == 1 && imMsgs[0] != null && msgs.size() == 1){ //单条消息时，设置msg之后不需要重复查询
				GroupChatMsgObj imMsg = imMsgs[0];
				notificationService.notifyChange("chatmsgdb", tableName, imMsg.clientMsgId, "clientMsgId", 1, imMsg);
			}else if(updateCache){
				notificationService.notifyChange("chatmsgdb", tableName, null, null, 1, null);		
	        }
			
			SocialLogger.info("cm", "saveMessages:更新群消息done"+counts[0]+"-"+counts[1]);
			return counts[0];
		} catch (Exception e) {
			counts[0]=-1;			
			SocialLogger.error("cm", e);
			return counts[0];
		}
	}
	
	/**
	 * 查询群内最近消息的发送者账号
	 * @param gId 群id
	 * @param limit 查询的消息条数
	 * @return
	 */
	public HashMap queryGroupAccount(String gId,int limit) {
		if (dao == null) {
			SocialLogger.error("cm", "queryGroupAccount:群消息库未初始化");
			return null;
		}

		HashMap userIds = null;
		HashSet<String> personList = new HashSet<String>();

		CloseableWrappedIterable iterator = null;
		try {
			// Only senderId is read, from the newest limit rows by localId that have a sender. The
			// HashSet removes duplicates, so limit 50 with ten active senders yields at most ten
			// ids.
			QueryBuilder addSenderIdQB = dao.queryBuilder().selectColumns("senderId").limit(limit);
			PreparedQuery loacaIdQuery = addSenderIdQB.orderBy("localId", false).where().isNotNull("senderId").prepare();
			iterator = dao.getWrappedIterable(loacaIdQuery);
			for (Iterator<GroupChatMsgObj> msgsit = iterator.iterator(); msgsit.hasNext();) {
				GroupChatMsgObj msg = msgsit.next();
				personList.add(msg.senderId);
			}
			// null is returned both when there are no senders and on failure, so callers cannot
			// tell the two apart.
			if(personList.isEmpty()){
				SocialLogger.error("cm", "未查询到群" + gId +"相关人员");
				return null;
			}
			List<String> userIdslist = new ArrayList<String>(personList);
			ContactDataRelationDaoOp contactDataRelationDaoOp = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class);
            // Group nicknames for these senders are looked up first and passed into the account
            // query, so the returned map can combine account data with in-group nicknames.
            HashMap gNicknicksMap = contactDataRelationDaoOp.queryGroupNicks(gId, userIdslist);

            AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            userIds = aliAccountDaoOp.queryExistingAccounts(userIdslist, false, false, gNicknicksMap);
			
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		} finally {
			if(dbHelper!=null){
				dbHelper.closeIterable(iterator);
			}
		}
		return userIds;
	}

	/**
	 * 按 localId 倒序加载 startId 之前的消息
	 */
	public List queryPreviousMsg(long startId, int limit, long syncId, int unreadCount, long updateTs[], boolean checkAll, boolean isSync) {
		if (dao == null) {
			SocialLogger.error("cm", "queryPreviousMsg:群消息库未初始化");
			return new LinkedList();
		}
		
        // updateTs is an in/out array. [0] becomes 1 only when older messages remain beyond this
        // page, [1] receives the localId of the unreadCount-th unread message, and [2], if
        // present, receives the number of unread messages loaded. It needs at least two slots.
        updateTs[0] = 0; //先默认没有更多的老消息可见
		int readCount = 0;
		int unreadCnt = 0; //本次加载的未读消息计数
		
		CloseableWrappedIterable iterator = null;
		List msgs = new LinkedList();
        // True only for a plain first load from the newest end: not syncing, and both startId and
        // syncId are Long.MAX_VALUE.
        boolean noLimitNorSync = !isSync && startId==Long.MAX_VALUE && syncId == Long.MAX_VALUE;
		try {
		    QueryBuilder<GroupChatMsgObj, Long> queryBuilder = dao.queryBuilder();
            if(noLimitNorSync || checkAll) {
                // One extra row is fetched so the loop can find out whether anything older than
                // the page exists; the other modes read without an SQL limit and stop in the loop.
                queryBuilder.limit((long) (limit + 1)); 
            }
            
            PreparedQuery<GroupChatMsgObj> query;
            if(isSync || checkAll) {
                query = queryBuilder.orderBy("localId", false)
                    .where().lt("localId", startId)
                    .prepare();                
            } else {
                // Without the localId filter, rows at or above startId also arrive; the loop adds
                // them without counting them toward limit.
                query = queryBuilder.orderBy("localId", false).prepare();
            }
            
            iterator = dao.getWrappedIterable(query);

            for (Iterator<GroupChatMsgObj> iterator2 = iterator.iterator(); iterator2.hasNext();) {
                GroupChatMsgObj msg = iterator2.next();
				if(msg.localId >= startId) {
					// Prepending to each row as it arrives newest-first leaves the result in
					// ascending localId order.
					msgs.add(0, msg);
					continue;
				}
				
				if(readCount >= limit) { //这种情况需要结束，由于之前 == 处理过，所以一定 localId < startId
				    // Past the limit the loop stops only once the row is older than syncId and,
				    // when syncing, enough unread rows have been collected. Otherwise it keeps
				    // reading beyond limit to reach syncId or the unread target. Example: limit 2,
				    // plain load, localIds 10, 9, 8: rows 10 and 9 fill the page, row 8 sets
				    // updateTs[0]=1 and the result is [9, 10].
				    if(msg.localId < syncId && (unreadCnt >= unreadCount || !isSync)) { //还有更早的消息
    					updateTs[0] = 1;
    					break;
				    }
				}
				
				msgs.add(0, msg);
				readCount ++ ;
				if(!msg.countAsUnread) {
				    continue;
				}
				
				// The counter rises only for rows that count as unread. updateTs[1] is written
				// once, at the row where the count reaches unreadCount exactly; a zero unreadCount
				// never matches.
				if(msg.localId < startId && ++ unreadCnt == unreadCount) { //未读消息判断
		            if(unreadCount > 0) {
		                updateTs[1] = msg.localId;
		            }
				}
			}
            if(updateTs.length > 2) {
                updateTs[2] = unreadCnt;
            }
		} catch (Exception e) {
			// On an exception the rows gathered so far are still returned, and updateTs keeps
			// whatever values were set before the failure.
			SocialLogger.error("cm", e);
		} finally {
			if(dbHelper!=null){
				dbHelper.closeIterable(iterator);
			}
		}
		
		return msgs;
	}

	  /**
	   * @param messages 要查询的消息 clientMsgId 列表
	   * @return
	   */
	public List queryMessagesByRowids(List messages) {
		if (dao == null) {
			SocialLogger.error("cm", "queryMessagesByRowids:群消息库未初始化");
			return new ArrayList();
		}

		List msgs = new ArrayList();

		CloseableWrappedIterable iterator = null;
		try {
			// Rows are matched by clientMsgId, newest first. Only four columns are loaded, so
			// every other field of the returned objects keeps its default value.
			PreparedQuery query = dao.queryBuilder()
					.selectColumns("localId", "bizMemo", "createTime", "senderId")
					.orderBy("localId", false).where().in("clientMsgId", messages).prepare();
			iterator = dao.getWrappedIterable(query);
			
			for (Iterator<GroupChatMsgObj> iterator2 = iterator.iterator(); iterator2.hasNext();) {
				GroupChatMsgObj msg = iterator2.next();
				msgs.add(msg);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		} finally {
			if(dbHelper!=null){
				dbHelper.closeIterable(iterator);
			}
		}

		return msgs;
	}

	/**
	 * 查询所有 templateCode 为 14 的消息
	 * @return
	 */
	public List queryAllGroupChatPhotoMsgInfo() {
		List msgs = new ArrayList();
		if (dao == null) {
			SocialLogger.error("cm", "queryAllGroupChatPhotoMsgInfo:群消息库未初始化");
			return msgs;
		}

		CloseableWrappedIterable iterator = null;
		try {
		    QueryBuilder<GroupChatMsgObj, Long> queryBuilder = dao.queryBuilder();
            queryBuilder.selectColumns("templateData", "clientMsgId", "side", "createTime") ;                             
            // Only localId-free columns are read, and empty templateData rows are skipped below.
            PreparedQuery query = queryBuilder.where().eq("templateCode", "14").prepare(); 
            
			iterator = dao.getWrappedIterable(query);
			
			for (Iterator<GroupChatMsgObj> iterator2 = iterator.iterator(); iterator2.hasNext();) {
				GroupChatMsgObj msg = iterator2.next();
				if (!TextUtils.isEmpty(msg.templateData)) {
					// The JSON in templateData supplies the image fields, and the row's id, side
					// and time are copied on top. A parse failure stops the loop, and only the
					// images collected so far are returned.
					ImageMsgInfo msgInfo = JSONObject.parseObject(msg.templateData,
							ImageMsgInfo.class);
					msgInfo.clientMsgId = msg.clientMsgId;
					msgInfo.side = msg.side;
					msgInfo.createTime = msg.createTime;
					msgs.add(msgInfo);
				}
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		} finally {
			if(dbHelper!=null){
				dbHelper.closeIterable(iterator);
			}
		}
		SocialLogger.info("cm", "queryAllGroupChatPhotoMsgInfo:查到群图片"+msgs.size());

		return msgs;
	}
	
    /**
     * 查询所有 templateCode 为 14、19、25、20 的消息
     * @return
     */
    public List getAllMultiMediaMsgInfo() {
        List msgs = new ArrayList();
        if (dao == null) {
            SocialLogger.error("cm", "getAllMultiMediaMsgInfo:群消息库未初始化");
            return msgs;
        }

        CloseableWrappedIterable iterator = null;
        try {
            QueryBuilder<GroupChatMsgObj, Long> queryBuilder = dao.queryBuilder();
            queryBuilder.selectColumns("templateData", "templateCode", "clientMsgId", "side", "createTime") ;                             
            // Rows with any of the four template codes are read. templateCode is copied into each
            // result below, so callers can tell the media kinds apart; the log line counts all of
            // them, not only images.
            PreparedQuery query = queryBuilder.where().eq("templateCode", "14").or().eq("templateCode", "19").or().eq("templateCode", "25").or().eq("templateCode", "20").prepare(); 
            iterator = dao.getWrappedIterable(query);
            
            for (Iterator<GroupChatMsgObj> iterator2 = iterator.iterator(); iterator2.hasNext();) {
                GroupChatMsgObj msg = iterator2.next();
                if (!TextUtils.isEmpty(msg.templateData)) {
                    MultiMediaMessageInfo msgInfo = JSONObject.parseObject(msg.templateData,
                    		MultiMediaMessageInfo.class);
                    msgInfo.setClientMsgId(msg.clientMsgId);
                    msgInfo.setSide(msg.side);
                    msgInfo.setCreateTime(msg.createTime);
                    msgInfo.setTemplateCode(msg.templateCode);
                    msgs.add(msgInfo);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if(dbHelper!=null){
                dbHelper.closeIterable(iterator);
            }
        }
        SocialLogger.info("cm", "getAllMultiMediaMsgInfo:查到群图片"+msgs.size());

        return msgs;
    }
	 
    /**
     * 查询最后一条 recent 消息
     * @return
     */
    public GroupChatMsgObj queryLastRecentMessage() {
        if(dao==null) {
            SocialLogger.error("cm", "queryLastRecentMessage:群消息库未初始化");
            return null;
        }

        GroupChatMsgObj msg = null;
        CloseableWrappedIterable iterator = null;
        try {
            // Newest row flagged recent, by localId; null if none is flagged or the query fails.
            QueryBuilder builder = dao.queryBuilder().limit(1L);       
            PreparedQuery loacaIdQuery = builder.orderBy("localId", false). 
                    where().eq("recent", true).prepare();
            
            iterator = dao.getWrappedIterable(loacaIdQuery);
            Iterator<GroupChatMsgObj> it = iterator.iterator();
            if( it.hasNext()){
                msg = it.next();
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally{
            if(dbHelper!=null){
                dbHelper.closeIterable(iterator);
            }
        }
        return msg;
    }
    
	public GroupChatMsgObj queryMessage(String ClientMsgID) {
		if(dao==null) {
			SocialLogger.error("cm", "queryMessage:群消息库未初始化");
			return null;
		}

		GroupChatMsgObj msg = null;
		try {
			// The lookup goes by the DAO's id using the given clientMsgId, and gives null when no
			// row matches. Only SQLException is caught here, so other runtime exceptions reach the
			// caller.
			msg = (GroupChatMsgObj) dao.queryForId(ClientMsgID);
		} catch (SQLException e) {
			SocialLogger.error("cm", e);
		}
		return msg;
	}

}
