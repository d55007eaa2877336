package com.alipay.mobilebill.core.model.wealth;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;

/**
 * 账单列表</br>
 * 
 */
public class WealthBillListItem extends ToString implements Serializable {

    /** 年月日 **/
    public String  gmtDateDesc;

    /** 年月 **/
    public String  month;

    /** 时分 **/
    public String  gmtTimeDesc;

    /** 账单标题 **/
    public String  title;

    /** 账单子标题 **/
    public String  subTitle;

    /** 账单状态 **/
    public String  consumeStatus;

    /** 账单金额 **/
    public String  consumeFee;

    /** 账单创建时 **/
    public long    gmtCreate;

    /** 时间格式化字符串 **/
    public String  gmtCreateDesc;

    /** 业务流水号 **/
    public String  bizInNo;

    /** 业务大类型 **/
    public String  bizType;

    /** 业务小类型 **/
    public String  bizSubType;

    /** true-还需要支付，false-账单已成功 **/
    public boolean waitForPay;

    /** 交易状态描述信息 **/
    public String  bizStateDesc;

    /** 账单标题 **/
    public String  consumeTitle;

    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a real 0.
     */
    public int      recordType;

    /**   跳转链接    **/
    public String actionUrl;

    /**   是否弹出网关   true 弹   false 不弹  **/
    public boolean callCashier;

    /**
     * Primitive boolean; it is false unless set, even when the source gave no value.
     */
    public boolean canDelete;
}
