/*
 * Request holding a single blacked flag on top of SimpleCommonReq; a new instance holds false.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.SimpleCommonReq;

import java.io.Serializable;

public class SetBlackedReq  extends SimpleCommonReq implements Serializable {
    public boolean blacked;
}
