/*
 * Request setting a location as three separate strings: country, province and area.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.CommonReq;

import java.io.Serializable;

public class SetAreaReq extends CommonReq implements Serializable{
    public String country;
    public String province;
    public String area;
}
