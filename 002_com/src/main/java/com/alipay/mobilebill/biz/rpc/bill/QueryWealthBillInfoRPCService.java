/*
 * Groups the bill RPC calls for list, detail, contact actions, deletion and two date-based list
 * queries. Each method takes one request object and returns one result object. No state is shared
 * between the calls.
 */
package com.alipay.mobilebill.biz.rpc.bill;

import com.alipay.mobilebill.biz.bill.model.billdetail.GetBillDetailRequest;
import com.alipay.mobilebill.biz.bill.model.billdetail.WBillDetailInfo;
import com.alipay.mobilebill.biz.bill.model.contact.ContactActionRequest;
import com.alipay.mobilebill.biz.rpc.bill.request.BillListByDayReq;
import com.alipay.mobilebill.biz.rpc.bill.request.QueryBillListByDateReq;
import com.alipay.mobilebill.biz.rpc.bill.response.BillListByDayResult;
import com.alipay.mobilebill.biz.rpc.bill.response.QueryBillListByDateResult;
import com.alipay.mobilebill.core.model.billlist.DeleteBillInfoRequest;
import com.alipay.mobilebill.core.model.billlist.GetWealthBillListInfoRequest;
import com.alipay.mobilebill.core.model.wealth.CommonResult;
import com.alipay.mobilebill.core.model.wealth.WBillListInfo;
import com.alipay.mobilebill.core.model.wealth.WContactActionResult;

/**
 * 账单
 */
public interface QueryWealthBillInfoRPCService {
	
	WBillListInfo getWealthBillListInfo(GetWealthBillListInfoRequest getWealthBillListInfoRequest);
	
	WBillDetailInfo getBillDetailInfo(GetBillDetailRequest getBillDetailRequest);
	
	WContactActionResult getContactActionInfo(ContactActionRequest contactActionRequest);
	
	/**
	 * Deletion answers with the generic CommonResult rather than a bill-specific result type.
	 */
	CommonResult deleteBillInfo(DeleteBillInfoRequest deleteBillInfoRequest);

    /**
     * Pages by date, using the page number and page size carried in QueryBillListByDateReq.
     */
    QueryBillListByDateResult queryWealthBillListByDate(QueryBillListByDateReq queryBillListByDateReq);

    /**
     * Positions the list by a baseline date plus an offset instead of page numbers.
     */
    BillListByDayResult queryBillListByDay(BillListByDayReq billListByDayReq);
}
