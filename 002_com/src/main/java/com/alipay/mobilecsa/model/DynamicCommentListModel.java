/*
 * Queries a page of dynamic comments, filtered by grade, over DynamicCommentQueryService.
 * setRequestParams fills the request with the grade, the paging cursor and the fixed system type.
 * requestData sends it, and getResultDesc reads the desc text back from the stored response.
 */
package com.alipay.mobilecsa.model;

import com.alipay.android.phone.o2o.comment.CommentRpcModelListener;
import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.request.comment.DynamicCommentListQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicCommentListQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.service.DynamicCommentQueryService;

public class DynamicCommentListModel extends BaseRpcModel {
    private CommentRpcModelListener commentListener;

    public DynamicCommentListModel(DynamicCommentListQueryRequest request) {
        super(DynamicCommentQueryService.class, request);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(), O2oCommentBizUtil.getBundleVersion());
    }

    /**
     * set the call back;
     * @param commentListener
     */
    public void setCommentRpcModelListener(CommentRpcModelListener commentListener) {
    	this.commentListener = commentListener;
    }
    
	@Override
	protected Object requestData(Object service) {
		// Unlike the other models, this passes mRequest on without a null check, so a request must
		// come from the constructor or setRequestParams before this runs.
		return ((DynamicCommentQueryService) service).queryDynamicCommentList((DynamicCommentListQueryRequest) mRequest);
	}

    @Override
    public String  getResultDesc() {
    	// The empty string is the fallback when no response exists yet. Once a response is stored,
    	// its desc field is returned as is.
    	String result = "";
    	if (getResponse() != null) {
    		result = ((DynamicCommentListQueryResponse)getResponse()).desc;
    	}
        return result;
    }
	
	/**
	 * @param commentGrade
	 * @param lastCommentId 最后一次评论ID 即分页查询中前一页面的最后一个id值
	 */
	public void setRequestParams(String commentGrade, String lastCommentId) {
		if(mRequest==null)
			mRequest =  new DynamicCommentListQueryRequest();
		 ((DynamicCommentListQueryRequest)mRequest).commentGrade = commentGrade;
		 ((DynamicCommentListQueryRequest)mRequest).lastCommentId = lastCommentId;
		 ((DynamicCommentListQueryRequest)mRequest).systemType = "android";
	}
}
