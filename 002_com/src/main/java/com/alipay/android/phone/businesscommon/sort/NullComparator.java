/*
 * Reports every pair as equal; because Collections.sort is stable, the input order is kept.
 */
package com.alipay.android.phone.businesscommon.sort;

import java.util.Comparator;

final class NullComparator implements Comparator<IndexedSortModel> {
	private final PlainResultSorter sorter;

	NullComparator(PlainResultSorter sorter) {
		this.sorter = sorter;
	}

	public final int compare(IndexedSortModel lhs, IndexedSortModel rhs) {
		return 0;
	}
}
