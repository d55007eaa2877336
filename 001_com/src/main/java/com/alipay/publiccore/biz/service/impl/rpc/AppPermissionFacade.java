package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.publiccore.common.service.facade.permission.model.AppPermissionRequest;
import com.alipay.publiccore.common.service.facade.permission.model.AppPermissionResult;

/**
 * RPC 接口
 */
public interface AppPermissionFacade {

    /**
     * 查询应用Api权限
<pre>
    RPC method=alipay.publicplatform.app.permission.query <br>
</pre>
     */
    @OperationType("alipay.publicplatform.app.permission.query")
    public AppPermissionResult queryAppApiPermission(AppPermissionRequest request);

}
