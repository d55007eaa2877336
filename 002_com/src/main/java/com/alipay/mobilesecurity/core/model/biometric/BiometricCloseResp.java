/*
 * Result type that adds a single operation request string to MobileSecurityResult and declares no
 * methods.
 */
package com.alipay.mobilesecurity.core.model.biometric;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class BiometricCloseResp extends MobileSecurityResult implements Serializable {
    /**
     * 操作请求
     */
    public String operationRequest;
}
