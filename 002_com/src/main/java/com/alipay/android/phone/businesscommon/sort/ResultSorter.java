/*
 * Template for sorting search results in place. sort wraps each result, lets the subclass prepare
 * the wrappers, sorts them with the subclass's comparator and writes the results back in the new
 * order. A disabled sorter, a null list or an empty list is left alone.
 */
package com.alipay.android.phone.businesscommon.sort;

import com.alipay.android.phone.globalsearch.api.IndexResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 搜索结果排序器
 */
public abstract class ResultSorter {

	/**
	 * 是否启用此排序器
	 */
	protected abstract boolean isEnabled();

	/**
	 * 对搜索结果模型进行预处理
	 * @param models
	 */
	protected abstract void prepare(List<IndexedSortModel> models);

	/**
	 * 获取排序结果的比较器
	 */
	protected abstract Comparator<IndexedSortModel> getComparator();

	/**
	 * 对搜索结果进行排序
	 * @param results
	 */
	public final void sort(List<IndexResult> results) {
		if (isEnabled() && results != null && results.size() != 0) {
			// 包装搜索结果，方便排序
			List<IndexedSortModel> models = new ArrayList<IndexedSortModel>();
			for (IndexResult result : results) {
				IndexedSortModel sortModel = new IndexedSortModel();
				sortModel.result = result;
				models.add(sortModel);
			}

			// 清空搜索结果
			results.clear();

			// 预处理
			prepare(models);

			// 排序
			Collections.sort(models, getComparator());

			// 填回结果
			for (IndexedSortModel model : models) {
				// The caller's list was cleared and is refilled here, so it has to allow both
				// removing and adding.
				results.add(model.result);
			}
		}
	}
}
