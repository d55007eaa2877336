/*
 * Orders chat results by recency within a weight bucket, then puts the higher sortWeight first.
 */
package com.alipay.android.phone.businesscommon.sort;

import java.util.Comparator;

final class ChatSortComparator implements Comparator<IndexedSortModel> {
	private final ChatWeightSorter chatSorter;
	private RecencyComparator helper;

	ChatSortComparator(ChatWeightSorter chatSorter) {
		super();
		this.chatSorter = chatSorter;
	}

	public final int compare(IndexedSortModel lhs, IndexedSortModel rhs) {
		if (helper == null) {
			// Created on the first compare, after prepare has set baseWeight. It is then kept for
			// every later sort, so later baseWeight changes do not reach it.
			helper = new RecencyComparator(chatSorter.baseWeight);
		}
		int ret = helper.compareRecency(lhs, rhs);
		if (ret == 0) {
			ret = lhs.sortWeight < rhs.sortWeight ? 1 : (lhs.sortWeight > rhs.sortWeight ? -1 : 0);
		}
		return ret;
	}
}
