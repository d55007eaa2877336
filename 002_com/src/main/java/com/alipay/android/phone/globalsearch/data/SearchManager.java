/*
 * Coordinates one global search across categories and merges their grouped results for a
 * ResultListener. A new search resets shared state, sets a millisecond requestId and queues a
 * SearchRunnable, which starts the local category searches and a delayed server task. Each
 * category except All gets a dispatcher stored in logManager under its scene key and bound to one
 * shared ModelListener, and group updates come back through it. doSearch then appends the ready
 * groups in the scene's order to results, hands them to the ResultListener and, when a full search
 * is due, stamps the items and logs the request. Server replies and failures come back through
 * onServerResult and onServerError.
 */
package com.alipay.android.phone.globalsearch.data;

import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.sort.ChatWeightSorter;
import com.alipay.android.phone.businesscommon.sort.PlainResultSorter;
import com.alipay.android.phone.businesscommon.sort.ResultSorter;
import com.alipay.android.phone.globalsearch.ModelListener;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.SearchService;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.core.sort.ReadyStateTracker;
import com.alipay.android.phone.globalsearch.core.sort.SearchSortManager;
import com.alipay.android.phone.globalsearch.dispatch.GroupResultProvider;
import com.alipay.android.phone.globalsearch.dispatch.RecentSearchProvider;
import com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.logtask.TimingRecorder;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.LocalResults;
import com.alipay.android.phone.globalsearch.remote.LocalSearchProvider;
import com.alipay.android.phone.globalsearch.remote.SearchRequester;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobilesearch.biz.search.hybird.MSearchResultHybirdPB;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局搜索管理：按场景汇总各分组的搜索结果，并通知结果监听器。
 * SearchManager本身通过ModelListener监听各个子结果集变化。
 * 
 * 
 */
public final class SearchManager extends BaseSearch {

	/** 当前的搜索结果，按顺序汇总各层 */
	List results = new ArrayList();

	/** 结果分发控制 */
	ModelListener listener = new com.alipay.android.phone.globalsearch.data.ManagerResultReceiver(
			this);

	/** 服务器请求 */
	private SearchRequester parser;

	/** 请求缓存 */
	private SearchService cache;

	/** 搜索排序器 */
	LocalResults ranker;

	/** 聊天排序器 */
	ResultSorter historyStore;

	/** 非聊天排序器 */
	ResultSorter contactStore;

	/** 是否为第一页 */
	boolean firstPage = true;

	/**
	 * Passed to getWaitTime as the base for the server task's delay.
	 */
	long requestTime;
	

	/**
	 * All is skipped because its name is the one this manager passes to super. Every other
	 * category gets a dispatcher built with argument 2. It is stored under its sceneKey and bound
	 * to the shared listener under its own name.
	 */
	public SearchManager(ResultListener resultListener) {
		super(SearchCategory.All.getName());
		session = resultListener;
		parser = new SearchRequester();
		cache = new LocalSearchProvider();
		ranker = new LocalResults();
		historyStore = new ChatWeightSorter();
		contactStore = new PlainResultSorter();
		for (SearchCategory category : SearchCategory.values()) {
			if (category == SearchCategory.All) {
				continue;
			}
			SearchDispatcher processor = SearchUtils.createResultProcessor(
					category, 2);
			this.logManager.registerPager(category.sceneKey, processor);
			processor.bindListener(category.getName(), this.listener);
		}
	}

	/**
	 * 处理服务器搜索结果
	 */
	void onServerResult(int pageSize, String id, SearchRequest2 request) {
		// A reply for a keyword that is no longer current is dropped. For a current one, the
		// server timing entry is recorded with 0 before the request is made.
		if (TextUtils.equals(getKeyword(), request.keyword)) {
			recordSearchTime(SearchCategory.Server.getName(), 0L);
			MSearchResultHybirdPB result = SearchRequester.doRequest(pageSize, id, request);
			// Result codes 1002 and 1003 are not added as data; the shared listener is only told
			// that the Server group changed. A null result falls through to the else branch.
			if (result != null && (result.resultCode.intValue() == 1002 || result.resultCode.intValue() == 1003)) {
				this.listener.onModelUpdated(request, SearchCategory.Server.getName());
			} else if (TextUtils.equals(request.keyword, getKeyword())) {
				SearchDispatcher dispatcher = this.logManager
						.getPager(SearchCategory.Server.sceneKey);
				dispatcher.addData(result, request, 0, this.requestId);
			}
		}
	}

