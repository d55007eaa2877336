package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.IRefreshConfig;

/**
 * create() returns the same instance every time. Setters called after create() still change a
 * config that has already been handed out.
 */
public class AlertConfig$Builder {
    AlertConfig config = new AlertConfig();
    
    public AlertConfig$Builder(){
    }

    public AlertConfig create(){
        return config;
    }

    public AlertConfig$Builder setAutoTransformToRule(boolean autoTransformToRule ){
        config.autoDataTransformToRule = autoTransformToRule;
        return this;
    }


    public AlertConfig$Builder setRefreshConfig(IRefreshConfig refreshConfig ){
        config.refreshConfig = refreshConfig;
        return this;
    }

    public AlertConfig$Builder setDisableDiff(boolean disableDiff){
        config.disableDiff = disableDiff;
        return this;
    }

    public AlertConfig$Builder setAlertConfigCallback(AlertConfig$AlertConfigCallback callback){
        config.callback = callback;
        return this;
    }
}
