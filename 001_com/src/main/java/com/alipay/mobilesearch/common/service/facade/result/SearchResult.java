/*
 * Carries the outcome of a search call on top of BaseResult: the query and context, the search,
 * session and request ids, sort, tab, bucket and parameter strings, and the returned menu groups
 * and grouped records. All fields are public and unset until assigned.
 */
package com.alipay.mobilesearch.common.service.facade.result;

import com.alipay.mobilesearch.common.service.facade.domain.BaseResult;
import com.alipay.mobilesearch.common.service.facade.domain.GroupRecord;
import com.alipay.mobilesearch.common.service.facade.domain.MenuGroup;

import java.io.Serializable;
import java.util.List;

public class SearchResult extends BaseResult implements Serializable {
    public String query;
    public String context;
    public String searchId;
    public String sessionId;
    public String requestId;
    public String dtLogMonitor;
    public String sort;
    public String tab;
    public String bucketId;
    public String searchParams;
    public List<MenuGroup> menuGroups;
    public List<GroupRecord> groupRecords;
}
