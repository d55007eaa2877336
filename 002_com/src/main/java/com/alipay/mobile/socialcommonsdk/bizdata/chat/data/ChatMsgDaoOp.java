/*
 * Reads and writes the chat messages exchanged with one peer, kept in a per-peer table inside the
 * encrypted database helper for the logged-in user. The constructor resolves the helper, the
 * table's DAO and two framework services once, and every later call shares that state. Each data
 * method returns a default (null, false, 0, -1 or an empty list) when the DAO was never obtained,
 * runs one ORMLite query, delete or update, and logs rather than rethrows most failures. Most
 * writes then publish a "chatmsgdb" change event naming the table, an optional message id and an
 * operation code (1 after saves, 2 after deletes, 3 after updates). Queries stream rows through
 * closeable iterables that are handed back to the helper in a finally block.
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
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.db.ChatEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ImageMsgInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.MultiMediaMessageInfo;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * One instance serves a single login/peer pair, so a conversation with another peer needs its own
 * instance.
 */
public class ChatMsgDaoOp implements DaoOpBase {
	private final ChatEncryptOrmliteHelper dbHelper;
	private final DataSetNotificationService notificationService;
	/**
	 * Package-visible, and null-checked in saveMessages because the service lookup may find
	 * nothing.
	 */
	final SocialSdkChatService chatService;
	private final String tableName;
	private final String peerId;
	/**
	 * Stays null when the helper could not be obtained, which is the condition almost every method
	 * tests before touching the database.
	 */
	Dao dao;
	
	public ChatMsgDaoOp(String loginId, String peerId){
		SocialLogger.info("cm", "ChatMsgDaoOp开始创建 当前登录用户"+loginId+" 对方id"+peerId);
		// The helper is looked up by login id and may be null, in which case no DAO is created.
		this.dbHelper = ChatEncryptOrmliteHelper.getInstance(loginId);
		// Every peer gets its own table, so all queries below are implicitly scoped to this peer
		// without a peer filter.
		this.tableName = "personal_chat_"+peerId;
		this.peerId = peerId;
		
		if(this.dbHelper != null){
			this.dao = dbHelper.getDbDao(ChatMsgObj.class, tableName);
		}
		MicroApplicationContext microApplicationContext =  AlipayApplication.getInstance().getMicroApplicationContext();
		// Resolved once here and used later without null checks.
		notificationService = (DataSetNotificationService) microApplicationContext.findServiceByInterface(DataSetNotificationService.class.getName());
		chatService = (SocialSdkChatService)microApplicationContext.findServiceByInterface(SocialSdkChatService.class.getName());
		
		SocialLogger.info("cm", "ChatMsgDaoOp创建完成"+peerId);
	}
	
	/**
	 * templateCode为12的消息，loadingState置为1
	 */
	void initLoadingState(ChatMsgObj msgObj){
		// Comparing from the literal keeps a null templateCode from throwing.
		if(msgObj != null && "12".equals(msgObj.templateCode)){
			msgObj.loadingState = 1;
		}
	}
	
	/**
	 * 判断数据库操作是否ok
	 */
	public boolean checkIsGood(){
		if(this.dbHelper != null && this.dao != null){
			return true;
		}
		return false;
	}
	 
	/**
	 * 删除所有个人聊天信息
	 */
	public void deleteAllMsgs(){
		if(this.dao == null){
			SocialLogger.error("cm", "deleteAllMsgs:人消息库未初始化");
			return;
		}
		try{
			// The table's index is removed before its rows.
			dbHelper.deleteIndex(tableName, null);
			
			// A delete builder with no where clause removes every row of this peer's table.
			this.dao.deleteBuilder().delete();
			// Code 2 with no message id tells listeners the whole table changed.
			this.notificationService.notifyChange("chatmsgdb", this.tableName, null, null, 2, null);
			
			MicroApplicationContext mmc = AlipayApplication.getInstance().getMicroApplicationContext();
			MultimediaCacheService multiService = (MultimediaCacheService) mmc.findServiceByInterface(MultimediaCacheService.class.getName());
			APCacheParams apCacheParams = new APCacheParams();
			// The media cache is addressed by an id derived from the peer, so cached files of this
			// conversation are cleared along with the rows.
			apCacheParams.businessId = MultiCleanTag.generateId("1", this.peerId);
			apCacheParams.skipLock = false;
			// Any exception thrown here is caught below after the rows are already gone, so the
			// table stays empty even if cache cleanup fails.
			multiService.deleteCache(apCacheParams, null);
			
			
			SocialLogger.info("cm", "deleteAllMsgs:删除所有个人消息"+this.tableName);
		}catch(Exception e){
			SocialLogger.error("cm", e);
		}
	}
	
