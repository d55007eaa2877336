/*
 * Implements the data-store interface for BidAskLevelPB order-book data. In this class saves
 * return 0, queries return null, and init, onDestory, forceSaveAllData and clearAllData do
 * nothing.
 */
package com.belrovia.wealth.qengine.core.datastore.fortune;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.BidAskLevelPB;
import com.belrovia.wealth.qengine.core.datastore.QEngineIDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.logic.model.QEngineBidAskLevelModel;

import java.util.List;
import java.util.Map;

public class QEngineFortuneBidAskLevelStore implements QEngineIDataStore {
    public QEngineFortuneBidAskLevelStore() {
        init();
    }

    @Override
    public int saveData(Object data) {
        // The cast makes the compiler pick the BidAskLevelPB overload below instead of this
        // method, so there is no recursion. An argument of any other type throws
        // ClassCastException.
        return saveData((BidAskLevelPB) data);
    }

    @Override
    public int saveDataList(List dataList) {
        // Returns 0 for any list, including a null or empty one, without reading its elements.
        return 0;
    }

    @Override
    public QEngineBidAskLevelModel queryDataBySymbol(QEngineQueryCondition queryCondition) {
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

    private void init() {

    }

    public int saveData(BidAskLevelPB obj) {
        return 0;
    }
}
