package com.alipay.android.phone.businesscommon.cache;

import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.mobilesearch.model.SortModel;

/**
 * One search result with its sort fields, so the result can be put back in order after sorting.
 */
public final class RankItem extends SortModel {

	public IndexResult result;
}
