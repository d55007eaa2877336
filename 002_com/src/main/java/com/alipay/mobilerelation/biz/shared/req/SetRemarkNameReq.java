/*
 * Request carrying one remark name string on top of SimpleCommonReq's fields.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.SimpleCommonReq;

import java.io.Serializable;

public class SetRemarkNameReq extends SimpleCommonReq implements Serializable {
    public String remarkName;
}
