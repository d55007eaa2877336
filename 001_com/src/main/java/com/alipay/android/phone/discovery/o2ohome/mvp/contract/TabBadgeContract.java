package com.alipay.android.phone.discovery.o2ohome.mvp.contract;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Groups the presenter and view interfaces for the tab badge.
 */
public class TabBadgeContract {

	public TabBadgeContract() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
