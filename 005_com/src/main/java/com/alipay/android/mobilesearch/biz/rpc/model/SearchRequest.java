package com.alipay.android.mobilesearch.biz.rpc.model;

import java.io.Serializable;

/**
 * One search RPC request of the older search screen: the query, where it came from, the page
 * wanted and the server's searchParams of the previous page.
 */
public class SearchRequest implements Serializable {
    public String query;
    public String actionSrc;
    public String sessionId;
    public String searchSrc;
    public String location;
    public int size;
    public int start;
    public String trace;
    public String queryIndex;
    public String groupIn;
    public String searchParams;
    public String clientOs;
    public String clientVersion;
    public String birdParams;
}
