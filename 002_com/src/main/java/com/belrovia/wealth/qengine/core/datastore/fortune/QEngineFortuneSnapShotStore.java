/*
 * Implements the data-store interface for QuotationPB snapshot data. It has no constructor or
 * init, the typed save returns 0, queries return null and the other methods do nothing.
 */
package com.belrovia.wealth.qengine.core.datastore.fortune;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.QuotationPB;
import com.belrovia.wealth.qengine.core.datastore.QEngineIDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.logic.model.QEngineQuotationModel;

import java.util.List;
import java.util.Map;

public class QEngineFortuneSnapShotStore implements QEngineIDataStore {
    @Override
    public int saveData(Object data) {
        // The QuotationPB cast routes the call to the typed overload instead of recursing here.
        // Another type throws ClassCastException.
        return saveData((QuotationPB) data);
    }

    @Override
    public int saveDataList(List dataList) {
        // A null or empty list gives -2. Otherwise the loop returns 0 at the first zero result,
        // which, given the typed save here, is the first element.
        if (null == dataList || dataList.isEmpty()) {
            return -2;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (saveData((QuotationPB) dataList.get(i)) == 0) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public QEngineQuotationModel queryDataBySymbol(QEngineQueryCondition queryCondition) {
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

    public int saveData(QuotationPB quotationPB) {
        return 0;
    }
}
