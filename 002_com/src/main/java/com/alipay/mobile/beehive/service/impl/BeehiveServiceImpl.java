package com.alipay.mobile.beehive.service.impl;

import android.os.Bundle;

import com.alipay.mobile.beehive.api.BeehiveService;

/**
 * The shared components' executor holder. It starts empty: the app's start-up task and the POI
 * select service set the executors, and the components read them from here.
 */
public class BeehiveServiceImpl extends BeehiveService {

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
        // Drop the executors so none outlives the service.
        setGetServerTimeExecutor(null);
        setBirdNestUrlGetter(null);
        setPoiExtExecutor(null);
        setScanExecutor(null);
        setSchemaExecutor(null);
        setEmotionParserExecutor(null);
        setUserIDGetter(null);
        setLocationPermissionSettingExecutor(null);
        setUserSceneExecutor(null);
    }
}
