/*
 * Factory that builds a new QEngineIDataStore from a platform code and a data type code. The
 * platform switch picks the Alipay or Fortune family, and a second switch inside that family picks
 * the store class. Every call therefore constructs a fresh instance that shares no state with
 * earlier ones. Data type codes that are not mapped produce null.
 */
package com.belrovia.wealth.qengine.core.datastore;

import com.belrovia.wealth.qengine.core.datastore.alipay.QEngineAlipayBidAskLevelStore;
import com.belrovia.wealth.qengine.core.datastore.alipay.QEngineAlipaySecuInfoStore;
import com.belrovia.wealth.qengine.core.datastore.alipay.QEngineAlipaySnapShotExtStore;
import com.belrovia.wealth.qengine.core.datastore.alipay.QEngineAlipaySnapShotStore;
import com.belrovia.wealth.qengine.core.datastore.alipay.QEngineAlipayTicksStore;
import com.belrovia.wealth.qengine.core.datastore.fortune.QEngineFortuneBidAskLevelStore;
import com.belrovia.wealth.qengine.core.datastore.fortune.QEngineFortuneSecuInfoStore;
import com.belrovia.wealth.qengine.core.datastore.fortune.QEngineFortuneSnapShotExtStore;
import com.belrovia.wealth.qengine.core.datastore.fortune.QEngineFortuneSnapShotStore;
import com.belrovia.wealth.qengine.core.datastore.fortune.QEngineFortuneTicksStore;

public class QEngineDataStoreHelper {
    /**
     * Not final, so it holds the default 0 unless something assigns it; the platform switch
     * matches Fortune with the literal 0, not with this field.
     */
    public static int QENGINE_DATASTORE_PLATFORM_FORTUNE;
    public static final int QENGINE_DATASTORE_PLATFORM_ALIPAY = 1;


    /**
     * Platform used by the one-argument overload; it is set to 1, so that overload always returns
     * Alipay stores.
     */
    public static final int  CURRENT_DATASTORE_PLATFORM = QENGINE_DATASTORE_PLATFORM_ALIPAY;

    public static QEngineIDataStore getQEngineDataStoreWithDataType(int dataType){
        return getQEngineDataStoreWithDataType(CURRENT_DATASTORE_PLATFORM, dataType);
    }

    public static QEngineIDataStore getQEngineDataStoreWithDataType(int qEngineDatastorePlatform, int dataType) {
        QEngineIDataStore store = null;

        // Only 1 selects Alipay; 0 and every other code, e.g. 5, fall through to the Fortune
        // stores.
        switch (qEngineDatastorePlatform){
            case 0: //fortune 平台
                store = getFortuneQEngineDataStore(dataType);
                break;
            case QENGINE_DATASTORE_PLATFORM_ALIPAY:
                store = getAlipayQEngineDataStore(dataType);
                break;
            default:
                store = getFortuneQEngineDataStore(dataType);
                break;
        }
        return store;
    }


    private static QEngineIDataStore getAlipayQEngineDataStore(int dataType) {
        QEngineIDataStore store = null;

        // Codes 1, 2, 3, 4 and 7 map to the snapshot, security info, extended snapshot, bid/ask
        // level and ticks stores; any other code, e.g. 5 or 6, leaves store null, so callers must
        // check the result.
        switch (dataType) {
            case 1:
                store = new QEngineAlipaySnapShotStore();
                break;
            case 2:
                store = new QEngineAlipaySecuInfoStore();
                break;
            case 3:
                store = new QEngineAlipaySnapShotExtStore();
                break;
            case 4:
                store = new QEngineAlipayBidAskLevelStore();
                break;
            case 7:
                store = new QEngineAlipayTicksStore();
                break;
        }
        return store;
    }



    private static QEngineIDataStore getFortuneQEngineDataStore(int dataType) {
        QEngineIDataStore store = null;

        // Uses the same data type codes as the Alipay switch, so a code selects the same kind of
        // store on both platforms.
        switch (dataType) {
            case 1:
                store = new QEngineFortuneSnapShotStore();
                break;
            case 2:
                store = new QEngineFortuneSecuInfoStore();
                break;
            case 3:
                store = new QEngineFortuneSnapShotExtStore();
                break;
            case 4:
                store = new QEngineFortuneBidAskLevelStore();
                break;
            case 7:
                store = new QEngineFortuneTicksStore();
                break;
        }
        return store;
    }
}
