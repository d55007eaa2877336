/*
 * Holds references to one detail row's header, price, change, rate, volume, split, bottom,
 * divider, time and loading views; other code in this package sets and reads the fields.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

final class DetailViewHolder2 {
	APRelativeLayout headerLayout;
	TextView titleText;
	APRelativeLayout priceLayout;
	APTextView priceText;
	APTextView changeText;
	APTextView rateText;
	APTextView volumeText;
	StockSplitView splitView;
	APRelativeLayout bottomLayout;
	APView divider;
	APTextView timeText;
	AFModuleLoadingView loadingView;

	private DetailViewHolder2() {
	}

	/**
	 * The byte argument is ignored; this package-visible constructor only reaches the private
	 * no-argument one.
	 */
	DetailViewHolder2(byte b) {
		this();
	}
}
