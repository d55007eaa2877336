/*
 * Runnable that defers an RPC POI search: it holds the request, listener and keyword and passes
 * them to the service's doSearchPoiByRpc on the thread that runs it.
 */
package com.alipay.mobilelbs.biz.impl;

import com.alipay.mobile.framework.service.OnPoiSearchListener;
import com.alipay.mobile.map.model.SearchPoiRequest;

final class PoiSearchTask implements Runnable {
	final SearchPoiRequest request;
	final OnPoiSearchListener listener;
	final String keyword;
	final GeocodeServiceImpl service;
	
	PoiSearchTask(GeocodeServiceImpl service, SearchPoiRequest request, OnPoiSearchListener listener,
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
