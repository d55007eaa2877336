package com.alipay.android.phone.globalsearch.api;

public interface MoreItemClickListener {

	/**
	 * Registered through GlobalSearchService.setMoreClickListener.
	 */
	public void onMoreItemClick(String word, String indexName); 

}
