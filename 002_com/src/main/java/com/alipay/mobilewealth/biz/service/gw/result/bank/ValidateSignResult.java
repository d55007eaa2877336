/*
 * Standalone result, not a CommonResult subclass and not Serializable, with its own success,
 * resultCode and resultDesc plus sign, card, password and page fields. Every boolean starts false
 * and showType starts at 0.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

import java.util.List;
import java.util.Map;

/**
 * 签约验证结果
 */
public class ValidateSignResult {

    /**
     * Stays false unless the producer marks the call successful.
     */
    public boolean success = false;

    public String resultCode;

    public String resultDesc;
    
    /** 跟随动作 **/
    public String followAction;

    // 请求返回的页面编织信息
    public List weavingList;

    // 展示类型
    public int showType = 0;

    // 是否展示短信验证
    public boolean needSmsCheck = false;

    public String expressCacheKey;

    public String signId;

    public String mobileNo;

    // 是否是外卡
    public boolean foreignCard = false;

    public String returnUrl;

    // 是否需要密码
    public boolean needValidatePsw = false;

    public PasswordTokenCreator passwordTokenCreator;

    // 密码类型
    public String passwordType;

    // 密码memo
    public String passwordMemo;

    // 卡类型
    public String cardType;
    
    public String formToken;

    public String bankId;

    public String instId;

    public String resultView;
    
    // 拓展字段
    public Map extraInfo;
    
    /**
     * Leaves every field at its initializer or default value.
     */
    public ValidateSignResult() {
    }

}
