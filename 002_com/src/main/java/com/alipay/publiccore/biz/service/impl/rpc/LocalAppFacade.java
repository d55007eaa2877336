package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.client.req.LocalAppListReq;
import com.alipay.publiccore.client.result.LocalAppListResult;

/**
 * 本地应用rpc
 */
public interface LocalAppFacade{

    /**
     * 查询本地商户的列表
     * @param localAppListReq 本地商户列表请求
     * @return 返回本地商户列表
     */

    LocalAppListResult getLocalAppList(LocalAppListReq localAppListReq);
}
