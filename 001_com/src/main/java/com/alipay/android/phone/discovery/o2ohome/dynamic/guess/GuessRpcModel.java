/*
 * Wraps the home page service call that fetches the guess-like dynamic page. The request name is
 * fixed at construction, and setParam fills in the location, area and label fields before each
 * run. requestData makes the call and, when the response is successful and usable, passes it to
 * the registered RequestListener before returning it to the caller.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.guess;

import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RequestListener;
import com.alipay.android.phone.o2o.o2ocommon.block.BlockSystemUtils;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.dynamic.DynamicRequest;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;
import com.alipay.mobilecsa.common.service.rpc.service.HomePageService;

public class GuessRpcModel extends BaseRpcModel<HomePageService, DynamicDetailReponse, DynamicRequest> {
    RequestListener mListener;
    public GuessRpcModel() {
        super(HomePageService.class, new DynamicRequest());
        mRequest.dynamicName = "guessLikePage";
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        final RpcRunConfig config = super.getRpcRunConfig();
        // Uses the silent loading mode and enables the flow tip for empty results; the activity
        // shows its own loading view instead.
        config.loadingMode = LoadingMode.SILENT;
        config.showFlowTipOnEmpty = true;
        return config;
    }

    @Override
    protected DynamicDetailReponse requestData(HomePageService service) {
        DynamicDetailReponse response = service.queryDynamicDetail(mRequest);
        // The listener is called only for a successful response that carries both blocks and block
        // templates, so it can process them before the response is returned.
        if (mListener != null && response.success) {
            if (response.blocks != null && response.blockTemplates != null) {
                mListener.afterRequest(response);
            }
        }
        return response;
    }

    public void setParam(String cityId, double x, double y, String businessAreaId, String labelId) {
        // Overwrites the fields of the single reused request object, so each call replaces the
        // previous location and label; systemType and the template params are always set to the
        // same values.
        mRequest.templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
        mRequest.cityId = cityId;
        mRequest.x = x;
        mRequest.y = y;
        mRequest.businessAreaId = businessAreaId;
        mRequest.systemType = "android";
        mRequest.labelId = labelId;
    }

    public void setRequestListener(RequestListener listener) {
        mListener = listener;
    }
}
