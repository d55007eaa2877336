/*
 * Carries the outcome of checking a card signing request back to the client: the result status and
 * view, which checks the next step needs, such as the payment password or an SMS code, the token
 * and password tool for submitting them, and the card, signing and return details. Like
 * InputElementResult it has no base class and is not Serializable, and it declares its own status
 * fields.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.alipay.mobilewealth.common.service.facade.result.weaving.MobileRedirectWeaving;

import java.util.List;
import java.util.Map;

public class ValidateSignResult {
    /**
     * Defaults to false, so success must be set explicitly before the result is returned.
     */
    public boolean                     success = false;

    /*资源对象*/
    /**
     * 结果页面里面关联的资源列表
     */
    @Deprecated
    public List<MobileRedirectWeaving> weavingList;
    /**
     * 渲染数据结果的缓存key
     */
    public String                      expressCacheKey;
    /**
     * 结果页面
     */
    public String                      resultCode;
    /**
     * resultDesc and resultView go with resultCode above and stay null unless set.
     */
    public String                      resultDesc;
    public String                      resultView;
    /**
     * 扩展数据
     */
    public Map<String, String>         extraInfo;

    /**
     * 输入表单展示类型
     */
    public int                         showType       = 0;
    /**
     * 验密要求提交的token
     */
    public String                      formToken;
    /**
     * 密码工具对象
     */
    public PasswordTokenCreator        passwordTokenCreator;
    /**
     * 是否需要验证支付密码
     */
    public boolean                     needValidatePsw;
    /**
     * 是否需要检查短信
     */
    public boolean                     needSmsCheck   = false;
    /**
     * 银行卡id
     */
    public String                      bankId;
    /**
     * 银行卡类型
     */
    public String                      cardType;
    /**
     * 是否为境外卡
     */
    public boolean                     foreignCard    = false;
    /**
     * 手机号
     */
    public String                      mobileNo;
    /**
     * 密码备注
     */
    public String                      passwordMemo;
    /**
     * 密码类型
     */
    public String                      passwordType;
    /**
     * 返回地址
     */
    public String                      returnUrl;
    /**
     * 下一步的操作
     */
    public String                      followAction;
    /**
     * 签约id
     */
    public String                      signId;
    /**
     * Like the other reference fields here, instId stays null until filled.
     */
    public String                      instId;

}
