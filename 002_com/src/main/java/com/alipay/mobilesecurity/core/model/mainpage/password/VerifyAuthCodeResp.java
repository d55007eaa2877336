package com.alipay.mobilesecurity.core.model.mainpage.password;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

/**
 * 校验验证码的返回，没有其他返回值
 */
public class VerifyAuthCodeResp extends MobileSecurityResult {

}
