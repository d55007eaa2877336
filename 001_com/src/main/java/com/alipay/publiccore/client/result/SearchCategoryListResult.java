package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.RecordCategoryInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据关键字搜索类目列表
 * 
 * 
 */
public class SearchCategoryListResult extends PublicResult implements Serializable {

    /**
     * 搜索的关键字
     */
    public String              keyword;

    /**
     * 分类列表
     */
    public List<RecordCategoryInfo> categories = new ArrayList<RecordCategoryInfo>();
}
