/*
 * Sends the by-user comment query to DynamicCommentQueryRpcService and hands the raw result to an
 * optional listener before returning it. Callers set lastCommentId and pageSize through
 * setRequestParameter and may register a CommentRpcModelListener. They should set
 * isInLorrezoFragment before the run config is read, because getRpcRunConfig checks the flag on
 * every call.
 */
package com.alipay.mobilecsa.model;

import com.alipay.android.phone.o2o.comment.CommentRpcModelListener;
import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kbcomment.common.service.rpc.api.comment.DynamicCommentQueryRpcService;
import com.alipay.kbcomment.common.service.rpc.request.comment.QueryCommentByUserReq;
import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * Pages through the current user's comments. The screen style depends on isInLorrezoFragment.
 */
public class DynamicMyCommentListQueryModel extends BaseRpcModel {
	/**
	 * Only getRpcRunConfig in this class reads this flag, and the default of false selects the
	 * title-bar style.
	 */
	public boolean isInLorrezoFragment = false;
	private CommentRpcModelListener commentListener;

	public DynamicMyCommentListQueryModel(QueryCommentByUserReq request) {
		super(DynamicCommentQueryRpcService.class, request);
		putBundleInfoHeader(O2oCommentBizUtil.getBundleName(),
				O2oCommentBizUtil.getBundleVersion());
	}

	@Override
	protected Object requestData(Object service) {
		DynamicResponse result = null;
		if (mRequest != null) {
			result = ((DynamicCommentQueryRpcService) service)
					.queryDynamicCommentsByUser((QueryCommentByUserReq) mRequest);
		}

		// The listener gets null when no request was set, so it must handle an empty result.
		if (commentListener != null) {
			commentListener.doAfterRequestAtWork(result);
		}

		return result;
	}

	/**
	 * set the call back;
	 * 
	 * @param commentListener
	 */
	public void setCommentRpcModelListener(
			CommentRpcModelListener commentListener) {
		this.commentListener = commentListener;
	}

	@Override
	public RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		// Both branches show network errors. Inside the fragment the empty-result tip is off and
		// loading is UNAWARE; otherwise the tip is on and loading shows in the title bar.
		if (isInLorrezoFragment) {
			config.showNetError = true;
			config.showFlowTipOnEmpty = false;
			config.loadingMode = LoadingMode.UNAWARE;
		} else {
			config.showNetError = true;
			config.showFlowTipOnEmpty = true;
			config.loadingMode = LoadingMode.TITLEBAR_LOADING;
		}
		return config;
	}

	/**
	 * @param lastCommentId
	 *            最后一次评论ID 即分页查询中前一页面的最后一个id值
	 * @param pageSize
	 *            每页限制条数
	 */
	public void setRequestParameter(String lastCommentId, int pageSize) {
		if (mRequest == null)
			mRequest = new QueryCommentByUserReq();
		((QueryCommentByUserReq) mRequest).lastCommentId = lastCommentId;
		((QueryCommentByUserReq) mRequest).pageSize = pageSize;
		((QueryCommentByUserReq) mRequest).systemType = "android";
	}
}
