/*
 * Response callback for the report view whose success, failure and exception handlers all do
 * nothing, so the outcome of a request using it is discarded.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;

final class EmptyResponseCallback implements ResponseCallBack {
	final AFWStockDetailReportView reportView;

	EmptyResponseCallback(AFWStockDetailReportView layout) {
		this.reportView = layout;
	}

	public final void onSuccess(Object result) {
	}

	public final void onFail(Object result) {
	}

	public final void onException(Exception e, RpcTask task) {
	}
}
