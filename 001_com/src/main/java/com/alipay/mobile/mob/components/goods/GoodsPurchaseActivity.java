/*
 * Concrete purchase screen: it supplies the layout, and its requestBuy starts a BuyTask that calls
 * the goods buy service and passes the result to the cashier. The base onCreate runs first, so the
 * views and goods are set up before goodsFacade and buyTask are created here. Both are created
 * even when the goods data parsed to null.
 */
package com.alipay.mobile.mob.components.goods;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.barcodeprod.biz.service.impl.gw.paipai.goods.GoodsBuyReq;
import com.alipay.barcodeprod.biz.service.impl.gw.paipai.goods.PaiGoodsFacade;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.phone.scancode.c.ScanIdRes;
import com.alipay.phone.scancode.c.ScanLayoutRes;
import com.alipay.phone.scancode.util.BehaviourLogger;
import com.alipay.phone.scancode.util.RpcAsyncTask;
import com.alipay.phone.scancode.util.RpcTask;

public class GoodsPurchaseActivity
	extends BaseGoodsPurchaseActivity
{

	PaiGoodsFacade goodsFacade;

	private BuyTask buyTask;

	@Override
	protected final void initContentView() {
		setContentView(ScanLayoutRes.goods_purchase_form);
	}

	@Override
	protected final void requestBuy() {
		// Ignores the tap while an earlier request's async task is still pending or running, so
		// only one buy request is in flight; with no task yet, or one whose status is FINISHED, a
		// new one starts.
		RpcTask task = this.buyTask;
		if (task.asyncTask != null && task.asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
			return;
		}
		GoodsBuyReq request = new GoodsBuyReq();
		request.goodscode = goods.goodsCode;
		task.showProgress = true;
		task.asyncTask = new RpcAsyncTask(task, (byte) 0);
		// executeOnExecutor is only available from API level 11
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { request });
			return;
		}
		task.asyncTask.execute(new Object[] { request });
	}

	@Override
	protected final void initViews() {
		super.initViews();
		this.origPriceView = (TextView) findViewById(ScanIdRes.origPrice);
		this.discountDescView = (TextView) findViewById(ScanIdRes.discountDesc);
		this.discountSection = findViewById(ScanIdRes.discountSection);
		// Enabled here; startCashier disables it once a buy result arrives.
		this.nextButton.setEnabled(true);
	}

	@Override
	protected final void showGoodsInfo() {
		super.showGoodsInfo();
		if (TextUtils.isEmpty(goods.originalPrice)) {
			discountSection.setVisibility(View.GONE);
		} else {
			discountSection.setVisibility(View.VISIBLE);
			origPriceView.setText(goods.originalPrice);
			discountDescView.setText(goods.discountDesc);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Logged after super.onBackPressed, as a click on the back icon.
		BehaviourLogger.log(this, BehaviourIdEnum.CLICKED, null, "GoodsPurchaseActivity", "backIcon");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Proxy for the goods service that BuyTask.doRequest calls.
		goodsFacade = ((RpcService)mApp.getServiceByInterface(RpcService.class.getName())).getRpcProxy(PaiGoodsFacade.class);
		buyTask = new BuyTask(this);
		BehaviourLogger.log(this, BehaviourIdEnum.OPENPAGE, "GoodsPurchaseActivity", null,null);
	}

}
