/*
 * SortModel that carries its IndexResult, so sorted models can be turned back into results.
 */
package com.alipay.android.phone.businesscommon.sort;

import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.mobilesearch.model.SortModel;

public final class IndexedSortModel extends SortModel {
	/**
	 * 索引模型
	 */
	public IndexResult result;
}
