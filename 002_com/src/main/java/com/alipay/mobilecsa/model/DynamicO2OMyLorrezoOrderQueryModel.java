/*
 * Runs the dynamic wait-comment list query on DynamicCommentQueryService, paged by page number and
 * size and filtered by object type. setRequestParams fills the request in mRequest. requestData
 * sends it and hands the response to an optional MyOrderRpcModelListener before returning it, and
 * getRpcRunConfig turns on network errors, the empty-result tip and title-bar loading.
 */
package com.alipay.mobilecsa.model;

import com.alipay.android.phone.o2o.comment.MyOrderRpcModelListener;
import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.comment.DynamicMyWaitCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicMyWaitCommentResponse;
import com.alipay.mobilecsa.common.service.rpc.service.DynamicCommentQueryService;

public class DynamicO2OMyLorrezoOrderQueryModel extends BaseRpcModel {
	private MyOrderRpcModelListener myOrderListener;

	public DynamicO2OMyLorrezoOrderQueryModel(DynamicMyWaitCommentRequest request) {
		super(DynamicCommentQueryService.class, request);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(),
				O2oCommentBizUtil.getBundleVersion());
	}

	@Override
	protected Object requestData(Object service) {
		DynamicMyWaitCommentResponse result = null;
		if (mRequest != null) {
			 result = ((DynamicCommentQueryService) service).queryDynamicMyWaitCommentList((DynamicMyWaitCommentRequest) mRequest);
		}
		
		// This runs even when no request was set, so the listener may receive null.
		if (myOrderListener != null) {
			myOrderListener.doAfterRequestAtWork(result);
		}
		return result;
	}
	
    @Override
    public RpcRunConfig getRpcRunConfig() {
    	RpcRunConfig config = super.getRpcRunConfig();
		config.showNetError = true;
		config.showFlowTipOnEmpty = true;
		config.loadingMode = LoadingMode.TITLEBAR_LOADING;
		return config;
    }
    
    /**
     * set the call back
     * @param myOrderListener
     */
    public void setMyOrderRpcModelListener(MyOrderRpcModelListener myOrderListener) {
    	this.myOrderListener = myOrderListener;
    }
	
    /**
     * Each call overwrites all five fields of the one request object, with systemType fixed to
     * "android". endTime is passed through as text without parsing.
     */
    public void setRequestParams(String endTime, int pageSize, int pageNumber, String objectType) {
    	if(mRequest==null)
    		mRequest = new DynamicMyWaitCommentRequest();		
    	((DynamicMyWaitCommentRequest)mRequest).endTime = endTime;
    	((DynamicMyWaitCommentRequest)mRequest).pageSize = pageSize;
    	((DynamicMyWaitCommentRequest)mRequest).pageNumber = pageNumber;
    	((DynamicMyWaitCommentRequest)mRequest).systemType = "android";
    	((DynamicMyWaitCommentRequest)mRequest).objectType = objectType;
	}
}
