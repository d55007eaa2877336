package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.RecordInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表
 * 
 * 
 */
public class SearchListResult extends PublicResult implements Serializable {

    /**
     * 记录列表
     */
    public List<RecordInfo> records = new ArrayList<RecordInfo> ();

    /**
     *  空列表提示文案
     */
    public String           emptyDesc;

    /**
     * 搜索关键词，有热词传热词
     */
    public String           keyword;

    /**
     * 列表样式（使用SearchShowTypeEnum）
     */
    public String           showType;

    /**
     * 总数
     */
    public int              totalNum;
}
