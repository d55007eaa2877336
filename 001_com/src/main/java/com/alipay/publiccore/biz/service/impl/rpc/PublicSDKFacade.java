package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.publiccore.common.service.facade.app.model.PublicTransRequest;
import com.alipay.publiccore.common.service.facade.app.model.PublicTransResult;

/**
 * RPC 接口
 */
public interface PublicSDKFacade {

    /**
     * public和uid之间的转换
<pre>
    RPC method=alipay.publicplatform.sdk.publicinfo.trans <br>
    参数 {@link com.alipay.publiccore.common.service.facade.app.model.PublicTransRequest}<br>
    返回 {@link com.alipay.publiccore.common.service.facade.app.model.PublicTransResult}
</pre>
     */
    @OperationType("alipay.publicplatform.sdk.publicinfo.trans")
    public PublicTransResult transPublicInfo(PublicTransRequest request);
    
}
