/*
 * Declares one operation that sends binding page settings such as logo, background and welcome and
 * activity text, and returns only the base success, code and message result.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.facade;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.RpcBaseResult;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc.WifiBindingReq;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * 绑定页设置和查询
 * 
 */
public interface WifiBindingFacade {

    @OperationType("alipay.siteprobe.wifibingding")
    RpcBaseResult binding(WifiBindingReq req);
}
