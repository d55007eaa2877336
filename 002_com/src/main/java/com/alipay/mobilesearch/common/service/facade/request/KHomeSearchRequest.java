/*
 * A SearchRequest with added fields: an int page number, an int aggregation type, a partner id, a
 * service district and location, a map range, categories and tags.
 */
package com.alipay.mobilesearch.common.service.facade.request;

import java.io.Serializable;

public class KHomeSearchRequest extends SearchRequest implements Serializable {
    public int pageNo;
    public int partnerAggType;
    public String partnerId;
    public String serviceDistrict;
    public String serviceLocation;
    public String mapRange;
    public String categories;
    public String tags;
}
