/*
 * Serializable reply of queryWealthBillListByDate, adding a WealthBillListItem list and the
 * hasMore flag to CommonResult.
 */
package com.alipay.mobilebill.biz.rpc.bill.response;

import com.alipay.mobilebill.core.model.wealth.CommonResult;
import com.alipay.mobilebill.core.model.wealth.WealthBillListItem;

import java.io.Serializable;
import java.util.List;

public class QueryBillListByDateResult extends CommonResult implements Serializable {
    public List<WealthBillListItem> billListItems;
    public boolean hasMore;
}
