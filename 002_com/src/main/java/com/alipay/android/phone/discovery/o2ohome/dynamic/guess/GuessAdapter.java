/*
 * Feeds a RecyclerView from a list of delegate rows (mItems) that an O2OBlockSystem builds from
 * server templates. doProcessInWorker turns a dynamic response into template models and shared
 * data and hands them to the block system's worker step; setAdapterData then replaces every row
 * with the block system's UI parse result. Later merchant pages come from the PageWithTabsBlock
 * through appendMerchantItemWrap, which adds a footer once no more pages remain. The last row also
 * serves as a status slot, holding a LoadMoreData, PageTabsLoadingData or MerchantFailedData that
 * the loading, failure and cleanup methods swap or remove.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.guess;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block.PageWithTabsBlock;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.LoadMoreData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.MerchantFailedData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageFooterData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsLoadingData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.o2o.o2ocommon.block.O2OBlockSystem;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OEnv;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.BlockSystem.BlockSystemCallback;
import com.lorrezo.android.block.BlockSystemAdapter;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.TemplateData;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.flex.MistItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Guess page adapter
 *
 */
public class GuessAdapter extends BlockSystemAdapter {

    /**
     * Built with the inherited mDelegatesManager, so the rows the block system parses are rendered
     * by this adapter's delegates.
     */
    private O2OBlockSystem blockSystem;

    private List cachedItems = new ArrayList();
    /**
     * Written by the template download callback and read back through getProcessResult.
     */
    boolean processResult;

    public GuessAdapter(Activity context) {

        this.blockSystem = new O2OBlockSystem(context, getBlockConfig(), mDelegatesManager);
    }

    /**
     * Returns a new O2OEnv on each call, naming the bundle, biz code and package the block system
     * works with.
     */
    public static Env getBlockConfig(){
        O2OEnv o2OEnv = new O2OEnv();

        o2OEnv.bundleName = "android-phone-wallet-o2ohome";
        o2OEnv.bizCode = "O2O_GuessPage";
        o2OEnv.packageName = "com.alipay.android.phone.discovery.o2ohome";
        return o2OEnv;
    }

    /**
     * Append merchants data
     */
    public void appendMerchantItemWrap(ShopAreaData newData) {
        // Drops a trailing loading or failure marker first, so new pages follow real content
        // instead of the status row.
        cleanErrorItem();
        if (newData == null || newData.labelShops == null) {
            return;
        }
        // Only a PageWithTabsBlock can turn shop data into page rows; without one, nothing is
        // appended.
        AbstractBlock block = blockSystem.getBlockByBlockName(PageWithTabsBlock.class.getName());
        if (block == null || !(block instanceof PageWithTabsBlock)) {
            return;
        }

        PageWithTabsBlock b = (PageWithTabsBlock) block;
        if(newData.labelShops.shopDetails != null) {
            // No notify call is made here, so the caller has to refresh the view after appending.
            mItems.addAll(b.addNewPageDelegate(newData));

        }

        //last page
        if (mItems.size() > 0) {
            // Example: if the tail is already a PageFooterData, or hasMore is true, the method
            // stops here; otherwise the last page is flagged and a footer is added.
            Object o = mItems.get(mItems.size() - 1);
            // When there is no more data and no footer yet, add a page footer.
            if (o instanceof PageFooterData || newData.labelShops.hasMore) {
                return;
            }

            //last view
            if (o instanceof PageData) {
                PageData p = (PageData) o;
                // Flags the final page row so its template can treat it as the last one.
                p.obj.put("_last_one", true);

            }

            PageFooterData footerData = new PageFooterData(b.getUniqueKey(), b.getShareData());
            footerData._fromHomePage = false;
            mItems.add(footerData);
        }
    }

