/*
 * Request carrying a device ID string on top of CommonReq's fields.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.CommonReq;

import java.io.Serializable;

public class ShowMobileContactReq extends CommonReq implements Serializable{
    public String deviceId;
}