	/**
	 * 处理服务器搜索异常
	 */
	void onServerError(Exception e, SearchRequest2 request) {
		// While nothing has been merged yet, an RpcException goes straight to the ResultListener:
		// codes 1002 and 1003 are passed on, and any other code becomes 0. If results already
		// exist, or the error is not an RpcException, the Server group is only marked as updated.
		if (this.results.isEmpty() && e instanceof RpcException) {
			RpcException rpcException = (RpcException) e;
			if (rpcException.getCode() != 1002 && rpcException.getCode() != 1003) {
				if (this.session != null) {
					this.session.onModelIndexChanged(request, 0);
				}
			} else if (this.session != null) {
				this.session.onModelIndexChanged(request, rpcException.getCode());
			}
		} else {
			this.listener.onModelUpdated(request, SearchCategory.Server.getName());
		}
	}

	/**
	 * 启动一个网络请求
	 * 
	 * @param request
	 *            请求内容
	 */
	void scheduleSearch(SearchRequest2 request, String id, int pageSize) {
		// The delay is worked out by the request itself from requestTime and its cacheable flag.
		// The task for this id is removed before the new TimestampedSearchTask is queued under the
		// same id.
		int delay = request.getWaitTime(this.requestTime, request.cacheable);
		ThreadHandler.getInstance().removeNetTask(id);
		ThreadHandler.getInstance().addNetTask(id,
				new TimestampedSearchTask(this, pageSize, id, request),
				delay);
	}

	/**
	 * 记录搜索的耗时（网络、本地）
	 * 
	 * @param key
	 *            耗时的键
	 * @param time
	 *            耗时的值
	 */
	final void recordSearchTime(String key, long time) {
		// The recorder is looked up by the current requestId, so the timings of different searches
		// are kept apart. Any failure, such as a null recorder, is only logged as a warning, so
		// timing cannot break the search.
		try {
			TimingRecorder recorder = this.logManager.getHolder(this.requestId);
			if (recorder.extras.containsKey(key)) {
				recorder.extras.remove(key);
			}
			recorder.extras.put(key, time);
			this.logManager.getHolder(this.requestId).markStart(key);
		} catch (Throwable e) {
			LogCatLog.w("search log", e.getMessage());
		}
	}

	/**
	 * 按场景汇总各分组的结果，并通知结果监听器
	 */
	void doSearch(String groupName,
			SearchRequest2 searchRequest, boolean showMore) {

		// Holding the manager's lock keeps the clearing and appending of results by concurrent
		// group updates from interleaving.
		synchronized (this) {
			if (this.results == null || this.session == null) {
				return;
			}

			// Results are cleared only on a first page; otherwise the groups are appended after
			// the earlier entries.
			if (this.firstPage) {
				this.results.clear();
			}

			// 根据场景设定 展示要加载的分组
			List groupList = new ArrayList();
			// The group order comes from the request's scene and is copied into a new list.
			List set = SearchSortManager
					.getGroupList(searchRequest.scene);
			groupList.addAll(set);

			boolean needSearch = true;
			// Example: with showMore false and ReadyStateTracker not ready for results, needSearch
			// is false. The listener is then called only if results are non-empty, and applyPrices
			// is skipped.
			if (!showMore && !ReadyStateTracker.isReadyForResults()) {
				needSearch = false;
			}

			// 填充列表数据
			if (ReadyStateTracker
					.isReady(groupName)
					|| ReadyStateTracker
							.isReadyForResults()) {
				addResults(groupList);

				// The Server dispatcher must be a GroupResultProvider, because it supplies the
				// related-search model.
				GlobalSearchModel relateModel = ((GroupResultProvider) this.logManager
						.getPager(SearchCategory.Server.sceneKey)).relatedSearchModel;

				// When needSearch is true, an empty list is still delivered; otherwise empty
				// output is not sent.
				if (!this.results.isEmpty() || needSearch) {
					this.session.onResultsLoaded(this.results,
							searchRequest, needSearch, relateModel);
				}
			}

			if (needSearch) {
				applyPrices(searchRequest);
			}
		}
	}

