/*
 * Queries assets for a fund code, with pageSize defaulting to 20.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class MyAssetQueryRequest
extends ToString
implements Serializable {
    public String fundCode;
    public int pageSize = 20;
}
