/*
 * Receives the mobile number bound to the user.
 */
package com.alipay.mobile.framework.service.ext.security;

public interface UserInfoServiceCallBack {
    /**
     * 查询用户登录名下已经绑定的手机回调
     * 
     * @param mobile 用户名下已经绑定的手机号码
     */
    void getBindMobile(String mobile);
}
