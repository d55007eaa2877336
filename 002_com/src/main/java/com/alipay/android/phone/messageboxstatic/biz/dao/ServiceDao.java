/*
 * Stores and reads ServiceInfo message rows per user through an ORMLite DAO from getDbDao(userId).
 * Records go to EncryptUtils2 before they are written, and full-row reads are decrypted before
 * they are returned. Most writes and deletes run in a synchronized block on the per-user
 * EncryptedDataRepairer syncLock, so they cannot interleave with other code that holds that lock.
 * readAllMsg, readById and batchCreateMessageInfo write without that lock. After inserts and
 * deletes, FailedMsgRecorder is told whether the user's service_message table still holds rows,
 * either from a fresh count in monitorDelete or as a fixed true or false. Every query, update and
 * delete filters on userId as well as the caller's criteria.
 */
package com.alipay.android.phone.messageboxstatic.biz.dao;

import com.alipay.android.phone.messageboxstatic.biz.db.DbDao;
import com.alipay.android.phone.messageboxstatic.biz.db.ServiceInfo;
import com.alipay.android.phone.messageboxstatic.biz.dbtransfer.EncryptedDataRepairer;
import com.alipay.mbxsgsg.monitor.FailedMsgRecorder;
import com.alipay.mbxsgsg.crypto.EncryptUtils2;
import com.alipay.mbxsgsg.crypto.ServiceInfoConverter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.j256.ormlite.dao.Dao;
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

public class ServiceDao extends DbDao {

    /**
     * Table key reported to FailedMsgRecorder. It is not used in any query here.
     */
    public static final String Monitor_Table_Name = "service_message";
    private static final String  TAG                            = "ServiceDao";
    /**
     * Singleton created lazily by getDao.
     */
    private static ServiceDao instance = null;

    public static ServiceDao getDao() {
        // The null check and the construction run inside the class lock, so concurrent first
        // callers share one instance.
        synchronized (ServiceDao.class) {
            if(instance == null){
                instance = new ServiceDao();
            }
        }
        return instance;
    }

    private ServiceDao(){}

    @Override
    protected Class getTableClass() {
        // Supplies ServiceInfo as the table class to the DbDao base class.
        return ServiceInfo.class;
    }


