package com.alipay.android.phone.wallet.o2ointl.holder;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oVoucher;

/**
 * Receives favorite taps. It is called only with a non-null voucher and when the row is not
 * loading.
 */
public interface VoucherItemSegment$Callback {
	Class sInjector = begin$sInjector();

	static Class begin$sInjector() {
		Class c;
		if (Boolean.TRUE) {
			c = String.class;
		} else {
			c = ClassVerifier.class;
		}
		return c;
	}

	/**
	 * 添加到收藏
	 */
	void onAddVoucherToFavorites(View v, O2oVoucher voucher);
}
