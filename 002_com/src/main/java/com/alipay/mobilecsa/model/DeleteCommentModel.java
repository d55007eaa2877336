/*
 * Sends a delete for one comment through CommentService. setRequestParameter puts the comment id
 * into the request held in mRequest, creating it when the constructor was given none. requestData
 * returns the base response, or null when no request exists.
 */
package com.alipay.mobilecsa.model;

import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.request.CommentDelRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.service.CommentService;

public class DeleteCommentModel extends BaseRpcModel {
	public DeleteCommentModel(CommentDelRequest request) {
		super(CommentService.class, request);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(),
				O2oCommentBizUtil.getBundleVersion());
	}

	/**
	 * Always answers false, unlike the query models in this package, which keep the inherited
	 * answer.
	 */
	@Override
    public boolean allowRetry() {
		return false;
	}
	
	@Override
	protected Object requestData(Object service) {
		BaseRpcResponse result = null;
		if (mRequest != null) {
			 result = ((CommentService) service).deleteComment((CommentDelRequest) mRequest);
		}
		return result;
	}
	
	public void setRequestParameter(String commentId) {
        if (mRequest == null) {
        	mRequest = new CommentDelRequest();
        }
        ((CommentDelRequest)mRequest).commentId = commentId;
	}
}
