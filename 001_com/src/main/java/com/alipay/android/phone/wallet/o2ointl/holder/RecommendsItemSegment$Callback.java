package com.alipay.android.phone.wallet.o2ointl.holder;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Called only for MODE_MENUS items, when the row is tapped.
 */
public interface RecommendsItemSegment$Callback {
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
	 * 菜品被点击
	 */
	void onRecommendsImageClick(RecommendsItemSegment item);
}
