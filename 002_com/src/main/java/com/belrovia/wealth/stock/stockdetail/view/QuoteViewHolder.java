/*
 * Plain holder of one quote row's name, time, price, change, rate and icon views, filled and read
 * by other code in this package.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.belrovia.wealth.stock.common.autofit.AutofitTextView;

final class QuoteViewHolder {
	AutofitTextView nameText;
	TextView timeText;
	AutofitTextView priceText;
	TextView changeText;
	TextView rateText;
	ImageView icon;
}
