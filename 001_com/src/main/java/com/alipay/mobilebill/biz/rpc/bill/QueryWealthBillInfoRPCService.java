/*
 * Remote service with six signed bill operations, each taking one request object: a list query,
 * single-bill detail, contact action lookup, deletion, and list queries by date and by day. The
 * OperationType string on each method names the remote operation it calls. Four of the six replies
 * are CommonResult or a subclass of it.
 */
package com.alipay.mobilebill.biz.rpc.bill;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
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

public interface QueryWealthBillInfoRPCService {

	@OperationType("alipay.mobile.bill.getWealthBillListInfo")
	@SignCheck
	public WBillListInfo getWealthBillListInfo(GetWealthBillListInfoRequest request);
	
	/**
	 * Returns WBillDetailInfo, so the status, trace and detail areas all arrive in one reply.
	 */
	@OperationType("alipay.mobile.bill.getWealthBillDetailInfo")
	@SignCheck
	public WBillDetailInfo getBillDetailInfo(GetBillDetailRequest request);
	
	@OperationType("alipay.mobile.bill.getWealthContactActionInfo")
	@SignCheck
	public WContactActionResult getContactActionInfo(ContactActionRequest request);
	
	/**
	 * The reply is a bare CommonResult, so a deletion reports only the shared result fields.
	 */
	@OperationType("alipay.mobile.bill.deleteWealthBillInfo")
	@SignCheck
	public CommonResult deleteBillInfo(DeleteBillInfoRequest request);

	/**
	 * The reply holds a flat list of WealthBillListItem plus a hasMore flag.
	 */
	@OperationType("alipay.mobile.bill.queryWealthBillListByDate")
	@SignCheck
	public QueryBillListByDateResult queryWealthBillListByDate(QueryBillListByDateReq request);

	/**
	 * This reply instead groups its results as a list of BillListOneDay entries.
	 */
	@OperationType("alipay.mobile.bill.queryWealthBillListByDay")
	@SignCheck
	public BillListByDayResult queryBillListByDay(BillListByDayReq request);
}
