/*
 * Serializable result extending CommonResult with account amounts, button, quota, style and
 * availability data. Amounts are strings, so no parsing or rounding happens here; primitive fields
 * default to 0 or false unless set, and extendApps and extendInfos are raw types whose elements
 * are not checked.
 */
package com.alipay.mobilewealth.biz.service.gw.result.account;

import com.alipay.mobilewealth.biz.service.gw.model.account.AccHomeButtonInfo;
import com.alipay.mobilewealth.biz.service.gw.model.account.AccountHomeQuotaInfo;
import com.alipay.mobilewealth.biz.service.gw.model.account.QuotaSubInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 账户中心查询结果
 */
public class AccountHomeInfoResult extends CommonResult implements Serializable {

    /** 可用总金额 **/
    public String availableAmount;

    /** 账户冻结金额 **/
    public String freezeAmount;

    /** 页面底部按钮信息 **/
    public AccHomeButtonInfo buttonInfo;

    /** 余额有效期 **/
    public int expirationDays;

    /** 额度信息 **/
    public AccountHomeQuotaInfo quotaInfo;

    /** 页面样式模板 **/
    public String styleTemplate;

    /** 剩余金额 **/
    public String remainAmount;

    /** 是否可充值 **/
    public boolean depositAvailble;

    /** 是否可提现 **/
    public boolean withdrawAvailble;

    /** 余额title **/
    public String balanceTitle;

    /** 余额支付是否关闭 **/
    public boolean balancePayClose;

    /**
     * Second QuotaSubInfo, separate from the AccountHomeQuotaInfo held in quotaInfo.
     */
    public QuotaSubInfo superviceInfo;

    /** 扩展应用 **/
    public List extendApps;

    /** 拓展信息 **/
    public Map extendInfos;
}
