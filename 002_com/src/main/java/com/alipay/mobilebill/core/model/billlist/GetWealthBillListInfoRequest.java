/*
 * Paged list request that adds a category, a page type, a paging condition and a raw extra-info
 * map to the fields of the common-service BaseRequest.
 */
package com.alipay.mobilebill.core.model.billlist;

import com.alipay.mobilebill.common.service.model.req.BaseRequest;
import com.alipay.mobilebill.common.service.model.resp.PagingCondition;

import java.io.Serializable;
import java.util.Map;

public class GetWealthBillListInfoRequest extends BaseRequest implements Serializable {

    public String            category;
    /**
     *页面使用
     */
    public String            pageType;
    /**
     * Each instance gets its own PagingCondition, so paging is not null after construction unless
     * it is reassigned.
     */
    public PagingCondition   paging = new PagingCondition();
    public Map               extInfos;

    public GetWealthBillListInfoRequest() {
        super();
        // A new request asks for category ALL unless the caller overwrites it.
        category = "ALL";
    }
}
