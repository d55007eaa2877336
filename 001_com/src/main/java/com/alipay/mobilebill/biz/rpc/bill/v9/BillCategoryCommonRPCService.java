/*
 * One argument-free, signed remote operation that returns the common bill category list as a raw
 * String instead of a model object.
 */
package com.alipay.mobilebill.biz.rpc.bill.v9;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface BillCategoryCommonRPCService {
    @OperationType("alipay.mobile.bill.queryCommonBillCategoyList")
    @SignCheck
    public String queryCommonBillCategoryList();
}
