/*
 * Loads one label's shop list page by page through MerchantLabelModel run by RpcExecutor, keeps
 * every loaded page merged in mShopAreaData, and reports results to GuessFragment. Requests start
 * in startRpcRequest. This is reached from the fragment's load-more, refresh and switchLabel
 * calls, and from a RouteMsgMerchantRequest for the same label while subscribed between onResume
 * and onStop. isRpc allows one request at a time, and each new request replaces the previous
 * executor. onSuccess validates the response, treats it as the first page when the cache is empty,
 * merges it and tells the fragment to redraw.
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
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import java.util.List;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

/**
 * @desc 猜你喜欢，分页插件，负责分页功能和刷新功能(刷新功能本质上也是分页)
 */
public class GuessLabelPresenter implements RequestListener, RpcExecutor.OnRpcRunnerListener, IRouteCallback {
    /**
     * TAG.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * An empty city id makes startRpcRequest do nothing.
     */
    private String mCurCityId;

    /**
     * hand to fragment.
     */
    private GuessFragment mCallBack;

    /**
     * model.
     */
    private MerchantLabelModel mRpcModel;

    /**
     * 请求.
     */
    private RpcExecutor mRpcExecutor;
    /**
     * Provides pageType and templateType for each request and the label lookup used to tag shop
     * entries.
     */
    PARAM mParam;

    /**
     * Set when a request starts. It is cleared on success, on failure and by cleanLastRpcExecutor,
     * and blocks overlapping requests.
     */
    private boolean isRpc;

    private String mLabelId;

    /**
     * 已加载的数据集合.
     */
    private ShopAreaData mShopAreaData;

    /**
     * 构造函数.
     */
    public GuessLabelPresenter(GuessFragment callback, PARAM param, String labelId) {
        this.mCallBack = callback;
        this.mParam = param;
        this.mLabelId = labelId;
        initRpcExecutor();
    }

    /**
     * 让之前的请求失效.
     */
    private void cleanLastRpcExecutor() {
        // Cancels the running request and detaches both listeners, so a response from the old
        // executor no longer reaches this presenter. The executor is nulled so initRpcExecutor
        // builds a fresh one.
        if (mRpcExecutor != null) {
            mRpcExecutor.cancelRpc();
            mRpcExecutor.clearListener();
            mRpcModel.setRequestListener(null);
            mRpcExecutor = null;
        }
        isRpc = false;
    }

    /**
     * 获取已经成功展示的数量
     */
    private int getHasShowNumber() {
        // Shown count reported by the server with the last merged page, or 0 when nothing is
        // cached. It is sent as the offset for the next page.
        return mShopAreaData != null ? mShopAreaData.labelShops.hasShowNumber : 0;
    }

    /**
     * 初始化 RpcExecutor.
     */
    private void initRpcExecutor() {
        // The model is reused across requests. A new executor is made only after
        // cleanLastRpcExecutor has nulled the old one.
        if (mRpcModel == null) {
            mRpcModel = new MerchantLabelModel();
        }
        if (mRpcExecutor == null) {
            mRpcExecutor = new RpcExecutor(mRpcModel, mCallBack);
            mRpcExecutor.setListener(this);
            mRpcModel.setRequestListener(this);
        }
    }

