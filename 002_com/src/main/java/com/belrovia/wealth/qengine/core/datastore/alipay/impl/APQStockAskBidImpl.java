/*
 * Local cache of ask/bid rows, one row kept per symbol. createOrUpdate upserts a batch and keeps
 * whichever record has the later date. query reads the row back by symbol. Both lazily rebuild the
 * DAO through the base class if construction left it null.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.impl;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.datastore.alipay.dao.APQStockDataBaseDao;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockAskBidItem;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.util.List;
import java.util.concurrent.Callable;

public class APQStockAskBidImpl extends APQBaseStockImpl implements APQStockDataBaseDao<APQStockAskBidItem> {

    private static final String TAG = "APQStockAskBidImpl";

    public APQStockAskBidImpl() {
        super(APQStockAskBidItem.class);
    }


    /**
     * 方法说明：批量更新
     */
    public void createOrUpdate(final List<APQStockAskBidItem> tickItems) {
        // The instance lock keeps two batch upserts on this store from interleaving their
        // read-then-write steps.
        synchronized (this) {
            // A null or empty list does nothing and opens no batch.
            if (tickItems != null && tickItems.size() != 0) {
                try {
                    Callable<List<APQStockAskBidItem>> callable = new Callable<List<APQStockAskBidItem>>() {
                        public List<APQStockAskBidItem> call() throws Exception {
                            for (APQStockAskBidItem item : tickItems) {
                                // Each item is matched to a stored row by symbol before it is
                                // written.
                                APQStockAskBidItem localItem = query(item.symbol);
                                if (localItem != null) {
                                    // A stale incoming item is skipped: stored date 100, incoming
                                    // 90 gives continue. Incoming 100 or later overwrites.
                                    if (item.date < localItem.date)
                                        continue;
                                    // Copying the stored id makes createOrUpdate overwrite that
                                    // row instead of inserting a second one for the symbol.
                                    item.id = localItem.id;
                                    dao.createOrUpdate(item);
                                } else {
                                    dao.createOrUpdate(item);
                                }
                            }
                            return null;
                        }
                    };
                    // Runs the whole loop through ORMLite's callBatchTasks; an exception from any
                    // item ends the call and is logged below.
                    dao.callBatchTasks(callable);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, "createOrUpdate", e);
                }
            }
        }
    }

    /**
     * Returns the first row whose symbol column equals the argument. Returns null when there is no
     * match or the query throws.
     */
    public APQStockAskBidItem query(String symbol) {
        APQStockAskBidItem ret = null;
        try {
            if(dao == null) {
                dao = createDao(APQStockAskBidItem.class);
            }
            QueryBuilder<APQStockAskBidItem, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("symbol", symbol);
            ret = queryBuilder.queryForFirst();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "query", e);
        }
        return ret;
    }

    /**
     * Returns null for any input, so callers must handle a null list.
     */
    public List<APQStockAskBidItem> queryList(List<String> symbols){
        return null;
    }

    public void clearAllData(){
        try {
            // createDao also sets helper, which the next line dereferences.
            if(helper == null){
                dao = createDao(APQStockAskBidItem.class);
            }
            TableUtils.clearTable(helper.getConnectionSource(), APQStockAskBidItem.class);
            LoggerFactory.getTraceLogger().info(TAG,"清除本地五档盘口数据所有数据完成");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }
}
