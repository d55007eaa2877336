/*
 * Orders contact results by field-rank bucket, then by recency within a bucket, then puts the
 * higher sortWeight and then the higher pkeyHash first.
 */
package com.alipay.android.phone.businesscommon.sort;

import com.alipay.android.phone.mobilesearch.model.SortModel;

import java.util.Comparator;

final class MatchComparator implements Comparator<SortModel> {
	private final ContactWeightMatcher matcher;
	private RecencyComparator helper;

	MatchComparator(ContactWeightMatcher contactWeightMatcher) {
		matcher = contactWeightMatcher;
	}

	public final int compare(SortModel lhs, SortModel rhs) {
		if (helper == null) {
			helper = new RecencyComparator(matcher.weightFactor);
		}
		int ret = 0;
		int lw = (int)(lhs.sortWeight / 1000); // 词组匹配权重
		int rw = (int)(rhs.sortWeight / 1000);
		// Results in different thousand buckets skip the recency check. Example: 2150 vs 1300
		// gives buckets 2 and 1, so sortWeight decides and 2150 comes first.
		ret = lw == rw ? helper.compareRecency(lhs, rhs) : 0;
		if (ret == 0) {
			ret = lhs.sortWeight < rhs.sortWeight ? 1 : lhs.sortWeight == rhs.sortWeight ? (lhs.pkeyHash < rhs.pkeyHash ? 1 : lhs.pkeyHash > rhs.pkeyHash ? -1 : 0) : -1;
		}
		return ret;
	}
}
