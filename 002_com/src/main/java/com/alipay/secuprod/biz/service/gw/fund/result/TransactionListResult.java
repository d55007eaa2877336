package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 分页交易列表
 */
public class TransactionListResult extends CommonResult implements Serializable {

    /**
     * 交易列表
     */
    public List               transactions;

    /**
     * 总页数
     */
    public int                totalPages       = 0;

    /**
     * 总记录数
     */
    public int                totalItems       = 0;

    /**
     * 当前页码
     */
    public int                currentPage      = 1;

    /**
     * 每页的条数
     */
    public int                itemsPerPage     = 20;

}