    public void insertMessageInfo(ServiceInfo serviceInfo, String userId) throws SQLException {
        // The same serviceInfo object passed to EncryptUtils2 here is the one stored below.
        EncryptUtils2.encryptServiceInfo(serviceInfo);
        synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
            // createOrUpdate inserts when no row has the entity's id and updates otherwise, and
            // status reports which one happened. A SQLException propagates to the caller and skips
            // the table-state record.
            Dao.CreateOrUpdateStatus status = getDbDao(userId).createOrUpdate(serviceInfo);
            LogCatUtil.info(TAG, "insertMessageInfo:" + (status.isCreated() ? "create" : "update") + " success: serviceReminderRecord = " + serviceInfo);
        }
        // Marks the table as non-empty using the userId stored on the record, not the userId
        // parameter.
        FailedMsgRecorder.recordTableState(serviceInfo.userId, Monitor_Table_Name, true);
    }

    /**
     * Hands every record to EncryptUtils2 first, then writes them all in one ORMLite
     * callBatchTasks call. Any exception from the batch is logged and returned as false. A null
     * list skips encryption, but it still reaches the loop inside call, where the resulting
     * exception is caught and reported as false.
     */
    public boolean batchCreateMessageInfo(final List serviceInfoList, final String userId) {
        if (serviceInfoList != null && !serviceInfoList.isEmpty()) {
            long startTime = System.currentTimeMillis();
            for(ServiceInfo serviceInfo : (List<ServiceInfo>)serviceInfoList){
                EncryptUtils2.encryptServiceInfo(serviceInfo);
            }
            LogCatLog.i("encrypt-data", "encrypt service data:" + serviceInfoList.size() + " ts:" + (System.currentTimeMillis() - startTime));
        }
        try {
            // The batch takes no syncLock and records no table state, unlike insertMessageInfo.
            getDbDao(userId).callBatchTasks(new Callable<List>() {
                @Override
                public List call() throws Exception {
                    for (ServiceInfo serviceReminderRecord : (List<ServiceInfo>) serviceInfoList) {
                        getDbDao(userId).createOrUpdate(serviceReminderRecord);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            LogCatLog.e(TAG, e);
            return false;
        }
        return true;
    }

    /**
     * Returns the number of rows matching both msgId and userId that were removed. It returns 0
     * when nothing matched and also on SQLException.
     */
    public int deleteByMsgId(String msgId, String userId) {
        try {
            DeleteBuilder<ServiceInfo, Void> deleteBuilder = getDbDao(userId).deleteBuilder();
            deleteBuilder.where().eq("msgId", msgId).and().eq("userId", userId);
            int count;
            // Only the delete itself runs under the lock; the builder is prepared outside it.
            synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
                count = deleteBuilder.delete();
            }
            // Re-counts the user's rows after the delete to refresh the monitored table state.
            monitorDelete(userId);
            LogCatUtil.info(TAG, "deleteByMsgId: msgId = " + msgId + " , count = " + count);
            return count;
        } catch (SQLException e) {
            LogCatUtil.error(TAG, e);
        }
        return 0;
    }

    /**
     * Rolls back to the savepoint only when both arguments are non-null. A rollback failure is
     * logged and swallowed, so the exception deleteByIdList rethrows is the original one.
     */
    private void rollback(DatabaseConnection connection, Savepoint savepoint) {
        try {
            if (connection != null && savepoint != null) {
                connection.rollback(savepoint);
            }
        } catch (SQLException e) {
            LogCatUtil.error("StackTrace", e);
        }
    }

    /**
     * The lock is held for the whole loop, so the repairer cannot interleave with these deletes. A
     * SQLException from the auto-commit or savepoint setup reaches the caller. SQLExceptions from
     * the deletes themselves are logged, rolled back and rethrown.
     */
    public int deleteByIdList(List<String> msgList, String userId) throws SQLException {
        synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
            DatabaseConnection connection = getReadWriteConn(userId);
            Dao<ServiceInfo, Void> messageInfoDao = getDbDao(userId);
            int count = 0;
            Savepoint savepoint = null;
            // Auto-commit is switched off before the savepoint is set, so all deletes in the loop
            // share one transaction.
            messageInfoDao.setAutoCommit(connection, false);
            savepoint = connection.setSavePoint("savePointMessageInfo");
            // Loops over a snapshot of msgList, so the caller changing its list during the loop
            // has no effect. The count sums the rows removed per id: ids A with 1 row and B with
            // none give 1.
            CopyOnWriteArrayList<String> msgListCopy = new CopyOnWriteArrayList<String>(msgList);
            try {
                for (String msgId : msgListCopy) {
                    DeleteBuilder<ServiceInfo, Void> deleteBuilder = getDbDao(userId).deleteBuilder();
                    deleteBuilder.where().eq("msgId", msgId).and().eq("userId", userId);
                    int cnt = deleteBuilder.delete();
                    count += cnt;
                    LogCatUtil.info(TAG, "deleteByMsgId : messageId = " + msgId + " , count = " + cnt);
                }
                // Commits all deletes together. monitorDelete runs only after a successful commit.
                connection.commit(savepoint);
                LogCatUtil.info(TAG, "deleteByMsgId : success , msgList  =  " + msgList);
                monitorDelete(userId);
            } catch (SQLException e) {
                LogCatUtil.error(TAG, e);
                rollback(connection, savepoint);
                throw e;
            } finally {
                // Restores auto-commit on this connection whether the loop succeeded or threw.
                getDbDao(userId).setAutoCommit(connection, true);
            }
            return count;
        }
    }

    /**
     * With gmtCreate 0, every row of the template for the user is deleted. With any other value,
     * only rows strictly older than it are deleted: gmtCreate 1000 keeps a row created at 1000.
     * Returns 0 on SQLException.
     */
    public int deleteMessagesByTemplateCode(String templateCode,long gmtCreate, String userId) {
    	int cnt = 0;
    	DeleteBuilder<ServiceInfo, Void> deleteBuilder;
		try {
			deleteBuilder = getDbDao(userId).deleteBuilder();
			if(gmtCreate == 0){
			   deleteBuilder.where().eq("templateCode", templateCode).and().eq("userId", userId);
			} else {
		       deleteBuilder.where().eq("templateCode", templateCode).and().eq("userId", userId).and().lt("gmtCreate", gmtCreate);
			}
               synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
                cnt = deleteBuilder.delete(); 
               }
               monitorDelete(userId);
               LogCatUtil.info(TAG, "deleteMessagesByTemplateCode: templateCode = " + templateCode + ", userId = " + userId + ", gmtCreate = " + gmtCreate + " , count = " + cnt);
		} catch (SQLException e) {
			LogCatUtil.error(TAG, e);
		}
             return cnt;
    }

    /**
     * Deletes all of the user's rows and records the table as empty without re-counting. Returns 0
     * on SQLException.
     */
    public int clearMessageInfo(String userId) {
        try {
            DeleteBuilder<ServiceInfo, Void> deleteBuilder = getDbDao(userId).deleteBuilder();
            deleteBuilder.where().eq("userId", userId);
            int count;
            synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
                count = deleteBuilder.delete();
            }
            LogCatUtil.info(TAG, "clearMessageInfo: count = " + count);
            FailedMsgRecorder.recordTableState(userId, Monitor_Table_Name, false);
            return count;
        } catch (SQLException e) {
            LogCatUtil.error(TAG, e);
            return 0;
        }
    }

    /**
     * Records whether any of the user's rows remain. A failed count inside queryMessageInfoCount
     * yields 0 and so records the table as empty. Any other exception is logged, so monitoring
     * never fails the delete that called it.
     */
    private void monitorDelete(String userId){
        try {
            long infoCount = queryMessageInfoCount(userId);
            FailedMsgRecorder.recordTableState(userId, Monitor_Table_Name, infoCount > 0);
        }catch (Exception e){
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    /**
     * Deletes only rows created strictly before gmtCreate. Unlike the template variant, 0 is not
     * special here, so it removes only rows with a negative gmtCreate.
     */
    public int clearMessageInfo(String userId, long gmtCreate) {
        try {
            DeleteBuilder<ServiceInfo, Void> deleteBuilder = getDbDao(userId).deleteBuilder();
            deleteBuilder.where().eq("userId", userId).and().lt("gmtCreate", gmtCreate);
            int count;
            synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
                count = deleteBuilder.delete();
            }
            LogCatUtil.info(TAG, "clearMessageInfo: count = " + count);
            monitorDelete(userId);
            return count;
        } catch (SQLException e) {
            LogCatUtil.error(TAG, e);
            return 0;
        }
    }

    /**
     * Sets hiddenSum on every row of the template for the user and returns how many rows changed.
     * SQLException reaches the caller. queryHideNumServiceCodeList later reads rows whose
     * hiddenSum is "1".
     */
    public int updateHiddenSumByServiceCode(String hiddenSum,String templateCode, String userId) throws SQLException{
        UpdateBuilder<ServiceInfo, Void> updateBuilder = getDbDao(userId).updateBuilder();
        updateBuilder.where().eq("templateCode",templateCode).and().eq("userId", userId);
        updateBuilder.updateColumnValue("hiddenSum",hiddenSum);
        int count;
        synchronized (EncryptedDataRepairer.getInstance(userId).syncLock) {
            count = updateBuilder.update();
        }
        LogCatUtil.info(TAG, "updateHiddenSumByServiceCode : serviceCode = " + templateCode + ", hiddenSum="+hiddenSum + ",count = " + count );
        return count;
    }

    /**
     * 批量已读
     * @param userId
     */
    public int readAllMsg(String userId) {
        try {
            // Moves every INIT row of the user to READ in one UPDATE, leaving rows in other states
            // untouched. A second call therefore returns 0, and so does a SQLException.
            UpdateBuilder<ServiceInfo, Void> tu = getDbDao(userId).updateBuilder();
            tu.where().eq("userId", userId).and().eq("msgState", "INIT");
            tu.updateColumnValue("msgState", "READ");
            int count = tu.update();
            LogCatUtil.info(TAG, "readAllMsg : count = " + count );
            return count;

        } catch (SQLException e) {
            LogCatUtil.error(TAG, e);
        }
        return 0;
    }
    
    /**
     * 根据消息ID标记已读
     * @param userId
     */
    public int readById(String messageId,String userId) throws SQLException {
        UpdateBuilder<ServiceInfo, Void> updateBuilder = getDbDao(userId).updateBuilder();
        // The INIT condition means an already read or unknown message id updates nothing and
        // returns 0.
        updateBuilder.where().eq("msgId", messageId).and().eq("msgState", "INIT").and().eq("userId", userId);
        updateBuilder.updateColumnValue("msgState", "READ");
        int count = updateBuilder.update();
        LogCatUtil.info(TAG, "readById : messageId = " + messageId + " , count = " + count );
        return count;
    }

    /**
     * 根据消息状态获取消息列表
     * @param status
     * @param userId
     */
    public List queryByStatus(final String status, String userId) throws SQLException{
        // Rows come newest first by gmtCreate and are decrypted in the returned list before
        // return.
        List cacheList = getDbDao(userId).queryBuilder().orderBy("gmtCreate",false).where().eq("msgState", status).and().eq("userId", userId).query();
        LogCatUtil.info(TAG, "queryMsgByStatus数据：cacheList size=  " + (cacheList != null ? cacheList.size() : "0"));
        ServiceInfoConverter.decryptServiceList(cacheList);
        return cacheList;
    }

    public List queryHideNumServiceCodeList(String userId){
        List<String> cacheList = new ArrayList<String>();
        try {
			QueryBuilder<ServiceInfo, Void> infoQueryBuilder =  getDbDao(userId).queryBuilder();
			// Only templateCode is selected, so the loaded rows are partly filled and are not
			// decrypted. The codes are returned as stored, repeated once per matching row; on
			// SQLException the empty list is returned.
			infoQueryBuilder.selectColumns(new String[] {"templateCode" });
			List<ServiceInfo> infoList =  infoQueryBuilder.where().eq("hiddenSum","1").and().eq("userId", userId).query();
			LogCatUtil.info(TAG, "queryHideNumServiceCodeList："+"size=  " + (infoList != null ? infoList.size() : "0"));
			
			if (infoList == null) {
				return cacheList;
			}
			for (ServiceInfo serviceInfo : infoList) {
				cacheList.add(serviceInfo.templateCode);
			}
		} catch (SQLException e) {
			LogCatLog.e(TAG, e);
		}        

        return cacheList;
    }

    public ServiceInfo queryLatestMsgByStatus(String status, String userId) throws SQLException{
        // Descending gmtCreate with limit 1 picks the user's newest row in that state.
        // queryForFirst gives null when no row matches.
        ServiceInfo msgInfo = (ServiceInfo) getDbDao(userId).queryBuilder().orderBy("gmtCreate",false).limit(1l).where().eq("msgState",status).and().eq("userId", userId).queryForFirst();
        LogCatUtil.info(TAG, "queryLatestMsgByStatus:  msgInfo=" + msgInfo);
        EncryptUtils2.decryptServiceInfo(msgInfo);
        return msgInfo;
    }

    /**
     * Pages back in time, newest first, returning at most cacheNum rows. With referenceTime above
     * 0, only rows created strictly before it are returned; with 0 or below, paging starts from
     * the newest row. On SQLException an immutable empty list is returned.
     */
    public List queryMsginfoByOffset(String userId, long referenceTime, long cacheNum){
        QueryBuilder<ServiceInfo, Void> infoBuilder = null;
        List cacheList = null;
        try {
            LogCatUtil.info(TAG, "queryMsginfoByOffset：userId = " + userId + ", referenceTime =  " + referenceTime+", limit="+cacheNum);
            infoBuilder = getDbDao(userId).queryBuilder().orderBy("gmtCreate",false).limit(cacheNum);

            if (referenceTime > 0) {
                infoBuilder.where().lt("gmtCreate", referenceTime).and().eq("userId",userId);
            } else {
                infoBuilder.where().eq("userId",userId);
            }

            cacheList = infoBuilder.query();
            LogCatUtil.info(TAG, "queryMsginfoByOffset数据：cacheList =  " + (cacheList != null ? cacheList.size() : 0));
            ServiceInfoConverter.decryptServiceList(cacheList);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, e);
            cacheList = Collections.emptyList();
        }
        return cacheList;
    }
    
    public List queryMsginfo(String userId) throws SQLException{
        // All of the user's rows, newest first, decrypted before return.
        List msgInfolist = getDbDao(userId).queryBuilder().orderBy("gmtCreate",false).where().eq("userId",userId).query();
        LogCatUtil.info(TAG, "queryMsginfo:  msgInfolist size= " + (msgInfolist != null ? msgInfolist.size() : 0));
        ServiceInfoConverter.decryptServiceList(msgInfolist);
        return msgInfolist;
    }
    
    public ArrayList queryMsgIdListByStatus(String msgStatus, String userId) throws SQLException {
        // Only msgId is selected, so the rows serve just for their ids, which keep newest-first
        // order. The result is empty when nothing matches.
        List infoList =  getDbDao(userId).queryBuilder().selectColumns("msgId").orderBy("gmtCreate",false).where().eq("msgState",msgStatus).and().eq("userId",userId).query();
        LogCatUtil.info(TAG, "queryMsgIdListByStatus："+"size=  " + (infoList != null ? infoList.size() : 0));
        ArrayList<String> infoIdList = new ArrayList<String>();
        if (infoList != null ) {
        	for (Object info : infoList) {
        		infoIdList.add(((ServiceInfo)info).msgId);
        	}        	
        }
        
        return infoIdList;
    }
    
    public long queryMsgCountByStatus(String msgStatus, String userId) throws SQLException {
        // Counts with a COUNT query instead of loading rows.
        long size =  getDbDao(userId).queryBuilder().where().eq("msgState",msgStatus).and().eq("userId",userId).countOf();
        LogCatUtil.info(TAG, "queryMsgCountByStatus："+"size=  " + size);
        return size;
    }

    public ServiceInfo queryLatestMsgByTemplateCodeAndBusinessId(String templateCode, String businessId, String userId) throws SQLException{
        // The newest row matching the template, business id and user, or null when none matches.
        ServiceInfo msgInfo = (ServiceInfo) getDbDao(userId).queryBuilder().orderBy("gmtCreate",false).limit(1l).where().eq("templateCode",templateCode).and().eq("userId",userId).and().eq("businessId",businessId).queryForFirst();
        LogCatUtil.info(TAG, "queryLatestMsgByTemplateCodeAndBusinessId:  msgInfo=" + msgInfo);
        EncryptUtils2.decryptServiceInfo(msgInfo);
        return msgInfo;
    }

    public ServiceInfo queryLatestMsgByTemplateCode(String templateCode, String userId) throws SQLException{
        ServiceInfo msgInfo = (ServiceInfo) getDbDao(userId).queryBuilder().orderBy("gmtCreate",false).limit(1l).where().eq("templateCode",templateCode).and().eq("userId",userId).queryForFirst();
        LogCatUtil.info(TAG, "queryLatestMsgByTemplateCode:  msgInfo=" + msgInfo);
        EncryptUtils2.decryptServiceInfo(msgInfo);
        return msgInfo;
    }
    
    /**
     * Used by monitorDelete. Returns 0 both when the user has no rows and when the count throws
     * SQLException.
     */
    public long queryMessageInfoCount(String userId){
    	long count = 0;
        try {
        	QueryBuilder<ServiceInfo, Void> infoBuilder = getDbDao(userId).queryBuilder();
        	infoBuilder.where().eq("userId", userId);
			count = infoBuilder.countOf();
			LogCatUtil.info(TAG, "queryMessageInfoCount数据条数："+"count =  " + count);
		}  catch (SQLException e) {
            LogCatUtil.error(TAG, e);
		}
        return count;
    }
}
