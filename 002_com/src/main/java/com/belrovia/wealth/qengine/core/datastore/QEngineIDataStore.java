/*
 * Contract each platform store implements: single and batch query, single and batch save, clear,
 * and force-save; the raw types leave casting to implementations.
 */
package com.belrovia.wealth.qengine.core.datastore;

import java.util.List;
import java.util.Map;

public interface QEngineIDataStore {
    public Object queryDataBySymbol(QEngineQueryCondition conditionModel);
    public int saveData(Object object);
    public Map queryDataBySymbolList(List symbolList);
    public int saveDataList(List objectList);
    public void clearAllData();
    public void forceSaveAllData(boolean force);
}
