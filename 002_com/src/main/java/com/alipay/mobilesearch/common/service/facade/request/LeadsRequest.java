/*
 * A SearchRequest with added lead filters: card numbers, staff and principal ids, categories,
 * cities, brand, name, tags and several status values. The array and boxed fields start null, and
 * null is distinct from an empty array.
 */
package com.alipay.mobilesearch.common.service.facade.request;

import java.io.Serializable;

public class LeadsRequest extends SearchRequest implements Serializable {
    public Long agentAlipayCardNo;
    public String[] alipayCardNos;
    public String[] assignAlipayStaffIds;
    public Long[] assignPrincipalIds;
    public String brandName;
    public Long[] categoryIds;
    public String claimStatus;
    public Long[] cityCodes;
    public String name;
    public String shopTags;
    public Integer shopStatus;
    public String[] signAuditStatuss;
    public String signStatus;
}
