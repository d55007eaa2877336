/*
 * Serializable request naming the related user who is paid for and a transfer-in amount, with the
 * amount kept as a string.
 */
package com.alipay.mobilewealth.biz.service.gw.request.family;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FamilyYebApplyTransferInReq extends ToString implements Serializable {

    //被代付人ID
    public String  relatedUserId;
    //转入金额
    public String  amount;
}
