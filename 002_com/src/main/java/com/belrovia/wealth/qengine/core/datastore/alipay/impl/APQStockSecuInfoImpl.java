/*
 * Local cache of basic security info, one row per symbol. createOrUpdate writes a batch and keeps
 * the newer record for each symbol, judged by its date. query and queryList read rows back by one
 * symbol or by a set of symbols. clearAllData empties the table. Every read rebuilds the DAO
 * through the base class when it is null, and every error is logged rather than thrown.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.impl;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.datastore.alipay.dao.APQStockDataBaseDao;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockSecuInfo;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Local base info of security
 */
public class APQStockSecuInfoImpl extends APQBaseStockImpl implements APQStockDataBaseDao<APQStockSecuInfo> {

    private static final String TAG = "APQStockSecuInfoImpl";

    public APQStockSecuInfoImpl() {
        super(APQStockSecuInfo.class);
    }


    /**
     * 方法说明：批量更新
     */
    public void createOrUpdate(final List<APQStockSecuInfo> secuItems) {
        // Holding the instance lock stops concurrent batches on this store from reading the same
        // stored row and then both writing it.
        synchronized (this) {
            // A null or empty list is ignored without touching the database.
            if (secuItems != null && secuItems.size() != 0) {
                try {
                    Callable<List<APQStockSecuInfo>> callable = new Callable<List<APQStockSecuInfo>>() {
                        public List<APQStockSecuInfo> call() throws Exception {
                            for (APQStockSecuInfo item : secuItems) {
                                // Looks up the stored row for the symbol first; the date and id
                                // come from that row.
                                APQStockSecuInfo localItem = query(item.symbol);
                                if (localItem != null) {
                                    // An older incoming record leaves the stored one alone: stored
                                    // date 200, incoming 150 is skipped. An equal or later date
                                    // replaces it.
                                    if (item.date < localItem.date)
                                        continue;
                                    // Taking over the stored id turns the write into an update of
                                    // the existing row, so a symbol never gets two rows here.
                                    item.id = localItem.id;
                                    dao.createOrUpdate(item);
                                } else {
                                    // No stored row for the symbol, so this inserts a new one.
                                    dao.createOrUpdate(item);
                                }
                            }
                            return null;
                        }
                    };
                    // callBatchTasks runs the callable as one ORMLite batch; the first exception
                    // stops the remaining items and is caught below.
                    dao.callBatchTasks(callable);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, "createOrUpdate", e);
                }
            }
        }
    }

    /**
     * Returns the first row matching the symbol, or null when none matches or an error occurs.
     */
    public APQStockSecuInfo query(String symbol) {
        APQStockSecuInfo ret = null;
        try {
            if(dao == null) {
                dao = createDao(APQStockSecuInfo.class);
            }
            QueryBuilder<APQStockSecuInfo, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("symbol", symbol);
            ret = queryBuilder.queryForFirst();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "query", e);
        }
        return ret;
    }

    /**
     * Fetches every row whose symbol is in the given list with one IN query. Symbols with no
     * stored row are simply absent from the result. Returns null, not an empty list, when the
     * query throws.
     */
    public List<APQStockSecuInfo> queryList(List<String> symbols){
        List<APQStockSecuInfo> itemList = null;
        try {
            if(dao == null) {
                dao = createDao(APQStockSecuInfo.class);
            }
            QueryBuilder queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where().in("symbol", symbols);
            itemList = where.query();
        }catch (Throwable e){
            LoggerFactory.getTraceLogger().error(TAG, "queryList", e);
        }
        return itemList;
    }

    public void clearAllData(){
        try {
            // Calling createDao sets helper when it was null, which the clear below needs for its
            // connection source.
            if(helper == null){
                dao = createDao(APQStockSecuInfo.class);
            }
            // Deletes every row of the security info table only; the other cache tables are
            // untouched.
            TableUtils.clearTable(helper.getConnectionSource(), APQStockSecuInfo.class);
            LoggerFactory.getTraceLogger().info(TAG,"清除本地基本信息数据所有数据完成");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }
}
