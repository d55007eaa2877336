/*
 * Carries a service call's outcome: success flag, result code and description, target view, form
 * token, optional password-control data, follow-up action, display type, client redirect entries
 * and extra string pairs. Fields are public and set directly; success starts false and showType 0.
 */
package com.alipay.mobilewealth.common.service.facade.result;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.alipay.mobilewealth.common.service.facade.result.weaving.MobileRedirectWeaving;
import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CommonResult extends ToString implements Serializable {
    public boolean success;

    // 页面跳转地址
    public String resultView;

    // 错误码
    public String resultCode;

    // 错误描述
    public String resultDesc;

    // form token
    public String formToken;

    // 密码控件
    public PasswordTokenCreator passwordTokenCreator;

    // 跟进动作
    public String followAction;

    // 展示类型
    public int showType;

    // 安全校验ID
    public String securityVerifyId;

    // client redirect weaving list
    public List<MobileRedirectWeaving> weavingList;

    // 扩展信息
    public Map<String, String> extraInfo;

}
