/*
 * Stores and reads trade message records per user through the ORMLite dao and connection that the
 * DbDao base supplies via getDbDao(userId) and getReadWriteConn(userId). Records are encrypted
 * with EncryptUtils2 before they are written, and decrypted with TradeInfoConverter or
 * EncryptUtils2 after they are read, so callers see plain values. Most writes run while holding
 * the per-user EncryptedDataRepairer syncLock. Inserts and deletes then report to
 * FailedMsgRecorder whether the user's rows still exist. Every query, delete and update builder
 * here filters on userId, so one user's calls never touch another user's rows.
 */
package com.alipay.android.phone.messageboxstatic.biz.dao;

import com.alipay.android.phone.messageboxstatic.biz.db.DbDao;
import com.alipay.android.phone.messageboxstatic.biz.db.TradeInfo;
import com.alipay.android.phone.messageboxstatic.biz.dbtransfer.EncryptedDataRepairer;
import com.alipay.mbxsgsg.monitor.FailedMsgRecorder;
import com.alipay.mbxsgsg.crypto.EncryptUtils2;
import com.alipay.mbxsgsg.crypto.TradeInfoConverter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class TradeDao extends DbDao {

    private static final String TAG = "TradeDao";
    /**
     * The single shared instance, created on first use inside getDao.
     */
    private static TradeDao instance = null;

    /**
     * Label passed as the table name on every FailedMsgRecorder.record call in this class.
     */
    private final String Monitor_Table_Name = "tarde_message";

    /**
     * Private, so getDao is the only way to obtain an instance.
     */
    private TradeDao() {
        
    }
    
    public static TradeDao getDao() {
        // Locking on the class makes the null check and the creation one step, so threads racing
        // on the first call still share one instance.
        synchronized (TradeDao.class) {
            if (instance == null) {
                instance = new TradeDao();
            }
            return instance;
        }
    }
    
    @Override
    protected Class getTableClass() {
        // Tells DbDao which entity class the per-user dao maps.
        return TradeInfo.class;
    }

    
    /**
     * Encrypts every record, then writes them all inside one callBatchTasks call. Returns false if
     * anything in the batch throws, otherwise true. An empty list returns true, while a null list
     * returns false because the loop inside the callable throws and that exception is caught
     * below.
     */
    public boolean batchCreateMessageInfo(final List serviceReminderRecordList, final String userId) {
    	
    	// Encryption is skipped for a null or empty list, but the batch below still runs.
    	if(serviceReminderRecordList != null && !serviceReminderRecordList.isEmpty()){
			   long start = System.currentTimeMillis();
			   for (TradeInfo tr : (List<TradeInfo>) serviceReminderRecordList) {
				   EncryptUtils2.encryptTradeInfo(tr);
			   }
			   LogCatLog.i("encrypt-data", "encrypt trade data:"+serviceReminderRecordList.size()+" ts:"+(System.currentTimeMillis()-start));
    	   }
        //事务执行批量插入
        boolean success = true;
        try {
            // createOrUpdate inserts a new row, or updates the row whose id matches the record's
            // id.
            getDbDao(userId).callBatchTasks(new Callable() {
                public List call() throws SQLException {
                    for (TradeInfo serviceReminderRecord : (List<TradeInfo>)serviceReminderRecordList) {
                        getDbDao(userId).createOrUpdate(serviceReminderRecord);
                    }
                    return null;
                }
            });
            
        } catch (Exception e) {
            // Unlike insertMessageInfo, this path does not take the repairer's syncLock.
            LogCatLog.e(TAG, e);
            success = false;
        }
        return success;
    }

    /**
     * 保存消息
     * 
     * @param serviceReminderRecord
     */
    public void insertMessageInfo(TradeInfo serviceReminderRecord, String userId) throws SQLException {
		/** 加密处理 **/
		EncryptUtils2.encryptTradeInfo(serviceReminderRecord);
		// Same per-user lock used by the delete and update methods, so this write does not
		// interleave with other holders of that lock.
		synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
			CreateOrUpdateStatus createOrUpdateStatus = getDbDao(userId).createOrUpdate(serviceReminderRecord);
			LogCatUtil.info(TAG, "insertMessageInfo:" + (createOrUpdateStatus.isCreated() ? "create" : "update") + " success: serviceReminderRecord = " + serviceReminderRecord);
		}
		// Reports true because a row for this user now exists.
		FailedMsgRecorder.record(serviceReminderRecord.userId, Monitor_Table_Name, true);
	}

    /**
     * 删除用户的全部消息
     * 
     * @param userId
     */
    public int clearMessageInfo(String userId) {
    	// Removes every row of the user and returns the deleted count. It also returns 0 on
    	// SQLException, so 0 can mean either nothing deleted or a failure.
    	try {
			DeleteBuilder<TradeInfo, Long> deleteBuilder = getDbDao(userId).deleteBuilder();
			deleteBuilder.where().eq("userId", userId);
			int count;
			String tableName;
			synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
				count = deleteBuilder.delete();
				tableName = TAG;
			}

			LogCatUtil.info(tableName, "clearMessageInfo: count = " + count);
			// Reports false without querying, since a full delete leaves no rows for this user.
			FailedMsgRecorder.record(userId, Monitor_Table_Name, false);
			return count;
		} catch (SQLException e) {
			LogCatUtil.error(TAG, e);
		}

        return 0;
    }

	/**
	 * Deletes the user's rows whose gmtCreate is strictly below timeAgo, which is compared as a
	 * timestamp. For example, timeAgo 1000 removes a row at 999 and keeps a row at 1000.
	 */
	public int clearMessageInfo(String userId, long timeAgo) {
		try {
			DeleteBuilder<TradeInfo, Long> deleteBuilder = getDbDao(userId).deleteBuilder();
			deleteBuilder.where().eq("userId", userId).and().lt("gmtCreate", timeAgo);
			int count;
			String tableName;
			synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
				count = deleteBuilder.delete();
				tableName = TAG;
			}

			LogCatUtil.info(tableName, "clearMessageInfo: count = " + count);
			// Rows may remain after a partial delete, so monitorDelete recounts them before
			// reporting.
			monitorDelete(userId);
			return count;
		} catch (SQLException e) {
			LogCatUtil.error(TAG, e);
		}

		return 0;

	}

    /**
     * 批量ID删除消息
     */
    public int deleteByIdList(final List msgList, final String userId) throws SQLException {
        // Sum of rows removed across all ids, returned only when the whole transaction commits.
        int totalCount = 0;
    	// The lock is held across the whole loop and commit, so other holders of the lock never
    	// see a half-finished batch.
    	synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
			DatabaseConnection dc = getReadWriteConn(userId);
			// With auto-commit off, the deletes below join one transaction that ends in either the
			// commit or the rollback.
			getDbDao(userId).setAutoCommit(dc, false);
			String savePointMessageInfo = "savePointMessageInfo";
			Savepoint savepoint = dc.setSavePoint(savePointMessageInfo);
			// Iterates a copy taken here, so changes the caller makes to msgList during the loop
			// do not affect it.
			CopyOnWriteArrayList<String> messageIdList = new CopyOnWriteArrayList<String>(msgList);
			try {
				for (String messageId : messageIdList) {
				    DeleteBuilder<TradeInfo, Long> deleteBuilder = getDbDao(userId).deleteBuilder();
				    // An id removes only rows that match both msgId and this user. An id with no
				    // such rows adds 0 to the total.
				    deleteBuilder.where().eq("msgId", messageId).and().eq("userId", userId);
				    int count = deleteBuilder.delete();
				    totalCount += count;
				    LogCatUtil.info(TAG, "deleteByMsgId : messageId = " + messageId + " , count = " + count);
				}
				dc.commit(savepoint);
				monitorDelete(userId);
				LogCatUtil.info(TAG, "deleteByMsgId : success , msgList  =  " + msgList);
			} catch (SQLException e) {
				LogCatUtil.error(TAG, e);
				// Undoes every delete made since the savepoint, then rethrows so the caller sees
				// the failure.
				rollback(dc, savepoint);
				throw e;
			}finally {
				// Restores auto-commit on both success and failure, so later writes on this
				// connection commit on their own again.
				getDbDao(userId).setAutoCommit(dc, true);
			}
		}
        return totalCount;
    }
    
	/**
	 * Reports whether any rows remain for the user. queryMessageInfoCount returns 0 on
	 * SQLException, and that would be reported as false. Other failures are only logged, so the
	 * delete result is unaffected.
	 */
	private void monitorDelete(String userId) {
		try {
			long count = queryMessageInfoCount(userId);
			FailedMsgRecorder.record(userId, Monitor_Table_Name, count > 0);
		} catch (Exception e) {
			LogCatLog.printStackTraceAndMore(e);
		}
	}
	
	/**
	 * Rollback errors are logged, not thrown, so the caller's original SQLException is the one
	 * that propagates.
	 */
	private void rollback(DatabaseConnection dc, Savepoint savepoint) {
		try {
			if (dc != null && savepoint != null) {
				dc.rollback(savepoint);
			}
		} catch (java.sql.SQLException e) {
			LogCatUtil.error("StackTrace", e);
		}
	}

    /**
     * 删除指定时间之前的消息，gmtCreate 为 0 时删除用户的全部消息
     * @param gmtCreate
     * @param userId
     * @return 删除的条数
     */
    public int deleteMessagesByTemplateCode(long gmtCreate, String userId) {
        try {
            DeleteBuilder<TradeInfo, Long> deleteBuilder = getDbDao(userId).deleteBuilder();
            // A gmtCreate of 0 means no time bound, so every row of the user is deleted. 500 would
            // delete only rows created before 500.
            if (gmtCreate == 0) {
                deleteBuilder.where().eq("userId", userId);
            } else {
                deleteBuilder.where().eq("userId", userId).and().lt("gmtCreate", gmtCreate);
            }
            int count;
            // Only the execution holds the lock; building the query does not need it.
            synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
                count = deleteBuilder.delete();
            }
			monitorDelete(userId);
            LogCatUtil.info(TAG, "deleteMessagesByTemplateCode: userId = " + userId + ", gmtCreate = " + gmtCreate + " , count = " + count);
            return count;
        } catch (SQLException e) {
            LogCatUtil.error(TAG, e);
        }
        return 0;
    }

    /**
     * 根据消息ID删除消息
     * @param messageId
     * @param userId
     * @return
     */
    public int deleteByMsgId(String messageId, String userId) {
        try {
            DeleteBuilder<TradeInfo, Long> deleteBuilder = getDbDao(userId).deleteBuilder();
            // Both msgId and userId must match, so an id owned by another user deletes nothing.
            deleteBuilder.where().eq("msgId", messageId).and().eq("userId", userId);
            int count;
            synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
                count = deleteBuilder.delete();
            }
			monitorDelete(userId);
            LogCatUtil.info(TAG, "deleteByMsgId: msgId = " + messageId + " , count = " + count);
            return count;
        } catch (SQLException e) {
            LogCatUtil.error(TAG, e);
        }
        return 0;
    }

    /**
     * 获取消息总数
     */
    public long queryMessageInfoCount(String userId) {
        // Stays 0 both when the user has no rows and when the query fails.
        long count = 0;
        try {
            QueryBuilder<TradeInfo, Long> queryBuilder = getDbDao(userId).queryBuilder();
            queryBuilder.where().eq("userId", userId);
            count = queryBuilder.countOf();
            LogCatUtil.info(TAG, "queryMessageInfoCount数据条数：count =  " + count);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, e);
        }
        return count;
    }

    /**
     * 根据时间分页查询消息记录
     * 
     * @param referenceTime
     * @param limit
     */
    public List<TradeInfo> queryMsginfoByOffset(String userId, long referenceTime, long limit) {
		List<TradeInfo> list;
		String tableName = TAG;
		StringBuilder builder = new StringBuilder();
		builder.append("queryMsginfoByOffset：userId = ");
		builder.append(userId);
		builder.append(", referenceTime =  ");
		builder.append(referenceTime);
		builder.append(", limit=");
		builder.append(limit);
		LogCatUtil.info(tableName, builder.toString());

		try {
			// Returns the newest rows first, at most limit of them. Passing the gmtCreate of the
			// last row received as referenceTime returns the next older page. For example, with
			// limit 20 and referenceTime 0 you get the 20 newest rows, then the call with the 20th
			// row's gmtCreate returns rows strictly older than it.
			QueryBuilder<TradeInfo, Long> queryBuilder = getDbDao(userId).queryBuilder().orderBy("gmtCreate", false).limit(limit);

			// A referenceTime of zero or below means no cursor, so the query starts from the
			// newest row.
			if (referenceTime > 0) {
				queryBuilder.where().lt("gmtCreate", referenceTime).and().eq("userId", userId);
			} else {
                queryBuilder.where().eq("userId", userId);
			}

			list = queryBuilder.query();
			tableName = TAG;
			builder = new StringBuilder();
			builder.append("queryMsginfoByOffset数据：");
			builder.append("cacheList =  ");
			builder.append(list != null ? list.size() : 0);

			LogCatUtil.info(tableName, builder.toString());
			// Rows come from the store encrypted and are decrypted here before they are returned.
			TradeInfoConverter.decryptTradeList(list);
		} catch (SQLException e) {
			LogCatUtil.error(TAG, e);
			// On failure, returns an immutable empty list instead of null.
			list = Collections.emptyList();
		}

        return list;
    }

    public List queryMsginfo(String userId) throws SQLException {
        String tableName = TAG;
        StringBuilder builder = new StringBuilder();
        builder.append("queryMsginfo:  ");
        builder.append("msgInfolist size= ");
        // Loads all of the user's rows, newest first. Unlike the paged query, a SQLException
        // propagates to the caller.
        List list = getDbDao(userId).queryBuilder().orderBy("gmtCreate", false).where().eq("userId", userId).query();
        builder.append(list != null ? list.size() : 0);

        LogCatUtil.info(tableName, builder.toString());
        TradeInfoConverter.decryptTradeList(list);
        return list;
    }


    /**
     * 根据消息状态查询消息记录
     * 
     * @param msgState
     */
    public List queryByStatus(String msgState, String userId) throws SQLException {
        // Exact match on msgState, newest first, decrypted before it is returned.
        List cacheList = getDbDao(userId).queryBuilder().orderBy("gmtCreate", false).where().eq("msgState", msgState).and().eq("userId", userId).query();

        LogCatUtil.info(TAG, "queryMsgByStatus数据：cacheList size=  " + (cacheList != null ? cacheList.size() : 0));
        TradeInfoConverter.decryptTradeList(cacheList);
        return cacheList;

    }

    /**
     * 查询一条最新的消息记录
     * 
     * @param msgState
     */
	public TradeInfo queryLatestMsgByStatus(String msgState, String userId) throws SQLException {

        // ORMLite's queryForFirst yields null when no row matches, so callers must handle a null
        // result.
        TradeInfo msgInfo = (TradeInfo) getDbDao(userId).queryBuilder().orderBy("gmtCreate", false).limit(1L).where().eq("msgState", msgState).and().eq("userId", userId).queryForFirst();
        LogCatUtil.info(TAG, "queryLatestMsgByStatus" + ":  msgInfo=" + msgInfo);
        EncryptUtils2.decryptTradeInfo(msgInfo);
        return msgInfo;
    }

    /**
     * 查询隐藏金额的消息的模板代码列表
     * 
     * @param userId
     */
    public List<String> queryHideNumServiceCodeList(String userId) {

        List<String> serviceCodeList = new ArrayList<String>();
        try {
            // Only templateCode is selected, so other fields of these objects are unset. The list
            // has one entry per matching row, so the same code can appear more than once.
            List cacheList = getDbDao(userId).queryBuilder().selectColumns("templateCode").where().eq("hiddenSum", "1").and().eq("userId", userId).query();

            LogCatUtil.info(TAG, "queryHideNumServiceCodeList：size=  " + (cacheList != null ? cacheList.size() : 0));
            if (cacheList != null) {
                for (TradeInfo msgInfo : (List<TradeInfo>)cacheList) {
                    serviceCodeList.add(msgInfo.templateCode);
                }
            }
        } catch (SQLException e) {
            // On failure, whatever codes were collected so far are returned, and the list is never
            // null.
            LogCatLog.e(TAG, e);
        }

        return serviceCodeList;

    }

    /**
     * 根据模板代码查询一条最新的消息记录
     * 
     * @param templateCode
     */
    public TradeInfo queryLatestMsgByTemplateCode(String templateCode, String userId) throws SQLException {

        TradeInfo msgInfo = (TradeInfo) getDbDao(userId).queryBuilder().orderBy("gmtCreate", false).limit(1L).where().eq("templateCode", templateCode).and().eq("userId", userId).queryForFirst();
        LogCatUtil.info(TAG, "queryLatestMsgByTemplateCode" + ":  msgInfo=" + msgInfo);
        EncryptUtils2.decryptTradeInfo(msgInfo);
        return msgInfo;
    }

    /**
     * 根据模板代码查询一条最新的消息记录
     * 
     * @param templateCode
     */
    public TradeInfo queryLatestMsgByTemplateCodeAndBusinessId(String templateCode, String userId) throws SQLException {

        // Filters only on templateCode and userId, the same as queryLatestMsgByTemplateCode.
        TradeInfo msgInfo = (TradeInfo) getDbDao(userId).queryBuilder().orderBy("gmtCreate", false).limit(1L).where().eq("templateCode", templateCode).and().eq("userId", userId).queryForFirst();
        LogCatUtil.info(TAG, "queryLatestMsgByTemplateCodeAndBusinessId" + ":  msgInfo=" + msgInfo);
        EncryptUtils2.decryptTradeInfo(msgInfo);
        return msgInfo;
    }

    /**
     * 更新用户全部消息的 hiddenSum 字段
     * 
     * @param hiddenSum
     * @param userId
     * @return 更新的条数
     */
    public int updateHiddenSumByServiceCode(String hiddenSum, String userId) throws SQLException {
        UpdateBuilder<TradeInfo, Long> updateBuilder = getDbDao(userId).updateBuilder();
        // Sets hiddenSum on every row of the user, whatever its template code.
        updateBuilder.where().eq("userId", userId);
        updateBuilder.updateColumnValue("hiddenSum", hiddenSum);
        int count;
        synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
            count = updateBuilder.update();
        }
        
        LogCatUtil.info(TAG, "updateHiddenSumByServiceCode : hiddenSum=" + hiddenSum + ",count = " + count);
        return count;
    }

    /**
     * 按照消息状态查询消息数量
     * 
     * @param msgState
     */
    public long queryMsgCountByStatus(String msgState, String userId) throws SQLException {

        // Counts exact msgState matches for the user. A SQLException propagates.
        long count = getDbDao(userId).queryBuilder().where().eq("msgState", msgState).and().eq("userId", userId).countOf();
        LogCatUtil.info(TAG, "queryMsgCountByStatus：size=  " + count);

        return count;
    }

    /**
     * 按照消息状态查询消息记录,获取消息ID列表
     * 
     * @param msgState
     */
    public ArrayList<String> queryMsgIdListByStatus(String msgState, String userId) throws SQLException {
        ArrayList<String> msgIdList = new ArrayList<String>();
        // Only msgId is loaded. The returned ids keep newest-first order.
        List cacheList = getDbDao(userId).queryBuilder().selectColumns("msgId").orderBy("gmtCreate", false).where().eq("msgState", msgState).and().eq("userId", userId).query();
        LogCatUtil.info(TAG, "queryMsgIdListByStatus：size=  " + (cacheList != null ? cacheList.size() : 0));

        if (cacheList != null) {
            for (TradeInfo msgInfo : (List<TradeInfo>)cacheList) {
                msgIdList.add(msgInfo.msgId);
            }
        }
        return msgIdList;
    }

    /**
     * 修改单条消息状态为read （禁止修改为init）
     * 
     * @param messageId
     */
    public int readById(String messageId, String userId) throws SQLException {
        UpdateBuilder<TradeInfo, Long> updateBuilder = getDbDao(userId).updateBuilder();
        // Only a row still in INIT moves to READ, so a row that is already READ or in any other
        // state is untouched and the count is 0.
        updateBuilder.where().eq("msgId", messageId).and().eq("msgState", "INIT").and().eq("userId", userId);
        updateBuilder.updateColumnValue("msgState", "READ");
		int count;
		synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
			count = updateBuilder.update();
		}

		LogCatUtil.info(TAG, "readById : messageId = " + messageId + " , count = " + count);

        return count;
    }

    /**
	 * 修改全部消息状态未读消息为已读 （禁止修改为init）。
	 */
    public int readAllMsg(String userId) {
		// Marks all INIT rows of the user READ in one update. Unlike readById, it does not take
		// the syncLock, and it returns 0 on SQLException.
		try {
			UpdateBuilder<TradeInfo, Long> updateBuilder = getDbDao(userId).updateBuilder();
			updateBuilder.where().eq("userId", userId).and().eq("msgState", "INIT");
			updateBuilder.updateColumnValue("msgState", "READ");
			int count = updateBuilder.update();
			LogCatUtil.info(TAG, "readAllMsg : count = " + count);
			return count;
		} catch (SQLException e) {
			LogCatUtil.error(TAG, e);
		}
		return 0;
	}


}
