/*
 * Carries the account home page data back to the caller as a serializable result whose common
 * status fields come from CommonResult. Remaining, frozen and available amounts are held as
 * strings in yuan, so any arithmetic on them needs parsing first. The page template, extra
 * key-value info, extension apps, button, quota and supervision details sit beside them, while the
 * withdrawal, deposit and balance-payment flags default to false and expirationDays to zero when
 * left unset.
 */
package com.alipay.mobilewealth.biz.service.gw.result.account;

import com.alipay.mobilewealth.biz.service.gw.model.account.AccHomeButtonInfo;
import com.alipay.mobilewealth.biz.service.gw.model.account.AccountHomeQuotaInfo;
import com.alipay.mobilewealth.biz.service.gw.model.account.QuotaSubInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.account.AccountHomeExtendApp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 账户首页结果对象
 */
public class AccountHomeInfoResult extends CommonResult implements Serializable {

    /**
     * 余额（单位：元）
     */
    public String                remainAmount;

    /**
     * 冻结金额（单位：元）
     */
    public String                freezeAmount;

    /**
     * 可用余额（单位：元）
     */
    public String                availableAmount;

    /**
     * 页面模板类型
     */
    public String                styleTemplate;

    /**
     * 扩展信息
     */
    public Map<String, String>        extendInfos;

    /**
     * 扩展应用列表
     */
    public List<AccountHomeExtendApp> extendApps;

    /**
     * 按钮信息
     */
    public AccHomeButtonInfo     buttonInfo;

    /**
     * 过期天数
     */
    public int                   expirationDays;

    /**
     * 是否可提现
     */
    public boolean               withdrawAvailble;

    /**
     * 是否可充值
     */
    public boolean               depositAvailble;

    /**
     * 余额对应名称
     */
    public String                balanceTitle;
    
    /**
     * 是否关闭余额支付
     */
    public boolean balancePayClose;

    /**
     * 额度信息
     */
    public AccountHomeQuotaInfo quotaInfo;
    
    /**
     * 监管信息
     */
    public QuotaSubInfo superviceInfo;

    /**
     * Only delegates to the CommonResult no-argument constructor, so every field declared here
     * starts at its Java default.
     */
    public AccountHomeInfoResult() {
        super();
    }
}