	public int deleteBatchMessage(List<String> ids){
		if(this.dao == null){
			return 0;
		}
		if(ids == null || ids.isEmpty()){
			return 0;
		}
		int deletedNum = 0;
		try{			
			// The returned count covers only ids that matched a row, so it can be smaller than
			// ids.size().
			deletedNum = this.dao.deleteIds(ids);
			
			// A single deletion gets a targeted "del" event carrying that id; several deletions
			// fall back to a generic table-changed event.
			if(ids.size() == 1){
				this.notificationService.notifyChange("chatmsgdb", this.tableName, ids.get(0), null, 2, "del");
			}else{
				this.notificationService.notifyChange("chatmsgdb", this.tableName, null, null, 2, null);
			}
		}catch(Exception e){
			SocialLogger.error("cm", e);
		}
		return deletedNum;
	}
	
	/**
	 * 删除单条人消息
	 * @param msgObj 人消息对象
	 * @param needNotify 是否发送数据变更通知
	 */
	public boolean deleteMessage(ChatMsgObj msgObj, boolean needNotify){
		if(this.dao == null){
			SocialLogger.error("cm", "deleteMessage:人消息库未初始化");
			return false;
		}
		boolean deleted = false;
		try{
			// The row is matched by the object's id field; deleted becomes true whenever this call
			// does not throw, whatever the number of rows it removed.
			this.dao.delete(msgObj);
			deleted = true;
			if(needNotify){
				this.notificationService.notifyChange("chatmsgdb", this.tableName, msgObj.clientMsgId, "clientMsgId", 2, null);
			}
			
			SocialLogger.info("cm", "deleteMessage:人消息删除或重发删除"+msgObj.clientMsgId);
		}catch(Exception e){
			SocialLogger.error("cm", e);
		}
		return deleted;
	}
	
	public int deleteMessagesById(String clientMsgId)
	{
		if(this.dao == null)
		{
			return 0;
		}
		
		int deletedNum = 0;
		try
		{
			// The id column is clientMsgId, so this removes at most that one message; the event
			// below is sent even when the count is 0.
			deletedNum = this.dao.deleteById(clientMsgId);
			
			this.notificationService.notifyChange("chatmsgdb", this.tableName,
					clientMsgId, null, 2, "del");
		}
		catch(Exception e)
		{
			SocialLogger.error("cm", e);
		}
		return deletedNum;
	}
	
