/*
 * An LRU cache of byte arrays keyed by string, where each entry's size is its byte length, so
 * maxSize is a byte budget.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

import android.support.v4.util.LruCache;

final class SmallImageBytesCache extends LruCache<String, byte[]> {

	final SmallImageLruCache cache;

	SmallImageBytesCache(SmallImageLruCache cache, int maxSize) {
		super(maxSize);
		this.cache = cache;
	}

	@Override
	protected final int sizeOf(String key, byte[] value)
	{
		int size;
		if (value != null) {
			size = value.length;
		} else {
			// For a null value this falls back to LruCache's default size of 1 per entry.
			size = super.sizeOf(key, value);
		}
		return size;
	}
}
