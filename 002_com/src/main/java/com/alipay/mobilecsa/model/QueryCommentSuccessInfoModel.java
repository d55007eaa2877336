/*
 * Queries the post-publish result of a comment from CommentService. It uses a
 * CommentSuccessRequest that the constructor receives and setRequestParameter can fill, and
 * requestData sends it through queryCommentSuccessInfo.
 */
package com.alipay.mobilecsa.model;

import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.comment.CommentSuccessRequest;
import com.alipay.mobilecsa.common.service.rpc.service.CommentService;

public class QueryCommentSuccessInfoModel extends BaseRpcModel {
    public QueryCommentSuccessInfoModel(CommentSuccessRequest commentSuccessRequest) {
        super(CommentService.class, commentSuccessRequest);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(), O2oCommentBizUtil.getBundleVersion());
    }

    /**
     * Note the argument order: y comes before x, yet each value is stored in the field of its own
     * name. A call ending (…, 30.5, 120.1) sets y = 30.5 and x = 120.1. Null arguments overwrite
     * fields too.
     */
    public void setRequestParameter(String tradeNo, String orderBizType, String commentId, double y, double x) {
        if (this.mRequest == null) {
            this.mRequest = new CommentSuccessRequest();
        }
        ((CommentSuccessRequest) this.mRequest).tradeNo = tradeNo;
        ((CommentSuccessRequest) this.mRequest).orderBizType = orderBizType;
        ((CommentSuccessRequest) this.mRequest).commentId = commentId;
        ((CommentSuccessRequest) this.mRequest).x = x;
        ((CommentSuccessRequest) this.mRequest).y = y;
    }

    @Override // com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel
    protected Object requestData(Object obj) {
        CommentService commentService = (CommentService) obj;
        // Returns null without calling the service when no request is held.
        if (this.mRequest == null) {
            return null;
        }
        return commentService.queryCommentSuccessInfo((CommentSuccessRequest) this.mRequest);
    }

    @Override // com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel
    public RpcRunConfig getRpcRunConfig() {
        // Keeps the base defaults except that the empty-result tip is hidden and loading uses the
        // title bar; showNetError is left as the base sets it.
        RpcRunConfig rpcRunConfig = super.getRpcRunConfig();
        rpcRunConfig.showFlowTipOnEmpty = false;
        rpcRunConfig.loadingMode = LoadingMode.TITLEBAR_LOADING;
        return rpcRunConfig;
    }
}
