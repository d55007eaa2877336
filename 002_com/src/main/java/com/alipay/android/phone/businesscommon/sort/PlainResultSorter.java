/*
 * Sorter that is switched off. Because isEnabled returns false, ResultSorter.sort leaves the
 * results as they are and never calls prepare or the comparator.
 */
package com.alipay.android.phone.businesscommon.sort;

import java.util.Comparator;
import java.util.List;

/**
 * 不启用任何排序的结果排序器
 */
public final class PlainResultSorter extends ResultSorter {

	@Override
	protected final boolean isEnabled() {
		return false;
	}

	@Override
	protected final void prepare(List<IndexedSortModel> models) {
	}

	private Comparator<IndexedSortModel> comparator = new NullComparator(this);

	@Override
	protected final Comparator<IndexedSortModel> getComparator() {
		return comparator;
	}
}
