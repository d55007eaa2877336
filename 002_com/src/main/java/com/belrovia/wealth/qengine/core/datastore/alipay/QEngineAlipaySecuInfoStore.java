/*
 * Keeps security reference data in a local database table and serves it back as engine models.
 * Records arrive as SecuInfoPB and are converted to APQStockSecuInfo rows, each text field paired
 * with a formatted twin. They are then written through the dao's createOrUpdate. Reads go through
 * the dao by one symbol or a symbol list, and rows are wrapped in QEngineSecuInfoModel. The dao
 * field is shared by all methods and may be null. So each method except forceSaveAllData rebuilds
 * it through createDao before use.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.SecuInfoPB;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.datastore.QEngineIDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.core.datastore.alipay.dao.APQStockDataBaseDao;
import com.belrovia.wealth.qengine.core.datastore.alipay.impl.APQStockSecuInfoImpl;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockSecuInfo;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;
import com.belrovia.wealth.qengine.logic.model.QEngineSecuInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QEngineAlipaySecuInfoStore implements QEngineIDataStore {
    /**
     * Operate data base dao
     */
    private APQStockDataBaseDao dao;
    private final static String TAG = "QEngineAlipaySecuInfoStore";

    /**
     * A Throwable thrown while building the implementation is logged and swallowed, so
     * construction never fails. The dao is then left null until a later call rebuilds it.
     */
    public QEngineAlipaySecuInfoStore() {
        try {
            dao = new APQStockSecuInfoImpl();
        } catch (Throwable e) {
            LogCatLog.e(TAG, "QEngineAlipaySecuInfoStore", e);
        }
    }

    /**
     * A null input gives null, which saveData reports as 0. Otherwise a new row is filled field by
     * field from the protobuf.
     */
    private APQStockSecuInfo convertSecuInfoPBToBaseAFWQStockSecuInfo(SecuInfoPB secuInfoPB){
        if (secuInfoPB == null) {
            return null;
        }
        APQStockSecuInfo secuInfo = new APQStockSecuInfo();
        //string
        String[] secuInfoStringValues = null;
        // Each text field is passed through QEngineConstants.getFormatNumberStringArray. Element 0
        // goes to the plain column and element 1 to its format column.
        secuInfoStringValues = QEngineConstants.getFormatNumberStringArray(secuInfoPB.symbol);
        secuInfo.symbol = secuInfoStringValues[0];
        secuInfo.formatSymbol = secuInfoStringValues[1];
        secuInfoStringValues = QEngineConstants.getFormatNumberStringArray(secuInfoPB.market);
        secuInfo.market = secuInfoStringValues[0];
        secuInfo.formatMarket = secuInfoStringValues[1];
        secuInfoStringValues = QEngineConstants.getFormatNumberStringArray(secuInfoPB.name);
        secuInfo.name = secuInfoStringValues[0];
        secuInfo.formatName = secuInfoStringValues[1];
        secuInfoStringValues = QEngineConstants.getFormatNumberStringArray(secuInfoPB.enName);
        secuInfo.enName = secuInfoStringValues[0];
        secuInfo.formatEnName = secuInfoStringValues[1];
        secuInfoStringValues = QEngineConstants.getFormatNumberStringArray(secuInfoPB.type);
        secuInfo.type = secuInfoStringValues[0];
        secuInfo.formatType = secuInfoStringValues[1];
        secuInfoStringValues = QEngineConstants.getFormatNumberStringArray(secuInfoPB.subType);
        secuInfo.subType = secuInfoStringValues[0];
        secuInfo.formatSubType = secuInfoStringValues[1];
        secuInfoStringValues = QEngineConstants.getFormatNumberStringArray(secuInfoPB.listedStatus);
        secuInfo.listedStatus = secuInfoStringValues[0];
        secuInfo.formatListedStatus = secuInfoStringValues[1];
        secuInfoStringValues = QEngineConstants.getFormatNumberStringArray(secuInfoPB.currency);
        secuInfo.currency = secuInfoStringValues[0];
        secuInfo.formatCurrency = secuInfoStringValues[1];
        // These five fields are copied unchanged into both the plain and format columns. When a
        // field is null, both columns keep whatever the new row already holds.
        if (secuInfoPB.listedFirstDate != null) {
            secuInfo.listedFirstDate = secuInfoPB.listedFirstDate;
            secuInfo.formatListedFirstDate = secuInfoPB.listedFirstDate;
        }
        if (secuInfoPB.exRights != null) {
            secuInfo.exRights = secuInfoPB.exRights;
            secuInfo.formatExRights = secuInfoPB.exRights;
        }
        if (secuInfoPB.exDividend != null) {
            secuInfo.exDividend = secuInfoPB.exDividend;
            secuInfo.formatExDividend = secuInfoPB.exDividend;
        }
        if (secuInfoPB.date != null) {
            secuInfo.date = secuInfoPB.date;
            secuInfo.formatDate = secuInfoPB.date;
        }
        if (secuInfoPB.hand != null) {
            secuInfo.hand = secuInfoPB.hand;
            secuInfo.formatHand = secuInfoPB.hand;
        }
        secuInfoStringValues = QEngineConstants.getFormatNumberStringArray(secuInfoPB.stockSymbolId);
        secuInfo.stockSymbolId = secuInfoStringValues[0];
        secuInfo.formatStockSymbolId = secuInfoStringValues[1];
        secuInfoStringValues = QEngineConstants.getFormatNumberStringArray(secuInfoPB.fixedName);
        secuInfo.fixedName = secuInfoStringValues[0];
        secuInfo.formatFixedName = secuInfoStringValues[1];
        secuInfoStringValues = QEngineConstants.getFormatNumberStringArray(secuInfoPB.fullName);
        secuInfo.fullName = secuInfoStringValues[0];
        secuInfo.formatFullName = secuInfoStringValues[1];
        return secuInfo;
    }

    /**
     * Convert db data to result data
     * @param dbData
     * @return
     */
    private Map convertToQEngineModelFromDataBaseModel(Map dbData) {
        // Null or empty input gives null, not an empty map. So a list query that finds no rows
        // returns null to its caller.
        if(dbData == null || dbData.isEmpty()){
            return null;
        }
        Map resultData = new HashMap();
        Iterator iterator = dbData.keySet().iterator();
        while(iterator.hasNext()){
            String key = (String)iterator.next();
            APQStockSecuInfo secuInfo = (APQStockSecuInfo)dbData.get(key);
            // Null values are skipped, so the result may hold fewer keys than the input map.
            if (secuInfo != null) {
                resultData.put(key, new QEngineSecuInfoModel(secuInfo));
            }
        }
        return resultData;
    }

    /**
     * The new instance is stored in the field as well as returned. On failure it logs and returns
     * null, leaving the field unchanged.
     */
    private APQStockDataBaseDao createDao() {
        try {
            dao = new APQStockSecuInfoImpl();
            return dao;
        } catch (Throwable e) {
            LogCatLog.e(TAG, "createDao", e);
            return null;
        }
    }

    @Override
    public void clearAllData() {
        // The table is cleared only if a dao exists or can be built. Otherwise the call does
        // nothing.
        if (dao == null) {
            dao = createDao();
        }
        if (dao != null) {
            dao.clearAllData();
        }
    }

    /**
     * Does nothing in this store, because saveData and saveDataList write straight to the dao.
     */
    @Override
    public void forceSaveAllData(boolean isClearDBFirst) {
    }

    /**
     * Returns the raw table row, or null when the symbol is absent. It also returns null on any
     * Throwable, including a dao that still could not be built.
     */
    public APQStockSecuInfo query(String symbol) {
        APQStockSecuInfo t = null;
        try {
            if (dao == null) {
                dao = createDao();
            }
            t = (APQStockSecuInfo)dao.query(symbol);
        } catch (Throwable e) {
            LogCatLog.e(TAG, "query", e);
        }
        return t;
    }

    /**
     * Returns null for a null condition, a null mSymbol, a missing row or any thrown error. Only a
     * found row is wrapped in a model.
     */
    @Override
    public QEngineSecuInfoModel queryDataBySymbol(QEngineQueryCondition condition) {
        APQStockSecuInfo secuInfo = null;
        if (condition != null && condition.mSymbol != null) {
            try {
                if (dao == null) {
                    dao = createDao();
                }
                secuInfo = (APQStockSecuInfo)dao.query(condition.mSymbol);
                if (secuInfo != null) {
                    return new QEngineSecuInfoModel(secuInfo);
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
            // Only Exception is caught here, not Throwable. A null dao, or a null list from
            // queryList, throws inside the try and leaves the map empty.
            try {
                //Query data list
                List<APQStockSecuInfo> dataList = dao.queryList(symbolList);
                if (!dataList.isEmpty()) {
                    for (APQStockSecuInfo secuInfo : dataList) {
                        // Rows are keyed by the symbol stored on the row, so two rows with the
                        // same symbol keep only the later one.
                        dbResultData.put(secuInfo.symbol, secuInfo);
                    }
                    LoggerFactory.getTraceLogger().debug(TAG, "从数据库获取批量数据:" + dataList);
                }
            } catch (Exception ex) {
                LoggerFactory.getTraceLogger().error(TAG, ex);
            }
            // Example: for the list [A, B] with only A stored, the result is {A: model of A}. If
            // neither is stored, the empty map becomes null.
            resultData = convertToQEngineModelFromDataBaseModel(dbResultData);
        }
        return resultData;
    }

    /**
     * This write is not wrapped in a try, so a failure from the dao, or a dao still null, reaches
     * the caller. It returns 1 when one row was handed to createOrUpdate and 0 for null input.
     */
    public int saveData(SecuInfoPB data) {
        if (dao == null) {
            dao = createDao();
        }
        APQStockSecuInfo secuInfo = convertSecuInfoPBToBaseAFWQStockSecuInfo(data);
        if (secuInfo != null) {
            List<APQStockSecuInfo> dataList = new ArrayList<APQStockSecuInfo>();
            dataList.add(secuInfo);
            dao.createOrUpdate(dataList);
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Casts to SecuInfoPB, so any other type throws ClassCastException to the caller.
     */
    @Override
    public int saveData(Object data) {
        return saveData((SecuInfoPB) data);
    }

    /**
     * Returns -1 for a null or empty list, and 0 otherwise, even when the write failed and was
     * only logged.
     */
    @Override
    public int saveDataList(List dataList) {
        if (dataList != null && dataList.size() != 0) {
            if (dao == null) {
                dao = createDao();
            }
            try{
                List<APQStockSecuInfo> tList = new ArrayList<APQStockSecuInfo>();
                Iterator iterator = dataList.iterator();
                while(iterator.hasNext()){
                    // Every element is converted before any write. So a bad element, such as a
                    // wrong type, is caught here and the whole batch is left unwritten.
                    SecuInfoPB secuInfoPB = (SecuInfoPB)iterator.next();
                    APQStockSecuInfo secuInfo = convertSecuInfoPBToBaseAFWQStockSecuInfo(secuInfoPB);
                    tList.add(secuInfo);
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
