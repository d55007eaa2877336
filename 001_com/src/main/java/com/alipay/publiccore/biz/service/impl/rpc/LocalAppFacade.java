package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.publiccore.client.req.LocalAppListReq;
import com.alipay.publiccore.client.result.LocalAppListResult;

/**
 * RPC 接口
 */
public interface LocalAppFacade {

    /**
<pre>
    RPC method=alipay.publicplatform.localapp.getLocalAppList <br>
</pre>
     */
    @OperationType("alipay.publicplatform.localapp.getLocalAppList")
    public LocalAppListResult getLocalAppList(LocalAppListReq request);
    
}
