/*
 * Declares one call with no arguments that returns value card configuration; its response type and
 * operation name both sit under recharge.
 */
package com.alipay.ebppprod.biz.valueCard;

import com.alipay.ebppprod.core.model.recharge.ValueCardConfigRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface ValueCardClientConfigService {
    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.valueCardConfig")
    public ValueCardConfigRes queryConfig();
}
