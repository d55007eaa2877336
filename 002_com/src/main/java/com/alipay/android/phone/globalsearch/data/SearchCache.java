/*
 * Keeps search state in concurrent maps: pagers by category, raw and display lists by key, and
 * TimingRecorder holders by request id. registerPager hands each pager this cache through
 * setDataManager before storing it; BaseSearcher registers its pagers under the category scene
 * key. Lookups with empty or unknown keys return null, except getPager, which falls back to the
 * pager stored as server. clearAll clears every pager and both list maps but keeps pagers and
 * holders registered.
 */
package com.alipay.android.phone.globalsearch.data;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher;
import com.alipay.android.phone.globalsearch.logtask.TimingRecorder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SearchCache {
	private final Map<String, SearchDispatcher> pagers = new ConcurrentHashMap<String, SearchDispatcher>();

	private final Map<String, List> lists = new ConcurrentHashMap<String, List>();

	private final Map<String, List> displayLists = new ConcurrentHashMap<String, List>();
	final Map<Long, TimingRecorder> sceneCache;

	public SearchCache() {
		this.sceneCache = new ConcurrentHashMap();
	}

	public final SearchDispatcher getPager(String category) {
		SearchDispatcher pager = null;
		if ((!(TextUtils.isEmpty(category))) && (this.pagers.containsKey(category)))
			pager = this.pagers.get(category);
		else
			// Unknown categories fall back to the server pager
			pager = this.pagers.get("server");

		return pager;
	}

	/**
	 * Null when no recorder is stored for the request id.
	 */
	public final TimingRecorder getHolder(long requestId) {
		TimingRecorder holder = null;
		if (this.sceneCache.containsKey(requestId)) {
			holder = this.sceneCache.get(requestId);
		}
		return holder;
	}

	public final void clearAll() {
		for (SearchDispatcher pager : this.pagers.values()) {
			pager.clear();
		}
		this.lists.clear();
		this.displayLists.clear();
	}

	public final void registerPager(String category, SearchDispatcher pager) {
		pager.setDataManager(this);
		this.pagers.put(category, pager);
	}

	/**
	 * Empty keys are ignored; a null list is rejected by ConcurrentHashMap with
	 * NullPointerException.
	 */
	public final void putList(String key, List list) {
		if (TextUtils.isEmpty(key)) {
			return;
		}
		if (this.lists.containsKey(key)) {
			this.lists.remove(key);
		}
		this.lists.put(key, list);
	}

	public final List getList(String key)
	{
		List list = null;
		if (!(TextUtils.isEmpty(key)))
			if (this.lists.containsKey(key)) {
				list = this.lists.get(key);
			}

		return list;
	}

	/**
	 * removeKey drops the key from both the display and raw maps first, so a null or empty list
	 * simply deletes the entry and leaves nothing under either map.
	 */
	public final void putDisplayList(String key, List list) {
		removeKey(key);
		if ((list != null) && (list.size() > 0))
			this.displayLists.put(key, list);
	}

	public final List getDisplayList(String key)
	{
		List model = null;

		if (!(TextUtils.isEmpty(key)))
			if (this.displayLists.containsKey(key)) {
				model = this.displayLists.get(key);
			}

		return model;
	}

	public final void removeKey(String paramString) {
		if (!(TextUtils.isEmpty(paramString))) {
			if (this.displayLists.containsKey(paramString)) {
				this.displayLists.remove(paramString);
			}

			if (this.lists.containsKey(paramString))
				this.lists.remove(paramString);
		}
	}
}
