package com.alipay.android.phone.businesscommon.cache;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.category.SearchConfig;
import com.alipay.android.phone.mobilesearch.model.SortModel;

import java.util.Comparator;

/**
 * 排序核心比较对象。
 */
public final class WeightComparator implements Comparator {

	private float baseWeight;

	public WeightComparator(float baseWeight) {
		this.baseWeight = baseWeight;
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * 权重等级相同时按最近使用时间比较。
	 */
	public final int compareRecency(SortModel left, SortModel right) {
		// compare recency
		if (SearchConfig.isUseTimeSort() && (int) (left.weight / baseWeight) == (int) (right.weight / baseWeight)) {
			// Reached only when time sort is on and both weights share a baseWeight level. With
			// baseWeight 10, weights 15 and 19 are both level 1. The newer time comes first, and
			// equal times compare as equal.
			if ((left.lastTime > 0) && (right.lastTime > 0)) {
				if (left.lastTime > right.lastTime) {
					// left压到right的前面
					return -1;
				} else if (left.lastTime < right.lastTime) {
					return 1;
				}
			} else if (left.lastTime > 0 && right.lastTime == 0) {
				return -1;
			} else if (left.lastTime == 0 && right.lastTime > 0) {
				return 1;
			}
		}
		return 0;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		SortModel lh = (SortModel) arg0;
		SortModel rh = (SortModel) arg1;
		// Gives 0 whenever recency does not decide, so any other ordering is left to the caller.
		return compareRecency(lh, rh);
	}

}
