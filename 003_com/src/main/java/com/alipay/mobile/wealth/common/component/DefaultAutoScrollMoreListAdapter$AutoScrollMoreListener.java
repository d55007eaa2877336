package com.alipay.mobile.wealth.common.component;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * The controller's constructor sets this. It decides between loading the next page and only
 * finishing the loading state.
 */
public abstract interface DefaultAutoScrollMoreListAdapter$AutoScrollMoreListener {
	public abstract void onAutoScrollMore();

	static Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
}
