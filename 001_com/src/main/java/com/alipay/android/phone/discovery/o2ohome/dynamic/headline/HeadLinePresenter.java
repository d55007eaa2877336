/*
 * Loads and accumulates the shop entries of a single label (mLabelId) page by page through
 * RpcExecutor and HeadlineModel, and reports results to the owning HeadLineFragment.
 * startRpcRequest builds a fresh executor and fills the model from the data already held
 * (hasShowNumber, transParam). onSuccess validates the response, merges it into mShopAreaData and
 * notifies the fragment. The mRpc flag blocks a second request while one is running; success,
 * failure or cleanup clears it. Between onResume and onStop, route messages addressed to this
 * label trigger either the next page or a full reset and reload.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantRequest;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListenerForData;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.common.logging.LogCatLog;
import java.util.List;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class HeadLinePresenter implements
        OnRpcRunnerListenerForData,
        IRouteCallback {

    private final String TAG = getClass().getSimpleName();
    private RpcExecutor mRpcExecutor;
    private HeadlineModel mRpcModel;
    private ShopAreaData mShopAreaData;
    PARAM mParam;
    private HeadLineFragment mCallBack;
    /**
     * True while a request is running. startRpcRequest returns early while this is set.
     */
    private boolean mRpc;
    private String mLabelId;

    public HeadLinePresenter(HeadLineFragment call, PARAM param, String labelId) {
        mCallBack = call;
        mParam = param;
        mLabelId = labelId;
        initRpcExecutor();
    }

    /**
     * Cancelling and detaching the listener stops a superseded request from calling back into this
     * presenter. Nulling the field makes initRpcExecutor build a new executor.
     */
    private void cleanLastRpcExecutor() {
        if (mRpcExecutor != null) {
            mRpcExecutor.cancelRpc();
            mRpcExecutor.clearListener();
            mRpcExecutor = null;
        }
        mRpc = false;
    }

    /**
     * Paging cursor taken from the last merged response. It is 0 before the first page or after a
     * reset.
     */
    private int getHasShowNumber() {
        if (mShopAreaData == null) {
            return 0;
        }
        return mShopAreaData.labelShops.hasShowNumber;
    }

    private void initRpcExecutor() {
        // The model is created once and reused across requests, while the executor is rebuilt for
        // each request.
        if (mRpcModel == null) {
            mRpcModel = new HeadlineModel();
            mRpcModel.setHasData(true);
        }

        if (mRpcExecutor == null) {
            mRpcExecutor = new RpcExecutor(mRpcModel, mCallBack);
            mRpcExecutor.setListener(this);
        }
    }

    /**
     * Each rejection goes through onFailed, so the fragment hears about it and mRpc is cleared.
     * The checks run in this order: missing payload, empty labelId, missing or first-page-empty
     * shop list, then the template processing flag.
     */
    private boolean validateResponse(final ShopAreaData recommendRsp) {
        if (recommendRsp == null || recommendRsp.labelShops == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "onSuccess_3, recommendRsp.shopRecomend == null");
            onFailed(null, "-109001", "", false);
            return false;
        }

        // labelId为空时候的处理逻辑，直接返回
        if (TextUtils.isEmpty(recommendRsp.labelShops.labelId)) {
            LoggerFactory.getTraceLogger().debug(TAG, "onSuccess_1, recommendRsp.shopRecomend.initSelectLabelId is null");
            onFailed(null, "-109001", "", false);
            return false;
        }

        // An empty page is rejected only when nothing is held yet. With 10 shops held, an extra
        // page of 0 shops passes validation and simply adds nothing.
        if (recommendRsp.labelShops.shopDetails == null || (getMemoryCount() == 0 && recommendRsp.labelShops.shopDetails.size() == 0)) {
            onFailed(null, "-1000", mCallBack.getResources().getString(R.string.kb_merchant_empty), false);
            return false;
        }

        if (!recommendRsp._processResult) {
            LogCatLog.e("MIST-Home", "download MRP template fail.");
            onFailed(null, "-1000", mCallBack.getResources().getString(R.string.kb_template_download_fail), false);
            return false;
        }

        return true;
    }

    public void appendLabelData(final ShopAreaData shopAreaData) {
        if (shopAreaData != null && shopAreaData.labelShops != null) {
            boolean hasShopDeatils = shopAreaData.labelShops.shopDetails != null && !shopAreaData.labelShops.shopDetails.isEmpty();
            if (hasShopDeatils) {
                // Numbering continues from the shops already held. With 10 held, three new shops
                // get _index 11, 12 and 13.
                int offset = getMemoryCount();
                // Label name and label index are added only when PARAM knows the label.
                LabelItem labelItem = mParam.getLabelById(shopAreaData.labelShops.labelId);
                for (JSONObject shop : (List<JSONObject>) shopAreaData.labelShops.shopDetails) {
                    shop.put("fakeUrl", shopAreaData.labelShops.dtLogMonitor);
                    shop.put("_label", shopAreaData.labelShops.labelId);
                    shop.put("_index", ++offset);
                    if (labelItem != null) {
                        shop.put("_labelName", labelItem.name);
                        shop.put("_labelIndex", labelItem._index);
                    }
                }
            }
            // The first page is copied whole. Later pages replace hasMore and hasShowNumber,
            // append shops and merge processed templates into the held data.
            if (mShopAreaData != null) {
                // 控制返回的是否显示更多
                mShopAreaData.labelShops.hasMore = shopAreaData.labelShops.hasMore;
                mShopAreaData.labelShops.hasShowNumber = shopAreaData.labelShops.hasShowNumber;
                // 把商家信息加到list中
                if (hasShopDeatils) {
                    mShopAreaData.labelShops.shopDetails.addAll(shopAreaData.labelShops.shopDetails);
                }

                // 更新数据源中的数据记录
                mShopAreaData._processedTemplates.putAll(shopAreaData._processedTemplates);
            } else {
                mShopAreaData = ShopAreaData.copy(shopAreaData);
                // The template type of the first page is written into the shared PARAM.
                mParam.templateType = mShopAreaData.templateType;
            }
        }
    }

    public int getMemoryCount() {
        // Once data is held, this relies on its labelShops and shopDetails being non-null.
        return mShopAreaData != null ? mShopAreaData.labelShops.shopDetails.size() : 0;
    }

    @Override
    public void onDataSuccessAtBg(RpcExecutor runner, Object result) {
        // Sub-templates are processed only when the response carries templates and a shop list.
        ShopAreaData recommendRsp = (ShopAreaData) result;
        if (recommendRsp != null && recommendRsp.blockTemplates != null
                && recommendRsp.labelShops != null && recommendRsp.labelShops.shopDetails != null) {
            HomeBlockDealer.dealSubTemplateInWorker(recommendRsp);
        }
    }

    public void onDestroy() {
        cleanLastRpcExecutor();
    }

    @Override
    public void onFailed(RpcExecutor runner, String bizCode, String describe, boolean autoCancel) {
        LoggerFactory.getTraceLogger().debug(TAG, "onFailed, bizCode: " + bizCode + " describe: " + describe);
        // The fragment always receives code 1001 here, whatever the bizCode. The gateway path
        // below forwards its own exception code instead.
        mCallBack.onMerchantFailed(mLabelId, 1001, describe);
        mRpc = false;
    }

    @Override
    public void onGwException(RpcExecutor runner, int exceptionCode, String describe) {
        LoggerFactory.getTraceLogger().debug(TAG, "onFailed, gwCode: " + exceptionCode + " describe: " + describe);
        mCallBack.onMerchantFailed(mLabelId, exceptionCode, describe);
        mRpc = false;
    }

    public void onResume() {
        // The subscription lasts only until onStop, so messages sent while the presenter is
        // stopped are not received.
        RouteManager.getInstance().subscribe(RouteMsgMerchantRequest.class, this);
    }

    @Override
    public void onRouteMessage(Object object) {
        if (object instanceof RouteMsgMerchantRequest) {
            RouteMsgMerchantRequest request = (RouteMsgMerchantRequest) object;
            // Each fragment has its own presenter subscribed, so messages for other labels must be
            // skipped.
            if (!TextUtils.equals(request.getLabelId(), mLabelId)) {
                return;
            }
            LogCatLog.d(TAG, "onRouteMessage " + request.getLabelId());
            // Dropping mShopAreaData makes the next request start with hasShowNumber 0 and no
            // transParam.
            if ("refresh".equals(request.getIdentifier())) {//刷新标签
                mCallBack.scrollToTop();
                cleanLastRpcExecutor();
                mShopAreaData = null;
                mCallBack.startRefresh();
            }
            // After a refresh the held count is 0, so autoRefresh is false. A plain load-more with
            // data already held passes true.
            startRpcRequest(getMemoryCount() > 0);
        }
    }

    public void onStop() {
        RouteManager.getInstance().unSubscribe(RouteMsgMerchantRequest.class, this);
    }

    @Override
    public void onSuccess(RpcExecutor runner, Object resultObject, boolean isEnd) {
        ShopAreaData recommendRsp = (ShopAreaData) resultObject;
        if (!validateResponse(recommendRsp)) return;
        // Must be read before appendLabelData, which changes the count.
        boolean isFirst = getMemoryCount() == 0;
        appendLabelData(recommendRsp);
        mRpc = false;
        mCallBack.onMerchantSuccess(recommendRsp, isFirst);
        mCallBack.notifyMerchantDataChanged();
    }

    public void refreshLabel() {
        // Unlike the route-driven refresh, this reloads with autoRefresh set to true.
        cleanLastRpcExecutor();
        mShopAreaData = null;
        startRpcRequest(true);
    }

    public void startRpcRequest(boolean autoRefresh) {
        // A call made while a request is running is dropped, not queued.
        if (mRpc) return;
        cleanLastRpcExecutor();
        initRpcExecutor();
        mRpc = true;
        int hasShowNumber = getHasShowNumber();
        mRpcModel.setParam(mParam).setHasShowNumber(hasShowNumber).setLabelId(mLabelId);
        if (mShopAreaData != null) {
            mRpcModel.setTransParam(mShopAreaData.transParam);
        }
        // autoRefresh is passed to the executor as its flow-limit flag.
        mRpcExecutor.setNeedThrowFlowLimit(autoRefresh);
        mRpcExecutor.run();
    }

    public void switchLabel() {
        // cleanLastRpcExecutor clears mRpc, so this request is never dropped by the
        // running-request check. Held data is kept, so paging continues from it.
        cleanLastRpcExecutor();
        mCallBack.getAdapter().showMerchantLoading();
        startRpcRequest(false);
        mCallBack.notifyMerchantDataChanged();
    }
}
