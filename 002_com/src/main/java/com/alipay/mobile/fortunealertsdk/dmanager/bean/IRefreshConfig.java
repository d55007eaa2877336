package com.alipay.mobile.fortunealertsdk.dmanager.bean;

/**
 * Refresh TypeConfig
 *
 */
public interface IRefreshConfig {

    /**
     * 根据场景获取相应的刷新类型
     * @param scene
     * @return
     */
    String getRefreshTypeByScene(int scene);
}
