/*
 * Carries the latest express id the client already holds, for a pull-down refresh.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.request.channelnews;

import java.io.Serializable;

public class ProdRefreshExpressRequest implements Serializable {
    
    /** 
     * 上次请求的快讯id
     */
    public String latestId;
    
}
