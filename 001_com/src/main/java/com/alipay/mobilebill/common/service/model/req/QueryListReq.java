/*
 * Request for a bill list query, adding filters, a month-separator switch, paging and a free-form
 * string map to the inherited user and client fields.
 */
package com.alipay.mobilebill.common.service.model.req;

import com.alipay.mobilebill.common.service.model.resp.PagingCondition;

import java.io.Serializable;
import java.util.Map;

public class QueryListReq
        extends BaseRequest
        implements Serializable {

    public String category;
    public String pageType;
    public boolean needMonthSeparator;
    public PagingCondition paging;
    public String searchKeyWords;
    public Map<String, String> extInfos;

}
