/*
 * Deletes one comment through CommentService the same way DeleteCommentModel does. The comment id
 * goes into the CommentDelRequest held in mRequest, created on demand, and requestData returns the
 * base response or null when there is no request.
 */
package com.alipay.mobilecsa.model;

import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.request.CommentDelRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.service.CommentService;

public class DynamicDeleteCommentModel extends BaseRpcModel {
	public DynamicDeleteCommentModel(CommentDelRequest request) {
		super(CommentService.class, request);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(),
				O2oCommentBizUtil.getBundleVersion());
	}

	/**
	 * Forces a false answer to the inherited retry check, while the query models in this package
	 * leave that check alone.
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
