/*
 * Loads, caches and pages the merchant list behind each tab of a tabbed page, and reports the
 * results back to the hosting fragment. The in-memory list keeps one entry per label id.
 * switchLabel serves a tab from that list first. On a miss it falls back to the disk cache and
 * starts an RPC. Each successful response is tagged item by item and merged into memory before the
 * fragment is told to render it. Only one request is tracked at a time: mCurrentRpcLabelId names
 * the label in flight and is reset to empty on success, on failure and in cleanLastRpcExecutor.
 * initPresenter must supply a non-empty city id first, because startRpcRequest does nothing
 * without one.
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
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.CacheMerchantLabel;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.lorrezo.android.block.AbstractBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Iterator;

public class PageWithTabsPresenter implements RequestListener, RpcExecutor.OnRpcRunnerListener {
    /**
     * Fragment that receives every result callback and supplies the block adapter, the context and
     * the resources.
     */
    KBMainFragment mKBMainFragment;
    /**
     * Null after cleanLastRpcExecutor until initRpcExecutor builds a fresh one, so each request
     * gets its own executor.
     */
    private RpcExecutor mRpcExecutor;
    /**
     * Created once and reused by every executor; only its request listener is detached between
     * requests.
     */
    private MerchantLabelModel mRpcModel;
    /**
     * initPresenter sets it to null; matchMerchantLabel prunes it and getDiskShopRecommend reads
     * from it.
     */
    private CacheMerchantLabel mLabelDiskCache;
    /**
     * Holds at most one entry per label, because AppendLabelData merges into an existing entry
     * instead of adding a second one.
     */
    private ArrayList<ShopAreaData> mLabelMemoryCache;
    /**
     * Label of the request in flight, or empty when none is; it stops a duplicate request for the
     * same label.
     */
    private String mCurrentRpcLabelId;
    /**
     * While empty, startRpcRequest returns before sending anything.
     */
    private String mCurCityId;
    private final String TAG = this.getClass().getSimpleName();

    public PageWithTabsPresenter(KBMainFragment fragment) {
        mKBMainFragment = fragment;
        mLabelMemoryCache = new ArrayList<>();
        initRpcExecutor();
    }

    @Override
    public void afterRequest(BaseRpcResponse response) {
        ShopAreaData recommend = (ShopAreaData) response;
        if (recommend != null && recommend.blockTemplates != null && recommend.labelShops != null
                && recommend.labelShops.shopDetails != null) {
            HomeBlockDealer.dealSubTemplateInWorker(recommend);
        }
    }

    /**
     * Cancels the request and detaches both listeners so a late reply cannot reach this presenter.
     * When mRpcExecutor is non-null, mRpcModel is too, since initRpcExecutor creates the model
     * first. Clearing the label lets the same label be requested again.
     */
    public void cleanLastRpcExecutor() {
        if (mRpcExecutor != null) {
            mRpcExecutor.cancelRpc();
            mRpcExecutor.clearListener();
            mRpcModel.setRequestListener(null);
            mRpcExecutor = null;
        }
        mCurrentRpcLabelId = "";
    }

    /**
     * Invalid entries for the label are skipped but kept, unlike in getMemoryShopRecommend; this
     * returns null when the label has no valid entry.
     */
    public ShopAreaData getCurrent(String labelId) {
        ShopAreaData ret = null;
        for (ShopAreaData recommend : mLabelMemoryCache) {
            if (TextUtils.equals(labelId, recommend.labelShops.labelId) && isShopCacheDataValid(recommend)) {
                ret = recommend;
                break;
            }
        }
        return ret;
    }

    /**
     * Counts shops in the label's valid entry and returns 0 otherwise. AppendLabelData continues
     * _index numbering from this count, and onSuccess uses it to detect a first load.
     */
    public int getMemoryCount(String labelId) {
        int ret = 0;
        for (ShopAreaData recommend : mLabelMemoryCache) {
            if (TextUtils.equals(labelId, recommend.labelShops.labelId) && isShopCacheDataValid(recommend)) {
                ret = recommend.labelShops.shopDetails.size();
                break;
            }
        }
        return ret;
    }

    /**
     * Prunes the disk cache to the labels named in the given data, then merges that data into
     * memory like a network response.
     */
    public void initDiskCache(ShopAreaData shopRecomend) {
        matchMerchantLabel(shopRecomend);
        AppendLabelData(shopRecomend);
    }

    /**
     * Resets all per-city state: any request is cancelled and both caches are dropped.
     */
    public void initPresenter(String curCityId) {
        cleanLastRpcExecutor();
        mCurCityId = curCityId;
        mLabelMemoryCache.clear();
        mLabelDiskCache = null;
    }

    public void onDestroy() {
        cleanLastRpcExecutor();
    }

    @Override
    public void onFailed(RpcExecutor rpcExecutor, String bizCode, String describe, boolean fromCache) {
        LoggerFactory.getTraceLogger().debug(TAG, "onFailed, bizCode: "
                + bizCode + " describe: " + describe);
        mKBMainFragment.onPageTabsSwitchFailed(mCurrentRpcLabelId, 1001, describe);
        mCurrentRpcLabelId = "";
    }

    @Override
    public void onGwException(RpcExecutor rpcExecutor, int gwExcp, String gwDesc) {
        LoggerFactory.getTraceLogger().debug(TAG, "onFailed, gwCode: "
                + gwExcp + " describe: " + gwDesc);
        mKBMainFragment.onPageTabsSwitchFailed(mCurrentRpcLabelId, gwExcp, gwDesc);
        mCurrentRpcLabelId = "";
    }

    @Override
    public void onSuccess(RpcExecutor rpcExecutor, Object ret, boolean isCache) {
        LoggerFactory.getTraceLogger().debug(TAG, "onSuccess");
        boolean isFirstLoad;
        ShopAreaData response = (ShopAreaData) ret;
        if (!validateResponse(response)) {
            return;
        }
        // Must be computed before AppendLabelData, because the merge makes the count non-zero and
        // every load would then look like a later page.
        isFirstLoad = getMemoryCount(response.labelShops.labelId) == 0;
        AppendLabelData(response);
        mCurrentRpcLabelId = "";
        mKBMainFragment.onPageTabsSuccess(response, isFirstLoad);
        mKBMainFragment.notifyDataChanged();
    }

    /**
     * The title view is shown 100 ms after the scroll. Removing the label's memory entry makes
     * startRpcRequest find no cached page, so it asks from hasShowNumber 0, with no transParam and
     * the flow-limit flag off.
     */
    public void refreshLabel(String refresh) {
        mKBMainFragment.scrollToMerchantTitlePosition(false);
        mKBMainFragment.postDelayed(new Runnable() {
            @Override
            public void run() {
                mKBMainFragment.showLabelTitleViewByPosition();
            }
        }, 100);
        cleanLastRpcExecutor();
        Iterator<ShopAreaData> iterator = mLabelMemoryCache.iterator();
        while (iterator.hasNext()) {
            ShopAreaData shopAreaData = iterator.next();
            if (TextUtils.equals(refresh, shopAreaData.labelShops.labelId)) {
                iterator.remove();
                break;
            }
        }
        startRpcRequest(refresh);
    }

    /**
     * Paging state comes from the label's valid memory entry, so a second call after a success
     * asks for the next page.
     */
    public void startRpcRequest(String labelId) {
        if (TextUtils.isEmpty(mCurCityId)) {
            return;
        }
        // A repeat call for the label already in flight is ignored; another label cancels the
        // current request below.
        if (TextUtils.equals(labelId, mCurrentRpcLabelId)) {
            return;
        }
        cleanLastRpcExecutor();
        initRpcExecutor();
        mCurrentRpcLabelId = labelId;

        // Without a valid cached entry, the request starts from zero with a null transParam.
        int hasShowNumber = 0;
        int totalShopNum = 0;
        String transParam = null;
        ShopAreaData recommendData = getCurrent(labelId);
        if (recommendData != null) {
            transParam = recommendData.transParam;
            totalShopNum = recommendData.labelShops.shopDetails.size();
            hasShowNumber = recommendData.labelShops.hasShowNumber;
        }

        LogCatLog.d("MIST-Home", "startRpcRequest " + labelId + "," + hasShowNumber);

        LBSLocation lastLocation = LBSLocationWrap.getInstance().getLastLocation("o2oHomePage");

        String pageStyle = "";
        String templateType = "";
        // Page style and template type stay empty when the adapter holds no PageWithTabsBlock.
        AbstractBlock block = mKBMainFragment.getAdapter().getBlockByBlockName(PageWithTabsBlock.class.getName());
        if (block != null && block instanceof PageWithTabsBlock) {
            pageStyle = ((PageWithTabsBlock) block).getPageStyle();
            templateType = ((PageWithTabsBlock) block).getTemplateType();
        }

        if (lastLocation != null) {
            mRpcModel.setRequest(mCurCityId, lastLocation.getLongitude(), lastLocation.getLatitude(),
                    labelId, hasShowNumber, pageStyle, templateType);
        } else {
            // no location known: -360 marks the coordinates as invalid
            mRpcModel.setRequest(mCurCityId, -360.0, -360.0,
                    labelId, hasShowNumber, pageStyle, templateType);
        }

        mRpcModel.setTransParam(transParam);
        // True only when the label already has cached shops.
        mRpcExecutor.setNeedThrowFlowLimit(totalShopNum > 0);
        mRpcExecutor.run();
    }

    /**
     * A memory hit is shown without any request. On a miss, a valid disk entry, if any, is shown
     * while the request runs. Either way the fragment is notified and scrolled back.
     */
    public void switchLabel(String labelId) {
        cleanLastRpcExecutor();
        mKBMainFragment.onSwitchTabLoading();

        ShopAreaData recommend = getMemoryShopRecommend(labelId);
        if (recommend == null) {
            recommend = getDiskShopRecommend(labelId);
            startRpcRequest(labelId);
        }
        if (recommend != null) {
            mKBMainFragment.onPageTabsSuccess(recommend, false);
        }
        mKBMainFragment.notifyDataChanged();
        mKBMainFragment.scrollBackToLastPosition();
    }

    /**
     * Tags each new item and merges the response into memory. Example: memory holds 20 shops for
     * the label and the response brings 10, so the new items get _index 21 to 30.
     */
    private void AppendLabelData(ShopAreaData recommend) {
        int hasShowNumber = 0;
        // A response without labelShops is ignored, and memory is left untouched.
        if (recommend == null || recommend.labelShops == null) {
            return;
        }

        boolean isTravelTabHeadLine = false;
        boolean hasDetailData = recommend.labelShops.shopDetails != null && !recommend.labelShops.shopDetails.isEmpty();
        if (hasDetailData) {
            AbstractBlock block = mKBMainFragment.getAdapter().getBlockByBlockName(PageWithTabsBlock.class.getName());
            if (block != null && block instanceof PageWithTabsBlock) {
                isTravelTabHeadLine = "travelHeadline".equals(((PageWithTabsBlock) block).getTag());
            }
            // Only a valid entry is counted, so if the stored pageType no longer matches,
            // numbering restarts at 1.
            hasShowNumber = getMemoryCount(recommend.labelShops.labelId);
            LabelTitleBar.LabelItem label = getLabelIndex(recommend.labelShops.labelId);
            for (JSONObject itemJsonObject : (List<JSONObject>) recommend.labelShops.shopDetails) {
                itemJsonObject.put("_source", "Merchant");
                itemJsonObject.put("fakeUrl", recommend.labelShops.dtLogMonitor);

                itemJsonObject.put("_label", recommend.labelShops.labelId);

                hasShowNumber++;
                itemJsonObject.put("_index", hasShowNumber);

                // spm
                if (label != null) {
                    // The spm fields are written only when the block knows the label; with no
                    // block or no matching label they are left out.
                    itemJsonObject.put("_spm_c", "c140_" + String.valueOf(label._index));
                    itemJsonObject.put("_spm_b", "b42");
                    // When the block's tag is "travelHeadline", every item reports label index "9"
                    // in place of the label's own position.
                    if (isTravelTabHeadLine) {
                        itemJsonObject.put("_labelIndex", "9");
                    } else {
                        itemJsonObject.put("_labelIndex", label._index);
                    }
                    itemJsonObject.put("_labelName", label.name);
                }
            }
        }

        // Merges into the existing entry for the label, even one isShopCacheDataValid would
        // reject.
        boolean hasCurrentItem = false;
        for (ShopAreaData item : mLabelMemoryCache) {
            if (TextUtils.equals(item.labelShops.labelId, recommend.labelShops.labelId)) {
                hasCurrentItem = true;
                item.labelShops.hasMore = recommend.labelShops.hasMore;
                // hasShowNumber takes the server's value rather than being summed with the old
                // one.
                item.labelShops.hasShowNumber = recommend.labelShops.hasShowNumber;

                //将商户条数追加
                if (hasDetailData) {
                    item.labelShops.shopDetails.addAll(recommend.labelShops.shopDetails);
                    item.blockTemplates.putAll(recommend.blockTemplates);
                    item._processedTemplates.putAll(recommend._processedTemplates);
                }
                break;
            }
        }
        if (!hasCurrentItem) {
            // New labels are stored through ShopAreaData.copy rather than as the response object
            // itself.
            mLabelMemoryCache.add(ShopAreaData.copy(recommend));
        }
    }

    /**
     * A valid disk entry is marked hasMore so the tab can still page. An invalid one is removed
     * from the disk list.
     */
    private ShopAreaData getDiskShopRecommend(String labelId) {
        ShopAreaData ret = null;
        if (mLabelDiskCache != null && mLabelDiskCache.mShopRecommendList != null) {
            Iterator<ShopAreaData> iterator = mLabelDiskCache.mShopRecommendList.iterator();
            while (iterator.hasNext()) {
                ShopAreaData recommend = iterator.next();
                if (TextUtils.equals(labelId, recommend.labelShops.labelId)) {
                    if (isShopCacheDataValid(recommend)) {
                        ret = recommend;
                        ret.labelShops.hasMore = true;
                    } else {
                        iterator.remove();
                    }
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Returns the server-reported hasShowNumber of the first valid entry, or 0 when there is none.
     */
    private int getHasShowNumber(String labelId) {
        int ret = 0;
        for (ShopAreaData item : mLabelMemoryCache) {
            if (TextUtils.equals(labelId, item.labelShops.labelId)) {
                if (isShopCacheDataValid(item)) {
                    ret = item.labelShops.hasShowNumber;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * A null result makes AppendLabelData skip the spm fields.
     */
    private LabelTitleBar.LabelItem getLabelIndex(String labelId) {
        AbstractBlock block = mKBMainFragment.getAdapter().getBlockByBlockName(PageWithTabsBlock.class.getName());
        if (block != null && block instanceof PageWithTabsBlock) {
            return ((PageWithTabsBlock) block).getLabelIndex(labelId);
        } else {
            return null;
        }
    }

    /**
     * Stops at the first entry with the label. An invalid entry is removed, so a later refetch
     * will add a fresh one.
     */
    private ShopAreaData getMemoryShopRecommend(String labelId) {
        ShopAreaData ret = null;
        Iterator<ShopAreaData> iterator = mLabelMemoryCache.iterator();
        while (iterator.hasNext()) {
            ShopAreaData recommend = iterator.next();
            if (TextUtils.equals(labelId, recommend.labelShops.labelId)) {
                if (isShopCacheDataValid(recommend)) {
                    ret = recommend;
                } else {
                    iterator.remove();
                }
                break;
            }
        }
        return ret;
    }

    /**
     * Builds only what is missing. The fragment's context must be an Activity, or the cast throws
     * ClassCastException.
     */
    private void initRpcExecutor() {
        if (mRpcModel == null) {
            mRpcModel = new MerchantLabelModel();
        }
        if (mRpcExecutor == null) {
            mRpcExecutor = new RpcExecutor(mRpcModel, (Activity) mKBMainFragment.getContext());
            mRpcExecutor.setListener(this);
            mRpcModel.setRequestListener(this);
        }
    }

    /**
     * Data counts as valid only if it has at least one shop and its pageType equals the block's
     * current page style. If the style changes, every cached entry becomes invalid, and all of
     * them are invalid when the block is missing.
     */
    private boolean isShopCacheDataValid(ShopAreaData data) {
        boolean isValid = data != null
                && data.labelShops != null
                && data.labelShops.shopDetails != null
                && data.labelShops.shopDetails.size() > 0;

        if (isValid) {
            AbstractBlock block = mKBMainFragment.getAdapter().getBlockByBlockName(PageWithTabsBlock.class.getName());
            if (block != null && block instanceof PageWithTabsBlock) {
                isValid = TextUtils.equals(data.pageType, ((PageWithTabsBlock) block).getPageStyle());
            } else {
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Keeps, in their original order, only the disk entries whose label id appears in this data's
     * labels, which are cast to LabelItem. The filtered list then replaces the old one.
     */
    private void matchMerchantLabel(ShopAreaData shopRecomend) {
        if (shopRecomend.labels != null && shopRecomend.labelShops != null) {
            if (mLabelDiskCache != null && mLabelDiskCache.mShopRecommendList != null) {
                ArrayList<ShopAreaData> tmpList = new ArrayList<>();
                for (ShopAreaData diskShop : mLabelDiskCache.mShopRecommendList) {
                    for (int i = 0; i < shopRecomend.labels.size(); i++) {
                        if (TextUtils.equals(diskShop.labelShops.labelId, ((LabelTitleBar.LabelItem) shopRecomend.labels.get(i)).labelId)) {
                            tmpList.add(diskShop);
                            break;
                        }
                    }
                }
                mLabelDiskCache.mShopRecommendList = tmpList;
            }
        }
    }

    /**
     * Checks run in order: structure, label id, non-empty shops, then the template flag. The first
     * failure reports through onFailed, which clears the in-flight label, and returns false.
     */
    private boolean validateResponse(ShopAreaData recommendRsp) {
        if (recommendRsp == null || recommendRsp.labelShops == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "onSuccess_3, recommendRsp.shopRecomend == null");
            onFailed(null, "-109001", "", false);
            return false;
        } else if (TextUtils.isEmpty(recommendRsp.labelShops.labelId)) {
            LoggerFactory.getTraceLogger().debug(TAG, "onSuccess_1, recommendRsp.shopRecomend.labelId is null");
            onFailed(null, "-109001", "", false);
            return false;
        } else if (recommendRsp.labelShops.shopDetails == null || recommendRsp.labelShops.shopDetails.size() == 0) {
            onFailed(null, "-1000", mKBMainFragment.getResources().getString(R.string.kb_merchant_empty), false);
            return false;
        }
        if (!recommendRsp._processResult) {
            LogCatLog.e("MIST-Home", "download MRP template fail.");
            onFailed(null, "-1000", mKBMainFragment.getResources().getString(R.string.kb_template_download_fail), false);
            return false;
        }
        return true;
    }

}
