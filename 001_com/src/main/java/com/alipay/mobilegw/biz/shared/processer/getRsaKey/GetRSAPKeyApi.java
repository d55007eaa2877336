/*
 * Declares one no-argument remote call, tagged with SignCheck and an operation type, that returns
 * an RSAPKeyResult.
 */
package com.alipay.mobilegw.biz.shared.processer.getRsaKey;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface GetRSAPKeyApi {
    @SignCheck
    @OperationType("alipay.client.getRSAKey")
    RSAPKeyResult getRsaKey();
}
