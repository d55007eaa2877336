/*
 * Sends the guess-like dynamic request through HomePageService, reusing one request object whose
 * dynamic name is fixed in the constructor. setBizScene and setParam overwrite its fields before
 * each run, and requestData performs the call. When the response succeeds and carries both blocks
 * and blockTemplates, requestData hands it to the registered RequestListener before returning it.
 * Listener work therefore runs on the same thread as the service call and finishes before the base
 * model sees the result.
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

/**
 * "猜你喜欢"页面请求业务层
 */
public class GuessRpcModel extends BaseRpcModel<HomePageService, DynamicDetailReponse, DynamicRequest> {

    /**
     * Stays null until setRequestListener is called, and it can be set back to null to stop
     * callbacks. requestData checks it for null before every use.
     */
    RequestListener mListener;

    public GuessRpcModel() {
        super(HomePageService.class, new DynamicRequest());
        ((DynamicRequest) mRequest).dynamicName = "guessLikePage";
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig runConfig = super.getRpcRunConfig();
        runConfig.loadingMode = LoadingMode.SILENT;//静默请求，不显示加载环
        runConfig.showFlowTipOnEmpty = true;
        return runConfig;
    }

    @Override
    protected DynamicDetailReponse requestData(HomePageService service) {
        DynamicDetailReponse dynamicDetailReponse = service.queryDynamicDetail((DynamicRequest)mRequest);

        // 请求成功后通知监听者处理数据
        if (mListener != null && dynamicDetailReponse.success && dynamicDetailReponse.blocks != null && dynamicDetailReponse.blockTemplates != null ) {
            mListener.afterRequest(dynamicDetailReponse);
        }

        return dynamicDetailReponse;
    }

    public void setBizScene(String bizScene) {
        ((DynamicRequest)mRequest).bizScene = bizScene;
    }

    /**
     * Each call overwrites every location and filter field. Longitude is stored in x and latitude
     * in y, while templateParams and systemType always get the same fixed values.
     */
    public void setParam(String cityId, double longitue, double latitue, String bizAreaId, String labelId){
        ((DynamicRequest) mRequest).templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
        ((DynamicRequest) mRequest).cityId = cityId;
        ((DynamicRequest) mRequest).x = longitue;
        ((DynamicRequest) mRequest).y = latitue;
        ((DynamicRequest) mRequest).businessAreaId = bizAreaId;
        ((DynamicRequest) mRequest).systemType = "android";
        ((DynamicRequest) mRequest).labelId = labelId;
    }

    public void setRequestListener(com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RequestListener listener) {
        this.mListener = listener;
    }
}
