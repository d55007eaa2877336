/*
 * Serializable request holding only the related user id, with no other field or behaviour.
 */
package com.alipay.mobilewealth.biz.service.gw.request.family;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FamilyYebHomeInfoReq extends ToString implements Serializable {

    //被代付人ID
    public String  relatedUserId;

}
