/*
 * Reads the wait-comment list through CommentService's queryMyWaitCommentList, paged by page
 * number and size together with an end time. setRequestParameter fills the MyWaitCommentRequest in
 * mRequest. requestData sends it with no listener step, and getRpcRunConfig enables network
 * errors, the empty-result tip and title-bar loading.
 */
package com.alipay.mobilecsa.model;

import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.comment.MyWaitCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.response.comment.MyWaitCommentResponse;
import com.alipay.mobilecsa.common.service.rpc.service.CommentService;

public class O2OMyLorrezoOrderQueryModel extends BaseRpcModel {
	public O2OMyLorrezoOrderQueryModel(MyWaitCommentRequest request) {
		super(CommentService.class, request);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(),
				O2oCommentBizUtil.getBundleVersion());
	}

	@Override
	protected Object requestData(Object service) {
		MyWaitCommentResponse result = null;
		if (mRequest != null) {
			 result = ((CommentService) service).queryMyWaitCommentList((MyWaitCommentRequest) mRequest);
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
     * Unlike DynamicO2OMyLorrezoOrderQueryModel, this sets neither systemType nor objectType, and
     * each call overwrites only the three given fields.
     */
    public void setRequestParameter(String endTime, int pageSize, int pageNumber) {
    	if(mRequest==null)
    		mRequest = new MyWaitCommentRequest();		
    	((MyWaitCommentRequest)mRequest).endTime = endTime;
    	((MyWaitCommentRequest)mRequest).pageSize = pageSize;
    	((MyWaitCommentRequest)mRequest).pageNumber = pageNumber;
	}
}
