/*
 * Base screen for buying one scanned goods item. onCreate looks up the phone cashier service, lets
 * the subclass set the layout, binds the shared views, then parses the "bizData" extra into goods
 * and displays it. A next-button tap calls the subclass's requestBuy, and the buy result it later
 * obtains goes to startCashier, which boots the cashier with a PayResultCallback.
 */
package com.alipay.mobile.mob.components.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.barcodeprod.biz.service.impl.gw.paipai.goods.GoodsBuyRes;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrderExp;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.phone.scancode.c.ScanIdRes;
import com.alipay.phone.scancode.c.ScanStringRes;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseGoodsPurchaseActivity
	extends BaseActivity
{

	private static final String TAG = "BaseGoodsPurchaseActivity";

	protected Goods goods;

	protected APTitleBar titleBar;

	protected APTableView productNameTable;

	protected APTableView supplierNameTable;

	protected View nextButton;

	protected TextView priceView;

	protected TextView origPriceView;

	protected TextView discountDescView;

	protected View discountSection;

	private PhoneCashierServcie cashierService;

	/**
	 * A null result leaves the screen unchanged; otherwise the trade number and business types are
	 * copied into the cashier order.
	 */
	protected final void startCashier(GoodsBuyRes result) {
		if (result == null)
			return;
		// disable the next button
		nextButton.setEnabled(false);
		PhoneCashierOrderExp orderExp = new PhoneCashierOrderExp();
		orderExp.setOrderNo(result.tradeNo);
		orderExp.setBizType(result.bizType);
		orderExp.setBizSubType(result.subBizType);
		try {
			// When bizcontext does not parse as a JSON object, the error is logged and the order
			// is still booted, just without a business context.
			JSONObject json = new JSONObject(result.bizcontext);
			orderExp.setBizContext(json.toString());
		} catch (Exception ex) {
			Logger.e(TAG, ex.getMessage());
		}
		// Client environment sent with the order: the app's product version plus fixed appid and
		// system values.
		Map<String, String> map = new HashMap<String, String>();
		map.put("version", AppInfo.getInstance().getmProductVersion());
		map.put("appid", "alipay");
		map.put("system", "android");
		orderExp.setAppenv(map);
		cashierService.boot(orderExp, new PayResultCallback(this));
	}

	/**
	 * Static so BuyTask can call it through the class; sent via LocalBroadcastManager, so only
	 * receivers registered there in this process get it.
	 */
	protected static void sendTradeStatusBroadcast() {
		LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext())
			.sendBroadcast(new Intent("com.alipay.mobile.basebiz.TRADE_STATUS_CHANGED"));
	}

	/**
	 * Must set the layout; onCreate calls it before initViews looks up views in it.
	 */
	protected abstract void initContentView();

	protected abstract void requestBuy();

	/**
	 * Name rows allow up to five lines so long product and seller names wrap.
	 */
	protected void initViews() {
		this.titleBar = (APTitleBar) findViewById(ScanIdRes.goods_titlebar);
		this.titleBar.setBackButtonText(getString(ScanStringRes.scan_payee_alipay));
		this.productNameTable = (APTableView) findViewById(ScanIdRes.productNameTableView);
		this.productNameTable.getRightTextView().setSingleLine(false);
		this.productNameTable.getRightTextView().setMaxLines(5);
		this.supplierNameTable = (APTableView) findViewById(ScanIdRes.supplierNameTableView);
		this.supplierNameTable.getRightTextView().setSingleLine(false);
		this.supplierNameTable.getRightTextView().setMaxLines(5);
		this.nextButton = findViewById(ScanIdRes.nextBtn);
		this.priceView = (TextView) findViewById(ScanIdRes.price);
		this.origPriceView = (TextView) findViewById(ScanIdRes.origPrice);
		this.discountDescView = (TextView) findViewById(ScanIdRes.discountDesc);
		this.discountSection = findViewById(ScanIdRes.discountSection);

		nextButton.setOnClickListener(new BuyClickListener(this));
	}

	/**
	 * Needs a parsed goods. The discount section appears only with a non-empty originalPrice; an
	 * originalPrice of "" hides it.
	 */
	protected void showGoodsInfo() {
		priceView.setText(goods.price);
		if (TextUtils.isEmpty(goods.originalPrice)) {
			discountSection.setVisibility(View.GONE);
		} else {
			discountSection.setVisibility(View.VISIBLE);
			origPriceView.setText(goods.originalPrice);
			discountDescView.setText(goods.discountDesc);
		}
		productNameTable.setRightText(goods.goodsName);
		supplierNameTable.setRightText(goods.sellerName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cashierService = (PhoneCashierServcie) mApp.getMicroApplicationContext()
				.getExtServiceByInterface(PhoneCashierServcie.class.getName());
		initContentView();
		initViews();
		goods = JSON.parseObject(getIntent().getStringExtra("bizData"), Goods.class);
		// On a null result, an alert whose confirm button finishes the activity is shown instead
		// of the goods.
		if (goods == null) {
			alert("", getString(ScanStringRes.param_error), getText(ScanStringRes.confirm).toString(), new FinishClickListener(this), null, null);
			return;
		}
		showGoodsInfo();
	}
}
