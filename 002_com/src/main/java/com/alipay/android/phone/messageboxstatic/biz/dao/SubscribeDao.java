/*
 * Stores unsubscribe records as SubscribeInfo rows through an ORMLite DAO from the DbDao base
 * class, and reads them back as UnSubscribeRecord objects via UnSubscribeRecordConverter. Writes
 * copy id, serviceCode, bizName and userId from each record inside one batch. Reads and deletes
 * filter by userId, and deleteUnSubscribeByServiceCode also filters by serviceCode. Errors are
 * logged, not thrown, and become false, 0, or the conversion of an empty list.
 */
package com.alipay.android.phone.messageboxstatic.biz.dao;

import com.alipay.android.phone.messageboxstatic.api.model.UnSubscribeRecord;
import com.alipay.android.phone.messageboxstatic.biz.db.DbDao;
import com.alipay.android.phone.messageboxstatic.biz.db.SubscribeInfo;
import com.alipay.mbxsgsg.crypto.UnSubscribeRecordConverter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SubscribeDao extends DbDao {

    /**
     * Singleton created lazily by getDao.
     */
    private static SubscribeDao instance = null;
    private static final String  TAG                            = "SubscribeDao";

    protected static final Object mLock = new Object();

    public static SubscribeDao getDao() {
         if(instance == null){
             instance = new SubscribeDao();
         }
        return instance;
    }

    private SubscribeDao(){}

    @Override
    protected Class getTableClass() {
        // Supplies SubscribeInfo as the table class to the DbDao base class.
        return SubscribeInfo.class;
    }

    public boolean createUnSubscribeList(final List<UnSubscribeRecord> unSubscribeList) {
        try {
            // All records are written in one callBatchTasks call through the DAO fetched with a
            // null user id. Any exception is logged and the method returns false.
            getDbDao(null).callBatchTasks(new Callable<List>() {
                @Override
                public List call() throws Exception {
                    for (UnSubscribeRecord unSubscribeRecord : unSubscribeList) {
                    	// Copies only the four fields id, serviceCode, bizName and userId into the
                    	// new entity. createOrUpdate then inserts it, or replaces the row with the
                    	// same id.
                    	SubscribeInfo subscribeInfo = unSubscribeRecord == null ? null : new SubscribeInfo();
                    	if(subscribeInfo != null) {
                    		subscribeInfo.id = unSubscribeRecord.id;
                    		subscribeInfo.serviceCode = unSubscribeRecord.serviceCode;
                    		subscribeInfo.bizName = unSubscribeRecord.bizName;
    						subscribeInfo.userId = unSubscribeRecord.userId;
                    	}
                        getDbDao(null).createOrUpdate(subscribeInfo);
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

    public List queryUnSubscribeList(String userId){
    	List cacheList = new ArrayList();
        try {
            // On SQLException, cacheList keeps its initial empty list, so the converter gets an
            // empty list.
            cacheList = getDbDao(userId).queryBuilder().where().eq("userId",userId).query();
            LogCatUtil.info(TAG, "queryUnSubscribeList：size=" + (cacheList != null ? cacheList.size() : 0));
        } catch (SQLException e) {
            LogCatLog.e(TAG, e);
        }
        return UnSubscribeRecordConverter.convertSubscribeRecords(cacheList);
    }

    /**
     * Removes every row for the user and returns how many went, or 0 on SQLException.
     */
    public int deleteAllSubscribe(String userId){
        int count = 0;
        try {
            DeleteBuilder<SubscribeInfo, Void> builder = getDbDao(userId).deleteBuilder();
            builder.where().eq("userId",userId);
           count = builder.delete();
            LogCatUtil.info(TAG, "deleteAllSubscribe：size=" + count);
        } catch (SQLException e) {
            LogCatLog.e(TAG, e);
        }
        return count;
    }
    
    /**
     * Removes the user's rows for one service code. Returns how many went, or 0 when none matched
     * or on SQLException.
     */
    public int deleteUnSubscribeByServiceCode(String serviceCode,String userId){
    	int count = 0;
    	try {
    		DeleteBuilder<SubscribeInfo, Void> builder = getDbDao(userId).deleteBuilder();
    		builder.where().eq("userId",userId).and().eq("serviceCode",serviceCode);
    		count = builder.delete();
    		LogCatUtil.info(TAG, "deleteUnSubscribeByServiceCode：size=" + count);
    	} catch (SQLException e) {
    		LogCatLog.e(TAG, e);
    	}
    	return count;
    }
    
}
