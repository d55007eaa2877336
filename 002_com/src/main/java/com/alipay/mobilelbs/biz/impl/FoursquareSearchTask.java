/*
 * Runnable that carries a POI search request, its listener and a Context. When run, it hands them
 * unchanged to the service's doSearchPoiByFoursquare method on whatever thread executes it.
 */
package com.alipay.mobilelbs.biz.impl;

import android.content.Context;

import com.alipay.mobile.framework.service.OnPoiSearchListener;
import com.alipay.mobile.map.model.SearchPoiRequest;

final class FoursquareSearchTask implements Runnable {
	final GeocodeServiceImpl service;
	final Context context;
	final OnPoiSearchListener listener;
	final SearchPoiRequest request;
	
	FoursquareSearchTask(GeocodeServiceImpl service, Context context, 
			OnPoiSearchListener listener, SearchPoiRequest request) {
		this.service = service;
		this.context = context;
		this.listener = listener;
		this.request = request;
	}
	
	public void run() {
		service.doSearchPoiByFoursquare(context, listener, request);
	}
}
