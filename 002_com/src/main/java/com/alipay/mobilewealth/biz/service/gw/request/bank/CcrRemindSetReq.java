/*
 * Serializable request for a card repayment reminder setting: bank id, card index number, reminder
 * date, on/off switch, stored reminder id and holder name, all kept as strings.
 */
package com.alipay.mobilewealth.biz.service.gw.request.bank;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class CcrRemindSetReq extends ToString implements Serializable {
    //银行标识
    public String instId;
    //卡号
    public String cardIndexNo;
    //还款提醒时间
    public String remindDate;
    //是否开通还款提醒
    public String remindSwith;
    //还款提醒 id
    public String remindDbId;
    //银行持卡人姓名
    public String holderName;
}
