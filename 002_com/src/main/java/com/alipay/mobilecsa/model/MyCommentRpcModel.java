/*
 * Fetches one comment by id through CommentService's getCommentById. setRequestParameter writes
 * the id into the MyCommentRequest kept in mRequest, creating it when needed. requestData sends
 * it, or returns null without a request, and getRpcRunConfig enables network errors, the
 * empty-result tip and title-bar loading over the inherited config.
 */
package com.alipay.mobilecsa.model;

import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.MyCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.response.MyCommentResponse;
import com.alipay.mobilecsa.common.service.rpc.service.CommentService;

public class MyCommentRpcModel extends BaseRpcModel {	
	public MyCommentRpcModel(MyCommentRequest request) {
		super(CommentService.class, request);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(),
				O2oCommentBizUtil.getBundleVersion());
	}

	@Override
	protected Object requestData(Object service) {
		MyCommentResponse getCommentById = null;
		if (mRequest != null) {
			getCommentById = ((CommentService) service).getCommentById((MyCommentRequest) mRequest);
		}
		return getCommentById;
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
	 * Unlike DynamicMyCommentRpcModel, this sets no system type; only the comment id changes.
	 */
	public void setRequestParameter(String commentId) {
        if (mRequest == null) {
        	mRequest = new MyCommentRequest();
        }
        ((MyCommentRequest)mRequest).commentId = commentId;
	}
}
