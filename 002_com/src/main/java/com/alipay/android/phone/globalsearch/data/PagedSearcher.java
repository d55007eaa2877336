/*
 * Base for searchers that keep all hits in items and hand them out a page at a time. init creates
 * the local search provider, a LocalResults and the pager with flag 4. A subclass's doSearch2
 * fills items and sends page 0, and each onPrepare queues a PagedSearchTask that asks loadPage for
 * the next window. appendResults merges pager models into the shared results list and passes it to
 * the session.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.SearchService;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.LocalResults;
import com.alipay.android.phone.globalsearch.remote.LocalSearchProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedSearcher extends BaseSearcher {
	protected List items;
	protected SearchService formatter;
	protected LocalResults resultBuilder;
	protected int pageIndex;

	public PagedSearcher(String keyword, ResultListener resultListener) {
		super(keyword, resultListener);
		this.items = new ArrayList();
		this.pageIndex = 0;
	}

	protected void init(String paramString, SearchCategory searchCategory) {
		this.formatter = new LocalSearchProvider();
		this.resultBuilder = new LocalResults();
		this.pager = SearchUtils.createResultProcessor(searchCategory, 4);
	}

	protected void appendResults(List results, SearchRequest2 request, boolean anim) {
		List pointModels = this.pager.loadModels(this.keyword, results.isEmpty());

		// The last existing entry gets a footer divider before the new models are appended after
		// it.
		if (!(results.isEmpty())) {
			GlobalSearchModel model = (GlobalSearchModel)results.get(results.size() - 1);
			model.showFooterDivider = true;
		}

		results.addAll(pointModels);

		// When auto-loading is off, a valid first item loses its title.
		if ((!(this.autoLoad)) && (results.size() > 0) &&
				(com.alipay.android.phone.globalsearch.util.SearchUtils.isValidItem((GlobalSearchModel)results
						.get(0)))) {
			((SearchItemModel)results.get(0)).title = null;
		}

		this.session.onResultsLoaded(results, request, anim, null);
	}

	protected abstract boolean loadPage(SearchRequest2 paramSearchRequest, int paramInt1, int paramInt2);

	public final void onPrepare(SearchRequest2 request) {
		ThreadHandler.getInstance().addIoTask(new PagedSearchTask(this, request));

		super.onPrepare(request);
	}

	/**
	 * True while a pager exists and hasNextPage is set; the search tasks and loadPage keep
	 * hasNextPage current.
	 */
	public boolean isLocalOnly()
	{
		return ((this.pager != null) && (this.hasNextPage));
	}

	public void dispose() {
		super.dispose();
		if (this.items != null) {
			this.items.clear();
		}
		if (this.formatter != null)
			this.formatter.dispose();
	}
}
