/*
 * Persists quote snapshots. It converts incoming QuotationPB messages into APQStockSnapshot rows,
 * writes them through a DAO, and reads rows back either as raw snapshots or as
 * QEngineQuotationModel objects (singly, or in a map keyed by symbol). The DAO is built in the
 * constructor, and if that failed it is rebuilt by createDao at the start of each public
 * operation, so no setup call is needed before use. Writes always hand the DAO a list through
 * createOrUpdate, even for one record. Read paths log failures and return null instead of an empty
 * result.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.QuotationPB;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.datastore.QEngineIDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.core.datastore.alipay.dao.APQStockDataBaseDao;
import com.belrovia.wealth.qengine.core.datastore.alipay.impl.APQStockSnapshotImpl;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockSnapshot;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;
import com.belrovia.wealth.qengine.logic.model.QEngineQuotationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 持久化数据 - Snapshot 存储
 */
public class QEngineAlipaySnapShotStore implements QEngineIDataStore {
    private static final String TAG = "QEngineAlipaySnapShotStore";

    /**
     * Shared DAO for every operation; stays null when APQStockSnapshotImpl could not be built, and
     * each public method then retries through createDao before using it.
     */
    private APQStockDataBaseDao dao;

    public QEngineAlipaySnapShotStore() {
        // Throwable is caught so a failing DAO constructor leaves this store usable with a null
        // dao rather than failing its creation.
        try {
            dao = new APQStockSnapshotImpl();
        } catch (Throwable e) {
            LogCatLog.e(TAG, "QEngineAlipaySnapShotStore", e);
        }
    }

    private Map convertToQengineModelFromDatabaseModel(Map databaseModels) {
        // Wraps each non-null value, cast to APQStockSnapshot, in a QEngineQuotationModel under
        // the same key and drops null values. Null or empty input gives null rather than an empty
        // map, e.g. {"A": snap, "B": null} becomes {"A": model}, while {} becomes null.
        Map qengineModels = null;
        if (databaseModels != null && !databaseModels.isEmpty()) {
            qengineModels = new HashMap();
            Set keys = databaseModels.keySet();
            for (Object key : keys) {
                Object value = databaseModels.get(key);
                if (value != null) {
                    // The cast throws ClassCastException if a value is not an APQStockSnapshot;
                    // callers here only pass maps filled with snapshots.
                    qengineModels.put(key, new QEngineQuotationModel((APQStockSnapshot) value));
                }
            }
        }
        return qengineModels;
    }


