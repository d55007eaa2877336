/*
 * Implements the data-store interface for QEngineSnapshotExtResultModel objects. The typed save
 * returns 0, the query methods return null, and init, onDestory, forceSaveAllData and clearAllData
 * do nothing.
 */
package com.belrovia.wealth.qengine.core.datastore.fortune;

import com.belrovia.wealth.qengine.core.datastore.QEngineIDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.logic.model.QEngineSecuIndicatorModel;
import com.belrovia.wealth.qengine.logic.model.QEngineSnapshotExtResultModel;

import java.util.List;
import java.util.Map;

public class QEngineFortuneSnapShotExtStore implements QEngineIDataStore {
    public QEngineFortuneSnapShotExtStore() {
        init();
    }

    @Override
    public int saveData(Object data) {
        // Casting selects the typed overload below rather than this Object version. Any other type
        // throws ClassCastException.
        return saveData((QEngineSnapshotExtResultModel) data);
    }

    @Override
    public int saveDataList(List dataList) {
        // Returns -2 for a null or empty list and 0 at the first element whose save yields 0. It
        // returns 1 only when every save yields non-zero. With the typed save returning 0, any
        // non-empty list returns 0 after one element.
        if (null == dataList || dataList.isEmpty()) {
            return -2;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (saveData((QEngineSnapshotExtResultModel) dataList.get(i)) == 0) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public QEngineSecuIndicatorModel queryDataBySymbol(QEngineQueryCondition queryCondition) {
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

    public int saveData(QEngineSnapshotExtResultModel qEngineSnapshotExtResultModel) {
        return 0;
    }
}
