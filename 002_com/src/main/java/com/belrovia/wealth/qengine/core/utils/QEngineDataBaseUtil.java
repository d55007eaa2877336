/*
 * Wraps database work for the quote engine. It clears stored data, deletes or queries tick rows
 * through a data store, and converts indicator RPC results into rows to save. saveLastDataTime
 * records a per-symbol latest tick date in the preferences file named QENGINE_TICK_LAST_DATE, and
 * cleanAllDataBase clears that file along with all the tables.
 */
package com.belrovia.wealth.qengine.core.utils;

import com.alibaba.fastjson.JSON;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.SecuIndicatorPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.SecuIndicatorInfoResultPB;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.belrovia.wealth.qengine.api.strategy.QEngineListStrategy;
import com.belrovia.wealth.qengine.core.datastore.QEngineIDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.core.datastore.alipay.QEngineAlipayTicksStore;
import com.belrovia.wealth.qengine.core.datastore.alipay.helper.APQEDatabaseHelper;
import com.belrovia.wealth.qengine.logic.model.QEngineSnapshotExtResultModel;
import com.belrovia.wealth.qengine.logic.model.QEngineTickModel;
import com.belrovia.wealth.qengine.logic.model.QEngineTicksResultModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QEngineDataBaseUtil {

    /**
     * 清空所有的数据库
     */
    public static void cleanAllDataBase() {
        // The file name passed here is the one saveLastDataTime writes to, so the per-symbol last
        // dates are dropped together with the tables. Clearing preferences needs a current top
        // activity; without one, only the tables are cleared.
        QEngineLocalCacheUtil.clearSPData(QEngineLocalCacheUtil.QENGINE_TICK_LAST_DATE);
        APQEDatabaseHelper.getInstance(
                AlipayApplication.getInstance().getApplicationContext()).clearAllTable();
    }

    /**
     *
     * Description:按日期删除对应数据库记录.
     *
     * @param symbol
     * @param dateLine
     * @return
     */
    public static boolean deleteTicksByDateForEveryDB(QEngineIDataStore qengineIDataStore , String symbol, long dateLine) {
        if (qengineIDataStore == null) {
            return false;
        }
        // A non-null store that is not a QEngineAlipayTicksStore makes this cast throw
        // ClassCastException.
        return ((QEngineAlipayTicksStore) qengineIDataStore).deleteDealItemsByDate(symbol, dateLine);
    }

    public static QEngineTicksResultModel queryTicksModelResult(String symbol,QEngineListStrategy qengineStrategy,QEngineIDataStore qengineIDataStore){
        // 按条件进行数据库查询
        // 首先获取查询的条件
        QEngineQueryCondition qengineQueryCondition = new QEngineQueryCondition();
        // Only the symbol and the strategy's limit are put in the condition; its other fields keep
        // their defaults. The strategy and the store must both be non-null.
        qengineQueryCondition.mSymbol = symbol;
        qengineQueryCondition.limit = qengineStrategy.getLimit();
        QEngineTicksResultModel ticksResultModel = (QEngineTicksResultModel)qengineIDataStore.queryDataBySymbol(qengineQueryCondition);

        return ticksResultModel;
    }

    /**
     * 保存最新的时间
     * @param lastDate
     * @param element
     */
    public static void saveLastDataTime(long lastDate,QEngineTicksResultModel element) {
        // The sort reorders the caller's list in place by the models' natural order, and the
        // element first after sorting is the one whose date is saved. An empty list saves
        // nothing.
        if (element != null && element.modelList != null && !element.modelList.isEmpty()) {
            // 对数组进行排序
            Collections.sort(element.modelList);
            QEngineTickModel firstModel = element.modelList.get(0);
            if (firstModel != null) {
                // The date is saved only when it is not older than lastDate. With lastDate 100, a
                // date of 120 or 100 is stored under the model's symbol, while 90 is only logged.
                if(firstModel.date >= lastDate){
                    // 存储最新的date
                    QEngineLocalCacheUtil.saveSPData(QEngineLocalCacheUtil.QENGINE_TICK_LAST_DATE, firstModel.symbol, firstModel.date);

                    LoggerFactory.getTraceLogger().info("qengine_ticks","存储最新的date：" + firstModel.date);
                }else{
                    LoggerFactory.getTraceLogger().info("qengine_ticks","最新时间匹配规则不符");
                }
            }
        }
    }

    /**
     * 保存指标(QEngineSnapshotExtResultModelList)的序列化
     * @param qengineIDataStore
     * @param value
     */
    public static void saveSecuIndicatorDataList(QEngineIDataStore qengineIDataStore , SecuIndicatorInfoResultPB value){
        // Nothing is saved unless the store, the result and its value list are all present. An
        // empty value list still calls saveDataList with an empty list.
        if (qengineIDataStore != null && value != null && value.value != null) {
            QEngineSnapshotExtResultModel model = null;
            List<QEngineSnapshotExtResultModel> dataList = new ArrayList<QEngineSnapshotExtResultModel> ();
            for(SecuIndicatorPB securelineP : value.value){
                model = new QEngineSnapshotExtResultModel();
                model.symbol = securelineP.symbol;
                // Every row built from one result shares that result's timeStamp. Each indicator's
                // values are stored as a fastjson string in jsonData.
                model.timeStamp=value.timeStamp;
                model.jsonData = JSON.toJSONString(securelineP.values);
                dataList.add(model);
            }
            qengineIDataStore.saveDataList(dataList);
        }
    }
}
