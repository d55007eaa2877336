package com.alipay.android.mobilesearch.biz.rpc.model;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a search result: its id and name, its hits, how many it holds, whether more pages
 * follow, and the link of its more item.
 */
public class GroupRecord implements Serializable {
    public String groupId;
    public String groupName;
    public int count;
    public boolean hasMore;
    public String moreLinkName;
    public String moreLinkUrl;
    public List<Hit> hits;
}
