/*
 * Paged result that adds a raw resultList, a hasNext flag, a total count and a boxed lastFlag to
 * the fields inherited from CommonResult.
 */
package com.alipay.secuprod.biz.service.gw.community.result.feed;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class PagingFeedViewItemGwResult extends CommonResult implements Serializable {
    
    public boolean hasNext;
    public int totalCount;
    public List resultList;
    public Long lastFlag;

}
