/*
 * One group of search hits, with its Hit list, two counts, a more-results flag, identity and
 * template strings, link fields and debug or trace text. Nothing here keeps count or totalCount in
 * step with hits.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GroupRecord extends ToString implements Serializable {
    public int count;
    public String debugTrace;
    public String dtLogMonitor;
    public String error;
    public Map<String, String> ext;
    public List<Hit> hits;
    public String key;
    public String moreLinkName;
    public String moreLinkUrl;
    public String queryTips;
    public String rewriteQuery;
    public String traceInfo;
    public int totalCount;
    public boolean hasMore;
    public String groupId;
    public String groupName;
    public String templateId;
    public String templateJson;
}
