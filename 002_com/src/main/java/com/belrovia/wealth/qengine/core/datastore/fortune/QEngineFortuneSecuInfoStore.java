/*
 * Implements the data-store interface for SecuInfoPB security data. Queries return null, the
 * lifecycle methods do nothing, and the typed save returns 0.
 */
package com.belrovia.wealth.qengine.core.datastore.fortune;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.SecuInfoPB;
import com.belrovia.wealth.qengine.core.datastore.QEngineIDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.logic.model.QEngineSecuInfoModel;

import java.util.List;
import java.util.Map;

public class QEngineFortuneSecuInfoStore implements QEngineIDataStore {

    public QEngineFortuneSecuInfoStore() {
        init();
    }

    @Override
    public int saveData(Object data) {
        // Casting routes the call to the SecuInfoPB overload rather than back into this method. A
        // non-SecuInfoPB argument throws ClassCastException.
        return saveData((SecuInfoPB) data);
    }

    public int saveData(SecuInfoPB data) {
        return 0;
    }

    @Override
    public int saveDataList(List dataList) {
        // A null or empty list is reported with -2 before any element is read.
        if (null == dataList || dataList.isEmpty()) {
            return -2;
        }
        for (int i = 0; i < dataList.size(); i++) {
            // Stops at the first element whose save returns 0 and returns 0. Because the typed
            // save here returns 0, a three-item list returns 0 after saving only the first item.
            // The result is 1 only if every save returns non-zero.
            if (saveData((SecuInfoPB) dataList.get(i)) == 0) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public QEngineSecuInfoModel queryDataBySymbol(QEngineQueryCondition queryCondition) {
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
}
