/*
 * Builds and runs the RPC that starts a comment form for one trade and shop. The constructor binds
 * CommentService and adds the bundle name and version as a header. setRequestParameter fills the
 * CommentInitRequest held in mRequest, creating it if needed. requestData passes that request to
 * commentInit, and getRpcRunConfig sets how the call is shown.
 */
package com.alipay.mobilecsa.model;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.CommentInitRequest;
import com.alipay.mobilecsa.common.service.rpc.response.CommentInitResponse;
import com.alipay.mobilecsa.common.service.rpc.service.CommentService;

public class CommentInitRpcModel extends BaseRpcModel {
    public CommentInitRpcModel(CommentInitRequest request) {
        super(CommentService.class, request);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(),
                O2oCommentBizUtil.getBundleVersion());
    }

    @Override
    protected Object requestData(Object service) {
        CommentInitResponse commentInit = null;
        // With no request set, nothing is sent and the model's result is null.
        if (mRequest != null) {
            commentInit = ((CommentService) service).commentInit((CommentInitRequest) mRequest);
        }
        return commentInit;
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.showFlowTipOnEmpty = true;
        config.loadingMode = LoadingMode.TITLEBAR_LOADING;
        return config;
    }
    
    /**
     * The coordinates arrive as y before x but go into the matching fields. Repeated calls reuse
     * one request object and overwrite every field except the two optional ones.
     */
    public void setRequestParameter(String tradeNo, String shopId, String shopName, String orderBizType, double y, double x, String cityCode, String itemId, String bizId) {
        if (mRequest == null) {
            mRequest = new CommentInitRequest();
        }
    	((CommentInitRequest) mRequest).tradeNo = tradeNo;
        ((CommentInitRequest) mRequest).shopId = shopId;
        ((CommentInitRequest) mRequest).shopName = shopName;
        ((CommentInitRequest) mRequest).orderBizType = orderBizType;
        ((CommentInitRequest) mRequest).x = x;
        ((CommentInitRequest) mRequest).y = y;
        ((CommentInitRequest) mRequest).cityId = cityCode;
        // Empty values and the literal text "null" are skipped and leave the earlier value in
        // place, so bizId "null" keeps whatever bizId the request already held.
        if(!TextUtils.isEmpty(bizId) && !TextUtils.equals("null", bizId))
            ((CommentInitRequest) mRequest).bizId = bizId;
        if(!TextUtils.isEmpty(itemId) && !TextUtils.equals("null", itemId))
            ((CommentInitRequest) mRequest).itemId = itemId;
    }
}
