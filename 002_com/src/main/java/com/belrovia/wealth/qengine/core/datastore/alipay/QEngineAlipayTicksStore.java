/*
 * Persists tick-by-tick trade records. saveDataList converts TickPB messages into
 * APQStockTicksItem rows and writes them in one batch, and the query methods read rows by symbol,
 * or by symbol and date, limited by condition.limit, then bundle them into a
 * QEngineTicksResultModel. Rows can be deleted per symbol or per symbol and date; deleting a whole
 * symbol also removes its entry under "qengine_tick_last_date" in local cache. The DAO may be null
 * after a failed construction and is rebuilt lazily before each use, and the symbol- and
 * date-specific calls cast it to APQStockTicksImpl.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay;

import android.text.TextUtils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.TickPB;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.datastore.QEngineBaseTicksDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineIDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.core.datastore.alipay.dao.APQStockDataBaseDao;
import com.belrovia.wealth.qengine.core.datastore.alipay.impl.APQStockTicksImpl;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockTicksItem;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;
import com.belrovia.wealth.qengine.core.utils.QEngineLocalCacheUtil;
import com.belrovia.wealth.qengine.logic.model.QEngineTickModel;
import com.belrovia.wealth.qengine.logic.model.QEngineTicksResultModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 持久化数据 - Ticks 存储
 */
public class QEngineAlipayTicksStore extends QEngineBaseTicksDataStore implements QEngineIDataStore {
    private static final String TAG = "QEngineAlipayTicksStore";

    /**
     * Shared DAO; null when APQStockTicksImpl could not be built, and rebuilt on demand by
     * createDao.
     */
    private APQStockDataBaseDao dao;

    public QEngineAlipayTicksStore() {
        try {
            dao = new APQStockTicksImpl();
        } catch (Throwable e) {
            LogCatLog.e(TAG, "QEngineAlipaySnapShotStore", e);
        }
    }

    /**
     * 将数据库对象转换为 UI 上使用的模型
     */
    private QEngineTicksResultModel convertToQengineModelFromDatabaseModel(List<APQStockTicksItem> dbItems) {
        // Null or empty input gives null. Null items are skipped, and the result's symbol comes
        // from the first item with a non-null symbol, e.g. [null, item(symbol null), item("X")]
        // gives symbol "X" and two tick models.
        QEngineTicksResultModel queryResult = null;
        List<QEngineTickModel> modelList = null;
        if (dbItems != null && !dbItems.isEmpty()) {
            queryResult = new QEngineTicksResultModel();
            modelList = new ArrayList<>();
            for (APQStockTicksItem item : dbItems) {
                if (item != null) {
                    if(queryResult.symbol == null) {
                        if(item.symbol != null) {
                            queryResult.symbol = item.symbol;
                        }
                    }
                    modelList.add(new QEngineTickModel(item));
                }
            }
            // If every item was null, the result is non-null with an empty modelList and a null
            // symbol.
            queryResult.modelList = modelList;
        }
        return queryResult;
    }

    /**
     * 将TickPB转换为APQStockTicksItem对象
     */
    private APQStockTicksItem convertToTicksItemFromPBResult(TickPB result) {
        APQStockTicksItem ticks = null;
        if (result == null) {
            return ticks;
        } else {
            ticks = new APQStockTicksItem();
            // symbol and date are copied unchanged into both plain and format columns, while each
            // numeric field goes through getFormatNumberStringArray, with element 0 as the plain
            // value and element 1 as the formatted one.
            ticks.symbol = result.symbol;
            ticks.formatSymbol = result.symbol;
            ticks.date = result.date;
            ticks.formatDate = result.date;
            String[] price = QEngineConstants.getFormatNumberStringArray(result.price);
            ticks.price = price[0];
            ticks.formatPrice = price[1];
            String[] volume = QEngineConstants.getFormatNumberStringArray(result.volume);
            ticks.volume = volume[0];
            ticks.formatVolume = volume[1];
            String[] amount = QEngineConstants.getFormatNumberStringArray(result.amount);
            ticks.amount = amount[0];
            ticks.formatAmount = amount[1];
            String[] currentVolume = QEngineConstants.getFormatNumberStringArray(result.currentVolume);
            ticks.currentVolume = currentVolume[0];
            ticks.formatCurrentVolume = currentVolume[1];
            String[] currentAmount = QEngineConstants.getFormatNumberStringArray(result.currentAmount);
            ticks.currentAmount = currentAmount[0];
            ticks.formatCurrentAmount = currentAmount[1];
            String[] bid = QEngineConstants.getFormatNumberStringArray(result.bid);
            ticks.bid = bid[0];
            ticks.formatBid = bid[1];
            String[] ask = QEngineConstants.getFormatNumberStringArray(result.ask);
            ticks.ask = ask[0];
            ticks.formatAsk = ask[1];
            String[] direction = QEngineConstants.getFormatNumberStringArray(result.direction);
            ticks.direction = direction[0];
            ticks.formatDirection = direction[1];
            String[] priceAmplitude = QEngineConstants.getFormatNumberStringArray(result.priceAmplitude);
            ticks.priceAmplitude = priceAmplitude[0];
            ticks.formatPriceAmplitude = priceAmplitude[1];

        }

        return ticks;
    }

