/*
 * Connects the trade-record screen to the refresh-and-load-more controller. exec fetches one page
 * of fund bills for the record type passed as the first extra argument, and the accessors read
 * paging data and list data from the inherited rpcResult field. onFinishInUi updates the screen
 * when a query returns. Each accessor casts rpcResult to FundBillQueryResult, so they are only
 * meaningful once a result of that type is stored there.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.fund.util.RecordTypeEnum;
import com.alipay.mobile.wealth.common.component.RefreshAndLoadMoreViewController;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundBillQueryResult;

import java.util.List;

final class TradeRecordRpcWrapper extends RefreshAndLoadMoreViewController.RpcWrapper {
	
	final FundTradeRecordActivity activity;
	
	TradeRecordRpcWrapper(FundTradeRecordActivity activity, RefreshAndLoadMoreViewController controller) {
		super(controller);
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public Object exec(int page, Object[] objects) {
		// objects[0] must be the RecordTypeEnum being queried; its code string is passed to
		// queryFundBill2 along with the page number.
		RecordTypeEnum queryRecordType = (RecordTypeEnum) objects[0];
		return activity.transferAdapter.queryFundBill2(page, queryRecordType.code);
	}

	@Override
	public boolean isBizSuccess() {
		// Besides the success flag, result codes 1601 and 1693 also count as business success, so
		// those responses are handled as normal pages rather than errors. A null result never
		// counts as success.
		return rpcResult != null
				&& (((FundBillQueryResult) rpcResult).success
				|| StringUtils.equals("1601", ((FundBillQueryResult) rpcResult).resultCode)
				|| StringUtils.equals("1693", ((FundBillQueryResult) rpcResult).resultCode));
	}

	@Override
	protected int getCurrentPage() {
		// This and the accessors below cast rpcResult directly, so rpcResult must hold a non-null
		// FundBillQueryResult when they are called.
		return ((FundBillQueryResult) rpcResult).currentPage;
	}

	@Override
	protected int getTotalPage() {
		return ((FundBillQueryResult) rpcResult).totalPage;
	}

	@Override
	protected String getResultView() {
		return ((FundBillQueryResult) rpcResult).resultView;
	}

	@Override
	protected List getListData() {
		return ((FundBillQueryResult) rpcResult).fundTradeRecordList;
	}
	
	@Override
	public void onFinishInUi(Object result, int page, Object[] objects) {
		FundBillQueryResult queryResult = (FundBillQueryResult) result;
		activity.loadingLayout.setVisibility(View.GONE);
		RecordTypeEnum queryRecordType = (RecordTypeEnum) objects[0];
		// updateTypeStatus receives "false" for the queried type whether or not that type is still
		// the one shown.
		activity.updateTypeStatus(queryRecordType, "false");
		// A response for a type the user has since switched away from changes no empty tip, so an
		// older, slower query cannot overwrite the current view.
		if (queryRecordType == activity.recordType && queryResult != null) {
			String resultView = null;
			// The server's resultView is passed on only for code 1601, or for code 1693 while the
			// freeze type is selected; in every other case showEmptyTip receives null.
			if (StringUtils.equals("1601", ((FundBillQueryResult) rpcResult).resultCode)
					|| (StringUtils.equals("1693", ((FundBillQueryResult) rpcResult).resultCode) && activity.recordType == RecordTypeEnum.FREEZE)) {
				resultView = ((FundBillQueryResult) rpcResult).resultView;
			}
			activity.showEmptyTip(resultView);
		}
	}
}
