/*
 * Requests a news list by index name and type, paged by the previous cursor; all three fields
 * start null.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.request.channelnews;

import java.io.Serializable;

public class ProdNewsListRequest implements Serializable {
    
    /** 
     * 产品索引名
     */
    public String indexName;
    
    /** 
     * 产品索引类型
     */
    public String indexType;
    
    /** 
     * 上次请求的游标
     */
    public String lastFlag;
    
}
