/*
 * Serializable request naming one card by bank institution id, card index number and card type,
 * all plain strings with no checks.
 */
package com.alipay.mobilewealth.biz.service.gw.request.bank;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class BankCardDetailReq extends ToString implements Serializable {
    //银行标识
    public String instId;
    //卡号
    public String cardIndexNo;
    //卡类型
    public String cardType;
}
