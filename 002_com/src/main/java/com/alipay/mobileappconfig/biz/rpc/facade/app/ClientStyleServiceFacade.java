/*
 * Declares one call that sends a ClientStyleReq, carrying a view-scheme string and a platform, and
 * returns a ClientStyleRes.
 */
package com.alipay.mobileappconfig.biz.rpc.facade.app;

import com.alipay.mobileappconfig.biz.rpc.model.app.ClientStyleReq;
import com.alipay.mobileappconfig.biz.rpc.model.app.ClientStyleRes;

public abstract interface ClientStyleServiceFacade {
	
    /**
     * 支持应用视图方案上报
     */
    public ClientStyleRes modifyClientStyle(ClientStyleReq req);
}
