/*
 * Hands out experiment config maps for the camera or the recognition engine through a lazily
 * created singleton. getAbConfigs looks up the AbTestService once and keeps it. It then marks the
 * role's type name in the service cache and reads that role's configs for the scan bundle. close
 * only drops the singleton, so the next getInstance builds a fresh one.
 */
package com.alipay.mobile.scan.service;

import com.alipay.android.phone.easyab.core.AbTestService;
import com.alipay.mobile.scan.util.ServiceLocator;

import java.util.Map;

public class ABConfigManager {

    /**
     * log的TAG
     */
    public static final String     TAG       = "ABConfigManager";

    /**
     * 上游方接口
     */
    private AbTestService          abTestService;

    private static ABConfigManager mInstance = null;

    /**
     * 私有的构造函数
     */
    private ABConfigManager() {

    }

    /**
     * Creates the instance on the first call, or on the first call after close, and returns that
     * same instance until close runs again.
     */
    public static ABConfigManager getInstance() {
        if (mInstance == null) {
            mInstance = new ABConfigManager();
        }
        return mInstance;
    }

    /**
     * 关闭
     */
    public void close() {
        mInstance = null;
    }

    /**
     * 获取实验配置
     */
    public Map getAbConfigs(ABConfigRole consDef) {
        Map configMap = null;
        if (consDef == null) {
            return null;
        }

        // The service is fetched only while the field is null, so a failed lookup returns null now
        // and is retried on the next call.
        if (abTestService == null) {
            abTestService = (AbTestService) ServiceLocator.getInstance().getService(AbTestService.class.getName());
            if (abTestService == null) {
                return null;
            }
        }

        Object cache = abTestService.getCache(consDef.getTypeName());
        // A Boolean already cached under the type name is left as it is; anything else, including
        // a missing entry, is replaced with true.
        if (cache == null || !(cache instanceof Boolean)) {
            abTestService.setCache(consDef.getTypeName(), true);
        }

        configMap = abTestService.getConfigs("android-phone-wallet-scan", consDef.getTypeName());
        return configMap;
    }

    /**
     * 实验的角色：相机与识别引擎各取一组配置
     */
    public enum ABConfigRole {
        CAMERA("camera"),
        ENGINE("engine");

        private final String typeName;

        ABConfigRole(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }
    }

}
