/*
 * Page of contact data built on OperateRes. hasNext defaults to false and nextPageStartTime to 0,
 * so an unfilled response reads as the last page. nextPageStartTime feeds the request's startTime.
 */
package com.alipay.mobilebill.biz.rpc.bill.v9.model;

import com.alipay.mobilebill.common.service.model.resp.OperateRes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * QueryContactDataRes
 */
public class QueryContactDataRes extends OperateRes {
	
    /**
     * 联系人数据
     */
    public List contactList;

    /**
     * 是否有下一页
     */
    public boolean hasNext = false;

    /**
     * 下一页起始时间戳
     */
    public long nextPageStartTime = 0;

    /**
     * 跟进动作
     */
    public String followAction;

    /**
     * 扩展字段
     */
    public Map extendField;
    
    /**
     * Creates extendField eagerly so callers can add entries without a null check.
     */
    public QueryContactDataRes() {
        extendField = new HashMap();
    }
}
