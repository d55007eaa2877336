/*
 * One product linked from a news item: code, name, jump URI, change as a string and integer color
 * codes.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.model;

import java.io.Serializable;

public class ProdNewsProductItem implements Serializable {

    /** 
     * 产品ID
     */
    public String productCode;
    
    /** 
     * 产品名
     */
    public String name;
    
    /** 
     * 产品跳转Url
     */
    public String actionUri;
    
    /** 
     * 涨跌幅
     */
    public String chg;
    
    /** 
     * 颜色字段，0白色；1红色；2绿色；
     */
    public int seeUp;
    /**
     * Like seeUp, a plain int that is 0 when unset.
     */
    public int seeDown;

}
