/*
 * Holds one promotional message with a title, content text and a url; unlike most sibling models,
 * it does not extend ToString.
 */
package com.alipay.secuprod.biz.service.gw.quotation.model;

import java.io.Serializable;

public class MarketPromotionMessage implements Serializable{
    
    /**
     * 内容
     */
    public String content;
        
    /**
     * 标题
     */
    public String title;

    /**
     * url
     */
    public String url;
	
}
