/*
 * Serializable request holding only the related user id, with no amount or any other field.
 */
package com.alipay.mobilewealth.biz.service.gw.request.family;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FamilyYebApplyTransferOutReq extends ToString implements Serializable {
    //被代付人ID
    public String  relatedUserId;
}
