/*
 * Presents the process-wide LruMemCache singleton as a framework service, passing each call
 * straight through with no state of its own. Since onDestroy does nothing, destroying the service
 * leaves the shared cache's entries in place.
 */
package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;

import com.alipay.mobile.common.cache.mem.lru.LruMemCache;
import com.alipay.mobile.framework.service.common.GenericMemCacheService;

public class GenericMemCacheServiceImpl extends GenericMemCacheService {
	/**
	 * Shared instance, so other users of LruMemCache see these same entries.
	 */
	private LruMemCache memCache = LruMemCache.getInstance();

	@Override
	protected void onCreate(Bundle paramBundle) {
	}

	@Override
	protected void onDestroy(Bundle paramBundle) {
	}

	@Override
	public void put(String group, String key, String owner, Object item) {
		memCache.put(group, key, owner, item);
	}

	@Override
	public Object get(String group, String key) {
		return memCache.get(group, key);
	}

	/**
	 * Unlike get, removal takes only the key, with no group.
	 */
	@Override
	public Object remove(String key) {
		return memCache.remove(key);
	}

	@Override
	public void removeByGroup(String group) {
		memCache.removeByGroup(group);
	}

	@Override
	public void removeByOwner(String owner) {
		memCache.removeByOwner(owner);
	}
}
