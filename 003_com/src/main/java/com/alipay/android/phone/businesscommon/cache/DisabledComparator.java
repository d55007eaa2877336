package com.alipay.android.phone.businesscommon.cache;

import java.util.Comparator;

/**
 * Treats every pair as equal, so a stable sort keeps the input order.
 */
final class DisabledComparator implements Comparator<RankItem> {

	final DisabledSorter outer;

	DisabledComparator(DisabledSorter outer) {
		this.outer = outer;
	}

	@Override
	public final int compare(RankItem lhs, RankItem rhs) {
		return 0;
	}
}
