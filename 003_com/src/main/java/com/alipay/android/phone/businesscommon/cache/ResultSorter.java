/*
 * Template for sorting search results in place: subclasses say whether to sort, prepare wrapped
 * items and supply the comparator, while sortResults runs these steps in order.
 */
package com.alipay.android.phone.businesscommon.cache;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.IndexResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 结果排序接口
 * 
 */
public abstract class ResultSorter {

	public ResultSorter() {
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * 是否启用
	 */
	protected abstract boolean isEnabled();

	/**
	 * 结果预处理
	 */
	protected abstract void prepareItems(List<RankItem> items);

	/**
	 * 获取比较器
	 */
	protected abstract Comparator<RankItem> getComparator();

	/**
	 * 结果排序
	 */
	final public void sortResults(List<IndexResult> results) {

		if (!isEnabled() || results == null || results.size() == 0) {
			return;
		}

		// Each result is wrapped so subclasses can attach keys and weights; the caller's list is
		// cleared and refilled in sorted order, so it must be mutable.
		List<RankItem> items = new ArrayList<RankItem>();
		for (IndexResult r : results) {
			RankItem item = new RankItem();
			item.result = r;
			items.add(item);
		}
		results.clear();

		prepareItems(items);

		Collections.sort(items, getComparator());

		for (RankItem item : items) {
			results.add(item.result);
		}
	}
}
