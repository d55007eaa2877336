/*
 * Declares one sign-checked remote call, bound to its operation type string, that returns an
 * ExtIdResult.
 */
package com.alipay.mobilegw.biz.shared.processer.extid;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface ExtIdGeneratorApi {
    @SignCheck
    @OperationType("alipay.client.extIdGenetator")
    ExtIdResult generateId();
}
