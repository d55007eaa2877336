/*
 * Reads and writes the chat messages of one discussion, stored as GroupChatMsgObj rows in a
 * per-discussion table through the database helper obtained for the given user. The constructor
 * resolves the helper, the table-bound DAO and the notification service once. Every later
 * operation first checks the DAO, then runs an ORMLite delete, query, update or batch save, and
 * catches and logs database failures. Every write except updateEggReaded can post a change to
 * DataSetNotificationService keyed by the table name, some only when toNotify is set. Queries
 * stream rows through a wrapped iterable closed in a finally block, and batch saves pass this
 * object to a task class and read results back through small arrays.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.db.DiscussionChatEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ImageMsgInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.MultiMediaMessageInfo;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 讨论组聊天消息类
 */
public class DiscussionChatMsgDaoOp implements DaoOpBase {
    /**日志标记*/
    private static final String TAG = "cm";
    
    /**dbHelper对象*/
    private final DiscussionChatEncryptOrmliteHelper dbHelper;
    
    /**chatDao对象*/
    @SuppressWarnings("rawtypes")
	Dao chatDao;
    
    /**数据变化通知服务*/
    private final DataSetNotificationService notificationService;
    
    /**数据表名称 */
    private final String tableName;
    /**
     * 构造方法
     */
    public DiscussionChatMsgDaoOp(String rpcUserId, String discussionId) {
    	SocialLogger.info(TAG, "DiscussionChatMsgDaoOp开始创建,当前登录用户" + rpcUserId + "对方id" + discussionId);
        // The helper is looked up per user, so two discussions of the same user share one helper
        // and differ only in table name.
        dbHelper = DiscussionChatEncryptOrmliteHelper.getInstance(rpcUserId);
        // Each discussion gets its own table, and the same name is passed as the table argument of
        // every change notification below.
        tableName = "discussion_chat_" + discussionId;
        // When no helper is returned, chatDao stays null, and every operation then bails out on
        // its null check; this also means a non-null chatDao implies a non-null dbHelper.
        if (dbHelper != null) {
            chatDao = dbHelper.getDbDao(GroupChatMsgObj.class, tableName);
        }
        // The service is looked up whether or not the database opened, and all notify calls below
        // use it without a null check.
        notificationService = ((DataSetNotificationService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName()));
        SocialLogger.info(TAG, "DiscussionChatMsgDaoOp创建" + discussionId);
        
    }

    /**
     * Sets the loading state of messages with template code "12" to 1; used by the save tasks.
     */
    void initLoadingState(GroupChatMsgObj msg) {
        // Messages with any other template code, and a null message, are left unchanged.
        if (msg != null && "12".equals(msg.templateCode)) {
            msg.loadingState = 1;
        }
    }
    
    /**
     * Both the helper and the DAO must exist, which matches the null checks the other methods rely
     * on.
     */
    @Override
    public boolean checkIsGood() {
        if (dbHelper != null && chatDao != null) {
            return true;
        }
        return false;
    }

    public void deleteAllMsgs() {
        if (chatDao == null) {
        	SocialLogger.error(TAG, "deleteAllMsgs:讨论组消息库未初始化");
            return;
        }
        try {
            // A delete builder with no where clause removes every row of this discussion's table.
            chatDao.deleteBuilder().delete();
            notificationService.notifyChange("discussionchatdb", tableName, null, null, 1, null);
            SocialLogger.info(TAG, "deleteAllMsgs:删除所有讨论组消息" + tableName);
        }
        catch (SQLException e) {
        	SocialLogger.error(TAG, e);
        }
    }

    public int deleteBatchMsg(List msgIds) {
        int ret = 0;
        if (chatDao != null) {
            try {
                // If a notify call below throws, ret still holds the count returned here, because
                // the catch only logs.
                ret = chatDao.deleteIds(msgIds);
                // Exactly one id gets an id-specific notification tagged "del"; any other size
                // posts a table-wide change with no id.
                if (msgIds.size() == 1) {
                    notificationService.notifyChange("discussionchatdb", tableName, (String) msgIds.get(0), null, 2, "del");
                } else {
                    notificationService.notifyChange("discussionchatdb", tableName, null, null, 2, null);
                }
            } catch (Exception e) {
                SocialLogger.error(TAG, e);
            }
        }
        return ret;
    }

