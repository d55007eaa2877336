/*
 * Keeps extended snapshot data for securities in a local database table. The data is a symbol, a
 * timestamp and a JSON payload per row, and it is read back as QEngineSecuIndicatorModel. Writes
 * take QEngineSnapshotExtResultModel objects, copy their three fields into APQStockSnapshotExt
 * rows and pass them to the dao's createOrUpdate. Reads query the dao by one symbol or a list of
 * symbols. The shared dao field may be null after a failed construction, so each method except
 * forceSaveAllData tries createDao first.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.datastore.QEngineIDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.core.datastore.alipay.dao.APQStockDataBaseDao;
import com.belrovia.wealth.qengine.core.datastore.alipay.impl.APQStockSnapshotExtImpl;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockSnapshotExt;
import com.belrovia.wealth.qengine.logic.model.QEngineSecuIndicatorModel;
import com.belrovia.wealth.qengine.logic.model.QEngineSnapshotExtResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QEngineAlipaySnapShotExtStore implements QEngineIDataStore {
    /**
     * Operate data base dao
     */
    private APQStockDataBaseDao dao;
    private final static String TAG = "QEngineAlipaySnapShotExtStore";

    /**
     * Errors while building the implementation are logged and swallowed, so the dao can stay null
     * until a later call rebuilds it.
     */
    public QEngineAlipaySnapShotExtStore() {
        try {
            dao = new APQStockSnapshotExtImpl();
        } catch (Throwable e) {
            LogCatLog.e(TAG, "QEngineAlipaySnapShotExtStore", e);
        }
    }

    /**
     * Convert db data to result data
     * @param dbDataMap
     * @return
     */
    private Map convertToQengineModelFromDatabaseModel(Map dbDataMap) {
        // Null or empty input gives null rather than an empty map, and null values in the map are
        // left out.
        if (dbDataMap == null || dbDataMap.isEmpty()) {
            return null;
        }
        Map resultData = new HashMap();
        Iterator iterator = dbDataMap.keySet().iterator();
        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            APQStockSnapshotExt snapShotExt = (APQStockSnapshotExt)dbDataMap.get(key);
            if (snapShotExt != null) {
                resultData.put(key, new QEngineSecuIndicatorModel(snapShotExt));
            }
        }
        return resultData;
    }

    /**
     * Copies only symbol, timeStamp and jsonData. There is no null check, so a null result throws
     * NullPointerException here.
     */
    private APQStockSnapshotExt convertToSnapShotExtFromResult(QEngineSnapshotExtResultModel result) {
        APQStockSnapshotExt snapShotExt = new APQStockSnapshotExt();
        snapShotExt.symbol = result.symbol;
        snapShotExt.timeStamp = result.timeStamp;
        snapShotExt.jsonData = result.jsonData;
        return snapShotExt;
    }

    /**
     * The new instance is stored in the field and returned. On any Throwable it logs and returns
     * null.
     */
    private APQStockDataBaseDao createDao() {
        try {
            dao = new APQStockSnapshotExtImpl();
            return dao;
        } catch (Throwable e) {
            LogCatLog.e(TAG, "createDao", e);
        }
        return null;
    }

    @Override
    public void clearAllData() {
        if (dao == null) {
            dao = createDao();
        }
        if (dao != null) {
            dao.clearAllData();
        }
    }

    /**
     * Does nothing here, because writes go straight to the dao in saveData and saveDataList.
     */
    @Override
    public void forceSaveAllData(boolean isClearDBFirst) {
    }

    /**
     * Returns the raw row, or null when it is absent or any Throwable occurs, including a dao that
     * could not be built.
     */
    public APQStockSnapshotExt query(String symbol) {
        APQStockSnapshotExt t = null;
        try {
            if (dao == null) {
                dao = createDao();
            }
            t = (APQStockSnapshotExt)dao.query(symbol);
        } catch (Throwable e) {
            LogCatLog.e(TAG, "query", e);
        }
        return t;
    }

    /**
     * Returns null unless the condition has a non-null mSymbol and a row is found. Errors are
     * logged and also give null.
     */
    @Override
    public QEngineSecuIndicatorModel queryDataBySymbol(QEngineQueryCondition condition) {
        APQStockSnapshotExt snapShotExt = null;
        if (condition != null && condition.mSymbol != null) {
            try {
                if (dao == null) {
                    dao = createDao();
                }
                snapShotExt = (APQStockSnapshotExt)dao.query(condition.mSymbol);
                if (snapShotExt != null) {
                    return new QEngineSecuIndicatorModel(snapShotExt);
                }
            } catch (Throwable e) {
                LogCatLog.e(TAG, "query", e);
            }
        }
        return null;
    }

    /**
     * Query data list by symbol list
     * @param symbolList
     * @return Map (Key: symbol  value: Data structure)
     */
    @Override
    public Map queryDataBySymbolList(List symbolList) {
        Map resultData = null;
        Map dbResultData = null;
        if (symbolList != null && !symbolList.isEmpty()) {
            if (dao == null) {
                dao = createDao();
            }
            dbResultData = new HashMap();
            // Only Exception is caught. A null dao or a null list from queryList leaves the map
            // empty, so the method returns null.
            try {
                //Query data list
                List<APQStockSnapshotExt> dataList = dao.queryList(symbolList);
                if (!dataList.isEmpty()) {
                    for (APQStockSnapshotExt snapShotExt : dataList) {
                        // Keyed by each row's symbol, so duplicate symbols keep the later row.
                        // Symbols with no row are simply absent from the map.
                        dbResultData.put(snapShotExt.symbol, snapShotExt);
                    }
                    LoggerFactory.getTraceLogger().debug(TAG, "从数据库获取批量数据:" + dbResultData);
                }
            } catch (Exception ex) {
                LoggerFactory.getTraceLogger().error(TAG, ex);
            }
            resultData = convertToQengineModelFromDatabaseModel(dbResultData);
        }
        return resultData;
    }

    /**
     * Nothing here is caught, so dao failures reach the caller. The converter always returns a new
     * object, so a normal return is 1.
     */
    public int saveData(QEngineSnapshotExtResultModel data) {
        if (dao == null) {
            dao = createDao();
        }
        APQStockSnapshotExt secuInfo = convertToSnapShotExtFromResult(data);
        if (secuInfo != null) {
            List<APQStockSnapshotExt> dataList = new ArrayList<APQStockSnapshotExt>();
            dataList.add(secuInfo);
            dao.createOrUpdate(dataList);
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int saveData(Object data) {
        return saveData((QEngineSnapshotExtResultModel) data);
    }

    /**
     * Returns -1 for a null or empty list, and 0 otherwise, even when conversion or the write
     * failed and was only logged.
     */
    @Override
    public int saveDataList(List dataList) {
        if (dataList != null && dataList.size() != 0) {
            if (dao == null) {
                dao = createDao();
            }
            try{
                List<APQStockSnapshotExt> tList = new ArrayList<APQStockSnapshotExt>();
                Iterator iterator = dataList.iterator();
                while(iterator.hasNext()){
                    // All elements are cast and converted before createOrUpdate runs. So a wrong
                    // type or a null element stops the loop and nothing in the batch is written.
                    QEngineSnapshotExtResultModel snapshotExtResultModel = (QEngineSnapshotExtResultModel) iterator.next();
                    APQStockSnapshotExt snapShotExt = convertToSnapShotExtFromResult(snapshotExtResultModel);
                    tList.add(snapShotExt);
                }
                dao.createOrUpdate(tList);
            } catch (Throwable e) {
                LogCatLog.e(TAG, "createOrUpdate", e);
            }
        } else {
            return -1;
        }
        return 0;
    }
}