    /**
     * 将QuotationPB转换为APQStockSnapshot对象
     */
    private APQStockSnapshot convertToSnapShotFromQuotationsPBResult(QuotationPB result) {
        APQStockSnapshot quotation = null;
        // Null input yields a null snapshot, which saveData checks before writing.
        if (result == null) {
            return quotation;
        } else {
            quotation = new APQStockSnapshot();

            // Every text or numeric field follows the same pattern: getFormatNumberStringArray
            // returns an array whose element 0 goes to the plain column and element 1 to the
            // matching format* column, so the array must have at least two elements.
            String[] symbols = QEngineConstants.getFormatNumberStringArray(result.symbol);
            quotation.symbol = symbols[0];
            quotation.formatSymbol = symbols[1];

            String[] names = QEngineConstants.getFormatNumberStringArray(result.name);
            quotation.name = names[0];
            quotation.formatName = names[1];

            String[] timeZones = QEngineConstants.getFormatNumberStringArray(result.timeZone);
            quotation.timeZone = timeZones[0];
            quotation.formatTimeZone = timeZones[1];

            // The date is copied to both columns only when present; otherwise both keep whatever
            // the new APQStockSnapshot starts with.
            if (result.date != null) {
                quotation.date = result.date;
                quotation.formatDate = result.date;
            }

            String[] lastCloses = QEngineConstants.getFormatNumberStringArray(result.lastClose);
            quotation.lastClose = lastCloses[0];
            quotation.formatLastClose = lastCloses[1];

            String[] avgVolumes = QEngineConstants.getFormatNumberStringArray(result.avgVolume);
            quotation.avgVolume = avgVolumes[0];
            quotation.formatAvgVolume = avgVolumes[1];

            String[] opens = QEngineConstants.getFormatNumberStringArray(result.open);
            quotation.open = opens[0];
            quotation.formatOpen = opens[1];

            String[] highs = QEngineConstants.getFormatNumberStringArray(result.high);
            quotation.high = highs[0];
            quotation.formatHigh = highs[1];

            String[] lows = QEngineConstants.getFormatNumberStringArray(result.low);
            quotation.low = lows[0];
            quotation.formatLow = lows[1];

            String[] prices = QEngineConstants.getFormatNumberStringArray(result.price);
            quotation.price = prices[0];
            quotation.formatPrice = prices[1];

            String[] closes = QEngineConstants.getFormatNumberStringArray(result.close);
            quotation.close = closes[0];
            quotation.formatClose = closes[1];

            String[] amounts = QEngineConstants.getFormatNumberStringArray(result.amount);
            quotation.amount = amounts[0];
            quotation.formatAmount = amounts[1];

            String[] volumes = QEngineConstants.getFormatNumberStringArray(result.volume);
            quotation.volume = volumes[0];
            quotation.formatVolume = volumes[1];

            String[] priceChangeAmounts = QEngineConstants.getFormatNumberStringArray(result.priceChangeAmount);
            quotation.priceChangeAmount = priceChangeAmounts[0];
            quotation.formatPriceChangeAmount = priceChangeAmounts[1];

            String[] priceChangePercents = QEngineConstants.getFormatNumberStringArray(result.priceChangePercent);
            quotation.priceChangePercent = priceChangePercents[0];
            quotation.formatPriceChangePercent = priceChangePercents[1];

            String[] tradingStatuss = QEngineConstants.getFormatNumberStringArray(result.tradingStatus);
            quotation.tradingStatus = tradingStatuss[0];
            quotation.formatTradingStatus = tradingStatuss[1];

            String[] tradingStatusNotices = QEngineConstants.getFormatNumberStringArray(result.tradingStatusNotice);
            quotation.tradingStatusNotice = tradingStatusNotices[0];
            quotation.formatTradingStatusNotice = tradingStatusNotices[1];

            String[] currentTradingStatuss = QEngineConstants.getFormatNumberStringArray(result.currentTradingStatus);
            quotation.currentTradingStatus = currentTradingStatuss[0];
            quotation.formatCurrentTradingStatus = currentTradingStatuss[1];

            String[] currentTradingStatusNotices = QEngineConstants.getFormatNumberStringArray(result.currentTradingStatusNotice);
            quotation.currentTradingStatusNotice = currentTradingStatusNotices[0];
            quotation.formatCurrentTradingStatusNotice = currentTradingStatusNotices[1];

            String[] iopvs = QEngineConstants.getFormatNumberStringArray(result.iopv);
            quotation.iopv = iopvs[0];
            quotation.formatIopv = iopvs[1];

            String[] iopvTm1s = QEngineConstants.getFormatNumberStringArray(result.iopvTm1);
            quotation.iopvTm1 = iopvTm1s[0];
            quotation.formatIopvTm1 = iopvTm1s[1];

            String[] weightAvrgPrices = QEngineConstants.getFormatNumberStringArray(result.weightAvrgPrice);
            quotation.weightAvrgPrice = weightAvrgPrices[0];
            quotation.formatWeightAvrgPrice = weightAvrgPrices[1];

            String[] lastAvrgPrices = QEngineConstants.getFormatNumberStringArray(result.lastAvrgPrice);
            quotation.lastAvrgPrice = lastAvrgPrices[0];
            quotation.formatLastAvrgPrice = lastAvrgPrices[1];

            String[] positionAmounts = QEngineConstants.getFormatNumberStringArray(result.positionAmount);
            quotation.positionAmount = positionAmounts[0];
            quotation.formatPositionAmount = positionAmounts[1];

            String[] upPrices = QEngineConstants.getFormatNumberStringArray(result.upPrice);
            quotation.upPrice = upPrices[0];
            quotation.formatUpPrice = upPrices[1];

            String[] downPrices = QEngineConstants.getFormatNumberStringArray(result.downPrice);
            quotation.downPrice = downPrices[0];
            quotation.formatDownPrice = downPrices[1];

            String[] suspensionStatuss = QEngineConstants.getFormatNumberStringArray(result.suspensionStatus);
            quotation.suspensionStatus = suspensionStatuss[0];
            quotation.formatSuspensionStatus = suspensionStatuss[1];

            String[] stockIds = QEngineConstants.getFormatNumberStringArray(result.stockId);
            quotation.stockId = stockIds[0];
            quotation.formatStockId = stockIds[1];

            String[] prePostMarketStatus = QEngineConstants.getFormatNumberStringArray(result.prePostMarketStatus);
            quotation.prePostMarketStatus = prePostMarketStatus[0];
            quotation.formatPrePostMarketStatus = prePostMarketStatus[1];

            String[] prePostMarketPrices = QEngineConstants.getFormatNumberStringArray(result.prePostMarketPrice);
            quotation.prePostMarketPrice = prePostMarketPrices[0];
            quotation.formatPrePostMarketPrice = prePostMarketPrices[1];

            String[] prePostMarketPriceChange = QEngineConstants.getFormatNumberStringArray(result.prePostMarketPriceChange);
            quotation.prePostMarketPriceChange = prePostMarketPriceChange[0];
            quotation.formatPrePostMarketPriceChange = prePostMarketPriceChange[1];

            String[] prePostMarketChangeRatio = QEngineConstants.getFormatNumberStringArray(result.prePostMarketChangeRatio);
            quotation.prePostMarketChangeRatio = prePostMarketChangeRatio[0];
            quotation.formatPrePostMarketChangeRatio = prePostMarketChangeRatio[1];

            // The three status and date values below are checked for null, and null is stored as 0
            // in both the plain and format columns, e.g. a missing priceChangeStatus becomes 0 and
            // 0.
            if (result.prePostMarketChangeStatus == null) {
                quotation.prePostMarketChangeStatus = 0;
                quotation.formatPrePostMarketChangeStatus = 0;
            } else {
                quotation.prePostMarketChangeStatus = result.prePostMarketChangeStatus;
                quotation.formatPrePostMarketChangeStatus = result.prePostMarketChangeStatus;
            }

            if (result.priceChangeStatus == null) {
                quotation.priceChangeStatus = 0;
                quotation.formatPriceChangeStatus = 0;
            } else {
                quotation.priceChangeStatus = result.priceChangeStatus;
                quotation.formatPriceChangeStatus = result.priceChangeStatus;
            }

            if (result.prePostTradeDate == null) {
                quotation.prePostTradeDate = 0;
                quotation.formatPrePostTradeDate = 0;
            } else {
                quotation.prePostTradeDate = result.prePostTradeDate;
                quotation.formatPrePostTradeDate = result.prePostTradeDate;
            }

            // openMarketDate is copied only when non-null, and any Exception raised while
            // assigning it stores 0 instead, so one bad value does not abort the whole conversion.
            try {
                if (result.openMarketDate != null) {
                    quotation.openMarketDate = result.openMarketDate;
                }
            } catch (Exception e) {
                quotation.openMarketDate = 0;
            }

        }

        return quotation;
    }