    public boolean deleteMessage(GroupChatMsgObj msg, boolean toNotify) {
        if (chatDao == null) {
        	SocialLogger.error(TAG, "deleteMessage:讨论组消息库未初始化");
            return false;
        }

        // The delete and the notification are in separate try blocks, so a failing notification is
        // only logged and true is still returned because the row is already gone.
        try {
            chatDao.delete(msg);
        } catch (Exception e) {
        	SocialLogger.error(TAG, e);
            return false;
        }
        try {
            if (toNotify) {
	            notificationService.notifyChange("discussionchatdb", tableName, msg.clientMsgId, "clientMsgId", 2, null);
	        }
            SocialLogger.info(TAG, "deleteMessage:讨论组消息删除或重发删除 " + msg.clientMsgId);
            
        } catch (Exception e) {
        	SocialLogger.error(TAG, e);
        }
        return true;
    }

    public int deleteMessagesById(String sessionId) {
        int ret = 0;
        if (chatDao != null) {
            try {
            	// Deletes the single row whose primary key equals the argument and then posts a
            	// table-wide change with no id.
            	ret = chatDao.deleteById(sessionId);
            	notificationService.notifyChange("discussionchatdb", tableName, null, null, 2, null);
            } catch (Exception e) {
            	SocialLogger.error(TAG, e);
            }
        }
        return ret;
    }

    /* 
     * 查询数据库所有的多媒体消息
     */
    public List getAllMultiMediaMsgInfo() {
    	List resDataList = new ArrayList();
    	if (chatDao == null) {
    		SocialLogger.error(TAG, "getAllMultiMediaMsgInfo:讨论组消息库未初始化");
    		return resDataList;
    	}
        GroupChatMsgObj msgModelObj = null;
        CloseableWrappedIterable<GroupChatMsgObj> wrappedIterable = null;
        try {
            // Only the five listed columns are read, so the other fields of each row object stay
            // at their defaults; only these five are copied into the result beans.
            QueryBuilder<GroupChatMsgObj, String> qb = chatDao.queryBuilder();      
            // 需要查询的列名   
            String[] columns = new String[5];   
            columns[0] = "templateData"; 
            columns[1] = "templateCode"; 
            columns[2] = "clientMsgId"; 
            columns[3] = "side"; 
            columns[4] = "createTime"; 
            // 做查询
            qb = qb.selectColumns(columns);
            // 查询条件
            Where<GroupChatMsgObj, String> where = qb.where();
            where.eq("templateCode", "14");
            where.or();
            where.eq("templateCode", "19");
            where.or();
            where.eq("templateCode", "25");
            where.or();
            where.eq("templateCode", "20");
            PreparedQuery<GroupChatMsgObj> preparedQuery = qb.prepare();
            wrappedIterable = chatDao.getWrappedIterable(preparedQuery);
            Iterator<GroupChatMsgObj> iter = wrappedIterable.iterator();
            while (iter.hasNext()) {
                msgModelObj = iter.next();
                // Rows with empty templateData are skipped; if parsing one row's JSON throws, the
                // loop stops, and the beans collected so far are still returned.
                if (!TextUtils.isEmpty(msgModelObj.templateData)) {
            	    MultiMediaMessageInfo bean = JSONObject.parseObject(msgModelObj.templateData,
                        MultiMediaMessageInfo.class);
            	    bean.setClientMsgId(msgModelObj.clientMsgId);
            	    bean.setSide(msgModelObj.side);
            	    bean.setCreateTime(msgModelObj.createTime);
            	    bean.setTemplateCode(msgModelObj.templateCode);
            	    resDataList.add(bean);
                }
            }
        } catch (Exception e) {
        	SocialLogger.error(TAG, e);
        }finally{
        	// dbHelper is non-null here because chatDao is only set when the helper exists.
        	dbHelper.closeIterable(wrappedIterable);
        }
        SocialLogger.info(TAG, "getAllMultiMediaMsgInfo:查到讨论组图片" + resDataList.size());
        return resDataList;
    }

