/*
 * Extends CommonResult with a hasMore flag and a raw List of bill items whose element type is
 * unchecked.
 */
package com.alipay.mobilebill.biz.rpc.bill.response;

import com.alipay.mobilebill.core.model.wealth.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 查询流水时返回的结果.
 */

public class QueryBillListByDateResult extends CommonResult implements Serializable{

    public boolean hasMore;
    public List billListItems;
}
