/*
 * Asks for extra data on listed news ids under a product index; indexType defaults to "CHANNEL",
 * while the name and list start null.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.request.channelnews;

import java.io.Serializable;
import java.util.List;

public class ProdNewsExtDataRequest implements Serializable {
    
    /** 
     * 产品索引名
     */
    public String indexName;
    
    /** 
     * 产品索引类型 
     */
    public String indexType = "CHANNEL";
    
    /** 
     * 资讯Id列表
     */
    public List newsIdList;
    
}
