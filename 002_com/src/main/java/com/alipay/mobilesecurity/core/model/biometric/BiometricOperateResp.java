/*
 * Result adding an operation request string and a nextStepCertifyTpye string to the
 * MobileSecurityResult fields.
 */
package com.alipay.mobilesecurity.core.model.biometric;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class BiometricOperateResp extends MobileSecurityResult implements Serializable {
    /**
     * 操作请求
     */
    public String operationRequest;

    public String nextStepCertifyTpye;
}
