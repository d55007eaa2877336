/*
 * Holds the five child views of a bill row, which BillAdapter looks up once and keeps in the row's
 * tag, plus the adapter that built it.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APTextView;

public final class BillViewHolder
	extends BaseHolder {
	ImageView iconView;
    APTextView nameView;
    APTextView statusView;
    APTextView createTimeView;
    APTextView feeView;

	final BillAdapter owner;

	public BillViewHolder(BillAdapter billAdapter, View view) {
		super(view);
		owner = billAdapter;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