	/**
	 * 填充列表项数据
	 * 
	 * @param groupNames
	 *            有序的分组列表
	 */
	private void addResults(List groupNames) {
		// related_search is skipped while results is still empty, so it is never the only entry.
		for (String groupName : (List<String>) groupNames) {
			// 还没有结果时跳过相关搜索
			if (TextUtils.equals(groupName, "related_search") && this.results.isEmpty()) {
				continue;
			}
			// Groups with a null or empty list add nothing, so results follows the given group
			// order.
			List groupResults = logManager.getList(groupName);
			if (groupResults != null && !groupResults.isEmpty()) {
				this.results.addAll(groupResults);
			}
		}
	}

	/**
	 * 取消各分组的分发器
	 */
	void cancelAllDispatchers() {
		// Every category is visited, All included, and categories without a dispatcher are
		// skipped.
		for (SearchCategory category : SearchCategory.values()) {
			SearchDispatcher dispatcher = this.logManager.getPager(category.sceneKey);
			if (dispatcher != null) {
				dispatcher.clear();
			}
		}
	}

	/**
	 * 为结果项设置price
	 */
	private void applyPrices(SearchRequest2 request) {
		try {

			if (!this.results.isEmpty()) {

				// Every entry is cast to GlobalSearchModel, so a non-model entry throws and is
				// caught below. Items of every template type, including More, Header, Padding and
				// Loading, get the request's deviceId as price.
				for (Object result : this.results) {
					GlobalSearchModel item = (GlobalSearchModel) result;
					if (TemplateType.More.matches(item.templateId)
							|| TemplateType.Header.matches(item.templateId)
							|| TemplateType.Padding.matches(item.templateId)
							|| TemplateType.Loading.matches(item.templateId)) {
						item.price = request.deviceId;
						continue;
					}
					item.price = request.deviceId;
				}
				// A set debugMode flag is turned off once a non-empty list has been stamped.
				if (SearchRegistry.debugMode) {
					SearchRegistry.debugMode = false;
				}
			}

			// The request is logged even when results is empty.
			this.logSearch(this.requestId);
		} catch (Throwable e) {
			LogCatLog.printStackTraceAndMore(e);
		}
	}

	@Override
	public final void reset() {
		// Besides the base state, this clears the merged list and the global ready flags and marks
		// the next merge as a first page.
		super.reset();
		results.clear();
		ReadyStateTracker.clearReadyFlags();
		firstPage = true;
	}

	/**
	 * 触发一次全新搜索
	 * 
	 * @param searchRequest
	 *            搜索请求参数
	 * @return 始终返回true
	 */
	@Override
	protected final boolean doSearch2(SearchRequest2 searchRequest) {
		// The shared static counters are reset and searchType is incremented before the new
		// requestId is set. Two searches started in the same millisecond get the same id. The work
		// runs on a background thread through SearchRunnable, so the true return value says
		// nothing about results.
		this.reset();

		// 重新记录
		SearchRegistry.maxSize = 0;
		com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.searchText = "";

		SearchTrackHelper.logResult(searchRequest);
		com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.searchType++;

		// 生成请求ID
		this.requestId = System.currentTimeMillis();

		ThreadHandler.getInstance().addBgTask(
				new SearchRunnable(this, searchRequest));
		return true;
	}

	@Override
	protected final ModelChangeApplier createResultProvider() {
		// Result changes are applied by a CachedResultProvider that shares this manager's
		// logManager.
		return new CachedResultProvider(this, logManager);
	}

	@Override
	public final void onPrepare(SearchRequest2 request) {
		ThreadHandler.getInstance().addBgTask(
				new ServerSearchTask(this, request));
	}

	@Override
	public final boolean isLocalOnly() {
		// Returns true only when the Server dispatcher exists and its nextPageScene is non-empty.
		// It returns false when the dispatcher is missing or the scene is null or empty.
		GroupResultProvider processor = (GroupResultProvider) this.logManager
				.getPager(SearchCategory.Server.getName());
		if (processor == null) {
		} else if (!TextUtils.isEmpty(processor.nextPageScene)) {
			return true;
		}
		return false;
	}

	@Override
	public final void dispose() {
		// The base is disposed first. The local provider gets its own dispose, while the requester
		// reference is only dropped.
		super.dispose();
		if (this.cache != null) {
			this.cache.dispose();
		}
		this.parser = null;
	}

	public final RecentSearchProvider getRecentSearch() {
		// The Recent dispatcher must be a RecentSearchProvider.
		return (RecentSearchProvider) this.logManager
				.getPager(SearchCategory.Recent.sceneKey);
	}

}
