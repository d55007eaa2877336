/*
 * The serializable base of the request classes here. It holds the query text, an int size,
 * location and city, session, search and trace ids, and the caller's uid. SearchRequest and
 * SuggestRequest extend it.
 */
package com.alipay.mobilesearch.common.service.facade.request;

import com.alipay.mobilesearch.common.service.facade.domain.ToString;

import java.io.Serializable;

public class BaseRequest extends ToString implements Serializable {
    public String actionSrc;
    public String currentCity;
    public String groupIn;
    public String location;
    public String noTokens;
    public String query;
    public String queryIndex;
    public String searchId;
    public String searchSrc;
    public String sessionId;
    public int size;
    public String trace;
    public String uid;
}
