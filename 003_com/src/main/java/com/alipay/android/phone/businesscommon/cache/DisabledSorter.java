/*
 * A ResultSorter that switches sorting off: because isEnabled returns false, sortResults returns
 * at once and leaves the list untouched, so prepareItems and the comparator are never reached
 * through it.
 */
package com.alipay.android.phone.businesscommon.cache;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Comparator;
import java.util.List;

/**
 * 未启用时排序接口
 * 
 */
public final class DisabledSorter extends ResultSorter {

	public DisabledSorter() {
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	protected final boolean isEnabled() {
		return false;
	}

	@Override
	protected final void prepareItems(List<RankItem> items) {
	}

	private Comparator<RankItem> comparator = new DisabledComparator(this);

	@Override
	protected final Comparator<RankItem> getComparator() {
		return comparator;
	}
}
