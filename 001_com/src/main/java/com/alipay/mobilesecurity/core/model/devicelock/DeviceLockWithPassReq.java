/*
 * Serializable request carrying a password with its type, encryption type and platform for a
 * device-lock call; fields are public and set directly.
 */
package com.alipay.mobilesecurity.core.model.devicelock;

import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

/**
 * encryType is the only field with a default, an empty string rather than null.
 */
public class DeviceLockWithPassReq extends ToString implements Serializable {
    /**
     * 密码
     */
    public String password;

    /**
     * 密码类型
     */
    public String passwordType;

    /**
     * 加密类型
     */
    public String encryType          = "";

    /**
     * 平台类型
     */
    public String plateForm;

}
