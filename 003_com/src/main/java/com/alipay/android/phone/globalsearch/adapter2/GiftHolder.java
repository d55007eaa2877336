/*
 * Holder that caches a gift row's icon and name views along with its GiftAdapter. Divider toggling
 * is inherited from BaseHolder.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class GiftHolder extends BaseHolder {
	final GiftAdapter adapter;
	APImageView icon;
	APTextView name;

	public GiftHolder(GiftAdapter adapter, View footer) {
		super(footer);
		this.adapter = adapter;
	}
}
