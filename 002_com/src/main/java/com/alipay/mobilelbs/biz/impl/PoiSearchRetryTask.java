/*
 * Runnable that stores a POI search request, listener and keyword and, when run, calls the
 * service's doSearchPoiByRpc with them; its body matches PoiSearchTask.
 */
package com.alipay.mobilelbs.biz.impl;

import com.alipay.mobile.framework.service.OnPoiSearchListener;
import com.alipay.mobile.map.model.SearchPoiRequest;

final class PoiSearchRetryTask implements Runnable {
	final SearchPoiRequest request;
	final OnPoiSearchListener listener;
	final String keyword;
	final GeocodeServiceImpl service;
	
	PoiSearchRetryTask(GeocodeServiceImpl service, SearchPoiRequest request, OnPoiSearchListener listener,
			String keyword) {
		this.service = service;
		this.request = request;
		this.listener = listener;
		this.keyword = keyword;
	}
	
	public void run() {
		service.doSearchPoiByRpc(request, listener, keyword);
	}
}
