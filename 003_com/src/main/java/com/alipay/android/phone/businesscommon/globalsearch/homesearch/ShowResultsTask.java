/*
 * Runnable posted only with a non-empty recommendation list; it hands that list to the fragment's
 * showResults together with a new SearchRequest2 built from null.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

final class ShowResultsTask implements Runnable {
    
    /**
     * Raw List, passed through unchanged to showResults.
     */
    private final List modelList;
    private final RecommendCallback callback;

    ShowResultsTask(RecommendCallback callback, List modelList) {
    	this.callback = callback;
    	this.modelList = modelList;
    }

	@Override
	public final void run() {
		callback.presenter.showResults(modelList, new SearchRequest2(null));
	}
}
