package com.lorrezo.android.abintellegince.spi;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * <p>Description: 智能化路由当前账号信息获取服务</p>
 */
public abstract class AccountInfoProvider extends ExternalService {
    /**
     * 获取当前账号的信息。
     * @return
     */
    public abstract String  getCurrentAccountInfo();


    /**
     * 路由配置文件体所在的地方。
     * @return
     */
    public abstract String getPageConfigPath();
}
