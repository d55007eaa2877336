/*
 * Fetches the detail of dynamic sub-blocks. The caller supplies a DynamicRequest through
 * setRequest. requestData sends it with getDynamicSubBlockDetail and passes each non-null
 * successful response to the optional listener before returning it.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.request.dynamic.DynamicRequest;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicBlockReponse;
import com.alipay.mobilecsa.common.service.rpc.service.HomePageService;

public class MainSubModel extends BaseRpcModel<HomePageService, DynamicBlockReponse, DynamicRequest>{
    RequestListener mListener;

    public MainSubModel() {
        super(HomePageService.class, null);
    }

    @Override
    protected DynamicBlockReponse requestData(HomePageService service) {
        // mRequest is whatever setRequest last stored. It is null if setRequest was never called.
        DynamicBlockReponse response = service.getDynamicSubBlockDetail(mRequest);
        if(mListener != null && response != null && response.success){
            mListener.afterRequest(response);
        }
        return response;
    }

    public void setRequestListener(RequestListener requestListener){
        mListener = requestListener;
    }

    /**
     * Stores the caller's own object, so the systemType write below also changes the caller's
     * request. request must be non-null.
     */
    public void setRequest(DynamicRequest request) {
        mRequest = request;
        mRequest.systemType = "android";
    }

}