    public DiscussionChatEncryptOrmliteHelper getDbHelper() {
        return dbHelper;
    }


    public List queryAllGroupChatPhotoMsgInfo() {
    	List resDataList = new ArrayList();
    	if (chatDao == null) {
    		SocialLogger.error(TAG, "queryAllGroupChatPhotoMsgInfo:讨论组消息库未初始化");
    		return resDataList;
    	}
        GroupChatMsgObj msgModelObj = null;
        CloseableWrappedIterable<GroupChatMsgObj> wrappedIterable = null;
        try {
            QueryBuilder<GroupChatMsgObj, String> qb = chatDao.queryBuilder();      
            // 需要查询的列名   
            String[] columns = new String[4];   
            columns[0] = "templateData"; 
            columns[1] = "clientMsgId"; 
            columns[2] = "side"; 
            columns[3] = "createTime"; 
            // 做查询
            qb = qb.selectColumns(columns);
            Where<GroupChatMsgObj, String> where = qb.where();
            where.eq("templateCode", "14");
            PreparedQuery<GroupChatMsgObj> preparedQuery = qb.prepare();
            wrappedIterable = chatDao.getWrappedIterable(preparedQuery);
            Iterator<GroupChatMsgObj> iter = wrappedIterable.iterator();
            while (iter.hasNext()) {
                msgModelObj = iter.next();
                if (!TextUtils.isEmpty(msgModelObj.templateData)) {
            	    ImageMsgInfo bean = JSONObject.parseObject(msgModelObj.templateData,
                        ImageMsgInfo.class);
                    bean.clientMsgId = msgModelObj.clientMsgId;
                    bean.side = msgModelObj.side;
                    bean.createTime = msgModelObj.createTime;
                    resDataList.add(bean);
                }
            }
        } catch (Exception e) {
        	SocialLogger.error(TAG, e);
        }finally{
        	dbHelper.closeIterable(wrappedIterable);
        }
        SocialLogger.info(TAG, "queryAllGroupChatPhotoMsgInfo:查到讨论组图片" + resDataList.size());
        return resDataList;
    }

    public GroupChatMsgObj queryLastRecentMessage() {
    	GroupChatMsgObj resMsg = null;
		if (chatDao == null) {
			SocialLogger.error(TAG, "queryLastRecentMessage:讨论组消息库未初始化");
			return resMsg;
		}
		CloseableWrappedIterable<GroupChatMsgObj> wrappedIterable = null;
		try {
			// Sorting by localId descending with limit 1 returns the highest-localId row whose
			// recent flag is true, or null when none matches.
			PreparedQuery<GroupChatMsgObj> preparedQuery = chatDao
					.queryBuilder().limit(1L).orderBy("localId", false).where()
					.eq("recent", true).prepare();
			wrappedIterable = chatDao.getWrappedIterable(preparedQuery);
			Iterator<GroupChatMsgObj> iter = wrappedIterable.iterator();
			if (iter.hasNext()) {
				// Returning from inside try still runs the finally block, so the iterable is
				// closed on this path too.
				return iter.next();
			}
		} catch (Exception e) {
			SocialLogger.error(TAG, e);
		}finally{
			if (dbHelper != null) {
				dbHelper.closeIterable(wrappedIterable);
			}
		}
		return resMsg;
    }

