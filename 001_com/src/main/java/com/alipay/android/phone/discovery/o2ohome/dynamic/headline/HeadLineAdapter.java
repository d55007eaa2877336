/*
 * Keeps the head-line shop list as a flat list of items in the block-system adapter, registering a
 * view-type delegate for each content template and wrapping each shop detail as page data that
 * carries shared city and location values. The last item acts as a status slot: a load-more row, a
 * loading placeholder, a failure row or a footer. Each status method reads or replaces only that
 * last item. init has to run first, since it registers the fixed delegates and fills the shared
 * values that are copied into each page item.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.LoadMoreDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.MerchantFailedDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.MerchantLoadDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.PageTabsContentDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.LoadMoreData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.MerchantFailedData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsLoadingData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageWithTabsData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.lorrezo.android.block.BlockSystemAdapter;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadLineAdapter extends BlockSystemAdapter {

    /**
     * Next view type to hand out. When init runs first it takes 0 to 3 for the footer, failure,
     * loading and load-more delegates, so content delegates start at 4. Every content delegate
     * created takes a new number.
     */
    int viewType = 0;
    /**
     * Values put by init and copied into the obj map of every page item built afterwards; items
     * built before init do not get them.
     */
    private Map<String, Object> mShareData = new HashMap<>();
    /**
     * Keys of content delegates already registered, so a template seen again is not added to the
     * delegates manager a second time.
     */
    private List<String> mDelegateKeys  =  new ArrayList<>();

    /**
     * 添加楼层
     *
     * @param data
     */
    public void addNewPageDelegate(ShopAreaData data) {
        //side section大类型下的每一个小类目    小类目   每一个商户
        for (JSONObject content : (List<JSONObject>) data.labelShops.shopDetails) {
            // Each shop detail names its template; a detail whose template is absent from the
            // processed templates is logged and skipped.
            String detailTemplateId = content.getString("templateId");
            TemplateModel templateModel = (TemplateModel) data._processedTemplates.get(detailTemplateId);
            if (templateModel != null) {
                PageTabsContentDelegate pageTabsContentDelegate = new PageTabsContentDelegate(templateModel, viewType++);
                // The key has the form PageTabsContentDelegate@templateKey, so two details with
                // the same template give the same key and only the first delegate is registered.
                String delegateKey = String.format("%s@%s", pageTabsContentDelegate.getClass().getSimpleName(), pageTabsContentDelegate.getTemplateKey());
                if (!mDelegateKeys.contains(delegateKey)) {
                    mDelegateKeys.add(delegateKey);
                    mDelegatesManager.addDelegate(pageTabsContentDelegate);
                    LogCatLog.d("MIST-Home", "add delegate [" + delegateKey + "], viewType=" + pageTabsContentDelegate.getItemViewType());
                } else {
                    LogCatLog.d("MIST-Home", "delegate existed." + delegateKey);
                }
                // Each detail becomes one page item, whether or not its delegate was newly
                // registered.
                PageWithTabsData dataWrap = new PageWithTabsData(content, pageTabsContentDelegate.getTemplateKey());
                dataWrap.mLabelId = data.labelShops.labelId;
                // Shared values are put last, so they replace any same-named keys already in obj.
                for (Map.Entry<String, Object> entry : mShareData.entrySet()){
                    dataWrap.obj.put(entry.getKey(), entry.getValue());
                }
                mItems.add(dataWrap);
            } else {
                LogCatLog.e("MIST-Home", "can't find subTemplateModel. ignore item " + detailTemplateId);
            }
        }

        Object lastData = null;
        // This check runs after the loop, so a footer only stops this call when no new item was
        // appended; with an empty list lastData stays null.
        if (mItems.size() > 0) {
            lastData = mItems.get(mItems.size() - 1);
            if (lastData instanceof HeadLineFooter) {
                return;
            }
        }

        // On the final page the last page item is flagged _last_one and a footer closes the list;
        // an empty list still gets the footer.
        if (!data.labelShops.hasMore) {
            if (lastData instanceof PageData) {
                ((PageData) lastData).obj.put("_last_one", true);
            }
            mItems.add(new HeadLineFooter());
        }
    }

    /**
     * 在商户列表最后添加一个data wrap
     *
     * @param data
     */
    public void appendMerchantItemWrap(ShopAreaData data) {
        // Drops a trailing load-more, loading or failure row first, so new items never land after
        // a placeholder; neither step notifies the view, so the caller must.
        cleanErrorItem();
        addNewPageDelegate(data);
    }

    /**
     * Appends a load-more row only when page data is last, so it is never stacked on another
     * placeholder or a footer; for example, with five items the row is inserted at position 5. A
     * true result tells the caller to start the next request.
     */
    public boolean changeLoadMoreItem() {
        if (!mItems.isEmpty()) {
            int lastPosition = mItems.size() - 1;
            Object lastData = mItems.get(lastPosition);
            if (lastData instanceof PageData) {
                mItems.add(new LoadMoreData());
                notifyItemInserted(lastPosition + 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes at most one trailing placeholder and sends no view notice; callers refresh the list
     * afterwards.
     */
    public void cleanErrorItem() {
        if (!mItems.isEmpty()) {
            int lastPosition = mItems.size() - 1;
            Object lastData = mItems.get(lastPosition);
            if (lastData instanceof LoadMoreData || lastData instanceof PageTabsLoadingData || lastData instanceof MerchantFailedData) {
                mItems.remove(lastPosition);
            }
        }
    }

    /**
     * Empties the items without notifying; registered delegates and their keys stay.
     */
    public void clear() {
        mItems.clear();
    }

    /**
     * Stores the city id, coordinates and template type for later page items, with cityOpen always
     * true, then registers the four fixed delegates.
     */
    public void init(ShopAreaData result, String cityid, double longitude, double latitude) {
        CityInfo cityInfo = new CityInfo();
        cityInfo.cityId = cityid;
        mShareData.put("cityInfo", cityInfo);
        mShareData.put("cityOpen", true);
        mShareData.put("longitude", longitude);
        mShareData.put("latitude", latitude);
        mShareData.put("templateType", result.templateType);

        mDelegatesManager.addDelegate(new HeadLineFooterDelegate(null, viewType++));
        // merchant failed & merchant loading
        mDelegatesManager.addDelegate(new MerchantFailedDelegate(null, viewType++));
        mDelegatesManager.addDelegate(new MerchantLoadDelegate(null, viewType++));
        mDelegatesManager.addDelegate(new LoadMoreDelegate(null, viewType++));
    }

    /**
     * Acts on the last item only. A load-more row is removed, and a failure row is updated in
     * place unless it already shows this label. A loading placeholder is swapped for a new failure
     * row. Any other last item leaves the list unchanged.
     */
    public void showMerchantFailed(String labelId, int errorCode, String msg) {
        if (!mItems.isEmpty()) {
            int lastPosition = mItems.size() - 1;
            Object lastData = mItems.get(lastPosition);
            if (lastData instanceof LoadMoreData) {
                mItems.remove(lastPosition);
                notifyItemRemoved(lastPosition);
            } else if (lastData instanceof MerchantFailedData) {
                MerchantFailedData failedData = (MerchantFailedData) mItems.get(lastPosition);
                // A repeated failure for the same label is ignored, keeping the first message and
                // code.
                if (!TextUtils.equals(labelId, failedData.mLabelId)) {
                    failedData.mLabelId = labelId;
                    failedData.mMessage = msg;
                    failedData.errorCode = errorCode;
                    notifyItemChanged(lastPosition);
                }
            } else if (lastData instanceof PageTabsLoadingData) {
                MerchantFailedData failedData = new MerchantFailedData();
                failedData.mLabelId = labelId;
                failedData.mMessage = msg;
                failedData.errorCode = errorCode;
                mItems.remove(lastPosition);
                mItems.add(failedData);
                // Remove then add keeps the size, so the failure row sits at lastPosition and a
                // change notice covers the swap.
                notifyItemChanged(lastPosition);
            }
        }
    }

    /**
     * Replaces the whole list with one loading placeholder unless one is already last; no view
     * notice is sent here.
     */
    public void showMerchantLoading() {

        if (mItems.size() > 0) {
            int lastIndex = mItems.size();
            Object lastData = mItems.get(lastIndex - 1);
            if (lastData instanceof PageTabsLoadingData) {
                return;
            }
        }

        mItems.clear();
        mItems.add(new PageTabsLoadingData());
    }
}
