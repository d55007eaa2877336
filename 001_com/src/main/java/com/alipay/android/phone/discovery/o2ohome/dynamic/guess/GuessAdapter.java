/*
 * Feeds a block-system list page whose tail is a paged merchant list under a tab block.
 * doProcessInWorker turns a response into template and data models, and its callback records the
 * result flag. setAdapterData then loads the items that parseInUI returns into mItems and
 * refreshes the list. After that the tail is edited in place. showMerchantLoading clears
 * everything after the tab block and adds a loading item. appendMerchantItemWrap swaps a trailing
 * placeholder for new page items, plus a footer when no pages remain. changeLoadMoreItem adds a
 * load-more button, and showMerchantFailed turns the tail into a failure item.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.guess;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block.PageWithTabsBlock;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.LoadMoreData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.MerchantFailedData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageFooterData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsLoadingData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.ScrollerPosition;
import com.alipay.android.phone.o2o.o2ocommon.block.O2OBlockSystem;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OEnv;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.BlockSystem;
import com.lorrezo.android.block.BlockSystemAdapter;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuessAdapter extends BlockSystemAdapter<IDelegateData> {

    /**
     * Tab-block positions reported by this block system are used directly as indexes into mItems.
     * They hold only while mItems begins with the list that parseInUI returned.
     */
    private O2OBlockSystem<HomeDynamicModel> blockSystem;

    private List<ScrollerPosition> mListScroller = new ArrayList<ScrollerPosition>();
    /**
     * Written by the callback in doProcessInWorker and read through getProcessResult; it stays
     * false until that callback first runs.
     */
    boolean result;

    public GuessAdapter(Activity activity) {
        super();
        blockSystem = new O2OBlockSystem<>(activity, getBlockConfig(), mDelegatesManager);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Static, so it can be used from the constructor; each call returns a new O2OEnv naming the
     * bundle, business code and package.
     */
    public static Env getBlockConfig() {
        Env env = new O2OEnv();
        env.bundleName = "android-phone-wallet-o2ohome";
        env.bizCode = "O2O_GuessPage";
        env.packageName = "com.alipay.android.phone.discovery.o2ohome";
        return env;
    }

    /**
     * Appends the page delegates that the tab block builds from shopAreaData. When there is no
     * more data, it closes the list: a last PageData gets _last_one set, and a PageFooterData is
     * appended unless a footer is already last. Nothing here notifies the adapter, and nothing
     * happens when shopAreaData, its labelShops or the tab block is missing.
     */
    private void setMerchantItemWrap(ShopAreaData shopAreaData) {
        if (shopAreaData == null || shopAreaData.labelShops == null) {
            return;
        }
        //更新内容区
        AbstractBlock abs = blockSystem.getBlockByBlockName(PageWithTabsBlock.class.getName());
        if (abs != null && abs instanceof PageWithTabsBlock) {
            PageWithTabsBlock pageWithTabsBlock = (PageWithTabsBlock) abs;

            if (shopAreaData.labelShops.shopDetails != null) {
                mItems.addAll(pageWithTabsBlock.addNewPageDelegate(shopAreaData));
            }
            if (mItems.size() > 0) {
                Object lastItem = mItems.get(mItems.size() - 1);
                if (!(lastItem instanceof PageFooterData) && !shopAreaData.labelShops.hasMore) {
                    if (lastItem instanceof PageData) {
                        PageData itemData = (PageData) lastItem;
                        itemData.obj.put("_last_one", true);

                    }

                    PageFooterData itemData = new PageFooterData(pageWithTabsBlock.getUniqueKey(), pageWithTabsBlock.getShareData());
                    itemData._fromHomePage = false;
                    mItems.add(itemData);
                }
            }
        }
    }

    /**
     * 手动加载更多后添加请求到的商家数据Item
     */
    public void appendMerchantItemWrap(ShopAreaData shopAreaData) {
        // Removing a trailing loading, load-more or failure item first lets new pages follow the
        // previous page directly. It also lets setMerchantItemWrap see the real last item.
        cleanErrorItem();
        setMerchantItemWrap(shopAreaData);
    }

    /**
     * 更新加载更多按钮
     */
    public boolean changeLoadMoreItem() {
        // Adds the button only when the list ends in a PageData. A second call then sees
        // LoadMoreData last and returns false without adding another.
        if (!mItems.isEmpty()) {
            int lastItemIndex = mItems.size() - 1;
            if (mItems.get(lastItemIndex) instanceof PageData) {//添加按钮
                mItems.add(new LoadMoreData());
                notifyItemInserted(lastItemIndex + 1);
                return true;
            }
        }
        return false;
    }

    public void cleanErrorItem() {
        // Removes at most one trailing placeholder and does not notify the adapter.
        if (!mItems.isEmpty()) {
            int lastItemIndex = mItems.size() - 1;
            Object lastItem = mItems.get(lastItemIndex);
            if (lastItem instanceof LoadMoreData || lastItem instanceof PageTabsLoadingData || lastItem instanceof MerchantFailedData) {//清除按钮或报错提示
                mItems.remove(lastItemIndex);
            }
        }
    }

    public void clear() {
        mItems.clear();
    }

    public void doProcessInWorker(DynamicDetailReponse bean, String cityId, double longitude, double latitude) {
        // Locks the adapter so that concurrent calls build and submit their models one at a time.
        // Only the first entry of bean.blocks is used, so the list must be non-empty, and its data
        // must be a JSONObject for the cast to succeed.
        synchronized (this) {
            BlockDetailInfo blockDetailInfo = (BlockDetailInfo) bean.blocks.get(0);

            HashMap shareData = new HashMap();
            HashMap subTemplates = new HashMap();
            List<HomeDynamicModel> hdmList = new ArrayList<>();
            List<TemplateModel> templateModels = new ArrayList<>();

            shareData.put("subTemplates", subTemplates);

            CityInfo cityInfo = new CityInfo();
            cityInfo.cityId = cityId;
            shareData.put("cityInfo", cityInfo);

            shareData.put("cityOpen", true);
            shareData.put("longitude", longitude);
            shareData.put("latitude", latitude);
            shareData.put("templateType", bean.templateType);

            // Copying blockTemplates means that removing the main block's template leaves the
            // response unchanged; what remains after the removal are the sub-templates. A null map
            // would throw from the HashMap constructor.
            Map<String, String> templates = new HashMap<>(bean.blockTemplates);

            String blockTemplate = templates.remove(blockDetailInfo.blockId);
            blockSystem.putEnvParam("templateType", bean.templateType);
            TemplateModel templateModel = new TemplateModel(blockDetailInfo.blockId, blockTemplate, null);
            templateModels.add(templateModel);

            HomeDynamicModel homeDynamicModel = new HomeDynamicModel();
            homeDynamicModel.bizData = (JSONObject) blockDetailInfo.data;
            homeDynamicModel.templateModel = templateModel;
            homeDynamicModel.mShareData = shareData;
            hdmList.add(homeDynamicModel);

            // Each remaining template is queued for processing and also exposed by id under
            // subTemplates in shareData, which the main model carries as mShareData.
            for (Map.Entry<String, String> e : templates.entrySet()) {

                TemplateModel tm = new TemplateModel(e.getKey(), e.getValue(), null);
                templateModels.add(tm);
                subTemplates.put(e.getKey(), tm);
            }
            // The callback stores its result flag in the result field, which getProcessResult
            // reports later.
            blockSystem.processInWorker(templateModels, hdmList, false, new BlockSystem.BlockSystemCallback() {
                @Override
                public void afterDownloadTemplate(boolean result) {
                    GuessAdapter.this.result = result;
                }
            });
        }
    }

    /**
     * 获取tab block信息以便于刷新
     *
     * @return
     */
    public PageTabsTitleData getPageTitleData() {
        // A negative position means the tab block is absent, and null is returned. Otherwise the
        // item at that position is cast to PageTabsTitleData, so the tab block's own data item
        // must sit there.
        int position = blockSystem
                .getBlockDataPosition(PageWithTabsBlock.class.getName());
        if (position < 0)
            return null;
        return (PageTabsTitleData) mItems.get(position);
    }

    public boolean getProcessResult() {
        return result;
    }


    /**
     * 获取店铺数据
     *
     * @return
     */
    public ShopAreaData getShopAreaData() {
        AbstractBlock abs = blockSystem.getBlockByBlockName(PageWithTabsBlock.class.getName());
        if (abs != null && abs instanceof PageWithTabsBlock) {
            PageWithTabsBlock pageWithTabsBlock = (PageWithTabsBlock) abs;
            return pageWithTabsBlock.getData();
        }
        return null;
    }


    /**
     * Rebuilds mItems from the parsed blocks, clears the scroller list and refreshes the whole
     * list. Any pages, footers or placeholders appended earlier are dropped.
     */
    public void setAdapterData() {
        mItems.clear();
        mListScroller.clear();
        mItems.addAll(blockSystem.parseInUI());
        notifyDataSetChanged();
    }


    public void showMerchantFailed(String labelId, int errorCode, String action) {
        // Acts only on the last item. A load-more button is removed, an existing failure item is
        // updated only when the label differs, and a loading item is replaced by a failure item.
        // Any other last item, or an empty list, leaves the list unchanged.
        if (!mItems.isEmpty()) {
            int lastItemIndex = mItems.size() - 1;
            if (mItems.get(lastItemIndex) instanceof LoadMoreData) {//删除加载更多按钮
                mItems.remove(lastItemIndex);
                notifyItemRemoved(lastItemIndex);
            } else if (mItems.get(lastItemIndex) instanceof MerchantFailedData) {//if tab changed ,send failed data matched the current tabData
                MerchantFailedData failedData = (MerchantFailedData) mItems.get(lastItemIndex);
                if (!TextUtils.equals(labelId, failedData.mLabelId)) {
                    failedData.mLabelId = labelId;
                    failedData.mMessage = action;
                    failedData.errorCode = errorCode;
                    notifyItemChanged(lastItemIndex);
                }
            } else if (mItems.get(lastItemIndex) instanceof PageTabsLoadingData) {//不展示示loading，展示失败view
                // Replacing the item at the same index keeps the list size, so notifyItemChanged
                // on that index redraws the slot as the failure view.
                MerchantFailedData failedData = new MerchantFailedData();
                failedData.mLabelId = labelId;
                failedData.mMessage = action;
                failedData.errorCode = errorCode;
                mItems.remove(lastItemIndex);
                mItems.add(failedData);

                notifyItemChanged(lastItemIndex);
            }
        }
    }


    /**
     * Skipped if already loading. Otherwise the items after the tab block are replaced by a single
     * loading item, without notifying the adapter.
     */
    public void showMerchantLoading() {
        //避免多次刷新加载item
        if (mItems.size() > 0) {
            final int lastPosition = mItems.size() - 1;
            if (mItems.get(lastPosition) instanceof PageTabsLoadingData) {
                // 如果已经在显示loading,则直接return
                return;
            }
        }
        // Trims every item after the tab block: with the tab at 2 and 6 items, indexes 5, 4 and 3
        // are removed. With a position of -1, the loop empties the list before the loading item is
        // added.
        int tabPosition = blockSystem.getBlockDataPosition(PageWithTabsBlock.class.getName());
        while (mItems.size() > tabPosition + 1) {
            mItems.remove(mItems.size() - 1);
        }
        mItems.add(new PageTabsLoadingData());
    }
}
