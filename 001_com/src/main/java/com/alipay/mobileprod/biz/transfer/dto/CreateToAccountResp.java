/*
 * Holds the reply to creating an account transfer: the trade number and receiver, a risk level
 * with its message and link, a confirmation code, business type and subtype, and where the client
 * goes next, whether the quick-pay cashier, a result page or a follow action. toQuickPayCashier
 * starts false and stays false unless the producer sets it.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.model.MessageCardInfo;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * @ClassName: CreateToAccountResp
 */
public class CreateToAccountResp extends BaseRespVO implements Serializable {

    /** payerGradeAFlag */
    public String payerGradeAFlag;

    /** 转账单号 */
    public String tradeNo;

    /** 转账接收人 */
    public String receiverUserId;

    /** 风险策略 */
    public String riskLevel;

    /** 风险提示信息 */
    public String riskLevelMessage;

    /** 风险库URL */
    public String riskUrl;

    /** 转账确认码 */
    public String confirmCode;

    /** 转账业务类型 */
    public String bizType;

    /** 转账业务子类型 */
    public String bizSubType;

    /** 跳转去收银台 */
    public boolean toQuickPayCashier = false;

    /** 结果页 **/
    public String resultH5;

    /** followAction **/
    public String followAction;

    /** extInfo */
    public String extInfo;

    /**
     * Card payload of type MessageCardInfo; null unless assigned.
     */
    public MessageCardInfo messageCard;
}
