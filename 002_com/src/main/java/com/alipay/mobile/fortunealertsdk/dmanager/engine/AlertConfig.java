/*
 * List-level settings built through the nested Builder, which mutates one AlertConfig and hands
 * back that same instance from create. The constructor sets the defaults: data requests
 * auto-transform to rule, diff stays enabled and JSON patch is on. getRefreshConfig lazily
 * installs a SceneRefreshConfig when none was supplied. isJsonPatchEnable defers to the callback
 * whenever one is set.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.IRefreshConfig;

/**
 * 关于列表的一些配置
 * */
public class AlertConfig {

    //是否自动将data请求转为rule请求
    boolean autoDataTransformToRule;
    //请求刷新策略配置
    IRefreshConfig refreshConfig;
    AlertConfig.AlertConfigCallback callback;
    //是否禁用diff
    boolean disableDiff;

    //未设置callback时默认是否支持jsonpatch
    private boolean defaultJsonPatchEnable;

    public AlertConfig() {
        this.autoDataTransformToRule = true;
        this.disableDiff = false;
        this.defaultJsonPatchEnable = true;
    }

    public IRefreshConfig getRefreshConfig() {
        // Created on first call and then kept; passing null to the Builder's setRefreshConfig also
        // ends up with this default.
        if (null == refreshConfig) {
            this.refreshConfig = new SceneRefreshConfig();
        }
        return refreshConfig;
    }

    public boolean isAutoRequestModelTransform() {
        return autoDataTransformToRule;
    }

    public boolean isDiffDisable(){
        return  disableDiff;
    }

    /**
     * 查询JSONPatch支持状态，优先使用callback的配置
     * @return
     */
    public boolean isJsonPatchEnable(){
        return  callback != null ? callback.isJsonPatchEnable() : defaultJsonPatchEnable;
    }

    public interface AlertConfigCallback{
            public boolean isJsonPatchEnable();
        }

    public static class Builder {
        /**
         * create returns this one instance, so setters called after create, or a second create,
         * change the same object.
         */
        AlertConfig config = new AlertConfig();

        public Builder(){
        }

        public AlertConfig create(){
            return config;
        }

        public Builder setAutoTransformToRule(boolean autoTransformToRule ){
            config.autoDataTransformToRule = autoTransformToRule;
            return this;
        }


        public Builder setRefreshConfig(IRefreshConfig refreshConfig ){
            config.refreshConfig = refreshConfig;
            return this;
        }

        public Builder setDisableDiff(boolean disableDiff){
            config.disableDiff = disableDiff;
            return this;
        }

        public Builder setAlertConfigCallback(AlertConfig.AlertConfigCallback callback){
            config.callback = callback;
            return this;
        }
    }
}
