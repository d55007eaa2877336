/*
 * Orders contacts for ContactWeightMatcher: items in the same thousand-band of sortWeight may be
 * ordered by recency first; otherwise higher sortWeight comes first, then higher pkeyHash.
 */
package com.alipay.android.phone.businesscommon.cache;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesearch.model.SortModel;

import java.util.Comparator;

final class ContactComparator implements Comparator {

	final ContactWeightMatcher outer;

	ContactComparator(ContactWeightMatcher outer) {
		this.outer = outer;
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	private WeightComparator weightComparator;

	@Override
	public final int compare(Object arg0, Object arg1) {
		SortModel lh = (SortModel) arg0;
		SortModel rh = (SortModel) arg1;

		if (weightComparator == null) {
			weightComparator = new WeightComparator(this.outer.weightFactor);
		}

		// Bands match the 1000-per-field bonus in ContactWeightMatcher: 2050 and 2900 are both
		// band 2 and may fall to recency, while 1999 and 2000 are bands 1 and 2 and skip it.
		int lveal = (int) (lh.sortWeight / 1000.0);
		int rlevel = (int) (rh.sortWeight / 1000.0);
		int timeWeight = 0;
		if (lveal == rlevel) {
			timeWeight = weightComparator.compareRecency(lh, rh);
		}
		if (timeWeight != 0) {
			return timeWeight;
		} else {
			if (lh.sortWeight < rh.sortWeight) {
				return 1;
			} else if (lh.sortWeight == rh.sortWeight) {
				if (lh.pkeyHash < rh.pkeyHash) {
					return 1;
				} else if (lh.pkeyHash > rh.pkeyHash) {
					return -1;
				} else {
					return 0;
				}
			} else {

				return -1;
			}
		}
	}
}
