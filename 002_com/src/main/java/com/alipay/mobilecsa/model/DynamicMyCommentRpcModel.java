/*
 * Loads a single comment by id from DynamicCommentQueryRpcService. setRequestParameter fills the
 * QueryCommentByIdReq in mRequest with the id and the fixed "android" system type. requestData
 * makes the call and passes the result to an optional CommentDetailModelListener, and
 * getRpcRunConfig asks for network errors, the empty-result tip and title-bar loading.
 */
package com.alipay.mobilecsa.model;

import com.alipay.android.phone.o2o.comment.CommentDetailModelListener;
import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kbcomment.common.service.rpc.api.comment.DynamicCommentQueryRpcService;
import com.alipay.kbcomment.common.service.rpc.request.comment.QueryCommentByIdReq;
import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public class DynamicMyCommentRpcModel extends BaseRpcModel {

    /**
     * This field is optional; when it is null, requestData skips the callback and only returns the
     * result.
     */
    private CommentDetailModelListener commentDetailListener;

    public DynamicMyCommentRpcModel(QueryCommentByIdReq request) {
        super(DynamicCommentQueryRpcService.class, request);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(),
                O2oCommentBizUtil.getBundleVersion());
    }

    /**
     * set the call back;
     * @param commentDetailListener
     */
    public void setCommentRpcModelListener(CommentDetailModelListener commentDetailListener) {
    	this.commentDetailListener = commentDetailListener;
    }
    
	@Override
	protected Object requestData(Object service) {
		DynamicResponse result = null;
		if (mRequest != null) {
			 result = ((DynamicCommentQueryRpcService) service).queryDynamicCommentById((QueryCommentByIdReq) mRequest);
		}

        // The callback runs after the call returns and before the result goes back to the base
        // class, and it gets null if no request was set.
        if (commentDetailListener != null) {
        	commentDetailListener.doAfterRequestAtWork(result);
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
	 * Calling this again reuses the same request object and replaces its comment id.
	 */
	public void setRequestParameter(String commentId) {
		if (mRequest == null)
			mRequest = new QueryCommentByIdReq();
		((QueryCommentByIdReq)mRequest).commentId = commentId;
		((QueryCommentByIdReq)mRequest).systemType = "android";
	}
}
