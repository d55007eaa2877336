package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索相关请求
 * 
 * 
 */
public class SearchReq extends ToString implements Serializable {

    /**
     * 操作类型(参见SearchOperation)
     */
    public String operation;

    /**
     * 搜索关键词
     */
    public String keyword;

    /**
     * 上次翻页key
     */
    public String lastId;

    /**
     * 每页数量
     */
    public int    pageSize = 20;

    /**
     * 操作来源
     */
    public String sourceTag;

    /**
     * 额外信息
     */
    public Map<String, String> extInfo = new HashMap<String, String> ();

    /**
     * 代表当前是该公众号的第几页
     */
    public int pageNum;
}