    /**
     * 判断返回值数据是否为空.
     *
     * @param recommendRsp 请求返回
     * @return 是否为空
     */
    private boolean validateResponse(ShopAreaData recommendRsp) {
        // 解决NPE问题
        if (recommendRsp == null || recommendRsp.labelShops == null) {
            // Checks run in this order: missing data, missing label id, no shops, then failed
            // template processing. Each failure reports through onFailed and stops onSuccess
            // before the cache is touched.
            LoggerFactory.getTraceLogger().debug(TAG, "onSuccess_3, recommendRsp.shopRecomend == null");
            onFailed(null, "-109001", "", false);
            return false;
        }

        // 若label为空则直接报错
        if (TextUtils.isEmpty(recommendRsp.labelShops.labelId)) {
            LoggerFactory.getTraceLogger().debug(TAG,
                    "onSuccess_1, recommendRsp.shopRecomend.initSelectLabelId is null");
            onFailed(null, "-109001", "", false);
            return false;
        }

        // 若第一次请求数据为空，则直接展示空视图
        if (recommendRsp.labelShops.shopDetails == null || recommendRsp.labelShops.shopDetails.size() == 0) {
            onFailed(null, "-1000",
                    mCallBack.getResources().getString(R.string.kb_merchant_empty), false);
            return false;
        }

        // 模版下载失败，则展示空视图
        if (!recommendRsp._processResult) {
            LogCatLog.e("MIST-Home", "download MRP template fail.");
            onFailed(null, "-1000",
                    mCallBack.getResources().getString(R.string.kb_template_download_fail), false);
            return false;
        }
        return true;
    }

    /**
     * 解析处理数据.
     */
    @Override
    public void afterRequest(BaseRpcResponse response) {
        // Processes sub-templates only when templates, labelShops and shopDetails are all present.
        ShopAreaData recommendRsp = (ShopAreaData) response;
        if (recommendRsp != null && recommendRsp.blockTemplates != null && recommendRsp.labelShops != null && recommendRsp.labelShops.shopDetails != null) {
            HomeBlockDealer.dealSubTemplateInWorker(recommendRsp);
        }
    }

    /**
     * 分页数据
     */
    public void appendLabelData(ShopAreaData appendData) {
        // A response without labelShops is ignored entirely.
        if (appendData != null && appendData.labelShops != null) {
            boolean hasData = appendData.labelShops.shopDetails != null && !appendData.labelShops.shopDetails.isEmpty();
            if (hasData) {
                // Each new shop entry is tagged with a 1-based index that continues from the
                // cached count. With 10 cached shops, a page of 5 gets _index 11 to 15. Label
                // name, index and spm fields are added only when PARAM knows the label id.
                int count = getMemoryCount();
                LabelItem labelItem = mParam.getLabelById(appendData.labelShops.labelId);
                for (JSONObject json : (List<JSONObject>) appendData.labelShops.shopDetails) {
                    json.put("fakeUrl", appendData.labelShops.dtLogMonitor);
                    json.put("_label", appendData.labelShops.labelId);
                    json.put("_index", ++count);
                    if (labelItem != null) {
                        json.put("_spm_c", "c309_" + labelItem._index);
                        json.put("_spm_b", "b123");
                        json.put("_labelName", labelItem.name);
                        json.put("_labelIndex", labelItem._index);
                    }
                }
            }
            // Later pages update hasMore and hasShowNumber even when they carry no shops. Shops
            // and processed templates are appended to the cache.
            if (this.mShopAreaData != null) {
                // update hasMore
                this.mShopAreaData.labelShops.hasMore = appendData.labelShops.hasMore;
                // update hasShowNumber
                this.mShopAreaData.labelShops.hasShowNumber = appendData.labelShops.hasShowNumber;
                // 追加数据
                if (hasData) {
                    this.mShopAreaData.labelShops.shopDetails.addAll(appendData.labelShops.shopDetails);
                }
                this.mShopAreaData._processedTemplates.putAll(appendData._processedTemplates);
            } else {
                // The first page is copied in, and later pages are merged into that copy.
                this.mShopAreaData = ShopAreaData.copy(appendData);
            }
        }
    }

    /**
     * 缓存数量
     *
     * @return 数量
     */
    public int getMemoryCount() {
        // Number of cached shops. 0 means the next successful response is treated as the first
        // page.
        return (mShopAreaData != null) ? mShopAreaData.labelShops.shopDetails.size() : 0;
    }

    /**
     * 生命周期.
     */
    public void onDestroy() {
        cleanLastRpcExecutor();
    }

    /**
     * 请求接口失败，回调给Fragment
     */
    @Override
    public void onFailed(RpcExecutor rpcExecutor, String bizCode, String describe, boolean isBizProcessed) {
        LoggerFactory.getTraceLogger().debug(TAG,
            "onFailed, bizCode: " + bizCode + " describe: " + describe);
        // bizCode is only logged. The fragment always receives code 1001 with the description
        // text.
        mCallBack.onMerchantFailed(mLabelId, 1001, describe);
        isRpc = false;
    }

