/*
 * Declares one call that closes a bill from a request object and returns the outcome.
 */
package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.CloseBillReq;
import com.alipay.ebppprod.core.model.recharge.CloseBillRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

public interface MobileCloseBillService {
    @CheckLogin
    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.closeBill")
    public CloseBillRes closeBill(CloseBillReq closeBillReq);
}
