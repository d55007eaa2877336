/*
 * Paged recommended-feed request with a size of 10 by default and a direction flag.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import com.alipay.mfinsnsprod.biz.service.gw.request.BaseRequest;

import java.io.Serializable;

public class RecommendFeedsRequest
    extends BaseRequest implements Serializable
{
    
    /**
     * Not final and never assigned, so it holds 0, the same value the direct field starts with.
     */
    public static int DIRECT_GET_OLD;
    
    public static final int DIRECT_GET_NEW = 1;
    
    public int size=10;
    
    public int direct;
    
    public String lastId;
    
}
