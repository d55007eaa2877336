/*
 * Stores TickPB tick data through the data-store interface while extending
 * QEngineBaseTicksDataStore, overriding the date query and the two delete methods as well. Here
 * the typed save returns 0, both queries return null, deleteDealItemsByDate returns false, and the
 * remaining methods do nothing.
 */
package com.belrovia.wealth.qengine.core.datastore.fortune;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.TickPB;
import com.belrovia.wealth.qengine.core.datastore.QEngineBaseTicksDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineIDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.logic.model.QEngineTicksResultModel;

import java.util.List;
import java.util.Map;

public class QEngineFortuneTicksStore extends QEngineBaseTicksDataStore implements QEngineIDataStore {

    @Override
    public int saveData(Object data) {
        // Casting picks the TickPB overload below. A non-TickPB argument throws
        // ClassCastException.
        return saveData((TickPB) data);
    }

    public int saveData(TickPB tickPB) {
        return 0;
    }

    @Override
    public int saveDataList(List dataList) {
        // Returns -2 on a null or empty list, and otherwise 0 at the first element saved with
        // result 0. Given the typed save above, that is the first element. The result is 1 only if
        // no save returns 0.
        if (null == dataList || dataList.isEmpty()) {
            return -2;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (saveData((TickPB) dataList.get(i)) == 0) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public QEngineTicksResultModel queryDataBySymbol(
            QEngineQueryCondition queryCondition) {
        return null;
    }

    @Override
    public QEngineTicksResultModel queryDataBySymbolAndDate(
            QEngineQueryCondition queryCondition) {
        return null;
    }

    @Override
    public Map queryDataBySymbolList(List queryConditionList) {
        return null;
    }

    @Override
    public void forceSaveAllData(boolean removeFirst) {

    }

    public void onDestory() {

    }

    @Override
    public void clearAllData() {

    }

    @Override
    public void deleteAllDataBySymbol(String symbol) {

    }

    @Override
    public boolean deleteDealItemsByDate(String symbol, long date) {
        // Reports false for every symbol and date, without touching any stored ticks.
        return false;
    }
}
