/*
 * Debounced click handler for a VoucherItemSegment. It reads the segment's package-private
 * favorite panel field and forwards taps on that panel to onAddVoucherToFavorites.
 */
package com.alipay.android.phone.wallet.o2ointl.holder;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.util.DisplayUtils;

class VoucherItemSegment$VoucherItemOnClickListener implements OnClickListener {
	final VoucherItemSegment segment;
	VoucherItemSegment$VoucherItemOnClickListener(VoucherItemSegment segment) {
		this.segment = segment;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	@Override
	public void onClick(View v) {
		if (DisplayUtils.isFastClick()) {
			return;
		}
		// Uses an identity comparison, so clicks from any other view are ignored.
		if (v == segment.mShopVoucherFavoriteActionPanel) {
			segment.onAddVoucherToFavorites(v);
		}
	}
}
