/*
 * Groups the records of one category under a code, name, count and show type.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordCategoryInfo extends ToString implements Serializable{

    /**
     * 权益类别码，包括pic/list/banner
     */
    public String categoryCode;

    /**
     * 权益类别名称
     */
    public String categoryName;

    /**
     * 权益数
     */
    public int totalNum;

    /**
     * 展示类型码
     */
    public String showType;

    /**
     * 权益列表
     */
    public List records = new ArrayList();

}
