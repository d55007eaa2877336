/*
 * Loads further pages of shops for one label and hands them to the main fragment's list. The
 * fragment seeds state through initPresenter and initData, then calls startRpcRequest for each
 * page. The response goes to afterRequest, which pre-builds display nodes for cross-platform
 * templates, and then to onSuccess, onFailed or onGwException. pendingLabelId, shopList,
 * showNumber and the executor are shared across these calls. onDestroy detaches the executor and
 * drops the fragment.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block.PageBlock;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MerchantLabelModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RequestListener;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment.KBMainFragment;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.List;

public class PagePresenter implements RequestListener,  RpcExecutor.OnRpcRunnerListener{

    private final String logTag;
    /**
     * Taken from the last response's hasShowNumber and sent back with the next request.
     */
    private int showNumber;
    private RpcExecutor rpcExecutor;
    private MerchantLabelModel labelModel;
    private KBMainFragment fragment;
    /**
     * Holds the JSONObject shop entries of every page loaded so far, in display order; removeItem
     * and afterRequest number items from it.
     */
    private List shopList;  //只放shopDetails

    private String labelId;
    /**
     * Label of the request in flight, or empty when none; startRpcRequest skips a call whose label
     * equals it, so the same page is not requested twice at once.
     */
    private String pendingLabelId;
    private String cityId;

    public PagePresenter(KBMainFragment fragment) {
        shopCount = 0;
        showNumber = 0;
        shopList = new ArrayList<>();
        logTag = getClass().getSimpleName();
        this.fragment = fragment;
        initRpcExecutor();
    }

    /**
     * Builds the model only once, while the executor is rebuilt after each cleanLastRpcExecutor;
     * the cast needs the fragment to be attached to an Activity.
     */
    private void initRpcExecutor() {
        if (labelModel == null) {
            labelModel = new MerchantLabelModel();

        }
        if (rpcExecutor == null) {
            rpcExecutor = new RpcExecutor(labelModel, (Activity) fragment.getContext());
            rpcExecutor.setListener(this);
            labelModel.setRequestListener(this);
        }
    }

    @Override
    public void onSuccess(RpcExecutor executor, Object response, boolean isLocalCache) {
        boolean labelData;
        O2OLog.getInstance().debug(logTag, "onSuccess");
        ShopAreaData recommendRsp = (ShopAreaData) response;
        if (recommendRsp != null && recommendRsp.labelShops != null) {
            // An empty page is reported as a failure with the empty-merchant text and nothing is
            // appended.
            if (recommendRsp.labelShops.shopDetails == null || recommendRsp.labelShops.shopDetails.size() == 0) {
                onFailed(null, "-1000", fragment.getResources().getString(R.string.kb_merchant_empty), false);
                labelData = false;
            } else {
                labelData = true;
                // A failed template step is reported to the fragment, but labelData stays true, so
                // the page is still appended and delivered below.
                if (!recommendRsp._processResult) {
                    O2OLog.getInstance().error("MIST-Home", "download MRP template fail.");
                    onFailed(null, "-1000", fragment.getResources().getString(R.string.kb_template_download_fail), false);
                }
            }
        } else {
            O2OLog.getInstance().debug(logTag, "onSuccess_3, recommendRsp.shopRecomend == null");
            onFailed(null, "-109001", "", false);
            labelData = false;
        }

        if (labelData) {
            List adapterList = new ArrayList();
            PageBlock block = (PageBlock) fragment.getAdapter().getBlockByBlockName(PageBlock.class);
            if (block != null) {
                adapterList.addAll(block.addNewPageDelegate(recommendRsp));
            }
            appendShops(recommendRsp);
            // Clearing the pending label lets the next startRpcRequest for the same label go
            // ahead, which is how later pages are fetched.
            pendingLabelId = "";
            fragment.onPageSuccess(recommendRsp, adapterList);
            fragment.notifyDataChanged();
        }
    }

    @Override
    public void onFailed(RpcExecutor executor, String bizCode, String describe, boolean isShowDialog) {
        O2OLog.getInstance().debug(logTag, "onFailed, bizCode: " + bizCode + " describe: " + describe);
        // The business code is only logged; the fragment always receives 1001.
        fragment.onPageTabsSwitchFailed(pendingLabelId, 1001, describe);
        pendingLabelId = "";
    }

    @Override
    public void onGwException(RpcExecutor executor, int errorCode, String describe) {
        O2OLog.getInstance().debug(logTag, "onFailed, gwCode: " + errorCode + " describe: " + describe);
        fragment.onPageTabsSwitchFailed(pendingLabelId, errorCode, describe);
        pendingLabelId = "";
    }

    @Override
    public void afterRequest(BaseRpcResponse response) {
        ShopAreaData data = (ShopAreaData) response;
        if (data != null && data.blockTemplates != null && data.labelShops != null && data.labelShops.shopDetails != null) {
            Env blockConfig = HomeBlockDealer.getBlockConfig();
            // Resolves sub-templates into _processedTemplates before the loop looks them up by
            // templateId.
            HomeBlockDealer.dealSubTemplateInWorker(data, blockConfig);
            JSONObject item;
            // Numbering continues from the shops already held and is 1-based: with 10 shops held
            // and 3 new ones, they get _index 11, 12 and 13.
            int index = shopList.size();
            for (int i = 0, len = data.labelShops.shopDetails.size(); i < len; i++) {
                item = (JSONObject)data.labelShops.shopDetails.get(i);
                String templateId = item.getString("templateId");
                TemplateModel  template = (TemplateModel) data._processedTemplates.get(templateId);
                // Advanced before the template check, so skipped items still take up a number.
                index++;
                if (template != null && template.isCrossplatform()) {
                    item.put("rpcId", response.clientRpcId);
                    item.put("_index", index);
                    item.put("_isGuess_", false);
                    item.put("_traceId_", data.traceId);
                    item.put("_dtLogMonitor", data.labelShops.dtLogMonitor);
                    // Only the final item of a page with no further pages is marked last.
                    if (!data.labelShops.hasMore && i == len -1) {
                        item.put("_last_item_", true);
                    }
                    MistItem mistItem =  new MistItem(fragment.getContext(), blockConfig, template.getImplement(), item);
                    mistItem.buildDisplayNode();
                    // Keyed by the item's position within this page, not by _index.
                    data.labelShops.nodeInfo.put(i, mistItem);
                }
            }
        }
    }

    public void initData(ShopAreaData data) {
        if (data != null && data.labelShops != null) {
            appendShops(data);
            // labelId is set only here, so every later request asks for the same label.
            labelId = data.labelShops.labelId;
        }
    }

    private int shopCount;
    private void appendShops(ShopAreaData data) {
        if (data != null && data.labelShops != null) {
            boolean shopValid = data.labelShops.shopDetails != null && !data.labelShops.shopDetails.isEmpty();
            if (shopValid) {
                shopList.addAll(data.labelShops.shopDetails);
                // Counts every shop appended since the last initPresenter.
                shopCount = shopCount + data.labelShops.shopDetails.size();
            }
            // Replaced, not added to, on each page.
            showNumber = data.labelShops.hasShowNumber;
        }
    }

    public void initPresenter(String cityId) {
        shopCount = 0;
        showNumber = 0;
        // Cancels any request still in flight before the city and list are reset.
        cleanLastRpcExecutor();
        this.cityId = cityId;
        shopList.clear();
    }


    public void removeItem(int position) {
        int adjustPosition;
        // Position 0 is ignored; position p maps to shopList index p-1 and adapter row page-title
        // position + p. For p = 3, shopList[2] and row title+3 are removed.
        if (position > 0) {
            adjustPosition = position - 1;

            if (shopList != null && shopList.size() > adjustPosition) {
                fragment.getAdapter().removeItem(fragment.getAdapter().getPageTitlePositionForLorrezo() + position);
                shopList.remove(adjustPosition);
                // Renumbers the remaining shops 1..n so _index stays contiguous after a removal.
                int index = 0;
                for (JSONObject jsonObject :(List<JSONObject>) shopList) {
                    jsonObject.put("_index", ++index);
                }
                fragment.getMainRecyclerView().requestLayout();
            }
        }
    }

    public void cleanLastRpcExecutor() {
        if (rpcExecutor != null) {
            // Cancelling and detaching both listeners stops a late response from reaching this
            // presenter; the null executor makes initRpcExecutor build a fresh one.
            rpcExecutor.cancelRpc();
            rpcExecutor.clearListener();
            labelModel.setRequestListener(null);
            rpcExecutor = null;
        }
        pendingLabelId = "";
    }


    public void onDestroy() {
        cleanLastRpcExecutor();
        fragment = null;
    }


    /**
     * 开始RPC请求
     */
    public void startRpcRequest() {
        // Needs a city from initPresenter and no request already pending for the current label.
        if (!TextUtils.isEmpty(cityId) && !TextUtils.equals(this.labelId, pendingLabelId)) {
            cleanLastRpcExecutor();
            initRpcExecutor();
            // Marks the request as pending before it is sent, so repeated calls are dropped until
            // a callback clears it.
            pendingLabelId = this.labelId;
            O2OLog.getInstance().debug("MIST-Home", "startRpcRequest " + this.labelId + "," +  showNumber);
            String pageType = "";
            String templateType = "";
            PageBlock block = (PageBlock) fragment.getAdapter().getBlockByBlockName(PageBlock.class);
            if (block != null) {
                pageType = block.getPageType();
                templateType = block.getTemplateType();
            }
            LBSLocation location = LBSLocationWrap.getInstance().getLastLocation("o2oHomePage", false);
            // Without a cached location, -360.0 is sent for both coordinates, values that no real
            // longitude or latitude can take.
            if (location != null)
                labelModel.setRequest(cityId, location.getLongitude(), location.getLatitude(), labelId, showNumber, pageType, templateType);
            else
                labelModel.setRequest(cityId, -360.0,  -360.0, labelId, showNumber, pageType, templateType);
            rpcExecutor.run();
        }
    }

}
