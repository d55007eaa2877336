/*
 * Runs the goods buy call for GoodsPurchaseActivity: doRequest sends the GoodsBuyReq passed from
 * requestBuy through the activity's goodsFacade. onResult broadcasts a trade status change before
 * handing the response to startCashier, which ignores a null response.
 */
package com.alipay.mobile.mob.components.goods;

import android.app.Activity;

import com.alipay.barcodeprod.biz.service.impl.gw.paipai.goods.GoodsBuyReq;
import com.alipay.barcodeprod.biz.service.impl.gw.paipai.goods.GoodsBuyRes;
import com.alipay.phone.scancode.util.RpcTask;

final class BuyTask
	extends RpcTask
{

	final GoodsPurchaseActivity activity;

	BuyTask(final GoodsPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object doRequest(Object object) {
		GoodsBuyReq request = (GoodsBuyReq) object;
		return activity.goodsFacade.buy(request);
	}

	@Override
	public final Activity getActivity() {
		return activity;
	}

	@Override
	public final void onResult(Object result) {
		GoodsBuyRes buyRes = (GoodsBuyRes) result;
		GoodsPurchaseActivity.sendTradeStatusBroadcast();
		activity.startCashier(buyRes);
	}

}
