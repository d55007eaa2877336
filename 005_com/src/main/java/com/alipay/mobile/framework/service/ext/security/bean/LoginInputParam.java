/*
 * Mutable login request with public fields and no accessors or checks; callers fill only what each
 * request step needs.
 */
package com.alipay.mobile.framework.service.ext.security.bean;

/**
 * 
 * 登录所需要的信息
 * 
 */
public class LoginInputParam {

    /** 支付宝登录名称 */
    public String logonId;

    /** 支付宝登录密码 */
    public String pwd;

    /** 登录类型：email=邮箱登录；phone=手机登录；userId=支付宝ID；loginId=登录ID；null或其它，表示使用默认方式登录(虚拟团队邮箱) */
    public String loginType;
    /** 登录注册所绑定账号是哪个类型，取值为：phoneNumber手机；taobaoUserId:淘宝用户ID；curRegisterUserId：当前登录账号；null就不选择绑定类型*/
    public String registBindType;
    /**
     * second req
     */
    public String checkCodeId;

    /**
     * Differs from checkCodeId only in case and suffix, so take care to set the right one.
     */
    public String checkcode;
    /** second req */
    public String securityId;
    /** 如果M3 skip了，登录不需要提示异常安全配置措施，弹出发送短信的界面 */
    public boolean checkSafe;
}
