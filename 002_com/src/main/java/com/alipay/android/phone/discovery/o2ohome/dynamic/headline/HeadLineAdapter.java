/*
 * Builds the item list of a headline RecyclerView from paged shop data and keeps one trailing
 * status item in step with loading. init fills the shared request parameters and registers the
 * fixed footer, failure, loading and load-more delegates. Each page then goes through
 * appendMerchantItemWrap, which strips a trailing placeholder and lets addNewPageDelegate register
 * one delegate per distinct key, append one item per shop and close the list with a HeadLineFooter
 * on the last page. The other methods swap the last item among load-more, loading and failure
 * placeholders.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.support.v7.widget.RecyclerView;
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
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.lorrezo.android.block.BlockSystemAdapter;
import com.lorrezo.android.block.TemplateData;
import com.lorrezo.android.block.TemplateDelegate;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadLineAdapter extends BlockSystemAdapter {
  /**
   * Filled by init and copied into every PageWithTabsData built afterwards; it is empty until init
   * runs.
   */
  private Map commonParams = new HashMap();
  /**
   * Holds keys already registered, so a template that appears on several items or pages is
   * registered once.
   */
  private List delegateKeys = new ArrayList();
  
  /**
   * The next view type to hand out. It grows for every delegate constructed, including delegates
   * that are dropped because their key exists.
   */
  int viewType = 0;
  
  
  public void addNewPageDelegate(ShopAreaData bigPageData) {
    // shopDetails and labelShops.nodeInfo are read at the same index, so nodeInfo needs at least
    // count entries. An item whose templateId is missing from _processedTemplates is logged and
    // skipped.
    int count = bigPageData.labelShops.shopDetails.size();

        for (int i = 0; i < count; i++) {
            JSONObject singleItem = (JSONObject) bigPageData.labelShops.shopDetails.get(i);
            String templateId = singleItem.getString("templateId");
            TemplateModel subTemplateModel = (TemplateModel) bigPageData._processedTemplates.get(templateId);
            if (null != subTemplateModel) {
                if (subTemplateModel.isCrossplatform()) {
                    TemplateDelegate tDelegate = new TemplateDelegate(subTemplateModel, viewType++);
                    // For template key k this gives "TemplateDelegate@k", so the same key under
                    // the other delegate class counts as distinct.
                    String delegateKey = String.format("%s@%s", tDelegate.getClass().getSimpleName(), tDelegate.getTemplateKey());
                    if (!delegateKeys.contains(delegateKey)) {
                        delegateKeys.add(delegateKey);
                        mDelegatesManager.addDelegate(tDelegate);
                        O2OLog.getInstance().debug("MIST-Home", "add delegate [" + delegateKey + "], viewType=" + tDelegate.getItemViewType());
                    } else {
                        O2OLog.getInstance().debug("MIST-Home", "delegate existed." + delegateKey);
                    }

                    TemplateData templateData = new TemplateData();
                    templateData.uniqueKey = tDelegate.getTemplateKey();
                    templateData.nodeInfo = bigPageData.labelShops.nodeInfo.get(i);
                    mItems.add(templateData);
                } else {
                    PageWithTabsData pageData = null;
                    PageTabsContentDelegate tDelegate = new PageTabsContentDelegate(subTemplateModel, viewType++);
                    String delegateKey = String.format("%s@%s", tDelegate.getClass().getSimpleName(), tDelegate.getTemplateKey());
                    if (!delegateKeys.contains(delegateKey)) {
                        delegateKeys.add(delegateKey);
                        mDelegatesManager.addDelegate(tDelegate);
                        O2OLog.getInstance().debug("MIST-Home", "add delegate [" + delegateKey + "], viewType=" + tDelegate.getItemViewType());
                    } else {
                        O2OLog.getInstance().debug("MIST-Home", "delegate existed." + delegateKey);
                    }

                    pageData = new PageWithTabsData(singleItem, tDelegate.getTemplateKey());
                    pageData.mLabelId = bigPageData.labelShops.labelId;

                    // This runs after construction, so each page item carries the cityInfo,
                    // location and templateType set in init.
                    for (Object entry : commonParams.entrySet()) {
                        pageData.obj.put(((Map.Entry<String, Object>) entry).getKey(), ((Map.Entry<String, Object>) entry).getValue());
                    }
                    mItems.add(pageData);
                }

            } else {
                O2OLog.getInstance().error("MIST-Home", "can't find subTemplateModel. ignore item " + templateId);
            }

        }

        // The last item can only be a footer when this call appended nothing, such as an empty or
        // fully skipped page after the final one. Returning then avoids a second footer. An empty
        // list leaves obj null, which fails both instanceof checks.
        Object obj = null;
        if(mItems.size() > 0){
            obj = mItems.get(mItems.size() - 1);
            if(obj instanceof HeadLineFooter) {
                return;
            }
        }

        // On the last page, a final PageData item is flagged _last_one before the footer goes
        // after it. A TemplateData last item gets no flag.
        if (!bigPageData.labelShops.hasMore) {
            if (obj instanceof PageData) {
                ((PageData) obj).obj.put("_last_one", true);
            }
            mItems.add(new HeadLineFooter());
        }
  }
  
  /**
   * Clearing the placeholder first makes new shops follow real content. Neither call notifies the
   * RecyclerView.
   */
  public void appendMerchantItemWrap(ShopAreaData bigPageData) {
        cleanErrorItem();
        addNewPageDelegate(bigPageData);
  }
    
    /**
     * Appends a load-more item only after real content. An empty list, or one ending in a
     * placeholder or footer, returns false. While the RecyclerView computes layout nothing is
     * inserted, because changing adapter items at that point is not allowed.
     */
    public boolean changeLoadMoreItem(RecyclerView recyclerView) {
        if (!mItems.isEmpty()) {
            int lastPosition = mItems.size() - 1;
            if (mItems.get(lastPosition) instanceof PageData || mItems.get(lastPosition) instanceof TemplateData) {
                if (recyclerView.isComputingLayout()) {
                    return false;
                }
                mItems.add(new LoadMoreData());
                notifyItemInserted(lastPosition + 1);
                return true;
            }
        }
        return false;
    }
    
    /**
     * A trailing load-more item is removed. An existing failure item is rewritten only for a
     * different labelId, so the same label keeps its old message and code. A loading item is
     * replaced at the same position. Any other last item leaves the list untouched.
     */
    public void showMerchantFailed(String labelId, int errorcode, String msg) {
        if (!mItems.isEmpty()) {
            int lastPosition = mItems.size() - 1;
            if (mItems.get(lastPosition) instanceof LoadMoreData) {
                mItems.remove(lastPosition);
                notifyItemRemoved(lastPosition);
            } else if (mItems.get(lastPosition) instanceof MerchantFailedData) {
                MerchantFailedData obj = (MerchantFailedData) mItems.get(lastPosition);
                if (!TextUtils.equals(labelId, obj.mLabelId)) {
                    obj.mLabelId = labelId;
                    obj.mMessage = msg;
                    obj.errorCode = errorcode;
                    notifyItemChanged(lastPosition);
                }
			} else if (mItems.get(lastPosition) instanceof PageTabsLoadingData) {
                MerchantFailedData pageData = new MerchantFailedData();
                pageData.mLabelId = labelId;
                pageData.mMessage = msg;
                pageData.errorCode = errorcode;
                mItems.remove(lastPosition);
                mItems.add(pageData);
                notifyItemChanged(lastPosition);
            }

        }
    }
    
    /**
     * Removes only the last item, and only if it is a placeholder; nothing is notified.
     */
    public void cleanErrorItem() {
        if (!mItems.isEmpty()) {
            int lastPosition = mItems.size() - 1;
            Object obj = mItems.get(lastPosition);
            if (obj instanceof LoadMoreData || obj instanceof PageTabsLoadingData
                    || obj instanceof MerchantFailedData) {
                mItems.remove(lastPosition);
            }

        }
    }
    
    /**
     * Does nothing while a loading item is already last. Otherwise every item, including content
     * and footer, is replaced by a single loading item, without notifying.
     */
    public void showMerchantLoading() {
        if (mItems.size() > 0) {
            int lastPosition = mItems.size() - 1;
            if (mItems.get(lastPosition) instanceof PageTabsLoadingData) {
                return;
            }
        }
        mItems.clear();
        mItems.add(new PageTabsLoadingData());
    }
    
  /**
   * Must run before pages are added so commonParams is filled when it is copied. With viewType at
   * 0, the fixed delegates take types 0 to 3 and template delegates start at 4.
   */
  public void init(ShopAreaData bigPageData, String cityId, double longitude, double latitude) {
    CityInfo city = new CityInfo();
    city.cityId = cityId;
    
    commonParams.put("cityInfo", city);
    commonParams.put("cityOpen", true);
    commonParams.put("longitude", longitude);
    commonParams.put("latitude", latitude);
    commonParams.put("templateType", bigPageData.templateType);
    
    mDelegatesManager.addDelegate(new HeadLineFooterDelegate(null, viewType++));
    mDelegatesManager.addDelegate(new MerchantFailedDelegate(null, viewType++));
    mDelegatesManager.addDelegate(new MerchantLoadDelegate(null, viewType++));
    mDelegatesManager.addDelegate(new LoadMoreDelegate(null, viewType++));
  }

    /**
     * Removes and notifies only for an index below the item count.
     */
    public void removeItem(int index){
        if(mItems.size() > index) {
            mItems.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Releases MistItem node data held by TemplateData items before the list is emptied; no notify
     * is sent.
     */
    public void clear() {

        for (Object obj : mItems) {
            if(obj instanceof TemplateData){
                if(((TemplateData) obj).nodeInfo instanceof MistItem){
                    ((MistItem) ((TemplateData) obj).nodeInfo).clear();
                }
            }
        }

        mItems.clear();
    }
}
