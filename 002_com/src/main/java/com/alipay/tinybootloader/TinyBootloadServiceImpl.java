/*
 * On creation, registers a TinyEngine with the micro application context under Const.ENGINE_TYPE.
 * The context can then obtain TinyBootloadApplication instances from that engine. onDestroy only
 * logs.
 */
package com.alipay.tinybootloader;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class TinyBootloadServiceImpl extends TinyBootloadService {

    @Override
    protected void onCreate(Bundle bundle) {
        LoggerFactory.getTraceLogger().info(Const.TAG, "TinyBootloadService onCreate");

        //register an appEngine
        getMicroApplicationContext().registerApplicationEngine(Const.ENGINE_TYPE, new TinyBootloadServiceImpl$TinyEngine());
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        LoggerFactory.getTraceLogger().info(Const.TAG, "TinyBootloadService onDestroy");
    }
}
