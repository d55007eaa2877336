/*
 * Abstract framework service for resource pre-downloads: it checks tasks, discards one by key and
 * reports a key's status as a Pair.
 */
package com.alipay.android.resourcemanager.api;

import android.util.Pair;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class ResourcePreDownloadService extends ExternalService {
	public abstract void checkResourceDownloadTask();
	public abstract void discardResourcePreDownloadTask(String key);
	public abstract Pair queryResourcePreDownloadStatus(String key);
}
