package com.alipay.mobilesecurity.core.model.nickname;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

/**
 * Result of a nickname query; success and the result code come from MobileSecurityResult.
 */
public class NicknameQueryRes extends MobileSecurityResult implements Serializable {
    /**
     * 昵称
     */
    public String nickname;

}