    /**
     * Adds a LoadMoreData row only when the tail is page or template content. Returns true only
     * when the row was inserted.
     */
    public boolean changeLoadMoreItem(RecyclerView rv){
        if(!mItems.isEmpty()) {
            int index = mItems.size() - 1;
            if(mItems.get(index) instanceof PageData ||mItems.get(index) instanceof TemplateData ) {
                // RecyclerView rejects adapter change notifications while it is computing layout,
                // so the insert is skipped then.
                if(!rv.isComputingLayout()) {
                    mItems.add(new LoadMoreData());
                    notifyItemInserted(index + 1);
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Removes at most one trailing status row and sends no notification.
     */
    public void cleanErrorItem() {
        if(!mItems.isEmpty()){
            int index = mItems.size()-1;
            Object lastObj = mItems.get(index);
            if(lastObj instanceof LoadMoreData || lastObj instanceof PageTabsLoadingData || lastObj instanceof MerchantFailedData){
                mItems.remove(index);
            }
        }
    }
    /**
     * Releases every MistItem node, both in the rows and in the tab data's sparse array, before
     * dropping all rows.
     */
    public void clear() {
        for (int i = 0; i < mItems.size(); i++) {
            Object obj = mItems.get(i);
            if (obj instanceof TemplateData && ((TemplateData) obj).nodeInfo instanceof MistItem) {
                ((MistItem) ((TemplateData)obj).nodeInfo).clear();
            }
        }

        ShopAreaData tabData = getShopAreaData();
        if (tabData != null) {
            SparseArray sparseArray = tabData.labelShops.nodeInfo;
            if (sparseArray != null) {
                int size = sparseArray.size();
                for (int i = 0; i < size; i++) {
                    Object item = sparseArray.valueAt(i);
                    if (item instanceof MistItem) {
                        ((MistItem) item).clear();
                    }
                }
            }
        }
        mItems.clear();
    }

    /**
     * Synchronized on the adapter so overlapping worker calls cannot interleave their model
     * building or the processInWorker call.
     */
    public void doProcessInWorker(DynamicDetailReponse response, String cityId, double longitude,double latitude) {
        synchronized (this) {
            // Only the first block is used; its template becomes the root container and every
            // other template becomes a sub-model.
            BlockDetailInfo blockDetail = response.blocks.get(0);
            Map<String, Object> shareData = new HashMap<>();
            Map<String, TemplateModel> subModels = new HashMap<>();
            List<HomeDynamicModel> dynamicDatas = new ArrayList<>();
            List<TemplateModel> templates = new ArrayList<>();
            CityInfo cityInfo = new CityInfo();
            cityInfo.cityId = cityId;
            shareData.put("cityInfo", cityInfo);
            shareData.put("cityOpen", true);
            shareData.put("longitude", longitude);
            shareData.put("latitude", latitude);
            shareData.put("templateType", response.templateType);

            // Copied so removing the root template leaves the response map unchanged. Example:
            // templates {A:t1, B:t2} with block id A give root A with t1 and subModels {B}.
            Map<String, String> subTemplates = new HashMap<>(response.blockTemplates);
            String rootTemplate = subTemplates.remove(blockDetail.blockId);

            blockSystem.putEnvParam("templateType", response.templateType);

            TemplateModel container = new TemplateModel(blockDetail.blockId, rootTemplate, null);
            templates.add(container);
            HomeDynamicModel dynamicModel = new HomeDynamicModel();
            // The cast requires the block's data to be a JSONObject.
            dynamicModel.bizData = (JSONObject) blockDetail.data;
            dynamicModel.templateModel = container;
            dynamicModel.mShareData = shareData;
            dynamicModel.subModels = subModels;
            dynamicDatas.add(dynamicModel);

            for (Map.Entry<String, String> entry : subTemplates.entrySet()) {
                TemplateModel subTemplateModel = new TemplateModel(entry.getKey(), entry.getValue(), null);
                templates.add(subTemplateModel);
                subModels.put(entry.getKey(), subTemplateModel);
            }

            blockSystem.processInWorker(templates, dynamicDatas, false, new BlockSystemCallback() {
                @Override
                public void afterDownloadTemplate(boolean result) {
                    // Runs on whatever thread the block system uses for the callback; callers read
                    // the flag through getProcessResult.
                    processResult = result;
                }
            });
        }
    }
    @Override
    public IDelegateData getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Get guess page title data
     */
    public PageTabsTitleData getPageTitleData() {
        // A negative position means the block system has no title row; otherwise the row at that
        // position must be PageTabsTitleData for the cast.
        int position = blockSystem.getBlockDataPosition(PageWithTabsBlock.class.getName());
        return position < 0 ? null : (PageTabsTitleData) mItems.get(position);
    }

    public boolean getProcessResult(){
        return processResult;
    }
    /**
     * Get data of merchants list
     */
    public ShopAreaData getShopAreaData() {
        AbstractBlock block = blockSystem.getBlockByBlockName(PageWithTabsBlock.class.getName());
        if (block != null && block instanceof PageWithTabsBlock) {
            PageWithTabsBlock b = (PageWithTabsBlock) block;
            return b.getData();
        }
        return null;
    }

    /**
     * Remove single merchant
     */
    public void removeItem(int position) {
        // Counts the rows before the first TemplateData, so position is relative to the first
        // template row. Example: two header rows and position 3 give index 5.
        int tabsPosition = 0;
        for ( IDelegateData data : mItems ) {
            if (data instanceof TemplateData) {
                break;
            }
            tabsPosition++;
        }
        int index = position + tabsPosition;
        // If no TemplateData exists, tabsPosition equals the list size and the bounds check
        // returns without removing anything.
        if (index < 0 || mItems == null || mItems.size() <= index) {
            return;
        }

        mItems.remove(index);

        notifyItemRemoved(index);
    }

    /**
     * Replaces the whole list with the block system's parse result and refreshes every row.
     */
    public void setAdapterData() {
        mItems.clear();
        cachedItems.clear();
        mItems.addAll(blockSystem.parseInUI());
        notifyDataSetChanged();
    }

    /**
     * Acts only on the tail row: a LoadMoreData row is removed, an existing failure row is
     * updated, and a loading row is replaced by a new failure row.
     */
    public void showMerchantFailed(String labelId, int errorCode, String message) {
        if(!mItems.isEmpty()) {
            int position = mItems.size()-1;
            if (mItems.get(position) instanceof LoadMoreData) {
                mItems.remove(position);
                notifyItemRemoved(position);
            } else if (mItems.get(position) instanceof MerchantFailedData) {
                MerchantFailedData merchantFailedData = (MerchantFailedData) mItems.get(position);
                // The same label id leaves the row untouched, which avoids a redundant refresh.
                if (!TextUtils.equals(labelId, merchantFailedData.mLabelId)) {
                    merchantFailedData.mLabelId = labelId;
                    merchantFailedData.mMessage = message;
                    merchantFailedData.errorCode = errorCode;
                    notifyItemChanged(position);
                }
            } else if (mItems.get(position) instanceof PageTabsLoadingData) {
                MerchantFailedData merchantFailedData = new MerchantFailedData();
                merchantFailedData.mLabelId = labelId;
                merchantFailedData.mMessage = message;
                merchantFailedData.errorCode = errorCode;
                mItems.remove(position);
                mItems.add(merchantFailedData);
                // The row count stays the same, so a change notification is sent instead of a
                // remove and an insert.
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Keeps an existing trailing loading marker; otherwise it clears all rows and leaves one
     * loading marker, without notifying the view.
     */
    public void showMerchantLoading() {
        if (mItems.size() > 0) {
            int position = mItems.size() - 1;
            if (mItems.get(position) instanceof PageTabsLoadingData) {
                return;
            }
        }
        mItems.clear();
        mItems.add(new PageTabsLoadingData());
    }
}
