/*
 * One express news entry: id, publish time as a long, text and a red-highlight flag, extending the
 * shared ToString base.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class ProdExpressItem extends ToString implements Serializable {

    /** 
     * 快讯id
     */
    public String expId;

    /** 
     * 发布时间
     */
    public long publishtime;
    
    /** 
     * 快讯内容
     */
    public String content;

    /**
     * 是否标红
     */
    public boolean needRed;

}