    public GroupChatMsgObj queryMessage(String msgId) {
    	GroupChatMsgObj resMsg = null;
		if (chatDao == null) {
			SocialLogger.error(TAG, "queryMessage:讨论组消息库未初始化");
			return resMsg;
		}
		try {
			// Looks up by primary key; a missing row or a SQLException both yield null.
			resMsg = (GroupChatMsgObj)chatDao.queryForId(msgId);
		} catch (SQLException e) {
			SocialLogger.error(TAG, e);
		}
		return resMsg;
    }

    public List queryMessagesByRowids(List rowids) {
    	List resDataList = new ArrayList();
    	if (chatDao == null) {
    		SocialLogger.error(TAG, "queryMessagesByRowids:讨论组消息库未初始化");
    		return resDataList;
    	}
        CloseableWrappedIterable<GroupChatMsgObj> wrappedIterable = null;
        try {
        	// Matches rows by clientMsgId but selects only localId, bizMemo and createTime, so all
        	// other fields of the returned objects are unset.
        	QueryBuilder<GroupChatMsgObj, String> qb = chatDao.queryBuilder();
        	// 需要查询的列名   
            String[] columns = new String[3];   
            columns[0] = "localId"; 
            columns[1] = "bizMemo"; 
            columns[2] = "createTime"; 
            // 做查询
            qb = qb.selectColumns(columns);
            Where<GroupChatMsgObj, String> where = qb.where();
            where.in("clientMsgId", rowids);
            PreparedQuery<GroupChatMsgObj> preparedQuery = qb.prepare();
            wrappedIterable = chatDao.getWrappedIterable(preparedQuery);
            for (GroupChatMsgObj msgModelObj : wrappedIterable) {
            	resDataList.add(msgModelObj);
            }
        } catch (Exception e) {
        	SocialLogger.error(TAG, e);
        }finally{
        	dbHelper.closeIterable(wrappedIterable);
        }
        return resDataList;
	}

    /**
     * Walks rows newest first and inserts each at the head, so the returned list is in ascending
     * localId order. state must hold at least one slot because state[0] is written before the try.
     * state[0] becomes 1 when the walk stopped with older rows left. state[1] receives the localId
     * of the red-th unread row below dbId. state[2], when present, receives the number of unread
     * rows below dbId that were seen.
     */
    public List queryPreviousMsg(long dbId, int initFetchCount, long switchLine,
            int red, long[] state, boolean isThirdApp , boolean countUnread) {
        List messageList = new LinkedList();
        if (chatDao == null) {
            SocialLogger.error(TAG, "queryPreviousMsg:群消息库未初始化");
            return messageList;
        }
        
        int redTmp = 0;
        // A full query means no anchor row, no switch line and no unread counting, i.e. just load
        // the newest page.
        boolean fullQuery  = (!countUnread && switchLine == Long.MAX_VALUE && dbId == Long.MAX_VALUE);
        
        state[0] = 0;
        
        
        CloseableWrappedIterable<GroupChatMsgObj> wrappedIterable = null;
        try {
            QueryBuilder queryBuilder = chatDao.queryBuilder();
            
            /*
             * 在全查询的情况 添加limit
             */
            if(fullQuery || isThirdApp) {
                // One row beyond the page is fetched so the loop can tell more rows exist: with
                // initFetchCount 20 in a full query, rows one to twenty are kept, and the
                // twenty-first trips the else branch and sets state[0] to 1.
                queryBuilder.limit((long)(initFetchCount + 1));
            }
            
            PreparedQuery<GroupChatMsgObj> preparedQuery;
            // With the localId < dbId filter, the first branch in the loop never fires; without
            // it, every row at or above dbId is kept, however many there are.
            if(isThirdApp||countUnread){
                preparedQuery = queryBuilder.orderBy("localId", false).where()
                        .lt("localId", dbId).prepare();
            }
            else{
                preparedQuery = queryBuilder.orderBy("localId", false).prepare();
            }
            
            wrappedIterable = chatDao.getWrappedIterable(preparedQuery);
            Iterator<GroupChatMsgObj> iter = wrappedIterable.iterator();
            int redMsgCnt = 0;
            while (iter.hasNext()) {
                GroupChatMsgObj msg = iter.next();
                if(msg.localId >= dbId) {
                    messageList.add(0, msg);
                } else {
                    // A row below dbId is kept while the page is not full, while it is at or above
                    // switchLine, or, when counting unread, while fewer than red unread rows have
                    // been seen. Example: initFetchCount 0, switchLine Long.MAX_VALUE, red 3 and
                    // countUnread keep rows until the third unread row, and the next row stops the
                    // walk.
                    if(redTmp < initFetchCount || msg.localId >= switchLine || ( redMsgCnt < red && countUnread )) {
                        redTmp++;
                        messageList.add(0, msg);
                    } else {
                        state[0] = 1;
                        break;
                    }
                }
                if(msg.countAsUnread) {
                    // The short-circuit means redMsgCnt only grows for unread rows below dbId; it
                    // is counted after the row was kept, so the row that reaches red is itself in
                    // the list.
                    if(msg.localId<dbId && ++redMsgCnt == red && red>0) {
                        state[1] = msg.localId;
                    }
                }                
            }  
            if(state.length>2){
                state[2] = redMsgCnt;
            }

        } catch (Exception e) {
        	// On failure, the rows gathered so far are still returned, and state keeps whatever
        	// was written before the failure.
        	SocialLogger.error(TAG, e);
        }finally{
        	if(dbHelper != null){
        		 dbHelper.closeIterable(wrappedIterable);
        	}
        }
        
        return messageList;
    }

