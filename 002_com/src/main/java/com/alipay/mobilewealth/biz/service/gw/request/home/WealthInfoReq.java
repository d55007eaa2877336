/*
 * Serializable request carrying one string, the application source, with no other fields or logic.
 */
package com.alipay.mobilewealth.biz.service.gw.request.home;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class WealthInfoReq extends ToString implements Serializable {

    /**
     * 应用来源
     */
    public String source;
}
