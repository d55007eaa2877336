/*
 * Removes one entry from the wait-comment list through CommentService's deleteMyWaitCommentList.
 * The entry is named by order id, creation time and order business type, which setRequestParameter
 * writes into the request in mRequest. requestData sends it, or returns null when there is no
 * request.
 */
package com.alipay.mobilecsa.model;

import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.request.comment.DeleteMyWaitCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DeleteMyWaitCommentResponse;
import com.alipay.mobilecsa.common.service.rpc.service.CommentService;

public class O2OMyLorrezoOrderDeleteModel extends BaseRpcModel {
	public O2OMyLorrezoOrderDeleteModel(DeleteMyWaitCommentRequest request) {
		super(CommentService.class, request);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(),
				O2oCommentBizUtil.getBundleVersion());
	}

	/**
	 * Pinned to false, as in the other delete models here.
	 */
	@Override
    public boolean allowRetry() {
		return false;
	}
	
	@Override
	protected Object requestData(Object service) {
		DeleteMyWaitCommentResponse result = null;
		if (mRequest != null) {
			 result = ((CommentService) service).deleteMyWaitCommentList((DeleteMyWaitCommentRequest) mRequest);
		}
		return result;
	}
	
	/**
	 * gmtCreate is a long passed through unchanged, and all three fields are replaced on every
	 * call.
	 */
	public void setRequestParameter(String orderId, long gmtCreate, String orderBizType) {
        if (mRequest == null) {
        	mRequest = new DeleteMyWaitCommentRequest();
        }
        ((DeleteMyWaitCommentRequest)mRequest).orderId = orderId;
        ((DeleteMyWaitCommentRequest)mRequest).gmtCreate = gmtCreate;
        ((DeleteMyWaitCommentRequest)mRequest).orderBizType = orderBizType;
	}
}
