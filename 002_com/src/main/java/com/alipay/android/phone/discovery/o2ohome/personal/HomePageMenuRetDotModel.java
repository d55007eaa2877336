/*
 * Wraps the HomePageService red-dot query as a BaseRpcModel. The constructor hands the service
 * interface and the request to the base class. The Object-typed requestData hook casts the service
 * and forwards to the typed overload, which returns null when no request is held.
 */
package com.alipay.android.phone.discovery.o2ohome.personal;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageMenuRedDotRequest;
import com.alipay.mobilecsa.common.service.rpc.response.HomePageMenuRedDotResponse;
import com.alipay.mobilecsa.common.service.rpc.service.HomePageService;

public class HomePageMenuRetDotModel extends BaseRpcModel {

	public HomePageMenuRetDotModel(HomePageMenuRedDotRequest request) {
		super(HomePageService.class, request);
	}

	protected HomePageMenuRedDotResponse requestData(
			HomePageService serviceObject) {
		HomePageMenuRedDotResponse response = null;
		if (mRequest != null) {
			response = serviceObject
					.queryHomePageMenuRedDot((HomePageMenuRedDotRequest) mRequest);
		}
		return response;
	}

	@Override
	protected Object requestData(Object serviceObject) {
		return requestData((HomePageService) serviceObject);
	}
	
	/**
	 * Writes startDate directly into the held request, so a request must have been passed to the
	 * constructor first.
	 */
	public void setRequestParameter(String eventDate) {
		((HomePageMenuRedDotRequest) mRequest).startDate=eventDate;
	}
}
