package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 注册所需要的数据信息
 *
 */
public class NewUserInfo extends ToString implements Serializable {

    /**
     * 注册手机号码
     */
    public String phoneNumber;

    /**
     * 注册登录密码
     */
    public String loginPwd;

    /**
     * 头像名
     */
    public String headImage;

    /**
     * 接口提交校验码
     */
    public String validateCode;

}
