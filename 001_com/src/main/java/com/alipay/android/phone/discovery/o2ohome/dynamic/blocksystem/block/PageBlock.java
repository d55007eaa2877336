/*
 * Turns the model's business data into a paged list of shop items. preProcessInWorker runs first:
 * it parses bizData into ShopAreaData, matches each shop detail's "templateId" against the shared
 * "subTemplates" map, appends one content delegate per match through the appender and keeps the
 * item's data in _processList. parse then emits a title entry, those items and, on the last page,
 * a footer. If preProcessInWorker has not filled mData, parse emits nothing. requireDelegate
 * registers the fixed title, load-more and footer delegates. addNewPageDelegate repeats the item
 * step for a later page and returns the new items instead of storing them.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.LoadMoreDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.PageContentDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.PageFooterDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.PageTitleDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageFooterData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PageBlock extends AbstractBlock<HomeDynamicModel> {

    /**
     * Parsed business data. It stays null until preProcessInWorker sees a non-null bizData, and
     * parse returns early while it is null.
     */
    ShopAreaData                    mData;
    String pageType;
    String   templateType;
    private String                  uniqueKey;

    /**
     * Item data built in preProcessInWorker, one entry per shop detail whose template was found.
     * parse copies it into the output list after the title.
     */
    List<PageData>                  _processList = new ArrayList<>();
    public PageBlock(HomeDynamicModel model){
        super(model);
        uniqueKey = model.templateModel.blockUniqueKey;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void parse(List<IDelegateData> dataList) {
        if (mData == null) {
            return;
        }
        PageTitleData tabsLabel = new PageTitleData(mData.labels);
        // The label getter comes from the template model and receives the title data, so it can
        // read the labels passed to the constructor.
        tabsLabel.mLabelGetter = (ILabelItemGetter) (model).templateModel.getClassInstance(ILabelItemGetter.class);
        tabsLabel.mLabelGetter.setData(tabsLabel);
        tabsLabel.templateConfig = model.templateModel.templateConfig;
        // The title's bizData is the model's own object, not a copy, so each shared-data entry put
        // below also lands in model.bizData.
        tabsLabel.bizData = model.bizData;
        for (Map.Entry<String, Object> shareData : ((Map<String, Object>) mShareData).entrySet()) {
            tabsLabel.bizData.put(shareData.getKey(), shareData.getValue());
        }
        tabsLabel.uniqueKey = model.templateModel.blockUniqueKey;
        dataList.add(tabsLabel);
        dataList.addAll(_processList);
        // A footer is added only when at least one item was produced and the server reports no
        // further page. An empty page or one with more to load gets no footer.
        if(!_processList.isEmpty() && !mData.labelShops.hasMore){
            PageFooterData data = new PageFooterData(uniqueKey, mShareData);
            // The footer is marked as coming from the home page unless the hosting context is the
            // guess-you-like activity.
            if (getContext() instanceof GuessULikeActivity){
                data._fromHomePage = false;
            } else {
                data._fromHomePage = true;
            }
            dataList.add(data);
        }
    }

    @Override
    public void preProcessInWorker(boolean isReset) {
        if(model.bizData != null) {
            // Converts the already-parsed JSON object straight into ShopAreaData. When bizData is
            // null, every field set here keeps its previous value.
            mData = JSON.toJavaObject(model.bizData, ShopAreaData.class);
            pageType = mData.pageType;
            if(mShareData.get("templateType") != null){
                templateType = mShareData.get("templateType").toString();
            }
            // Sub-templates keyed by template id come from the shared data. Each item row is
            // rendered with the template its detail names.
            Map<String, TemplateModel> subTemplates = (Map<String, TemplateModel>) mShareData.get("subTemplates");
            if(mData.labelShops != null && mData.labelShops.shopDetails != null) {
                List<DynamicDelegate> processedList = new ArrayList<>();
                // View types are numbered from the appender's start value. For example, start 10
                // and three details whose second id is missing gives delegates 10 and 11, and
                // doAppend receives 12 as the next free type.
                int startViewType = appender.getStartViewType();
                for(JSONObject object : (List<JSONObject>) mData.labelShops.shopDetails){
                    String id = object.getString("templateId");
                    TemplateModel subModel = subTemplates.get(id);
                    if(subModel != null) {
                        DynamicDelegate delegate = new PageContentDelegate(subModel, startViewType);
                        processedList.add(delegate);
                        PageData pageData = new PageData(object, subModel.blockUniqueKey);
                        for (Map.Entry<String, Object> shareData : ((Map<String, Object>) mShareData).entrySet()){
                            // Every shared-data entry is copied into each item's own JSON, so the
                            // item template can read the same values as the block.
                            pageData.obj.put(shareData.getKey(), shareData.getValue());
                        }
                        _processList.add(pageData);
                        startViewType++;
                    }else{
                        LogCatLog.e("MIST-Home", "can't find subTemplateModel. ignore item " + id);
                    }
                }
                appender.doAppend(processedList, startViewType);
            }
        }
    }
    @Override
    public int requireDelegate(List<DynamicDelegate> warehouse, int curIndex) {
        // Reserves consecutive indexes: title at curIndex, load-more at curIndex+1, footer at
        // curIndex+2. For curIndex 5 these are 5, 6 and 7, and 8 is returned for the next block.
        DynamicDelegate delegate = new PageTitleDelegate(model.templateModel, curIndex);
        warehouse.add(delegate);
        int nextIndex = curIndex + 1;
        DynamicDelegate loadMoreDelegate = new LoadMoreDelegate(model.templateModel, nextIndex);
        warehouse.add(loadMoreDelegate);
        nextIndex++;
        DynamicDelegate pageFooter = new PageFooterDelegate(model.templateModel, nextIndex);
        warehouse.add(pageFooter);
        nextIndex++;
        return nextIndex;
    }

    /**
     * Builds item data for an extra page the same way as preProcessInWorker. Templates are looked
     * up in newPage._processedTemplates rather than the shared map. The result is returned, not
     * added to _processList. The cast through List<?> only retypes the list.
     */
    public List<IDelegateData> addNewPageDelegate(ShopAreaData newPage){
        List<PageData> processList = new ArrayList<>();
        List<DynamicDelegate> processedList = new ArrayList<>();
        int startViewType = appender.getStartViewType();
        for(JSONObject object : (List<JSONObject>) newPage.labelShops.shopDetails){
            String id = object.getString("templateId");
            TemplateModel subModel = (TemplateModel) newPage._processedTemplates.get(id);
            if(subModel != null) {
                DynamicDelegate delegate = new PageContentDelegate(subModel, startViewType);
                processedList.add(delegate);
                PageData pageData = new PageData(object, subModel.blockUniqueKey);
                for (Map.Entry<String, Object> shareData : ((Map<String, Object>) mShareData).entrySet()){
                    pageData.obj.put(shareData.getKey(), shareData.getValue());
                }
                processList.add(pageData);
                startViewType++;
            }else{
                LogCatLog.e("MIST-Home", "can't find subTemplateModel. ignore item " + id);
            }
        }
        appender.doAppend(processedList, startViewType);
        return (List<IDelegateData>) (List<?>) processList;
    }
    public ShopAreaData getData(){
        return mData;
    }

    /**
     * Despite the name, returns the label item whose labelId equals the argument. Returns null
     * when nothing is parsed or no label matches; TextUtils.equals also accepts a null label.
     */
    public LabelTitleBar.LabelItem getLabelIndex(String label){
        if(mData != null && mData.labels != null){
            for (int i = 0; i < mData.labels.size(); i++){
                LabelTitleBar.LabelItem item = (LabelTitleBar.LabelItem) mData.labels.get(i);
                if (TextUtils.equals(label, item.labelId)) {
                    return item;
                }
            }
        }
        return null;
    }
    public String getPageType(){
        return pageType;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public Map<String, Object> getShareData() {
        return mShareData;
    }

    public String getPageStyle() {
        return pageType;
    }

    public String getTemplateType() {
        return templateType;
    }
}
