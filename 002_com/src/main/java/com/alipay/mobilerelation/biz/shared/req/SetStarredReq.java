/*
 * Request holding one starred flag on SimpleCommonReq; a new instance holds false.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.SimpleCommonReq;

import java.io.Serializable;

public class SetStarredReq extends SimpleCommonReq implements Serializable {
    public boolean starred;
}
