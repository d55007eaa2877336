package com.alipay.mobilebill.biz.rpc.bill.request;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;

/**
 * 查询账单流水时使用（按天划分的账单流水展示）.
 */

public class QueryBillListByDateReq extends ToString implements Serializable{
    /**
     * 查询流水展示的后一天时间
     */
    public String date;
    /**
     * 当前页码，从1开始
     */
    public int pageNum = 1;
    /**
     * 每页加载多少条数据
     */
    public int pageSize = 20;
}
