/*
 * Requests one page of a channel's articles, keyed by channel id and a paging flag taken from the
 * last article.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.request.channelnews;

import java.io.Serializable;

public class ChannelArticleRequest implements Serializable {
	public String clientNoCache;

	public String channelId;
	
	/** 分页拉取定位标记,以最后一条文章的参数为准*/
	public String requestFlag;
	public boolean requestFlagFromRecommend = false;
	/** 推荐频道是否拉取降级流 */
	public boolean requestPosition = false;

    public Long lastQuotationGetTimeStamp=null;
    
    /**
     * The page size defaults to 10 items per request.
     */
    public int size = 10;
    /**  打点的scene */
    public String scene;
    
    /**
     * clientNoCache starts as the string "0"; the other fields keep their declared defaults.
     */
    public ChannelArticleRequest(){
    	this.clientNoCache = "0";
    }	
}
