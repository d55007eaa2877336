/*
 * Sends a comment-publishing call to CommentService through the BaseRpcModel flow. The caller
 * builds the model with a CommentPublishRequest and may refill it with setRequestParameter. The
 * base class then passes a CommentService instance to requestData, which forwards the held request
 * to publishComment. getRpcRunConfig adjusts how errors and loading are shown.
 */
package com.alipay.mobilecsa.model;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.CommentPublishRequest;
import com.alipay.mobilecsa.common.service.rpc.service.CommentService;

import java.util.List;
import java.util.Map;

public class PublishCommentRpcModel extends BaseRpcModel {
    @Override // com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel
    public boolean allowRetry() {
        return false;
    }

    public PublishCommentRpcModel(CommentPublishRequest commentPublishRequest) {
        super(CommentService.class, commentPublishRequest);
        // The header is added once, at construction and before any request runs, so every call
        // from this instance carries the comment bundle's name and version.
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(), O2oCommentBizUtil.getBundleVersion());
    }

    public void setRequestParameter(int score, List imgs, String tradeNo, boolean anonymous, String itemId, String shopId, String content, List displayGoodIds, List displayGoodNames, Map subScoreMap, List craftsmanIds, List itemInfoList, String orderBizType, String from, int face, String bizId, String activityId, List commentTagInfos) {
        // A new request is created only when none is held; otherwise the existing object is
        // overwritten field by field, and that may be the one passed to the constructor.
        if (this.mRequest == null) {
            this.mRequest = new CommentPublishRequest();
        }
        ((CommentPublishRequest) this.mRequest).score = score;
        ((CommentPublishRequest) this.mRequest).imgs = imgs;
        ((CommentPublishRequest) this.mRequest).tradeNo = tradeNo;
        ((CommentPublishRequest) this.mRequest).anonymous = anonymous;
        ((CommentPublishRequest) this.mRequest).itemId = itemId;
        ((CommentPublishRequest) this.mRequest).shopId = shopId;
        ((CommentPublishRequest) this.mRequest).content = content;
        ((CommentPublishRequest) this.mRequest).displayGoodIds = displayGoodIds;
        ((CommentPublishRequest) this.mRequest).displayGoodNames = displayGoodNames;
        ((CommentPublishRequest) this.mRequest).subScoreMap = subScoreMap;
        ((CommentPublishRequest) this.mRequest).craftsmanIds = craftsmanIds;
        ((CommentPublishRequest) this.mRequest).itemInfoList = itemInfoList;
        ((CommentPublishRequest) this.mRequest).orderBizType = orderBizType;
        ((CommentPublishRequest) this.mRequest).from = from;
        ((CommentPublishRequest) this.mRequest).face = face;
        ((CommentPublishRequest) this.mRequest).activityId = activityId;
        // bizId is copied only when it is non-empty and not the literal text "null". For example,
        // bizId "null" leaves the request's existing bizId untouched. Every other field is
        // overwritten, even with null.
        if (!TextUtils.isEmpty(bizId) && !TextUtils.equals("null", bizId)) {
            ((CommentPublishRequest) this.mRequest).bizId = bizId;
        }
        ((CommentPublishRequest) this.mRequest).commentTagInfos = commentTagInfos;
    }

    @Override // com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel
    protected Object requestData(Object obj) {
        CommentService commentService = (CommentService) obj;
        // With no request held, returns null without touching the service.
        if (this.mRequest == null) {
            return null;
        }
        return commentService.publishComment((CommentPublishRequest) this.mRequest);
    }

    @Override // com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel
    public RpcRunConfig getRpcRunConfig() {
        // Starts from the base settings and changes three of them: network errors are shown, the
        // empty-result tip is suppressed, and loading appears in the title bar.
        RpcRunConfig rpcRunConfig = super.getRpcRunConfig();
        rpcRunConfig.showNetError = true;
        rpcRunConfig.showFlowTipOnEmpty = false;
        rpcRunConfig.loadingMode = LoadingMode.TITLEBAR_LOADING;
        return rpcRunConfig;
    }
}
