/*
 * Plain request bean naming one bill by business number and business type.
 */
package com.alipay.mobilebill.common.service.model.req.tag;

import com.alipay.mobilebill.common.service.model.req.BaseRequest;

public class QueryBillTagAndUserTagReq extends BaseRequest {
    public String bizInNo;
    public String bizType;

    public QueryBillTagAndUserTagReq() {
    }
}
