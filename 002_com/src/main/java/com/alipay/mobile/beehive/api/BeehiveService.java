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
    private ScanExecutor scanExecutor;
    private SchemaExecutor schemaExecutor;
    private EmotionParserExecutor emotionParserExecutor;
    private UserIDGetter userIDGetter;
    private LocationPermissionSettingExecutor locationPermissionSettingExecutor;
    private UserSceneExecutor userSceneExecutor;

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

    public void setScanExecutor(ScanExecutor scanExecutor) {
        this.scanExecutor = scanExecutor;
    }

    public void setSchemaExecutor(SchemaExecutor schemaExecutor) {
        this.schemaExecutor = schemaExecutor;
    }

    public void setEmotionParserExecutor(EmotionParserExecutor emotionParserExecutor) {
        this.emotionParserExecutor = emotionParserExecutor;
    }

    public void setUserIDGetter(UserIDGetter userIDGetter) {
        this.userIDGetter = userIDGetter;
    }

    public LocationPermissionSettingExecutor getLocationPermissionSettingExecutor() {
        return locationPermissionSettingExecutor;
    }

    public void setLocationPermissionSettingExecutor(LocationPermissionSettingExecutor locationPermissionSettingExecutor) {
        this.locationPermissionSettingExecutor = locationPermissionSettingExecutor;
    }

    public void setUserSceneExecutor(UserSceneExecutor userSceneExecutor) {
        this.userSceneExecutor = userSceneExecutor;
    }
}
