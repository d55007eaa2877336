/*
 * Loads, caches and pages the shop list shown under each tab of a tabbed page, and reports results
 * to the hosting fragment. startRpcRequest builds a request for a label from that label's cached
 * shown count, its transparent parameter, the block's page style and the last known location.
 * afterRequest, registered as the model's request listener, prebuilds display nodes, and the
 * result then arrives at onSuccess or one of the failure callbacks. Successful pages are merged
 * into a per-label cache, so switching back to a tab can redraw from memory. initPresenter must
 * set a page id before any request is sent.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block.PageWithTabsBlock;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MerchantLabelModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RequestListener;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment.KBMainFragment;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageWithTabsPresenter implements RequestListener, OnRpcRunnerListener {
    private final String logTag = getClass().getSimpleName();
    /**
     * Host that receives every success, failure, loading and scroll callback; its adapter also
     * supplies the PageWithTabsBlock read for style and label metadata.
     */
    KBMainFragment fragment;

    private String pageId;
    /**
     * Label id to merged ShopAreaData for the current page; initPresenter clears it when the page
     * changes.
     */
    private Map dataCache;

    private RpcExecutor rpcExecutor;
    private MerchantLabelModel labelModel;

    /**
     * Last snapshot built by fillLastData; initPresenter does not clear it, but canUse rejects it
     * once the page id differs.
     */
    private CacheForFill fillCache;

    /**
     * Label of the request in flight, or empty when idle; startRpcRequest ignores a second request
     * for this same label.
     */
    private String currentLabelId;

    // Cached tab data, valid only for the label and page it was created for.
    static class CacheForFill {

        private String key;
        ShopAreaData mData;

        public CacheForFill(String labelId, String pageId, ShopAreaData data) {
            mData = data;
            // For label "food" on page "home" the key is "food@home", so canUse is true only for
            // that exact label and page pair.
            key = String.format("%s@%s", labelId, pageId);
        }

        public boolean canUse(String labelId, String pageId) {
            return String.format("%s@%s", labelId, pageId).equals(key);
        }

    }

    public PageWithTabsPresenter(KBMainFragment fragment) {
        this.fragment = fragment;
        dataCache = new HashMap();
        ensureRpcExecutor();
    }

    /**
     * Returns null when the adapter has no PageWithTabsBlock, and callers then leave out every
     * label-specific field.
     */
    private LabelItem findLabelItem(String labelId) {
        PageWithTabsBlock block = (PageWithTabsBlock) fragment.getAdapter().getBlockByBlockName(PageWithTabsBlock.class);
        LabelItem labelItem = block != null ? block.getLabelIndex(labelId) : null;
        return labelItem;
    }

    /**
     * After cleanLastRpcExecutor nulls the executor, this builds a new one around the same
     * labelModel and reattaches the request listener that the cleanup detached.
     */
    private void ensureRpcExecutor() {
        if (labelModel == null) {
            labelModel = new MerchantLabelModel();
        }
        if (rpcExecutor == null) {
            // Requires the fragment's context to be an Activity, or this cast throws.
            rpcExecutor = new RpcExecutor(labelModel, (Activity) fragment.getContext());
            rpcExecutor.setListener(this);
            labelModel.setRequestListener(this);
        }
    }

    /**
     * Cached data counts only if it holds at least one shop and its pageType matches the block's
     * current style. With no block it returns false, so getMemoryCount gives 0 and switchLabel
     * drops the entry.
     */
    private boolean isSameStyle(ShopAreaData data) {
        if (data != null && data.labelShops != null && data.labelShops.shopDetails != null && data.labelShops.shopDetails.size() > 0) {
            PageWithTabsBlock block = (PageWithTabsBlock) fragment.getAdapter().getBlockByBlockName(PageWithTabsBlock.class);
            if (block != null) {
                return TextUtils.equals(data.pageType, block.getPageStyle());
            }
        }
        return false;
    }

    private void mergeIntoCache(ShopAreaData data) {
        if (data == null || data.labelShops == null) {
            return;
        }
        // An empty page is never stored as a new entry; for an existing entry it only updates
        // hasMore and hasShowNumber.
        boolean isLoadedData = data.labelShops.shopDetails != null && !data.labelShops.shopDetails.isEmpty();

        ShopAreaData target = (ShopAreaData) dataCache.get(data.labelShops.labelId);
        if (isLoadedData) {
            PageWithTabsBlock block = (PageWithTabsBlock) fragment.getAdapter().getBlockByBlockName(PageWithTabsBlock.class);
            boolean isHeadline = block != null ? "travelHeadline".equals(block.getTag()) : false;
            // Numbering continues from the cached count: with 10 items cached, the new items get
            // _index 11, 12 and so on.
            int index = getMemoryCount(data.labelShops.labelId);
            LabelItem labelItem = findLabelItem(data.labelShops.labelId);

            for (JSONObject jsonObject : (List<JSONObject>) data.labelShops.shopDetails) {
                jsonObject.put("_source", "Merchant");
                jsonObject.put("fakeUrl", data.labelShops.dtLogMonitor);
                jsonObject.put("_label", data.labelShops.labelId);
                jsonObject.put("_index", ++index);
                jsonObject.put("_traceId", data.traceId);
                if (labelItem != null) {
                    jsonObject.put("_spm_c", "c140_" + labelItem._index);
                    jsonObject.put("_spm_b", "b42");
                    // Headline pages always report label index "9" rather than the tab's own
                    // position.
                    if (isHeadline) {
                        jsonObject.put("_labelIndex", "9");
                    } else {
                        jsonObject.put("_labelIndex", labelItem._index);
                    }
                    jsonObject.put("_labelName", labelItem.name);
                }
            }
        }

        if (target != null) {
            target.labelShops.hasMore = data.labelShops.hasMore;
            target.labelShops.hasShowNumber = data.labelShops.hasShowNumber;
            if (isLoadedData) {
                // New node positions are shifted past the already cached items.
                int mark = target.labelShops.shopDetails.size();
                // afterRequest keys nodeInfo by position within the new page, so with 10 cached
                // items a node at key 2 is stored at 12. mark is read before addAll, which would
                // otherwise grow the size first.
                for (int i = 0, len = data.labelShops.nodeInfo.size(); i < len; i++) {
                    int key = data.labelShops.nodeInfo.keyAt(i);
                    target.labelShops.nodeInfo.put(mark + key, data.labelShops.nodeInfo.valueAt(i));
                }
                target.labelShops.shopDetails.addAll(data.labelShops.shopDetails);
                target.blockTemplates.putAll(data.blockTemplates);
                target._processedTemplates.putAll(data._processedTemplates);
            }
        } else {
            if (isLoadedData) {
                // The cache holds ShopAreaData.copy of the response rather than the response
                // object itself.
                dataCache.put(data.labelShops.labelId, ShopAreaData.copy(data));
            }
        }
    }

    /**
     * Builds display nodes only for items whose template was processed and is cross-platform;
     * other items get no nodeInfo entry. Returns early if templates, labelShops or the shop list
     * is missing.
     */
    public void afterRequest(BaseRpcResponse response) {
        ShopAreaData shopAreaData = (ShopAreaData) response;
        if (shopAreaData == null || shopAreaData.blockTemplates == null || shopAreaData.labelShops == null || shopAreaData.labelShops.shopDetails == null) {
            return;
        }

        Env env = HomeBlockDealer.getBlockConfig();
        HomeBlockDealer.dealSubTemplateInWorker(shopAreaData, env);

        // The offset is zero-based here: with 10 cached items, the first new item renders with
        // _index 10, while mergeIntoCache stores 11 on the JSON.
        int start = getMemoryCount(shopAreaData.labelShops.labelId);
        LabelItem labelItem = findLabelItem(shopAreaData.labelShops.labelId);

        for (int index = 0, size = shopAreaData.labelShops.shopDetails.size(); index < size; index++, start++) {
            JSONObject jsonObject = (JSONObject) shopAreaData.labelShops.shopDetails.get(index);
            String templateId = jsonObject.getString("templateId");
            TemplateModel template = (TemplateModel) shopAreaData._processedTemplates.get(templateId);
            if (template == null || !template.isCrossplatform()) {
                continue;
            }
            // Render-only keys go into a separate map, so the extra fields are not written onto
            // the shop JSON itself.
            Map data = new HashMap(jsonObject);
            data.put("rpcId", shopAreaData.clientRpcId);
            data.put("_index", start);
            data.put("_isTravel_", fragment.isTravelVersion());
            if (labelItem != null) {
                data.put("_labelIndex_", labelItem._index);
                data.put("_labelName_", labelItem.name);
            }
            data.put("_isHeadline_", false);
            data.put("_traceId_", shopAreaData.traceId);
            data.put("_dtLogMonitor", shopAreaData.labelShops.dtLogMonitor);

            MistItem mistItem = new MistItem(fragment.getContext(), env, template.getImplement(), data);
            mistItem.buildDisplayNode();
            // The key is the index within this response, which mergeIntoCache later shifts past
            // the cached items.
            shopAreaData.labelShops.nodeInfo.put(index, mistItem);
        }
    }

    /**
     * Detaching both listeners after the cancel keeps callbacks from the dropped request away from
     * this presenter. Resetting currentLabelId lets the next request for any label pass the
     * duplicate check. labelModel is kept for reuse.
     */
    public void cleanLastRpcExecutor() {
        if (rpcExecutor != null) {
            rpcExecutor.cancelRpc();
            rpcExecutor.clearListener();
            labelModel.setRequestListener(null);
            rpcExecutor = null;
        }
        currentLabelId = "";
    }

    /**
     * When the label is not in dataCache, the earlier snapshot is still shown if it was made for
     * this label and page. Data is always passed as not first time.
     */
    public void fillLastData(String labelId) {
        if (dataCache.containsKey(labelId)) {
            fillCache = new CacheForFill(labelId, pageId, (ShopAreaData) dataCache.get(labelId));
        }
        if (fillCache != null && fillCache.canUse(labelId, pageId)) {
            fragment.onPageTabsSuccess(fillCache.mData, false);
        }
    }

    public ShopAreaData getCurrent(String labelId) {
        return (ShopAreaData) dataCache.get(labelId);
    }

    /**
     * Returns 0 when nothing is cached or the cached style no longer matches; this count offsets
     * _index and decides first-time delivery.
     */
    public int getMemoryCount(String labelId) {
        ShopAreaData cache = (ShopAreaData) dataCache.get(labelId);
        return (cache != null && isSameStyle(cache)) ? cache.labelShops.shopDetails.size() : 0;
    }

    public void initCache(ShopAreaData data) {
        mergeIntoCache(data);
    }

    /**
     * Cancels any request from the previous page before the page id changes, then drops all cached
     * tabs.
     */
    public void initPresenter(String pageId) {
        cleanLastRpcExecutor();
        this.pageId = pageId;
        dataCache.clear();
    }

    public void onDestroy() {
        cleanLastRpcExecutor();
    }

    /**
     * onSuccess also calls this with a null executor and local codes. currentLabelId is reported
     * first, then cleared.
     */
    public void onFailed(RpcExecutor executor, String code, String msg, boolean rpcSuccess) {
        O2OLog.getInstance().debug(logTag, "onFailed, bizCode: " + code + " describe: " + msg);
        fragment.onPageTabsSwitchFailed(currentLabelId, 1001, msg);
        currentLabelId = "";
    }

    /**
     * Gateway failures pass the gateway code through in place of the fixed 1001.
     */
    public void onGwException(RpcExecutor executor, int gwCode, String describe) {
        O2OLog.getInstance().debug(logTag, "onFailed, gwCode: " + gwCode + " describe: " + describe);
        fragment.onPageTabsSwitchFailed(currentLabelId, gwCode, describe);
        currentLabelId = "";
    }

    public void onSuccess(RpcExecutor executor, Object result, boolean fromCache) {
        O2OLog.getInstance().debug(logTag, "onSuccess");

        // Checks run in order: missing labelShops, empty label id, empty shop list with a
        // localized empty message, then template processing failure. Each one reports through
        // onFailed and skips the merge.
        boolean success = true;
        ShopAreaData shopAreaData = (ShopAreaData) result;
        if (shopAreaData == null || shopAreaData.labelShops == null) {
            success = false;
            O2OLog.getInstance().debug(logTag, "onSuccess_3, recommendRsp.shopRecomend == null");
            onFailed(null, "-109001", "", false);
        } else if (TextUtils.isEmpty(shopAreaData.labelShops.labelId)) {
            success = false;
            O2OLog.getInstance().debug(logTag, "onSuccess_1, recommendRsp.shopRecomend.labelId is null");
            onFailed(null, "-109001", "", false);
        } else if (shopAreaData.labelShops.shopDetails == null || shopAreaData.labelShops.shopDetails.size() == 0) {
            success = false;
            onFailed(null, "-1000", fragment.getResources().getString(R.string.kb_merchant_empty), false);
        } else if (!shopAreaData._processResult) {
            success = false;
            O2OLog.getInstance().error("MIST-Home", "download MRP template fail.");
            onFailed(null, "-1000", fragment.getResources().getString(R.string.kb_template_download_fail), false);
        }
        if (success) {
            final boolean isFristTime;

            // Decided before the merge, since mergeIntoCache raises the count and would make every
            // page look like a later one.
            if (getMemoryCount(shopAreaData.labelShops.labelId) == 0) {
                isFristTime = true;
            } else {
                isFristTime = false;
            }

            mergeIntoCache(shopAreaData);
            // Cleared before the fragment is notified, so a request it starts for the same label
            // is not dropped as a duplicate.
            currentLabelId = "";
            fragment.onPageTabsSuccess(shopAreaData, isFristTime);
            fragment.notifyDataChanged();
        }
    }

    /**
     * With switchTab, scrolls to the tab title and shows the floating title view 100 ms later. The
     * cache entry is removed before the request, so the fetch starts over with hasShowNumber 0 and
     * no transparent parameter.
     */
    public void refreshLabel(String labelId, boolean switchTab) {
        if (switchTab) {
            fragment.scrollToMerchantTitlePosition(false);
            fragment.postDelayed(new Runnable() {
                public void run() {
                    fragment.showLabelTitleViewByPosition();
                }
            }, 100);
        }
        cleanLastRpcExecutor();
        dataCache.remove(labelId);
        startRpcRequest(labelId);
    }

    /**
     * position is counted from the page title row: position 1 is shopDetails[0] and adapter row
     * titlePosition + 1. Zero or negative positions are ignored. The remaining items are
     * renumbered from 1.
     */
    public void removeItem(String labelId, int position) {
        if (position <= 0) {
            return;
        }
        ShopAreaData shopAreaData = getCurrent(labelId);
        int realPosition = position - 1;
        if (shopAreaData == null || shopAreaData.labelShops.shopDetails.size() <= realPosition) {
            return;
        }
        fragment.getAdapter().removeItem(fragment.getAdapter().getPageTitlePosition() + position);
        shopAreaData.labelShops.shopDetails.remove(realPosition);

        int index = 0;
        for (JSONObject jsonObject : (List<JSONObject>) shopAreaData.labelShops.shopDetails) {
            jsonObject.put("_index", ++index);
        }
    }

    public void startRpcRequest(String labelId) {
        // Does nothing before initPresenter has set a page id, or while the same label is already
        // loading.
        if (TextUtils.isEmpty(pageId) || TextUtils.equals(labelId, currentLabelId)) {
            return;
        }

        cleanLastRpcExecutor();
        ensureRpcExecutor();

        currentLabelId = labelId;
        // These defaults describe a first-page request; a cached entry replaces them so the server
        // continues after what is already shown.
        int hasShowNumber = 0;
        int cachedCount = 0;
        String shopTransparentParam = null;
        ShopAreaData cacheData = getCurrent(labelId);
        if (cacheData != null) {
            cachedCount = cacheData.labelShops.shopDetails.size();
            shopTransparentParam = cacheData.transParam;
            hasShowNumber = cacheData.labelShops.hasShowNumber;
        }
        O2OLog.getInstance().debug("MIST-Home", "startRpcRequest " + labelId + "," + hasShowNumber);
        String style = "";
        String templateType = "";
        PageWithTabsBlock block = (PageWithTabsBlock) fragment.getAdapter().getBlockByBlockName(PageWithTabsBlock.class);
        if (block != null) {
            style = block.getPageStyle();
            templateType = block.getTemplateType();
        }
        LBSLocation lbsLocation = LBSLocationWrap.getInstance().getLastLocation("o2oHomePage", false);
        if (lbsLocation != null) {
            labelModel.setRequest(pageId, lbsLocation.getLongitude(), lbsLocation.getLatitude(), labelId, hasShowNumber, style, templateType);
        } else {
            // -360 lies outside any valid latitude or longitude and is sent when no location is
            // known.
            labelModel.setRequest(pageId, -360.0, -360.0, labelId, hasShowNumber, style, templateType);
        }
        labelModel.setTransParam(shopTransparentParam);
        // The flag is true only when items are already cached for this label, meaning this is a
        // follow-up page.
        rpcExecutor.setNeedThrowFlowLimit(cachedCount > 0);
        rpcExecutor.run();
    }

    /**
     * Shows loading, then serves from cache when the cached style still matches; otherwise it
     * discards the entry and fetches.
     */
    public void switchLabel(String labelId) {
        cleanLastRpcExecutor();
        fragment.onSwitchTabLoading();
        ShopAreaData shopAreaData = (ShopAreaData) dataCache.get(labelId);
        if (shopAreaData != null && !isSameStyle(shopAreaData)) {
            shopAreaData = null;
            dataCache.remove(labelId);
        }
        if (shopAreaData == null) {
            startRpcRequest(labelId);
        } else {
            fragment.onPageTabsSuccess(shopAreaData, false);
        }
        // Runs on both paths, including before the fetch returns.
        fragment.notifyDataChanged();
        fragment.scrollBackToLastPosition();
    }
}
