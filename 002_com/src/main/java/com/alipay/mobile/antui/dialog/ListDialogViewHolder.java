/*
 * Holds the views of one list-dialog row so the adapter can reach them without looking them up
 * again; the byte constructor only calls the private one.
 */
package com.alipay.mobile.antui.dialog;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.common.AUCheckIcon;

final class ListDialogViewHolder {
	RelativeLayout bgView;
	ImageView iconView;
	TextView titleView;
	AUCheckIcon stateIcon;

	private ListDialogViewHolder() {
	}

	ListDialogViewHolder(byte unused) {
		this();
	}
}
