/*
 * Contact search request holding the search text and a scheme string, on top of CommonReq.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.CommonReq;

import java.io.Serializable;

public class SearchContactReq extends CommonReq implements Serializable{
    public String searchString;
    public String scheme;
}
