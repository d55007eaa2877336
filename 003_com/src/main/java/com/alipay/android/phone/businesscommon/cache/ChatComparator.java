/*
 * Orders chat RankItems for ChatSorter: recency from WeightComparator decides first, and otherwise
 * a higher sortWeight comes first.
 */
package com.alipay.android.phone.businesscommon.cache;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Comparator;

final class ChatComparator implements Comparator {

	final ChatSorter outer;

	ChatComparator(ChatSorter outer) {
		this.outer = outer;
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	private WeightComparator weightComparator;

	@Override
	public final int compare(Object arg0, Object arg1) {

		RankItem lh = (RankItem) arg0;
		RankItem rh = (RankItem) arg1;

		// Built on the first compare and kept afterwards, so it holds the baseWeight ChatSorter
		// read at that moment; prepareItems sets that value before sorting starts.
		if (weightComparator == null) {
			weightComparator = new WeightComparator(this.outer.baseWeight);
		}

		int relatedTimeLevel = weightComparator.compareRecency(lh, rh);
		if (relatedTimeLevel != 0) {
			return relatedTimeLevel;
		} else {
			if (lh.sortWeight < rh.sortWeight) {
				return 1;
			} else if (lh.sortWeight > rh.sortWeight) {
				return -1;
			} else {
				return 0;
			}
		}
	}
}
