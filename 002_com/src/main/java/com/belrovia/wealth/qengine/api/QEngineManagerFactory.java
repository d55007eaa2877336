/*
 * Creates and caches one manager per data-type bit, so every caller shares a single instance for
 * each type. getQEngineManager looks in the cache and, on a miss, builds the manager through the
 * type switch and stores it. unRegisterAll then walks every cached entry. Each manager is built
 * with the same platform value, 1.
 */
package com.belrovia.wealth.qengine.api;

import com.belrovia.wealth.qengine.logic.manager.QEngineBidAskLevelManager;
import com.belrovia.wealth.qengine.logic.manager.QEngineQuotationManager;
import com.belrovia.wealth.qengine.logic.manager.QEngineSecuInfoManager;
import com.belrovia.wealth.qengine.logic.manager.QEngineSnapshotExtManager;
import com.belrovia.wealth.qengine.logic.manager.QEngineTicksManager;
import com.belrovia.wealth.qengine.logic.manager.base.QEngineBaseManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 工厂，获取基础manager
 */
public class QEngineManagerFactory {

    private Map mManagerMap;
    private int mPlatform = 1;

    public QEngineManagerFactory() {
        mManagerMap = new HashMap();
    }

    //根据类型获取
    private QEngineBaseManager getQEngineManagerByDataType(int dataType) {
        QEngineBaseManager manager = null;
        // Only the bit values 2, 4, 8, 256 and 1024 map to a manager. Any other value, such as 1
        // or 16, returns null.
        switch (dataType) {
            case 2: //SnapShotExt
                manager = new QEngineSnapshotExtManager(mPlatform);
                break;
            case 4: //Quotation
                manager = new QEngineQuotationManager(mPlatform);
                break;
            case 8:
                manager = new QEngineBidAskLevelManager(mPlatform);
                break;
            case 256: //Ticks
                manager = new QEngineTicksManager(mPlatform);
                break;
            case 1024:
                manager = new QEngineSecuInfoManager(mPlatform);
                break;
            default:
                break;
        }

        return manager;
    }

    public QEngineBaseManager getQEngineManager(int dataType) {
        QEngineBaseManager qEngineBaseManager;
        // A cached null counts as a miss. For an unsupported type the switch therefore runs again
        // on every call, and null is stored again under that key.
        if (mManagerMap.get(dataType) != null) {
            qEngineBaseManager = (QEngineBaseManager) mManagerMap.get(dataType);
        } else {
            qEngineBaseManager = getQEngineManagerByDataType(dataType);
            mManagerMap.put(dataType, qEngineBaseManager);
        }
        return qEngineBaseManager;
    }

    public void unRegisterAll() {
        Set<Integer> keySet = mManagerMap.keySet();
        for (Integer index : keySet) {
            QEngineBaseManager qEngineBaseManager = (QEngineBaseManager) mManagerMap.get(index);
            // Skips the null entries left by unsupported types.
            if (qEngineBaseManager != null) {
                qEngineBaseManager.unRegisterAll();
            }
        }
    }

}