    /**
     * Builds a fresh DAO and also stores it in the field; on failure it logs and returns null,
     * leaving the field unchanged.
     */
    private APQStockDataBaseDao createDao() {
        APQStockDataBaseDao dao = null;
        try {
            dao = new APQStockTicksImpl();
            this.dao = dao;
        } catch (Throwable e) {
            LogCatLog.e(TAG, "createDao", e);
        }
        return dao;
    }

    @Override
    public void clearAllData() {
        // Lazy rebuild; if it still fails, the clear is skipped.
        if(dao == null) {
            dao = createDao();
        }
        if(dao != null) {
            dao.clearAllData();
        }
    }

    @Override
    public void forceSaveAllData(boolean saveImmediately) {

    }

    @Override
    public void deleteAllDataBySymbol(String symbol) {
        // An empty or null symbol does nothing. Otherwise the symbol's rows are deleted through
        // APQStockTicksImpl, and then its cached timestamp is removed, so both go together.
        if(TextUtils.isEmpty(symbol)) return;
        if(dao == null) {
            dao = createDao();
        }
        ((APQStockTicksImpl)dao).deleteDealItemsBySymbol(symbol);
        // 清空sp中记录的时间戳
        QEngineLocalCacheUtil.removeSPData("qengine_tick_last_date",symbol);
    }

    @Override
    public boolean deleteDealItemsByDate(String symbol, long date) {
        // A date of 0 is treated as missing, and false is returned without touching the DAO.
        if(TextUtils.isEmpty(symbol) || date == 0){
            return false;
        }
        if(dao == null) {
            dao = createDao();
        }
        return ((APQStockTicksImpl)dao).deleteDealItemsByDate(symbol, date);
    }

    @Override
    public QEngineTicksResultModel queryDataBySymbol(QEngineQueryCondition condition) {
        // A null condition or symbol returns null without touching the DAO.
        if (condition == null || condition.mSymbol == null) return null;
        QEngineTicksResultModel model = null;
        List<APQStockTicksItem> quotations = null;
        try {
            if(dao == null) {
                dao = createDao();
            }
            // A null list leaves model null, and an empty list also ends as null through the
            // conversion.
            quotations = ((APQStockTicksImpl) dao).queryList(condition.mSymbol,condition.limit);
            if (quotations != null) {
                model = convertToQengineModelFromDatabaseModel(quotations);
            }
        } catch (Throwable e) {
            LogCatLog.e(TAG, "query", e);
        }
        return model;
    }

    @Override
    public QEngineTicksResultModel queryDataBySymbolAndDate(QEngineQueryCondition queryCondition) {
        QEngineTicksResultModel tickModel = null;
        // A null condition or symbol returns null before any DAO work.
        if(queryCondition == null || queryCondition.mSymbol == null)return tickModel;

        if (dao == null) {
            dao = createDao();
        }

        try {
            // Only Exception is caught here, whereas queryDataBySymbol catches every Throwable.
            List<APQStockTicksItem> tickList = ((APQStockTicksImpl)dao).queryDataBySymbolAndDate(queryCondition.mSymbol, queryCondition.limit, queryCondition.date);
            if(tickList != null) {
                tickModel = convertToQengineModelFromDatabaseModel(tickList);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return tickModel;
    }

    @Override
    public Map queryDataBySymbolList(List symbolList) {
        return null;
    }

    @Override
    public int saveData(Object store) {
        // The argument must be a TickPB, else ClassCastException reaches the caller.
        return saveData((TickPB) store);
    }

    public int saveData(TickPB result) {
        return -1;
    }

    public int saveDataList(List dataList) {
        // Returns -1 for null or empty input and 0 otherwise, even if conversion or the write
        // failed, because those errors are only logged. All rows go to the DAO in one
        // createOrUpdate call.
        if(dataList == null || dataList.size() == 0) return -1;
        if(dao == null) {
            dao = createDao();
        }
        try {
            List quotations = new ArrayList();
            for (TickPB quotation : (List<TickPB>) dataList) {
                quotations.add(convertToTicksItemFromPBResult(quotation));
            }

            if (!quotations.isEmpty()) {
                dao.createOrUpdate(quotations);
            }
        } catch (Throwable e) {
            LogCatLog.e(TAG, "createOrUpdate", e);
        }
        return 0;
    }
}
