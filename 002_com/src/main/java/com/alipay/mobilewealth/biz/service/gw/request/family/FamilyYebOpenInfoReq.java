/*
 * Serializable request carrying one string, the scene to jump to, and nothing else.
 */
package com.alipay.mobilewealth.biz.service.gw.request.family;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FamilyYebOpenInfoReq extends ToString implements Serializable {
    //跳转的场景
    public String scene;


}
