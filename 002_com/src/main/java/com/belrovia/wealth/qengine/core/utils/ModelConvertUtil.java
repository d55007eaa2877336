/*
 * Converts quotation protobuf results into engine model maps keyed by symbol. Single-object
 * converters wrap one model in a new map. The list converters build one entry per symbol and use a
 * caller-supplied dateMap, from symbol to last accepted timestamp, to drop records older than the
 * cached time; the accepted timestamps are then written back into dateMap. Callers share dateMap
 * across pulls to keep stale data out. A null input or an empty list yields null, but a list whose
 * records are all filtered out yields an empty map.
 */
package com.belrovia.wealth.qengine.core.utils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.BidAskLevelPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.QuotationPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.SecuIndicatorPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.SecuInfoPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.TickPB;
import com.belrovia.wealth.qengine.logic.model.QEngineBidAskLevelModel;
import com.belrovia.wealth.qengine.logic.model.QEngineQuotationModel;
import com.belrovia.wealth.qengine.logic.model.QEngineSecuIndicatorModel;
import com.belrovia.wealth.qengine.logic.model.QEngineSecuInfoModel;
import com.belrovia.wealth.qengine.logic.model.QEngineTickModel;
import com.belrovia.wealth.qengine.logic.model.QEngineTicksResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; the only state it changes is the dateMap a caller passes in.
 */
public class ModelConvertUtil {

    /**
     * 转化model
     *
     * @param bidAskLevelPB
     * @return
     */
    public static Map convertResultPBToBidAskModel(BidAskLevelPB bidAskLevelPB) {
        // Returns null rather than an empty map when there is no input.
        if (null == bidAskLevelPB) {
            return null;
        }

        Map models = new HashMap();
        // The map always holds exactly one entry, keyed by the model's own symbol.
        QEngineBidAskLevelModel bidAskLevelModel = new QEngineBidAskLevelModel(bidAskLevelPB);
        models.put(bidAskLevelModel.symbol, bidAskLevelModel);

        return models;
    }

    /**
     * 转化为model
     */
    public static Map convertResultPBToQEngineModel(BidAskLevelPB bidAskLevelPB) {
        // Builds the same one-entry map as convertResultPBToBidAskModel.
        if (null == bidAskLevelPB) {
            return null;
        }

        Map map = new HashMap();
        QEngineBidAskLevelModel dataModel = new QEngineBidAskLevelModel(bidAskLevelPB);
        map.put(dataModel.symbol, dataModel);

        return map;

    }

    /**
     * 转化为model
     */
    public static Map convertResultPBToQEngineModel(QuotationPB quotationPB) {
        if (null == quotationPB) {
            return null;
        }

        Map map = new HashMap();
        // This variant does no dateMap check, so the model is returned whatever its date.
        QEngineQuotationModel dataModel = new QEngineQuotationModel(quotationPB);
        map.put(dataModel.symbol, dataModel);

        return map;
    }

    /**
     * 转化为model
     */
    public static Map convertResultPBToQEngineModel(List quotationPBs,
                                                    Long systemTimeStamp, Map dateMap) {
        if (quotationPBs == null || quotationPBs.isEmpty()) {
            return null;
        }
        Map map = new HashMap();
        QEngineSecuIndicatorModel dataModel;
        SecuIndicatorPB secuIndicatorPB;
        // If a symbol occurs more than once in the list, the later accepted item replaces the
        // earlier one in map.
        for (int i = 0; i < quotationPBs.size(); i++) {
            secuIndicatorPB = (SecuIndicatorPB) quotationPBs.get(i);
            if (null == secuIndicatorPB) {
                continue;
            }
            // 当前pb的时间戳更新
            if (dateMap != null && dateMap.containsKey(secuIndicatorPB.symbol)) {
                // dateMap values must be Long; any other type throws ClassCastException.
                Long timeInCacheMap = (Long) dateMap.get(secuIndicatorPB.symbol);
                // 当缓存的时间比较大的时候则不使用新的数据
                if (systemTimeStamp < timeInCacheMap.longValue()) {
                    continue;
                }
            }
            dataModel = new QEngineSecuIndicatorModel(secuIndicatorPB, systemTimeStamp);
            map.put(dataModel.mSymbol, dataModel);
        }

        // The write-back runs after the loop, so every item in one list is compared against the
        // cache as it stood before this call, never against an earlier item of the same list.
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            dataModel = (QEngineSecuIndicatorModel) map.get(key);
            if (null != dataModel && dateMap != null) {
                dateMap.put(key, dataModel.mTimeStamp);
            }
        }

