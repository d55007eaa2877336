/*
 * Declares one parameterless remote operation, bound to its operation-type string, that returns an
 * RSA key result.
 */
package com.ali.user.mobile.rpc.facade;

import com.ali.user.mobile.rpc.vo.mobilegw.RSAPKeyResult;
import com.alipay.mobile.framework.service.annotation.OperationType;

public interface RSAService {
    @OperationType("alipay.client.getRSAKey")
    RSAPKeyResult getRSAKey();
}