    @Override
    public void onGwException(RpcExecutor rpcExecutor, int gwCode, String describe) {
        LoggerFactory.getTraceLogger().debug(TAG,
            "onFailed, gwCode: " + gwCode + " describe: " + describe);
        // Unlike onFailed, the real gateway code is passed on to the fragment.
        mCallBack.onMerchantFailed(mLabelId, gwCode, describe);
        isRpc = false;
    }

    /**
     * 订阅商户请求消息.
     */
    public void onResume() {
        RouteManager.getInstance().subscribe(RouteMsgMerchantRequest.class, this);
    }

    /**
     * 收到当前标签的请求消息时发起请求.
     */
    @Override
    public void onRouteMessage(Object message) {
        if (message instanceof RouteMsgMerchantRequest) {
            RouteMsgMerchantRequest request = (RouteMsgMerchantRequest) message;
            if (TextUtils.equals(request.getLabelId(), mLabelId)) {
                // Whether data is already cached decides the hasHeader flag, which only sets the
                // executor's flow-limit throwing.
                startRpcRequest(getMemoryCount() > 0);
            }
        }
    }

    public void onStop() {
        RouteManager.getInstance().unSubscribe(RouteMsgMerchantRequest.class, this);
    }

    @Override
    public void onSuccess(RpcExecutor rpcExecutor, Object response, boolean isFinnalResponse) {
        ShopAreaData recommendRsp = (ShopAreaData) response;
        if (!validateResponse(recommendRsp)) {
            return;
        }
        // 是否首次请求，条件为上次缓存为空
        boolean isFirstPage = (getMemoryCount() == 0);

        // 设置缓存
        appendLabelData(recommendRsp);

        isRpc = false;
        mCallBack.onMerchantSuccess(recommendRsp, isFirstPage);
        mCallBack.notifyMerchantDataChanged();
    }

    //----------------------------------------------------------------------------------------------
    // Rpc Request
    //----------------------------------------------------------------------------------------------
    public void refreshLabel() {
        // Dropping the cache makes the request start at offset 0 and makes its result count as the
        // first page.
        cleanLastRpcExecutor();
        mShopAreaData = null;
        startRpcRequest(true);
    }

    public void setCityId(String adcode) {
        this.mCurCityId = adcode;
    }

    /**
     * 请求.
     */
    public void startRpcRequest(boolean hasHeader) {
        // Returns silently without a city id or while a request is still running, so repeated
        // scroll callbacks do not stack requests.
        if (TextUtils.isEmpty(mCurCityId) || isRpc) {
            return;
        }
        cleanLastRpcExecutor();
        initRpcExecutor();
        isRpc = true;
        int visibleNum = getHasShowNumber();
        // rpc
        LBSLocation location = LBSLocationWrap.getInstance().getLastLocation("o2oHomePage");
        // Without a last location, -360.0 is sent for both longitude and latitude.
        String pageType = mParam.pageType;
        String templateType = mParam.templateType;
        if (location != null) {
            mRpcModel.setRequest(mCurCityId, location.getLongitude(), location.getLatitude(),
                mLabelId, visibleNum, pageType, templateType);
        } else {
            // 无定位信息
            mRpcModel.setRequest(mCurCityId, -360.0,
                -360.0, mLabelId, visibleNum, pageType, templateType);
        }
        mRpcExecutor.setNeedThrowFlowLimit(hasHeader);
        mRpcExecutor.run();
    }

    public void switchLabel() {
        // 执行rpc请求，请求失败返回失败的GW code
        cleanLastRpcExecutor();
        // The cache is kept. The adapter shows its loading row while the request runs, and the
        // request is made with flow-limit throwing off.
        mCallBack.getAdapter().showMerchantLoading();
        startRpcRequest(false);
        mCallBack.notifyMerchantDataChanged();
    }
}