        return map;
    }

    /**
     * 转化为model
     */
    public static Map convertResultPBToQEngineModel(List quotationPBs, Map dateMap) {
        if (quotationPBs == null || quotationPBs.isEmpty()) {
            return null;
        }
        Map map = new HashMap();
        QEngineQuotationModel dataModel;
        QuotationPB quotationPB;
        for (int i = 0; i < quotationPBs.size(); i++) {
            quotationPB = (QuotationPB) quotationPBs.get(i);
            if (null == quotationPB) {
                continue;
            }
            // Compares the record's own date with the cached one. An equal date is accepted, so
            // data sent again still replaces the model.
            if (dateMap != null && dateMap.containsKey(quotationPB.symbol)) {
                // 当前pb的时间戳更新
                Long timeInCacheMap = (Long) dateMap.get(quotationPB.symbol);
                // 当缓存的时间比较大的时候则不使用新的数据
                if (quotationPB.date < timeInCacheMap.longValue()) {
                    continue;
                }
            }
            dataModel = new QEngineQuotationModel(quotationPB);
            map.put(dataModel.symbol, dataModel);
        }

        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            dataModel = (QEngineQuotationModel) map.get(key);
            if (null != dataModel && dateMap != null) {
                // The cache takes the date the model carries, which is what the next call compares
                // against.
                dateMap.put(key, dataModel.date);
            }
        }

        return map;
    }

    /**
     * 转换SecuInfo为model
     */
    public static Map convertResultPBToQEngineSecuInfoModel(List secuInfoPBs, Map dateMap) {
        if (secuInfoPBs == null || secuInfoPBs.isEmpty()) {
            return null;
        }
        Map map = new HashMap();
        QEngineSecuInfoModel dataModel;
        SecuInfoPB secuInfoPB;
        for (int i = 0; i < secuInfoPBs.size(); i++) {
            secuInfoPB = (SecuInfoPB) secuInfoPBs.get(i);
            // A null date is skipped first because the comparison below would fail unboxing it,
            // and the write-back needs a date as well.
            if (null == secuInfoPB || null == secuInfoPB.date) {
                continue;
            }
            if (dateMap != null && dateMap.containsKey(secuInfoPB.symbol)) {
                // 当前pb的时间戳更新
                Long timeInCacheMap = (Long) dateMap.get(secuInfoPB.symbol);
                // 当缓存的时间比较大的时候则不使用新的数据
                if (secuInfoPB.date < timeInCacheMap.longValue()) {
                    continue;
                }
            }
            dataModel = new QEngineSecuInfoModel(secuInfoPB);
            map.put(dataModel.symbol, dataModel);
        }
        // 存放date时间
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            dataModel = (QEngineSecuInfoModel) map.get(key);
            if (null != dataModel && dateMap != null) {
                // The stored value comes from the model's date, so the next call compares against
                // it.
                dateMap.put(key, dataModel.date);
            }
        }

        return map;

    }

    /**
     * 转化为model
     *
     * @param tickPB
     * @return
     */
    public static Map convertResultPBToTickResultModel(TickPB tickPB) {
        if (null == tickPB) {
            return null;
        }

        Map models = new HashMap();
        // The single tick is wrapped in a one-element list inside a ticks result model, and both
        // the map key and the result's symbol come from the tick.
        QEngineTickModel tickModel = new QEngineTickModel(tickPB);

        List<QEngineTickModel> tickModelList = new ArrayList<QEngineTickModel>();
        tickModelList.add(tickModel);

        QEngineTicksResultModel tickResultModel = new QEngineTicksResultModel();
        tickResultModel.symbol = tickModel.symbol;
        tickResultModel.modelList = tickModelList;

        models.put(tickResultModel.symbol, tickResultModel);

        return models;
    }

    /**
     * 转化为model
     */
    public static Map convertTickResultPBToQEngineModel(QEngineTicksResultModel ticksResultModel) {
        // Puts the given result model into the map as it is, keyed by its symbol.
        if (null == ticksResultModel) {
            return null;
        }

        Map map = new HashMap();
        map.put(ticksResultModel.symbol, ticksResultModel);

        return map;
    }

    /**
     * 用于存储symbol和对应的tick model的关系
     *
     * @param tickPB
     * @return
     */
    public static Map createSyncTicksBaseModel(TickPB tickPB) {
        // Builds the same structure as convertResultPBToTickResultModel: one tick in a one-element
        // list, keyed by its symbol.
        if (null == tickPB) {
            return null;
        }
        Map models = new HashMap();
        QEngineTickModel tickModel = new QEngineTickModel(tickPB);
        List<QEngineTickModel> tickModelList = new ArrayList<QEngineTickModel>();
        tickModelList.add(tickModel);
        QEngineTicksResultModel tickResultModel = new QEngineTicksResultModel();
        tickResultModel.symbol = tickModel.symbol;
        tickResultModel.modelList = tickModelList;
        models.put(tickResultModel.symbol, tickResultModel);
        return models;
    }
}
