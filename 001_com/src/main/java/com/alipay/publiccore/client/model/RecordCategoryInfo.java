/*
 * Groups the records of one category with its name, code and show type; records starts as an empty
 * ArrayList so callers can add without a null check, and nothing here keeps totalNum equal to
 * records.size().
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordCategoryInfo extends ToString implements Serializable {
    
    /**
     * 该分类返回的记录数
     */
    public int                totalNum;
    
    /**
     * 分类名称
     */
    public String             categoryName;
    
    /**
     * 业务类型
     */
    public String             categoryCode;
    
    /**
     * 展示方式
     */
    public String             showType;
    
    /**
     * 记录信息
     */
    public List<RecordInfo>   records = new ArrayList<RecordInfo>();

}
