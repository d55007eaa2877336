/*
 * Result carrying a biometric status string and a nextStepCertifyTpye string on top of
 * MobileSecurityResult.
 */
package com.alipay.mobilesecurity.core.model.biometric;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class BiometricStatusResp extends MobileSecurityResult implements Serializable {

    public String biometricStatus;

    public String nextStepCertifyTpye;
}
