package com.alipay.android.phone.discovery.o2ohome.mvp.contract;

import com.alipay.android.hackbyte.ClassVerifier;

public class TabNameContract {
	public static final String TAG = "TabNameContract";
	/**
	 * Global config key read by TabNameModelImpl.parseConfig for the tab name and icon style.
	 */
	public static final String CONFIG_TAB_CHANGE_IMG = "O2O_INLAND_TAB_CHANGE_IMG";

	public TabNameContract() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
