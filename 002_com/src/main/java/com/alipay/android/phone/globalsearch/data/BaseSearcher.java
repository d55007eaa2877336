/*
 * Shared flow for searchers that build one result list from pager updates. The constructor creates
 * a SearchListener and lets the subclass build the pager in init. It then registers that pager in
 * logManager under the category's scene key and binds the listener to it. A new search goes
 * through doSearch2, which marks the list for clearing. When the pager reports models,
 * SearchListener calls handleResults, which drops replies for a stale query, clears the list once
 * and passes it to the subclass's appendResults.
 */
package com.alipay.android.phone.globalsearch.data;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.ModelListener;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearcher extends BaseSearch {
	protected SearchDispatcher pager;
	protected boolean hasNextPage;
	protected boolean autoLoad;
	protected boolean compact;
	/**
	 * The same list object is handed out by CachedResultSource.loadGroup, so clearing or filling
	 * it here changes what that source returns.
	 */
	List results;
	private boolean pendingReset;
	private final ModelListener listener;

	public BaseSearcher(String query, ResultListener resultListener) {
		super(query);
		this.results = new ArrayList();
		this.hasNextPage = true;
		this.autoLoad = true;
		this.compact = false;
		this.pendingReset = false;
		this.listener = new SearchListener(this);

		this.session = resultListener;
		SearchCategory category = SearchCategory.fromName(this.keyword);
		// init runs inside this constructor, before any subclass constructor body, so it must
		// assign pager (used just below), and subclass fields it sets must not carry field
		// initializers.
		init(query, category);
		this.logManager.registerPager(category.sceneKey, this.pager);

		this.pager.bindListener(category.getName(), this.listener);
	}

	public void reset() {
		super.reset();
		this.results.clear();
	}

	/**
	 * Adds a pager for another category with flag 4 and the same listener, so its updates also
	 * reach handleResults.
	 */
	protected final void registerCategory(SearchCategory searchCategory) {
		SearchDispatcher localSearchProcessor = SearchUtils.createResultProcessor(searchCategory, 4);
		this.logManager.registerPager(searchCategory.sceneKey, localSearchProcessor);
		localSearchProcessor.bindListener(searchCategory.getName(), this.listener);
	}

	protected abstract void init(String paramString, SearchCategory paramSearchCategory);

	protected abstract void appendResults(List pointModel, SearchRequest2 request, boolean anim);

	protected final void handleResults(SearchRequest2 request, boolean anim) {
		if (this.session == null)
			return;

		// Ignore results that belong to an outdated query
		if (!(TextUtils.equals(request.getQuery(), getKeyword()))) {
			return;
		}

		// pendingReset is set only by doSearch2, so the first batch after a new search replaces
		// the old list while later batches for the same query append to it.
		if (this.pendingReset) {
			this.results.clear();
			this.pendingReset = false;
		}

		appendResults(this.results, request, anim);
	}

	/**
	 * autoLoad is read by PagedSearcher.appendResults; compact switches the pager flags from the
	 * default 4 to 12.
	 */
	public final void setCompact(boolean autoLoad, boolean compact) {
		this.autoLoad = autoLoad;
		this.compact = compact;
		int flag = 4;
		if (this.compact) {
			flag = 12;
		}
		this.pager.setFlags(flag);
	}

	/**
	 * Returns false here; subclasses call this first to mark the reset and log, then queue their
	 * own task and return true.
	 */
	protected boolean doSearch2(SearchRequest2 request) {
		this.pendingReset = true;

		com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.searchType += 1;
		this.requestId = System.currentTimeMillis();
		SearchTrackHelper.logResult(request);

		return false;
	}

	protected final ModelChangeApplier createResultProvider() {
		return new CachedResultSource(this, this.logManager);
	}

	public void onPrepare(SearchRequest2 request) {
		SearchTrackHelper.logResult(request);
	}

	public void dispose() {
		super.dispose();
		if (this.results != null) {
			this.results.clear();
		}

		if (this.pager != null)
			this.pager.dispose();
	}

}
