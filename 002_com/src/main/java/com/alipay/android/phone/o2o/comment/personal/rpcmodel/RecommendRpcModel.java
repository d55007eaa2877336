/*
 * Queries a shop's photos through ShopService.queryShopPhotos. The constructor registers bundle
 * name and version headers taken from O2oCommentBizUtil. setRequestParameter fills in the shop id
 * and photo type, and the run configuration uses title-bar loading with showFlowTipOnEmpty set.
 */
package com.alipay.android.phone.o2o.comment.personal.rpcmodel;

import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.ShopPhotoQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.ShopPhotoQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.service.ShopService;

/**
 * 查询商户图片接口RPC模型
 *
 */
public class RecommendRpcModel extends BaseRpcModel {

    /**
     * 构造函数
     */
    public RecommendRpcModel(ShopPhotoQueryRequest request) {
        super(ShopService.class, request);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(), O2oCommentBizUtil.getBundleVersion());
    }

    /**
     * rpc运行配置
     */
    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = LoadingMode.TITLEBAR_LOADING;
        config.showFlowTipOnEmpty = true;
        return config;
    }

    /**
     * 请求数据
     */
    protected ShopPhotoQueryResponse requestData(ShopService service) {
        // A null request yields a null response instead of a service call.
        return mRequest != null ? service.queryShopPhotos((ShopPhotoQueryRequest) mRequest) : null;
    }

    @Override
    protected Object requestData(Object service) {
        return requestData((ShopService) service);
    }

    /**
     * 设置请求
     */
    public void setRequestParameter(String shopId, String photoType) {
        // Creates the request when the constructor got null, so a caller may build the model
        // without a request and set parameters later; after this method runs, the request is never
        // null.
        if (mRequest == null) {
            mRequest = new ShopPhotoQueryRequest();
        }
        ((ShopPhotoQueryRequest) mRequest).shopId = shopId;
        ((ShopPhotoQueryRequest) mRequest).photoType = photoType;
    }

}
