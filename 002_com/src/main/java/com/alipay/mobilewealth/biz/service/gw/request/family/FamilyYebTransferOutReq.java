/*
 * Extends CommonRequest, so along with the base uuid, token, formToken and apiService it carries
 * the related user id, a transfer-out amount string and a trade id.
 */
package com.alipay.mobilewealth.biz.service.gw.request.family;

import com.alipay.mobilewealth.biz.service.gw.request.common.CommonRequest;

import java.io.Serializable;

public class FamilyYebTransferOutReq extends CommonRequest implements Serializable {
    //被代付人ID
    public String  relatedUserId;
    //转出金额
    public String  transferAmount;
    //交易id
    public String  tid;


}
