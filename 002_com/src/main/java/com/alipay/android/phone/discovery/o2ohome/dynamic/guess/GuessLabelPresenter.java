/*
 * Loads merchant pages for one label through MerchantLabelModel and RpcExecutor, keeps the pages
 * received so far in one ShopAreaData, and reports results to GuessFragment. afterRequest prepares
 * each response: it tags every shop with its label, rpc id and a running 1-based index, and builds
 * MIST display nodes for cross-platform templates. onSuccess then validates the response and
 * merges it into the cache. The requesting flag allows one request at a time. cancelRequest
 * discards the executor and its listeners, and initRequest rebuilds them before each run.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.guess;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.PARAM;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MerchantLabelModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RequestListener;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantRequest;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class GuessLabelPresenter implements RequestListener, RpcExecutor.OnRpcRunnerListener, IRouteCallback {
    private final String tag = getClass().getSimpleName();
    private String labelId;
    private GuessFragment fragment;
    private MerchantLabelModel labelModel;
    private RpcExecutor rpcExecutor;

    /** 是否有请求正在进行 */
    private boolean requesting;
    /**
     * While empty, startRpcRequest does nothing.
     */
    private String cityId;
    /**
     * Pages merged so far; null before the first success and after refreshLabel.
     */
    private ShopAreaData shopAreaData;

    PARAM mParam;

    public GuessLabelPresenter(GuessFragment fragment, PARAM param, String labelId) {
        this.fragment = fragment;
        mParam = param;
        this.labelId = labelId;
        initRequest();
    }

    /** 取消请求 */
    private void cancelRequest(){
        // After cancelling, the executor is null and the model has no listener, so initRequest
        // must run before the next request; requesting is cleared even when no executor existed.
        if(rpcExecutor != null){
            rpcExecutor.cancelRpc();
            rpcExecutor.clearListener();
            labelModel.setRequestListener(null);
            rpcExecutor = null;
        }
        requesting = false;
    }

    /** 初始化请求 */
    private void initRequest(){
        // The model is reused across requests; a new executor is built only after one was
        // discarded.
        if(labelModel == null){
            labelModel = new MerchantLabelModel();
        }
        if(rpcExecutor == null){
            rpcExecutor = new RpcExecutor(labelModel, fragment);
            rpcExecutor.setListener(this);
            labelModel.setRequestListener(this);
        }
    }

    @Override
    public void afterRequest(BaseRpcResponse rpcResponse) {
        ShopAreaData shopRsp = (ShopAreaData) rpcResponse;
        // An incomplete response is left unprepared here; onSuccess rejects it.
        if(shopRsp == null || shopRsp.blockTemplates == null ||
            shopRsp.labelShops == null || shopRsp.labelShops.shopDetails == null){
            return;
        }
        Env env = HomeBlockDealer.getBlockConfig();
        env.bizCode = "O2O_GuessPage";
        HomeBlockDealer.dealSubTemplateInWorker(shopRsp, env);
        // Indexes continue from the cached count, e.g. 10 cached shops and 5 new ones give _index
        // 11 to 15.
        int memoryCount = getMemoryCount();
        KbdLog.d("o2ohome create mist item for list:" + System.identityHashCode(shopRsp.labelShops.shopDetails) + " GuessLabelPresenter index=" + memoryCount + " count=" + shopRsp.labelShops.shopDetails.size());
        LabelTitleBar.LabelItem item = mParam.getLabelById(shopRsp.labelShops.labelId);
        JSONObject itemObject;
        for (int i = 0; i < shopRsp.labelShops.shopDetails.size(); i++) {
            itemObject = shopRsp.labelShops.shopDetails.get(i);
            if (item != null) {
                itemObject.put("_labelIndex", item._index);
            }
            //设置rpcId
            itemObject.put("rpcId", shopRsp.clientRpcId);
            itemObject.put("_label", labelId);
            itemObject.put("_index", ++memoryCount);
            itemObject.put("_isGuess_", true);
            itemObject.put("_dtLogMonitor", shopRsp.labelShops.dtLogMonitor);
            String templateId = itemObject.getString("templateId");
            TemplateModel templateModel = shopRsp._processedTemplates.get(templateId);
            // A display node is built only for a cross-platform template while the fragment has a
            // context, and it is stored by position i in nodeInfo.
            if (templateModel != null && templateModel.isCrossplatform() && fragment.getContext() != null) {
                MistItem mistItem = new MistItem(fragment.getContext(), env, templateModel.getImplement(), itemObject);
                mistItem.buildDisplayNode();
                shopRsp.labelShops.nodeInfo.put(i, mistItem);
            }
        }
    }
    public void appendLabelData(ShopAreaData rsp) {
        // The first page is copied into the cache; later pages update hasMore and hasShowNumber,
        // append their shops and merge templates. A null response or labelShops is ignored.
        if ((rsp != null && rsp.labelShops != null)) {
            boolean hasNewMerchant = rsp.labelShops.shopDetails != null && !rsp.labelShops.shopDetails.isEmpty();
            if (shopAreaData != null) {
                shopAreaData.labelShops.hasMore = rsp.labelShops.hasMore;
                shopAreaData.labelShops.hasShowNumber = rsp.labelShops.hasShowNumber;
                if (hasNewMerchant) {
                    shopAreaData.labelShops.shopDetails.addAll(rsp.labelShops.shopDetails);
                }
                shopAreaData._processedTemplates.putAll(rsp._processedTemplates);
            } else {
                shopAreaData = ShopAreaData.copy(rsp);
            }
        }
    }

    public int getMemoryCount() {
        // Expects a cached ShopAreaData to have non-null labelShops and shopDetails.
        return shopAreaData != null ? shopAreaData.labelShops.shopDetails.size() : 0;
    }

    public ShopAreaData getShopAreaData() {
        return shopAreaData;
    }

    public void onDestroy() {
        cancelRequest();
    }

    @Override
    public void onFailed(RpcExecutor rpcExecutor, String bizCode, String describe, boolean isAgent) {
        O2OLog.getInstance().debug(tag, "onFailed, bizCode: " + bizCode + " describe: " + describe);
        // Reports labelId and code 1001 to the fragment whatever bizCode was, and clears
        // requesting so a new request can start.
        fragment.onMerchantFailed(labelId, 1001, describe);
        requesting = false;
    }

    @Override
    public void onGwException(RpcExecutor rpcExecutor, int gwCode, String describe) {
        O2OLog.getInstance().debug(tag, "onFailed, gwCode: " + gwCode + " describe: " + describe);
        fragment.onMerchantFailed(labelId, gwCode, describe);
        requesting = false;
    }

    public void onResume() {
        RouteManager.getInstance().subscribe(RouteMsgMerchantRequest.class, this);
    }

    @Override
    public void onRouteMessage(Object param) {
        if (param instanceof RouteMsgMerchantRequest) {
            RouteMsgMerchantRequest message = (RouteMsgMerchantRequest) param;
            // Only messages for this label trigger a request; the argument is true when shops are
            // already cached.
            if (TextUtils.equals(message.getLabelId(), labelId)){
                startRpcRequest(getMemoryCount() > 0);
            }
        }
    }

    public void onStop() {
        RouteManager.getInstance().unSubscribe(RouteMsgMerchantRequest.class, this);
    }

    @Override
    public void onSuccess(RpcExecutor rpcExecutor, Object resp, boolean isMemoryEmpty) {
        // The checks run in order: missing labelShops, empty labelId, no shops, failed template
        // processing. The first one that fails goes to onFailed, which clears requesting.
        ShopAreaData recommendRsp = (ShopAreaData) resp;
        boolean shouldShow = true;
        String bdResp = "";
        if (recommendRsp == null || recommendRsp.labelShops == null) {
            O2OLog.getInstance().debug(tag, "onSuccess_3, recommendRsp.shopRecomend == null");
            onFailed(null, "-109001", bdResp, false);
            shouldShow = false;
        } else if (TextUtils.isEmpty(recommendRsp.labelShops.labelId)) {
            O2OLog.getInstance().debug(tag, "onSuccess_1, recommendRsp.shopRecomend.initSelectLabelId is null");
            onFailed(null, "-109001", bdResp, false);
            shouldShow = false;
        } else if (recommendRsp.labelShops.shopDetails == null || recommendRsp.labelShops.shopDetails.size() == 0) {
            onFailed(null, "-1000", fragment.getResources().getString(R.string.kb_merchant_empty), false);
            shouldShow = false;
        } else if (!recommendRsp._processResult) {
            // 模板下发失败
            O2OLog.getInstance().error("MIST-Home", "download MRP template fail.");
            onFailed(null, "-1000", fragment.getResources().getString(R.string.kb_template_download_fail), false);
            shouldShow = false;
        }
        if (shouldShow) {
            // The isMemoryEmpty argument is replaced by whether the cache was empty before the
            // merge, so the fragment clears rows only on the first page.
            isMemoryEmpty = getMemoryCount() == 0;
            appendLabelData(recommendRsp);
            requesting = false;
            fragment.onMerchantSuccess(recommendRsp, isMemoryEmpty);
            fragment.notifyMerchantDataChanged();
        }
    }

    /** 刷新标签 */
    public void refreshLabel() {
        // Cancelling first stops an in-flight request from blocking the reload; clearing the cache
        // restarts hasShowNumber at 0.
        cancelRequest();
        shopAreaData = null;
        startRpcRequest(true);
    }

    /** 城市id */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /** 触发请求 */
    public void startRpcRequest(boolean isMemoryEmpty) {
        // Returns with no callback when there is no city or a request is already running.
        if(TextUtils.isEmpty(cityId) || requesting) {
            return ;
        }
        cancelRequest();
        initRequest();
        requesting = true;

        // Tells the server how many shops have been shown, taken from the cache, or 0 when empty.
        int hasShowNumber = shopAreaData != null ? shopAreaData.labelShops.hasShowNumber : 0;
        String pageType = mParam.pageType;
        String templateType = mParam.templateType;
        LBSLocation lbs = LBSLocationWrap.getInstance().getLastLocation("o2oHomePage", false);
        if(lbs != null){
            labelModel.setRequest(cityId, lbs.getLongitude(), lbs.getLatitude(), labelId, hasShowNumber, pageType, templateType);
        }else{
            labelModel.setRequest(cityId, -360.0, -360.0, labelId, hasShowNumber, pageType, templateType);
        }
        labelModel.setBizScene(mParam.bizScene);
        rpcExecutor.setNeedThrowFlowLimit(isMemoryEmpty);
        rpcExecutor.run();
    }

    /** 切换标签 */
    public void switchLabel() {
        // Cancels any running request, shows the adapter's loading row, requests a page, then
        // rebinds so the loading row appears at once.
        cancelRequest();
        fragment.getAdapter().showMerchantLoading();
        startRpcRequest(false);
        fragment.notifyMerchantDataChanged();
    }

}