    /**
     * Builds a fresh DAO and also stores it in the field, so callers that assign the return value
     * end up with the same instance. On failure it logs and returns null, and the field is left
     * unchanged.
     */
    private APQStockDataBaseDao createDao() {
        APQStockDataBaseDao dao = null;
        try {
            dao = new APQStockSnapshotImpl();
            this.dao = dao;
        } catch (Throwable e) {
            LogCatLog.e(TAG, "createDao", e);
        }
        return dao;
    }

    @Override
    public void clearAllData() {
        // Lazy rebuild; if it still fails, the clear is skipped without error.
        if(dao == null) {
            dao = createDao();
        }
        if (dao != null) {
            dao.clearAllData();
        }
    }

    @Override
    public void forceSaveAllData(boolean saveImmediately) {

    }

    /**
     * Returns the raw database row rather than a wrapped model. The result is null when no row
     * matches or when any Throwable is raised, including the NullPointerException from a dao that
     * could not be rebuilt.
     */
    public APQStockSnapshot query(String symbol) {
        APQStockSnapshot quotations = null;

        try {
            if(dao == null) {
                dao = createDao();
            }
            quotations = (APQStockSnapshot) dao.query(symbol);
        } catch (Throwable e) {
            LogCatLog.e(TAG, "query", e);
        }
        return quotations;
    }

