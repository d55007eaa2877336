package com.alipay.mobileappconfig.biz.rpc.facade.app;

import com.alipay.mobileappconfig.biz.rpc.model.app.PBClientSimpleAppReq;
import com.alipay.mobileappconfig.biz.rpc.model.app.PBClientSimpleAppRes;

/**
 * 简单应用信息接口
 */
public interface SimpleAppServiceFacade {
    /**
     * 简单实现接口
     */
    public PBClientSimpleAppRes querySimpleApp(PBClientSimpleAppReq req);
}
