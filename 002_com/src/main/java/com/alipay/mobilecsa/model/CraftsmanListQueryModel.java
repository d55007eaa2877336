/*
 * Fetches a simple craftsman list for one shop over CraftsmanService. setRequestParameter creates
 * or reuses the request in mRequest and sets the shop id. requestData forwards it to
 * querySimpleCraftsmanList, and getRpcRunConfig turns on the empty-result tip and title-bar
 * loading over the inherited settings.
 */
package com.alipay.mobilecsa.model;

import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.craftsman.CraftsmanListQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.craftsman.CraftsmanListQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.service.CraftsmanService;

public class CraftsmanListQueryModel extends BaseRpcModel {
	public CraftsmanListQueryModel(CraftsmanListQueryRequest request) {
        super(CraftsmanService.class, request);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(),
				O2oCommentBizUtil.getBundleVersion());
    }

	@Override
	protected Object requestData(Object service) {
		CraftsmanListQueryResponse queryCraftsmanList = null;
		// Without a request no call is made, and the model yields null.
		if (mRequest != null) {
			queryCraftsmanList = ((CraftsmanService) service).querySimpleCraftsmanList((CraftsmanListQueryRequest) mRequest);
		}
		return queryCraftsmanList;
	}

    @Override
    public RpcRunConfig getRpcRunConfig() {
    	RpcRunConfig config = super.getRpcRunConfig();
		config.showFlowTipOnEmpty = true;
		config.loadingMode = LoadingMode.TITLEBAR_LOADING;
		return config;
    }
    
    /**
     * Only the shop id is written, so other fields keep what the constructor's request held.
     */
    public void setRequestParameter(String shopId) {
        if (mRequest == null) {
            mRequest = new CraftsmanListQueryRequest();
        }
        ((CraftsmanListQueryRequest) mRequest).shopId = shopId;
    }
}
