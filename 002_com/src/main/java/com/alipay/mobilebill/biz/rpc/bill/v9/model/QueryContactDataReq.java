/*
 * Extends the contact base request with paging, filtering and scene fields. Paging starts at
 * pageNum 1 with 50 per page. startTime stays 0 for the first page and is later set from the
 * previous page's timestamp.
 */
package com.alipay.mobilebill.biz.rpc.bill.v9.model;

import java.util.List;
import java.util.Map;

/**
 * QueryContactDataReq
 */
public class QueryContactDataReq extends QueryContactBaseReq {

    /**
     * 查询过滤列表
     */
    public String filter;

    /**
     * 当前页，从1开始
     */
    public int pageNum = 1;

    /**
     * 页大小，默认50
     */
    public int pageSize = 50;

    /**
     * 查询场景
     */
    public String scene;

    /**
     * 上一页查询出的时间戳
     * 首页为0(默认)
     */
    public long startTime = 0;

    /**
     * 扩展字段
     */
    public Map extendField;

    /**
     * 账单所属 bizType
     */
    public List bizSubtypes;

    /**
     * v8场景相关
     */
    public String oppositeInfo;
    public int apiVersion = 0;
}
