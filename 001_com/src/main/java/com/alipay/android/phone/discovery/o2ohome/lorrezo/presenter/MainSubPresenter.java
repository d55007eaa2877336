/*
 * Sends one dynamic-block RPC per sub block id for MainPagePresenter and keeps every model and
 * executor so that destroy can cancel them. Each valid response reaches the parent two ways: the
 * model's listener hands it to addSubModuleInWorker to merge and cache, and the executor's
 * onSuccess hands it to afterAddSubModule to refresh positions. Failures are only logged.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.app.Activity;

import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainSubModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RequestListener;
import com.alipay.android.phone.o2o.o2ocommon.block.BlockSystemUtils;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilecsa.common.service.rpc.request.dynamic.DynamicRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicBlockReponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 所有动态模块RPC加载
 */
public class MainSubPresenter implements OnRpcRunnerListener {

    /**
     * Entries build up across requestSubModules calls, and destroy cancels and detaches every one
     * it holds.
     */
    private List<MainSubModel> mModels = new ArrayList<MainSubModel>();
    private List<RpcExecutor> mRpcExecutors = new ArrayList<RpcExecutor>();
    private Activity mActivity;
    MainPagePresenter mParent;

    public MainSubPresenter(Activity activity, MainPagePresenter parent){
        mActivity = activity;
        mParent = parent;
    }

    /**
     * Only a null response or null block list is rejected, so an empty block list passes and
     * triggers a reprocess with nothing to copy.
     */
    final boolean validateResponse(DynamicBlockReponse res) {
        if(res == null || res.blocks == null)
            return false;
        return true;
    }
    
    /**
     * Cancels each executor and detaches each model listener, so no merge or refresh reaches the
     * parent afterwards.
     */
    public void destroy(){
        for(RpcExecutor rpcExecutor:mRpcExecutors){
            rpcExecutor.cancelRpc();
            rpcExecutor.clearListener();
        }
        
        for (MainSubModel model : mModels) {
            model.setRequestListener(null);
        }
    }

    /**
     * Builds a separate request for each id with blockIds set to that single id. All requests
     * share the same blockMd5s map, and each model and executor is kept before it runs.
     */
    public void requestSubModules(String cityId, double x, double y, String businessAreaId,List<String> blockIds ,Map<String, String> blockMd5s,String dynamicPageName,String templateType) {
        for (String blockId : blockIds) {
            DynamicRequest request = new DynamicRequest();
            request.parentPageName = dynamicPageName;
            request.templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
            request.cityId = cityId;
            request.x = x;
            request.y = y;
            request.businessAreaId = businessAreaId;
            request.blockMd5s = blockMd5s;
            request.blockIds = blockId;
            request.templateType = templateType;

            MainSubModel model = new MainSubModel();
            model.setRequest(request);
            model.setRequestListener(new RequestListener() {
                @Override
                public void afterRequest(BaseRpcResponse rpcResponse) {
                    if(validateResponse((DynamicBlockReponse) rpcResponse)){
                        mParent.addSubModuleInWorker((DynamicBlockReponse) rpcResponse);
                    }
                }
            });
            mModels.add(model);

            RpcExecutor executor = new RpcExecutor(model,mActivity);
            executor.setListener(this);
            // Flow-limit errors are not thrown for sub-modules.
            executor.setNeedThrowFlowLimit(false);
            mRpcExecutors.add(executor);
            executor.run();
        }
    }

    @Override
    public void onSuccess(RpcExecutor rpcRunner, Object resultData, boolean isLocal) {
        // Runs the position refresh; the merge is done separately by the model listener set in
        // requestSubModules.
        if(validateResponse((DynamicBlockReponse)resultData)){
            mParent.afterAddSubModule((DynamicBlockReponse)resultData);
        }
    }

    @Override
    public void onFailed(RpcExecutor rpcRunner, String errorCode, String errorMessage, boolean isLocalException) {
        // A failed sub-module leaves its placeholder as the main page already shows it.
        LogCatLog.e("MIST-Home", "MainSubPresenter.onFail " + errorCode);
    }

    @Override
    public void onGwException(RpcExecutor rpcRunner, int errCode, String errorInfo) {
        LogCatLog.e("MIST-Home", "MainSubPresenter.onFail " + errorInfo);
    }


}
