package com.alipay.android.mobilesearch.biz.rpc.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The answer to one search RPC: the query it answers, the group records with their hits, the
 * server's group order ("a,b") and the searchParams to send with the next page.
 */
public class SearchResult implements Serializable {
    public String resultCode;
    public String resultMsg;
    public String query;
    public String searchId;
    public String bucketId;
    public String sort;
    public String searchParams;
    public List<GroupRecord> groupRecords = new ArrayList<GroupRecord>();
}