	public int saveHistoryMessages(List historyMessages) {
		int lastSuccessCount = 0;
        int[] messageCount = {0,0};
        if (chatDao == null) {
        	SocialLogger.error(TAG, "saveMessages:讨论组消息库未初始化");
        	return lastSuccessCount;
        }
        final GroupChatMsgObj[] msgHolder = new GroupChatMsgObj[1];
        try {
            // All saves run as one ORMLite batch; messageCount and msgHolder are the channels the
            // task's results are read back from afterwards.
            chatDao.callBatchTasks(new DiscussionMessageSaveSimpleTask(this, historyMessages, messageCount, msgHolder));
            if (msgHolder[0] != null) {
                // A single history notification with code 101 is posted, and only when the task
                // left a message in the holder.
                notificationService.notifyChange("discussionchatdb", tableName, msgHolder[0].clientMsgId,"clientMsgId", 101, msgHolder[0]);
            }
            
            SocialLogger.info(TAG, "saveHistroyMessages:更新讨论组消息" + messageCount[0] + "-" + messageCount[1]);
            lastSuccessCount = messageCount[0];
        } catch (Exception e) {
            SocialLogger.error(TAG, e);
            // messageCount[0] is returned even after a failure, so the caller gets the value
            // reached before the batch threw.
            lastSuccessCount = messageCount[0];
        }
        return lastSuccessCount;
	}

    public int saveMessages(List messages, boolean toNotify) {
        int ret = 0;
        int[] messageCount = {0,0};
        if (chatDao == null) {
            SocialLogger.error(TAG, "saveMessages:讨论组消息库未初始化");
            return ret;
        }
        final GroupChatMsgObj[] msgHolder = new GroupChatMsgObj[1];
        try {
        	chatDao.callBatchTasks(new DiscussionMessageSaveTask(this, messages, messageCount, msgHolder));
            if (toNotify) {
	            // An id-specific notification is sent only when one message was given and the task
	            // reported exactly one in messageCount[1] and stored it in the holder; otherwise a
	            // table-wide change with no id is posted.
	            if (messageCount[1] == 1 && msgHolder[0] != null && messages.size() == 1) {
	                notificationService.notifyChange("discussionchatdb", tableName, msgHolder[0].clientMsgId, "clientMsgId", 1, msgHolder[0]);
	            } else {
	                notificationService.notifyChange("discussionchatdb", tableName, null, null, 1, null);
	            }}
            SocialLogger.info(TAG, "saveMessages:更新讨论组消息" + messageCount[0] + "-" + messageCount[1]);
            ret = messageCount[0];
        } catch (Exception e) {
        	SocialLogger.error(TAG, e);
        	ret = messageCount[0];
        }
        return ret;
    }

