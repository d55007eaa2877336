package com.alipay.mobile.beehive.api;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Holds the executors the shared components use to reach app functions (server time, the
 * bird-nest address, location picker actions); the app sets them at start-up.
 */
public abstract class BeehiveService extends ExternalService {
    private GetServerTimeExecutor getServerTimeExecutor;
    private BirdNestUrlGetter birdNestUrlGetter;
    private PoiExtExecutor poiExtExecutor;

    public GetServerTimeExecutor getGetServerTimeExecutor() {
        return getServerTimeExecutor;
    }

    public void setGetServerTimeExecutor(GetServerTimeExecutor getServerTimeExecutor) {
        this.getServerTimeExecutor = getServerTimeExecutor;
    }

    public BirdNestUrlGetter getBirdNestUrlGetter() {
        return birdNestUrlGetter;
    }

    public void setBirdNestUrlGetter(BirdNestUrlGetter birdNestUrlGetter) {
        this.birdNestUrlGetter = birdNestUrlGetter;
    }

    public PoiExtExecutor getPoiExtExecutor() {
        return poiExtExecutor;
    }

    public void setPoiExtExecutor(PoiExtExecutor poiExtExecutor) {
        this.poiExtExecutor = poiExtExecutor;
    }
}