	public List getAllMultiMediaMsgInfo(){
		List list = new ArrayList();
		if(this.dao == null){
			SocialLogger.error("cm", "getAllMultiMediaMsgInfo:消息库未初始化");
			return list;
		}
		CloseableWrappedIterable<ChatMsgObj> objs = null;
		try {
			// Only these five columns are loaded, so other fields of each returned row keep their
			// default values.
			QueryBuilder qb = this.dao.queryBuilder().selectColumns("templateData").selectColumns("templateCode").selectColumns("clientMsgId").selectColumns("side").selectColumns("createTime");
			
			// Any one of the four template codes qualifies.
			PreparedQuery<ChatMsgObj> pq = qb.where().eq("templateCode", "14").or().eq("templateCode", "19").or().eq("templateCode", "25").or().eq("templateCode", "20").prepare();
			objs = this.dao.getWrappedIterable(pq);
			for(ChatMsgObj gObj : objs){
				// Rows with no template payload are skipped rather than parsed.
				if(TextUtils.isEmpty(gObj.templateData)){
					continue;
				}
				// A parse failure here leaves the loop through the outer catch, so the list
				// returned holds only the items gathered before the bad row.
				MultiMediaMessageInfo multiMediaMsgInfo = JSONObject.parseObject(gObj.templateData, MultiMediaMessageInfo.class);
				multiMediaMsgInfo.setClientMsgId(gObj.clientMsgId);
				multiMediaMsgInfo.setSide(gObj.side);
				multiMediaMsgInfo.setCreateTime(gObj.createTime);
				multiMediaMsgInfo.setTemplateCode(gObj.templateCode);
				list.add(multiMediaMsgInfo);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}finally{
			if(dbHelper != null){
				dbHelper.closeIterable(objs);
			}
		}
		SocialLogger.info("cm", "getAllMultiMediaMsgInfo:查到图片"+list.size());
		return list;
	}
	
	public ChatEncryptOrmliteHelper getDbHelper() {
		return dbHelper;
	}
	
	public List queryAllPersonalChatPhotoMsgInfo(){
		List list = new ArrayList();
		if(this.dao == null){
			SocialLogger.error("cm", "个人dao未初始化");
			return list;
		}
		CloseableWrappedIterable<ChatMsgObj> objs = null;
		try {
			// Same pattern as getAllMultiMediaMsgInfo but limited to code 14 and parsed as
			// ImageMsgInfo, whose public fields are filled directly.
			QueryBuilder qb = this.dao.queryBuilder().selectColumns("templateData").selectColumns("clientMsgId").selectColumns("side").selectColumns("createTime");
			PreparedQuery<ChatMsgObj> pq = qb.where().eq("templateCode", "14").prepare();
			objs = this.dao.getWrappedIterable(pq);

			for(ChatMsgObj gObj : objs){
				if(TextUtils.isEmpty(gObj.templateData)){
					continue;
				}
				ImageMsgInfo imageMsgInfo = JSONObject.parseObject(gObj.templateData, ImageMsgInfo.class);
				imageMsgInfo.clientMsgId = gObj.clientMsgId;
				imageMsgInfo.side = gObj.side;
				imageMsgInfo.createTime = gObj.createTime;
				list.add(imageMsgInfo);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}finally{
			if(dbHelper != null){
				dbHelper.closeIterable(objs);
			}
		}
		SocialLogger.info("cm", "queryAllPersonalChatPhotoMsgInfo:查到人图片"+list.size());
		return list;
	}

	public ChatMsgObj queryLastRecentMessage(){
		ChatMsgObj retObj = null;
		if(this.dao == null){
			SocialLogger.error("cm", "queryLastRecentMessage:人消息库未初始化");
			return retObj;
		}
		CloseableWrappedIterable<ChatMsgObj> rowsIt = null;
		try {
			// Sorting by localId descending with limit 1 yields the newest row whose recent flag
			// is true, or none.
			PreparedQuery<ChatMsgObj> pq = this.dao.queryBuilder().limit((long)1).orderBy("localId", false).where().eq("recent", true).prepare();
			rowsIt = this.dao.getWrappedIterable(pq);
			Iterator<ChatMsgObj> iterator = rowsIt.iterator();
			retObj = iterator.hasNext()?iterator.next():null;
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}finally{
			if(dbHelper != null){
				dbHelper.closeIterable(rowsIt);
			}
		}
		return retObj;
	}

	public ChatMsgObj queryMessage(String clientMsgId){
		if(this.dao == null){
			SocialLogger.error("cm", "queryMessage:未初始化");
			return null;
		}
		try{
			// The DAO's id is clientMsgId; a SQLException gives null, the same as a missing row.
			return (ChatMsgObj) this.dao.queryForId(clientMsgId);
		}catch(SQLException sle){
			SocialLogger.error("cm", sle);
			return null;
		}
	}
	
	public List<ChatMsgObj> queryMessagesByRowids(List<Integer> localIds){
		List<ChatMsgObj> list = new ArrayList<ChatMsgObj>();
		if(this.dao == null){
			SocialLogger.error("cm", "queryMessagesByRowids:未初始化");
			return list;
		}
		CloseableWrappedIterable<ChatMsgObj> objs = null;
		try {
			// Despite the parameter name, the values are matched against the clientMsgId column;
			// only four columns are loaded and rows come newest first.
			PreparedQuery<ChatMsgObj> pq = this.dao.queryBuilder().selectColumns("localId", "bizMemo", "createTime", "side").orderBy("localId", false).where().in("clientMsgId", localIds).prepare();
			objs = this.dao.getWrappedIterable(pq);
			
			for(ChatMsgObj gObj : objs){
				list.add(gObj);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		} finally{
			if(this.dbHelper != null){
				this.dbHelper.closeIterable(objs);
			}
		}
		return list;
	}
	
	/**
	 * 查询指定localId之前的（条数限制，或者未读列表）单聊消息，查询顺序按照localId由大到小
	 * @param localId
	 * @param fetchNum
	 * @param localIdLastUnread 当前被记住的未读最早id
	 * @param unreadMaxLimit 现在已知的未读条数
	 * @param lastInfo 0-是否还有更多支持localId查询的数据
	 * lastInfo 1-设置时仍在unreadLimit外的未读条目id, 2-仍在unreadLimit外的未读条目数量
	 * @param orByNum 或，个数限制
	 * @param orByUnread 或，最小未读位置限制
	 */
	public List queryPreviousMsg(long localId, int fetchNum, long localIdLastUnread, int unreadMaxLimit, final long[] lastInfo, boolean orByNum, boolean orByUnread){
		// A LinkedList because every kept row is inserted at the head, turning the descending scan
		// into oldest-to-newest order.
		List objsArray = new LinkedList<ChatMsgObj>();
		if(this.dao == null){
			SocialLogger.error("cm", "queryPreviousMsg:人消息库未初始化");
			return objsArray;
		}
		int fetchCount = 0;
		int unreadCount = 0;
		// True only on a first page load (both ids at Long.MAX_VALUE) with no unread bound; in
		// that case one row beyond fetchNum is requested so the loop can detect that older rows
		// exist.
		boolean morePlus1 = !orByUnread
				&& localIdLastUnread==Long.MAX_VALUE && localId==Long.MAX_VALUE;
		// Written before the try, so a null or empty lastInfo throws to the caller instead of
		// being logged.
		lastInfo[0] = 0;
		CloseableWrappedIterable<ChatMsgObj> objs = null;
		try {
			QueryBuilder qb= this.dao.queryBuilder();
			if(morePlus1 || orByNum){
				qb.limit(Long.valueOf(fetchNum+1));
			}
			
			PreparedQuery<ChatMsgObj> pq = null;
			// With either bound the query reads only rows older than localId; otherwise the whole
			// table is scanned newest first.
			if(orByNum || orByUnread){
				pq = qb.orderBy("localId", false).where().lt("localId", localId).prepare();
			}else{
				pq = qb.orderBy("localId", false).prepare();
			}
			objs = this.dao.getWrappedIterable(pq);
			Iterator<ChatMsgObj> iterator = objs.iterator();
			ChatMsgObj oneObj;
			while(iterator.hasNext()){
				oneObj = iterator.next();
				// Rows at or above localId can only arrive from the unbounded query and are always
				// kept without counting toward fetchNum.
				if(oneObj.localId >= localId){
					objsArray.add(0, oneObj);	//排序从小到大（时间从旧到新）
				}else if(fetchCount<fetchNum || oneObj.localId>=localIdLastUnread
						|| (unreadCount<unreadMaxLimit && orByUnread)){
					objsArray.add(0, oneObj);	//排序从小到大（时间从旧到新）
					fetchCount++;
				}else{
					lastInfo[0] = 1;
					break;
				}
				// Only kept rows older than localId are counted, since the loop breaks before
				// reaching this for a rejected row.
				if(oneObj.countAsUnread && oneObj.localId<localId){
					unreadCount++;
					// Records the row at which the count first reaches the limit; requires
					// lastInfo to have at least two slots once that happens, and a limit of 0
					// never records.
					if(unreadCount == unreadMaxLimit && unreadMaxLimit>0){
						lastInfo[1] = oneObj.localId;	//仍在未读条目最前面的一条
					}
				}
			}
			// The third slot is optional, so callers may pass a two-element array.
			if(lastInfo.length>2){
				lastInfo[2] = unreadCount;
			}
			
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		} finally{
			if(this.dbHelper != null){
				this.dbHelper.closeIterable(objs);
			}
		}
		return objsArray;
	}
	
	public int saveMessages(List<ChatMsgObj> msgObjList, boolean needNotify){
		if(this.dao == null){
			SocialLogger.error("cm", "saveMessages:人消息库未初始化");
			return -1;
		}
		SocialLogger.info("cm", "saveMessages:更新人消息begin");			

		// Output slots filled by ChatMsgSaveTask: slot 0 becomes the return value and slot 1 set
		// to 1 enables the targeted event below; guidRT carries the object that event sends.
		final int[] mViewReleated = new int[2];
		final ChatMsgObj[] guidRT = new ChatMsgObj[1];
				
		try{
			// Filled by the task with bizMemo values that are then purged from the chat service's
			// temporary cache; a null msgObjList throws here and ends in the -1 path.
			final List<Long> oobBizMemos = new ArrayList<Long>(msgObjList.size());
			
			// The whole list is written through the DAO's batch mode, so the task sees this
			// instance and the three output holders.
			this.dao.callBatchTasks(new ChatMsgSaveTask(this, msgObjList, mViewReleated, guidRT, oobBizMemos));
			
			if(chatService != null && !oobBizMemos.isEmpty()){
				chatService.removeMsgTempCache(oobBizMemos);
			}
			
			if(needNotify){
				// A targeted event carrying the saved object is sent only for a one-message save
				// the task flagged; everything else gets a generic table event.
				if(mViewReleated[1] == 1 && guidRT[0] != null && msgObjList.size() == 1){
					ChatMsgObj shouldBeGuid = guidRT[0];
					this.notificationService.notifyChange("chatmsgdb", this.tableName, shouldBeGuid.clientMsgId, "clientMsgId", 1, shouldBeGuid);
				}else{
					this.notificationService.notifyChange("chatmsgdb", this.tableName, null, null, 1, null);
				}
			}
			// Sent on every successful save, independent of needNotify.
			this.notificationService.notifyChange("inputsyncstate", "receivemsg", peerId, null, 1, null);
			
			SocialLogger.info("cm", "saveMessages:更新人消息done"+mViewReleated[0]+"-"+mViewReleated[1]);
			return mViewReleated[0];
		}catch(Exception e){
			// Any failure, including inside the batch task, makes the method return -1 and is
			// reported through ErrorReporter rather than the usual logger.
			mViewReleated[0] = -1;
			ErrorReporter.logErrorNoRepeat("BIZ_ssdk", "msgSaveFail", e);
		}
		return mViewReleated[0];
	}

	public boolean saveSingleMessage(ChatMsgObj singleMsgObj, boolean needNotify){
		if(this.dao == null){
			SocialLogger.error("cm", "saveSingleMessage:人消息库未初始化");
			return false;
		}
		boolean saved = false;
		try{
			// Inserts a new row; if the insert throws, only the exception message is logged and
			// false is returned.
			this.dao.create(singleMsgObj);
			saved = true;
			if(needNotify){
				this.notificationService.notifyChange("chatmsgdb", this.tableName, singleMsgObj.clientMsgId, "clientMsgId", 1, singleMsgObj);
			}
			SocialLogger.info("cm", "saveSingleMessage:新建上行消息"+singleMsgObj.clientMsgId);
		}catch(Exception e){
			SocialLogger.error("cm", "消息插库失败"+e.getMessage());
		}
		
		return saved;
	}
	
	/**
	 * 将本地未读的蛋消息设置为已读，这里不发通知
	 */
	public void updateEggReaded(){
		if(this.dao == null){
			return;
		}
		
		try {
			// Marks every row whose isEggRead is false in a single update statement.
			UpdateBuilder updateBuilder = this.dao.updateBuilder();
			updateBuilder.where().eq("isEggRead", false);
			updateBuilder.updateColumnValue("isEggRead", true);
			updateBuilder.update();
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
	}
	
	public boolean updateSingleMessage(ChatMsgObj singleMsgObj, boolean needNotify){
		if(this.dao == null){
			SocialLogger.error("cm", "updateSingleMessage:人消息库未初始化");
			return false;
		}
		boolean updated = false;
		try{
			// Rows are matched by the object's id; on success listeners receive code 3 with the
			// updated object.
			this.dao.update(singleMsgObj);
			updated = true;
			if(needNotify){
				this.notificationService.notifyChange("chatmsgdb", this.tableName, singleMsgObj.clientMsgId, "clientMsgId", 3, singleMsgObj);
			}
			SocialLogger.info("cm", "updateSingleMessage:更新上行或撤回或标记已读"+singleMsgObj.clientMsgId);
		}catch(Exception e){
			SocialLogger.error("cm", e);
		}
		return updated;
	}

    /**
     * 更新语音消息的下载状态
     * @param clientMsgId
     * @param downloading
     */
    public void updateVoiceStatus(String clientMsgId, int downloading) {
        if (dao == null) {
            return;
        }
        try {
            // Only loadingState of the row with this clientMsgId changes; other columns are
            // untouched.
            UpdateBuilder updateBuilder = dao.updateBuilder();
            updateBuilder.where().eq("clientMsgId", clientMsgId);
            updateBuilder.updateColumnValue("loadingState", downloading);
            updateBuilder.update();
            // The event uses code 1 with no payload object, so listeners must reload the message
            // to see the new state.
            notificationService.notifyChange("chatmsgdb", tableName, clientMsgId, "clientMsgId", 1, null);
        } catch (Exception ex) {
            SocialLogger.error("cm", ex);
        }
	}

}
