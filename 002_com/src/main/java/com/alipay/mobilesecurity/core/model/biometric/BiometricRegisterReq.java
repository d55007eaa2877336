/*
 * Adds a register message string to BiometricOperateReq's fields.
 */
package com.alipay.mobilesecurity.core.model.biometric;

import java.io.Serializable;

public class BiometricRegisterReq extends BiometricOperateReq implements Serializable {
    public String registerMessage;

}