    @Override
    public QEngineQuotationModel queryDataBySymbol(QEngineQueryCondition conditon) {
        // A null condition or symbol returns null without touching the DAO.
        if (conditon == null || conditon.mSymbol == null) return null;
        QEngineQuotationModel model = null;
        APQStockSnapshot quotations = null;
        try {
            if(dao == null) {
                dao = createDao();
            }
            // A missing row leaves model null, so callers cannot tell "not stored" apart from a
            // logged failure.
            quotations = (APQStockSnapshot) dao.query(conditon.mSymbol);
            if (quotations != null) {
                model = new QEngineQuotationModel(quotations);
            }
        } catch (Throwable e) {
            LogCatLog.e(TAG, "query", e);
        }
        return model;
    }

    @Override
    public Map queryDataBySymbolList(List symbolList) {
        // A null or empty symbol list returns null without touching the DAO.
        if (symbolList == null || symbolList.isEmpty()) return null;

        if(dao == null) {
            dao = createDao();
        }

        // Rows are keyed by their own symbol field, so if the DAO returns two rows with the same
        // symbol the later one wins.
        Map quotationListMap = new HashMap();
        try {

            List quotationList = dao.queryList(symbolList);
            if (!quotationList.isEmpty()) {
                for(APQStockSnapshot snapshot : (List<APQStockSnapshot>) quotationList) {
                    quotationListMap.put(snapshot.symbol, snapshot);
                }
                LoggerFactory.getTraceLogger().debug(TAG,"从数据库获取批量数据:" + quotationListMap);
            }
        } catch (Exception e) {
            // Only Exception is caught here, so whatever was put in the map before the failure is
            // still converted and returned.
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        // An empty map, from no rows or an early failure, converts to null.
        return convertToQengineModelFromDatabaseModel(quotationListMap);
    }

    @Override
    public int saveData(Object store) {
        // The argument must be a QuotationPB; any other type throws ClassCastException to the
        // caller.
        return saveData((QuotationPB) store);
    }

    public int saveDataList(List dataList) {
        // Returns -1 for null or empty input and 0 otherwise, even if the write failed, because
        // conversion and write errors are only logged.
        if(dataList == null || dataList.size() == 0) return -1;
        if(dao == null) {
            dao = createDao();
        }
        try {
            List quotations = new ArrayList();
            for (QuotationPB quotation : (List<QuotationPB>) dataList) {
                quotations.add(convertToSnapShotFromQuotationsPBResult(quotation));
            }

            if (!quotations.isEmpty()) {
                // All converted rows are written in one createOrUpdate call.
                dao.createOrUpdate(quotations);
            }
        } catch (Throwable e) {
            LogCatLog.e(TAG, "createOrUpdate", e);
        }
        return 0;
    }

    public int saveData(QuotationPB result) {
        // Returns 1 once a row has been handed to the DAO and 0 when the input was null; unlike
        // saveDataList, exceptions from the DAO are not caught here and reach the caller.
        int resultCode = 0;
        if(dao == null) {
            dao = createDao();
        }
        APQStockSnapshot quotations = convertToSnapShotFromQuotationsPBResult(result);
        if (quotations != null) {
            List quotationList = new ArrayList();
            quotationList.add(quotations);
            dao.createOrUpdate(quotationList);
            resultCode = 1;
        }
        return resultCode;
    }


}
