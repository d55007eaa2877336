/*
 * Generic gateway call bound to one operation type and marked for a login check; request and
 * result are both untyped Object, so callers cast.
 */
package com.alipay.mobilewealth.biz.service.gw.api.uniformprod;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

public interface UniformProdManager {
    @OperationType("alipay.wealth.uniformprod.execute")
    @CheckLogin
    Object execute(Object obj);
}
