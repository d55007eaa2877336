package com.lorrezo.android.abintellegince.api;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.lorrezo.android.abintellegince.model.PageConfig;

/**
 * 在milo管理端配置页面和某个规则服务之间的的映射，如果有自定义的需求可以实现该接口
 */
public abstract class PageConfigService  extends ExternalService {
    /**
     * 添加页面配置
     * @param pageConfig
     */
    public abstract void addPageConfig(PageConfig pageConfig);
}
