/*
 * Compares two results by last-use time, but only when the search config is ready and both weights
 * fall in the same bucket; otherwise they count as equal.
 */
package com.alipay.android.phone.businesscommon.sort;

import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.mobilesearch.model.SortModel;

import java.util.Comparator;

/**
 * 最后使用时间较新的结果排列在前
 */
public final class RecencyComparator implements Comparator<SortModel> {
	// 初始权重桶的大小
	private float weightBucket;

	public RecencyComparator(float baseWeight) {
		weightBucket = baseWeight;
	}

	public int compare(SortModel lhs, SortModel rhs) {
		return compareRecency(lhs, rhs);
	}

	public int compareRecency(SortModel lhs, SortModel rhs) {
		Integer ret = null;
		// A bucket is the weight divided by weightBucket and truncated. With a bucket size of 20,
		// weights 45 and 59 share bucket 2, while 61 falls in bucket 3.
		if (SearchConfig.isReady()) {
			// 排序时机：同一权重桶中选用最后使用时间较新的结果排列到前面
			if ((int)(lhs.weight / weightBucket) == (int)(rhs.weight / weightBucket)) {
				// The newer lastTime comes first, a positive lastTime beats zero, and two zeros
				// stay equal.
				if (lhs.lastTime > 0 && rhs.lastTime > 0) {
					ret = lhs.lastTime < rhs.lastTime ? 1 : (lhs.lastTime > rhs.lastTime ? -1 : 0);
				} else if (lhs.lastTime > 0 && rhs.lastTime == 0) {
					ret = -1;
				} else if (lhs.lastTime == 0 && rhs.lastTime > 0) {
					ret = 1;
				}
			}
		}
		return ret == null ? 0 : ret;
	}
}
