/*
 * Sends one RPC per sub-block id listed by the main page response and passes the results back to
 * MainPagePresenter. Each request's model listener merges the response through
 * addSubModuleInWorker, and the executor's onSuccess then calls afterAddSubModule so the fragment
 * refreshes those positions. Failures are only logged. destroy cancels every executor it tracks
 * and detaches every model listener.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.app.Activity;

import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainSubModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RequestListener;
import com.alipay.android.phone.o2o.o2ocommon.block.BlockSystemUtils;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobilecsa.common.service.rpc.request.dynamic.DynamicRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicBlockReponse;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainSubPresenter implements RpcExecutor.OnRpcRunnerListener {

    MainPagePresenter parentPresenter;
    /**
     * Keeps each executor started by requestSubModules so that destroy can cancel them.
     */
    private List executors = new ArrayList();
    private List models = new ArrayList();
    private Activity activity;

    public MainSubPresenter(Activity activity, MainPagePresenter parentPresenter) {
        this.activity = activity;
        this.parentPresenter = parentPresenter;
    }

    /**
     * True whenever the response and its block list are non-null, even if the list is empty; a
     * null response gives false rather than an exception.
     */
    static boolean hasBlocks(DynamicBlockReponse dynamicBlockReponse) {
        if (dynamicBlockReponse != null && dynamicBlockReponse.blocks != null)
            return true;
        else
            return false;
    }

    public void destroy() {
        for (Object executor : executors) {
            ((RpcExecutor) executor).cancelRpc();
            ((RpcExecutor) executor).clearListener();
        }
        for (Object model : models) {
            ((MainSubModel) model).setRequestListener(null);
        }
        models.clear();
    }

    /**
     * Failures are only logged, with no retry, so the page keeps its placeholders or the cached
     * sub-blocks.
     */
    @Override
    public void onFailed(RpcExecutor executor, String errorCode, String desc, boolean isHasNext) {
        O2OLog.getInstance().error("MIST-Home", "MainSubPresenter.onFail " + errorCode);
    }

    @Override
    public void onGwException(RpcExecutor executor, int errCode, String describe) {
        O2OLog.getInstance().error("MIST-Home", "MainSubPresenter.onFail " + describe);
    }

    @Override
    public void onSuccess(RpcExecutor executor, Object resultObject, boolean cached) {
        if (hasBlocks((DynamicBlockReponse) resultObject)) {
            parentPresenter.afterAddSubModule((DynamicBlockReponse) resultObject);
        }
    }

    /**
     * Starts one model and executor per id, so ids [a, b] start two requests. All of them share
     * the same city, coordinates, business area, page name, template type and MD5 map, and differ
     * only in blockIds. These executors never throw on flow limit.
     */
    public void requestSubModules(String cityId, double x, double y, String businessAreaId, List subBlockIds, Map blockMd5s, String pageName, String templateType) {
        for (Object id : subBlockIds) {
            DynamicRequest dynamicRequest = new DynamicRequest();
            dynamicRequest.parentPageName = pageName;
            dynamicRequest.templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
            dynamicRequest.cityId = cityId;
            dynamicRequest.x = x;
            dynamicRequest.y = y;
            dynamicRequest.businessAreaId = businessAreaId;
            dynamicRequest.blockMd5s = blockMd5s;
            // Each element of subBlockIds must be a String, or the cast throws ClassCastException.
            dynamicRequest.blockIds = (String) id;
            dynamicRequest.templateType = templateType;
            MainSubModel model = new MainSubModel();
            model.setRequest(dynamicRequest);
            model.setRequestListener(new RequestListener() {
                @Override
                public void afterRequest(BaseRpcResponse response) {
                    if (hasBlocks((DynamicBlockReponse) response)) {
                        parentPresenter.addSubModuleInWorker((DynamicBlockReponse) response);
                    }
                }
            });
            models.add(model);
            RpcExecutor executor = new RpcExecutor(model, activity);
            executor.setListener(this);
            executor.setNeedThrowFlowLimit(false);
            executors.add(executor);
            executor.run();
        }
    }
}
