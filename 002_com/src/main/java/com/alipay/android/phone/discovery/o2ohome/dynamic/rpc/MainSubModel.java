/*
 * Requests one sub-block's dynamic detail through HomePageService and tags the request as Android.
 * A successful response goes to an optional RequestListener before it is returned.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.request.dynamic.DynamicRequest;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicBlockReponse;
import com.alipay.mobilecsa.common.service.rpc.service.HomePageService;

public class MainSubModel extends BaseRpcModel {
    RequestListener mListener;

    public MainSubModel() {
        super(HomePageService.class, null);
    }

    public void setRequestListener(RequestListener listener){
        mListener = listener;
    }

    /**
     * Stores the caller's object itself and sets its systemType, so the caller's request is
     * changed too.
     */
    public void setRequest(DynamicRequest request) {
        mRequest = request;
        ((DynamicRequest) mRequest).systemType = "android";
    }

    protected DynamicBlockReponse requestData(HomePageService accountCoop) {

        DynamicBlockReponse result = accountCoop.getDynamicSubBlockDetail((DynamicRequest) mRequest);
        // A null or unsuccessful result skips the listener. The result is returned either way and
        // may be null.
        if(mListener != null && result != null && result.success){
            mListener.afterRequest(result);
        }
        return result;
    }

    @Override
    protected Object requestData(Object service) {
        return requestData((HomePageService) service);
    }
}
