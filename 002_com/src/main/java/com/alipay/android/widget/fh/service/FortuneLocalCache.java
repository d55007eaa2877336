/*
 * Implements the engine's local cache interface. Reads and writes go to the FortuneCacheService
 * singleton, and a fallback response is built once and kept on the processor.
 */
package com.alipay.android.widget.fh.service;

import com.alipay.android.widget.fh.datahelper.DefaultDataGenerator;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;
import com.alipay.mobile.fortunealertsdk.dmanager.cache.IAlertLocalCache;

/**
 * <p>Local Cache</p>
 *
 */
class FortuneLocalCache implements IAlertLocalCache {

    /**
     * Associated data processing instances
     */
    final FortuneDataProcessor processor ;

    FortuneLocalCache(FortuneDataProcessor dataProcessor){
        this.processor = dataProcessor ;
    }

    /**
     * getCache forwards here, so every engine cache read comes from FortuneCacheService.
     */
    public ResponseStorage getCachedStorage() {
        FortuneDebugLogger.debug(FortuneDataProcessor.TAG, "getCache");
        return FortuneCacheService.getInstance().getFortune();
    }

    public boolean saveStorage(ResponseStorage responseStorage) {
        FortuneDebugLogger.debug(FortuneDataProcessor.TAG, "saveCache");
        // Returns the service's own success flag unchanged.
        return FortuneCacheService.getInstance().cacheFortune(responseStorage);
    }

    @Override
    public ResponsePB getBackupsData() {
        if (processor.responsePB == null) {
            // Built lazily and reused through processor.responsePB; if the generator returns null,
            // the next call tries again.
            processor.responsePB = DefaultDataGenerator.getResponsePB(processor.activity);
        }
        FortuneDebugLogger.debug(FortuneDataProcessor.TAG, "getBackupsData");
        return processor.responsePB;
    }

    @Override
    public Object getCache() {
        return getCachedStorage();
    }

    @Override
    public boolean saveCache(Object o) {
        // The untyped interface value is cast, so anything that is not a ResponseStorage throws
        // ClassCastException.
        return saveStorage((ResponseStorage) o);
    }
}