    /**
     * Inserts with create rather than createOrUpdate, so any insert failure is logged and reported
     * as false.
     */
    public boolean saveSingleMessage(GroupChatMsgObj msg, boolean toNotify) {
        if (chatDao == null) {
        	SocialLogger.error(TAG, "saveSingleMessage:讨论组消息库未初始化");
            return false;
        }
        try {
            chatDao.create(msg);
        } catch (Exception e) {
        	SocialLogger.error(TAG, e);
        	return false;
        }
        // A notification failure after a successful insert is only logged, and true is still
        // returned.
        try {
            if (toNotify) {
	            notificationService.notifyChange("discussionchatdb", tableName, msg.clientMsgId, "clientMsgId", 1, msg); 
	        }
            SocialLogger.info(TAG, "saveSingleMessage:新建讨论组上行消息" + msg.clientMsgId);
        } catch (Exception e) {
        	SocialLogger.error(TAG, e);
        }
        return true;
    }

    /**
     * 更新所有砸蛋消息为已读
     * 
     */
    public void updateEggReaded() {
        // Only rows still unread are touched, and no change notification is posted for this
        // update.
        if (chatDao != null) {
            try {
                UpdateBuilder ub = chatDao.updateBuilder();
                ub.where().eq("isEggRead", false);
                ub.updateColumnValue("isEggRead", true);
                ub.update();
               
            } catch(Exception e) {
            	SocialLogger.error(TAG, e);
            }
        }
    }

    public boolean updateSingleMessage(GroupChatMsgObj msg, boolean toNotify) {
        if (chatDao == null) {
        	SocialLogger.error(TAG, "updateSingleMessage:讨论组消息库未初始化");
            return false;
        }
        try {
            // Updates the row matching the message's primary key; a failure returns false before
            // any notification.
            chatDao.update(msg);
            SocialLogger.info(TAG, "updateSingleMessage:更新讨论组上行或撤回或标记已读" 
                    + msg.clientMsgId);
        } catch (Exception e) {
        	SocialLogger.error(TAG, e);
        	return false;
        }
        try {
            if (toNotify) {
            	// Update notifications use code 3 and carry the updated message object.
            	notificationService.notifyChange("discussionchatdb", tableName, msg.clientMsgId, "clientMsgId", 3, msg);
        	}
        } catch (Exception e) {
        	SocialLogger.error(TAG, e);
        }
        return true;
    }

    public void updateVoiceStatus(String localId, int status) {
        if (chatDao != null) {
            try {
                UpdateBuilder ub = chatDao.updateBuilder();
                // The localId argument is matched against the clientMsgId column, not the localId
                // column, and the notification below uses it as a clientMsgId key.
                ub.where().eq("clientMsgId", localId);
                ub.updateColumnValue("loadingState", status);
                ub.update();
                // The notification carries no message object, so listeners receive only the id.
                notificationService.notifyChange("discussionchatdb", tableName, localId, "clientMsgId", 1, null);
            } catch(Exception e) {
            	SocialLogger.error(TAG, e);
            }
        }
        
    }
    
    
    public void updateVoiceStatus(String localId, int status, ChatMsgObj msgObj) {
        if (chatDao != null) {
            try {
                UpdateBuilder ub = chatDao.updateBuilder();
                ub.where().eq("clientMsgId", localId);
                ub.updateColumnValue("loadingState", status);
                ub.update();
                // The in-memory object is changed only after the database update succeeds, so the
                // object sent below matches the stored loadingState.
                if(msgObj != null){
                    msgObj.loadingState = status;
                }
                notificationService.notifyChange("discussionchatdb", tableName, localId, "clientMsgId", 1, msgObj);
            } catch(Exception e) {
            	SocialLogger.error(TAG, e);
            }
        }
      
    }
    
}
