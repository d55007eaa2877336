/*
 * Wraps the HomePageService help-menu query as a BaseRpcModel. It bridges the base class's
 * Object-typed requestData hook to a typed overload that calls queryHomePageHelpMenu with the held
 * request.
 */
package com.alipay.android.phone.discovery.o2ohome.personal;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageHelpMenuRequest;
import com.alipay.mobilecsa.common.service.rpc.response.HomePageHelpMenuResponse;
import com.alipay.mobilecsa.common.service.rpc.service.HomePageService;

public class O2OAssistModel extends BaseRpcModel {

	public O2OAssistModel(HomePageHelpMenuRequest request) {
		super(HomePageService.class, request);
	}

	protected HomePageHelpMenuResponse requestData(HomePageService serviceObject) {
		HomePageHelpMenuResponse response = null;
		// With no request held, the query is skipped and null is returned.
		if (mRequest != null) {
			response = serviceObject.queryHomePageHelpMenu((HomePageHelpMenuRequest) mRequest);
		}
		return response;
	}

	@Override
	protected Object requestData(Object serviceObject) {
		return requestData((HomePageService) serviceObject);
	}
}
