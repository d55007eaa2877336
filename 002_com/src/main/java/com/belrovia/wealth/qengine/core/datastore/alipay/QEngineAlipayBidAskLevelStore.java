/*
 * Alipay-backed store for ten-level bid/ask quotes. Incoming BidAskLevelPB objects become
 * APQStockAskBidItem rows that keep each numeric field both raw and formatted, and those rows are
 * written through the DAO with createOrUpdate. Reads fetch rows by symbol and wrap each one in a
 * QEngineBidAskLevelModel. The DAO is built in the constructor and rebuilt by createDao whenever
 * the field is null. Most failures are logged and turned into null or a status code, but saveData
 * lets its exceptions reach the caller.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.BidAskLevelPB;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.datastore.QEngineIDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.core.datastore.alipay.dao.APQStockDataBaseDao;
import com.belrovia.wealth.qengine.core.datastore.alipay.impl.APQStockAskBidImpl;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockAskBidItem;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;
import com.belrovia.wealth.qengine.logic.model.QEngineBidAskLevelModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QEngineAlipayBidAskLevelStore implements QEngineIDataStore {

    private static final String TAG = "QEngineAlipayBidAskLevelStore";

    /**
     * Shared by every method, and null when construction failed; each method except
     * forceSaveAllData tries to create it again before use.
     */
    private APQStockDataBaseDao dao;

    /**
     * Catching Throwable keeps the store usable even if the DAO cannot be built; dao then stays
     * null and is created again later on demand.
     */
    public QEngineAlipayBidAskLevelStore(){
        try {
            dao = new APQStockAskBidImpl();
        } catch (Throwable e) {
            LogCatLog.e(TAG,"QEngineAlipaySecuInfoStore",e);
        }
    }


    /**
     * Returns null for a null input. Otherwise the symbol and all forty price and volume fields
     * (bid1 to bid10, bidVolume1 to bidVolume10, and the same for ask) pass through
     * getFormatNumberStringArray. Its two entries fill the raw field and the format field of the
     * item. Unlike date and lastClose, these fields are converted without a null check.
     */
    private APQStockAskBidItem convertAskBidItemPBToAPQStockAskBidItem(BidAskLevelPB bidPB){
        APQStockAskBidItem item = null;
        if (bidPB == null){
            return item;
        }
        item = new APQStockAskBidItem();

        String[] numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.symbol);//[0]为原始值，[1]为格式化值
        item.symbol = numberStringArr[0];
        item.formatSymbol = numberStringArr[1];

        // The date is copied unchanged into both date and formatDate, and only when present;
        // otherwise both keep the item's defaults.
        if(bidPB.date!=null){
            item.date = bidPB.date;
            item.formatDate = bidPB.date;
        }

        // Bid levels 1 to 10 are copied first, each price followed by its volume, then the ask
        // levels in the same order.
        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bid1);
        item.bid1 = numberStringArr[0];
        item.formatBid1 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bidVolume1);
        item.bidVolume1 = numberStringArr[0];
        item.formatBidVolume1 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bid2);
        item.bid2 = numberStringArr[0];
        item.formatBid2 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bidVolume2);
        item.bidVolume2 = numberStringArr[0];
        item.formatBidVolume2 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bid3);
        item.bid3 = numberStringArr[0];
        item.formatBid3 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bidVolume3);
        item.bidVolume3 = numberStringArr[0];
        item.formatBidVolume3 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bid4);
        item.bid4 = numberStringArr[0];
        item.formatBid4 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bidVolume4);
        item.bidVolume4 = numberStringArr[0];
        item.formatBidVolume4 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bid5);
        item.bid5 = numberStringArr[0];
        item.formatBid5 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bidVolume5);
        item.bidVolume5 = numberStringArr[0];
        item.formatBidVolume5 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bid6);
        item.bid6 = numberStringArr[0];
        item.formatBid6 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bidVolume6);
        item.bidVolume6 = numberStringArr[0];
        item.formatBidVolume6 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bid7);
        item.bid7 = numberStringArr[0];
        item.formatBid7 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bidVolume7);
        item.bidVolume7 = numberStringArr[0];
        item.formatBidVolume7 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bid8);
        item.bid8 = numberStringArr[0];
        item.formatBid8 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bidVolume8);
        item.bidVolume8 = numberStringArr[0];
        item.formatBidVolume8 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bid9);
        item.bid9 = numberStringArr[0];
        item.formatBid9 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bidVolume9);
        item.bidVolume9 = numberStringArr[0];
        item.formatBidVolume9 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bid10);
        item.bid10 = numberStringArr[0];
        item.formatBid10 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.bidVolume10);
        item.bidVolume10 = numberStringArr[0];
        item.formatBidVolume10 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.ask1);
        item.ask1 = numberStringArr[0];
        item.formatAsk1 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.askVolume1);
        item.askVolume1 = numberStringArr[0];
        item.formatAskVolume1 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.ask2);
        item.ask2 = numberStringArr[0];
        item.formatAsk2 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.askVolume2);
        item.askVolume2 = numberStringArr[0];
        item.formatAskVolume2 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.ask3);
        item.ask3 = numberStringArr[0];
        item.formatAsk3 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.askVolume3);
        item.askVolume3 = numberStringArr[0];
        item.formatAskVolume3 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.ask4);
        item.ask4 = numberStringArr[0];
        item.formatAsk4 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.askVolume4);
        item.askVolume4 = numberStringArr[0];
        item.formatAskVolume4 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.ask5);
        item.ask5 = numberStringArr[0];
        item.formatAsk5 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.askVolume5);
        item.askVolume5 = numberStringArr[0];
        item.formatAskVolume5 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.ask6);
        item.ask6 = numberStringArr[0];
        item.formatAsk6 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.askVolume6);
        item.askVolume6 = numberStringArr[0];
        item.formatAskVolume6 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.ask7);
        item.ask7 = numberStringArr[0];
        item.formatAsk7 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.askVolume7);
        item.askVolume7 = numberStringArr[0];
        item.formatAskVolume7 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.ask8);
        item.ask8 = numberStringArr[0];
        item.formatAsk8 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.askVolume8);
        item.askVolume8 = numberStringArr[0];
        item.formatAskVolume8 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.ask9);
        item.ask9 = numberStringArr[0];
        item.formatAsk9 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.askVolume9);
        item.askVolume9 = numberStringArr[0];
        item.formatAskVolume9 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.ask10);
        item.ask10 = numberStringArr[0];
        item.formatAsk10 = numberStringArr[1];

        numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.askVolume10);
        item.askVolume10 = numberStringArr[0];
        item.formatAskVolume10 = numberStringArr[1];

        // lastClose is formatted only when present, so a missing value leaves both lastClose and
        // formatLastClose unset.
        if(bidPB.lastClose!=null){
            numberStringArr = QEngineConstants.getFormatNumberStringArray(bidPB.lastClose);
            item.lastClose = numberStringArr[0];
            item.formatLastClose = numberStringArr[1];
        }

        return item;
    }


    /**
     *  将从数据库里取出来的APQStockAskBidItem 转为QEngineBidAskLevelModel
     */
    private Map convertToQEngineModelFromDataBaseModel(Map map){
        // Returns null, not an empty map, for null or empty input. Keys are kept as given and null
        // values are skipped, so {A: item, B: null} yields only A.
        Map retMap = null;
        if(map == null || map.isEmpty()){
            return retMap;
        }

        retMap = new HashMap();
        Set<String> keys = map.keySet();
        Iterator<String> ite = keys.iterator();
        String key;
        APQStockAskBidItem item;
        while (ite.hasNext()){
            key = ite.next();
            // The cast assumes every value is an APQStockAskBidItem; any other type throws
            // ClassCastException, which this method does not catch.
            item = (APQStockAskBidItem) map.get(key);
            if(item == null){
                continue;
            }
            retMap.put(key,new QEngineBidAskLevelModel(item));
        }
        return retMap;
    }



    /**
     * Replaces the field and returns the same reference, so callers may use either. A failure sets
     * the field to null, so the next call tries again.
     */
    private APQStockDataBaseDao createDao(){
        try {
            dao = new APQStockAskBidImpl();
        }catch (Throwable e){
            LogCatLog.e(TAG,"createDao",e);
            dao = null;
        }
        return dao;
    }


    /**
     * Only mSymbol is used; date and limit are ignored. A null condition or symbol returns null
     * before any DAO work. Any Throwable, including a NullPointerException when createDao also
     * fails, is logged and yields null, as does a symbol with no stored row.
     */
    @Override
    public QEngineBidAskLevelModel queryDataBySymbol(QEngineQueryCondition conditionModel) {
        if(conditionModel == null || conditionModel.mSymbol == null){
            return null;
        }
        try {

            if(dao == null){
                dao = createDao();
            }

            APQStockAskBidItem dataModel = (APQStockAskBidItem)dao.query(conditionModel.mSymbol);
            if(dataModel != null){
                    return new QEngineBidAskLevelModel(dataModel);
            }

        } catch (Throwable throwable) {
            LogCatLog.e(TAG,"query",throwable);
        }
        return null;
    }

    @Override
    public int saveData(Object object) {
        // The cast selects the BidAskLevelPB overload; without it this call would resolve to
        // itself and recurse. A non-PB argument throws ClassCastException to the caller.
        return saveData((BidAskLevelPB)object);
    }

    /**
     * Returns 1 after writing the converted row and 0 when pbItem is null. The row is wrapped in a
     * one-element list because the DAO writes lists. Exceptions from the DAO are not caught here.
     */
    public int saveData(BidAskLevelPB pbItem) {
        int result = 0;
        if(dao == null){
            dao = createDao();
        }

        APQStockAskBidItem dataModel = convertAskBidItemPBToAPQStockAskBidItem(pbItem);

        if(dataModel != null){
            List<APQStockAskBidItem> list = new ArrayList<APQStockAskBidItem>();

            list.add(dataModel);
            dao.createOrUpdate(list);
            result = 1;
        }

        return result;
    }

    /**
     * Unlike the save and query methods, this checks dao again after creation, so a failed
     * creation quietly skips the clear.
     */
    @Override
    public void clearAllData() {
        if(dao == null){
            dao = createDao();
        }
        if(dao != null){
            dao.clearAllData();
        }
    }

    /**
     * Does nothing: saveData and saveDataList write through to the DAO immediately, so this class
     * keeps nothing pending.
     */
    @Override
    public void forceSaveAllData(boolean b) {
    }

    /**
     * Returns a map from symbol to QEngineBidAskLevelModel. It returns null for a null or empty
     * list, when no rows match, and when the DAO call fails, since each of these leaves the map
     * empty; a failure is logged, not thrown.
     */
    @Override
    public Map queryDataBySymbolList(List symbolList) {
        Map result = null;
        List<APQStockAskBidItem> list;

        if (symbolList == null || symbolList.isEmpty()) {
            return result;
        }

        if(dao == null){
            dao = createDao();
        }

        // Keyed by the raw symbol. If the DAO returns two rows for one symbol, the later row
        // replaces the earlier one, e.g. rows A, B, A' give {A: A', B: B}.
        Map<String, APQStockAskBidItem> map = new HashMap<String, APQStockAskBidItem>();
        try {
            list = (List<APQStockAskBidItem>) dao.queryList(symbolList);
            if (!list.isEmpty()) {
                for (APQStockAskBidItem item : list) {
                    map.put(item.symbol, item);
                }
                LoggerFactory.getTraceLogger().debug(TAG,"从数据库获取批量数据:" + list);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG,e);
        }

        result = convertToQEngineModelFromDataBaseModel(map);

        return result;

    }

    /**
     * Returns -1 for a null or empty list and 0 otherwise, even when conversion or the write
     * fails, since those errors are only logged. A null entry converts to null and is passed to
     * the DAO in the list. A non-PB entry throws ClassCastException inside the try, so no row is
     * written.
     */
    @Override
    public int saveDataList(List objectList) {
        if(objectList == null || objectList.size() == 0){
            return -1;
        }
        if(dao == null){
            dao = createDao();
        }
        try {
            List<APQStockAskBidItem> list = new ArrayList<APQStockAskBidItem>();
            for (BidAskLevelPB item : (List<BidAskLevelPB>)objectList) {
                list.add(convertAskBidItemPBToAPQStockAskBidItem(item));
            }
            dao.createOrUpdate(list);
        } catch (Throwable e) {
            LogCatLog.e(TAG,"createOrUpdate",e);
        }
        return 0;
    }
}
