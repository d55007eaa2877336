/*
 * Turns one tabbed list block of the home feed into list rows. preProcessInWorker converts the
 * model's bizData into ShopAreaData, numbers its labels and walks the shop details of the current
 * page. For each detail it either pre-builds a MistItem display node with a TemplateDelegate, or
 * wraps the item in PageWithTabsData with a PageTabsContentDelegate, then registers the new
 * delegates through the appender. parse, which relies on that earlier run, emits a tab title row
 * followed by a loading placeholder or the prepared items and an optional footer.
 * addNewPageDelegate repeats the delegate creation for a later page, reusing that page's resolved
 * templates and nodes.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.LoadMoreDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.MerchantFailedDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.MerchantLoadDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.PageFooterDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.PageTabsContentDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.PageTabsTitleDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageFooterData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsLoadingData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageWithTabsData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.TemplateData;
import com.lorrezo.android.block.TemplateDelegate;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PageWithTabsBlock extends AbstractBlock implements IPageBlock {
    private String uniqueKey;
    /**
     * Filled only by preProcessInWorker and read by parse; nothing in this class clears it.
     */
    private List pageItems = new ArrayList();
    private String templateType;
    ShopAreaData shopArea;
    /**
     * Stays false until parse finds prepared items or setInitLoad is called.
     */
    private boolean initLoad = false;
    private String pageStyle;

    public PageWithTabsBlock(HomeDynamicModel model){
        super(model);

        // Taken from the block's template model and reused as the key of the title row and the
        // footer.
        uniqueKey = ((TemplateModel)model.templateModel).blockUniqueKey;
    }

    /**
     * Registers five fixed row types with consecutive view types and returns the next free one,
     * e.g. a start of 10 gives types 10 to 14 and returns 15.
     */
    @Override
    public int requireDelegate(List delegates, int viewTypeStart) {
        delegates.add(new PageTabsTitleDelegate(((HomeDynamicModel) model).templateModel, viewTypeStart++));
        delegates.add(new PageFooterDelegate(((HomeDynamicModel) model).templateModel, viewTypeStart++));
        delegates.add(new MerchantFailedDelegate(((HomeDynamicModel) model).templateModel, viewTypeStart++));
        delegates.add(new MerchantLoadDelegate(((HomeDynamicModel) model).templateModel, viewTypeStart++));
        delegates.add(new LoadMoreDelegate(((HomeDynamicModel) model).templateModel, viewTypeStart++));

        return viewTypeStart;
    }

    /**
     * When bizData is null nothing happens and shopArea stays null, so parse later emits no rows.
     */
    @Override
    public void preProcessInWorker(boolean fromCache) {
        if(((HomeDynamicModel) model).bizData != null){

            shopArea = (ShopAreaData) TypeUtils.castToJavaBean(((HomeDynamicModel) model).bizData, ShopAreaData.class);
            pageStyle = shopArea.pageType;

            // Copied only when the shared data holds the key, otherwise the field keeps its
            // previous value, which starts as null.
            if(mShareData.get("templateType") != null){
                templateType = mShareData.get("templateType").toString();
            }
            // 标记label index
            int total = shopArea.labels != null ? shopArea.labels.size() : 0;
            Map<String, Integer> labelIndexMap = new HashMap<>();
            // Labels are numbered from 1 in list order, and the map lets items look up their
            // label's number by labelId; with duplicate labelIds the later label's number wins in
            // the map.
            for(int i = 0; i < total; i++){
                LabelItem label = (LabelItem) shopArea.labels.get(i);

                label._index = i + 1;
                labelIndexMap.put(label.labelId, label._index);
            }

            // 生成nodeInfo和delgates
            List tempDelegates = new ArrayList();
            // Per-item view types continue from the appender's start value, separate from the
            // range handed out by requireDelegate.
            int viewTypeStart = appender.getStartViewType();
            // Without labelShops or shopDetails no item delegates are created and doAppend is not
            // called.
            if(shopArea.labelShops != null && shopArea.labelShops.shopDetails != null){
                List items = shopArea.labelShops.shopDetails;
                Env env = HomeBlockDealer.getBlockConfig();
                KbdLog.d("o2ohome create mist item for list:" + System.identityHashCode(shopArea.labelShops.shopDetails) + ": PageWithTabsBlock");
                total = items.size();
                for(int i = 0; i < total; i++){
                    JSONObject item = (JSONObject) items.get(i);
                    String crossplatformTemplateId = item.getString("templateId");
                    // An item whose templateId has no sub model is logged and skipped, so
                    // pageItems can hold fewer entries than shopDetails.
                    TemplateModel subTemplateModel = (TemplateModel) ((HomeDynamicModel) model).subModels.get(crossplatformTemplateId);
                    if(subTemplateModel != null){

                        // Recording the resolved model lets code that later receives this
                        // ShopAreaData, such as addNewPageDelegate, resolve the same id without
                        // the sub model map.
                        shopArea._processedTemplates.put(crossplatformTemplateId, subTemplateModel);

                        if(subTemplateModel.isCrossplatform()){

                            // Label fields are added only when the page's labelId matches one of
                            // the numbered labels.
                            if(labelIndexMap.containsKey(shopArea.labelShops.labelId)){
                                item.put("_labelIndex", labelIndexMap.get(shopArea.labelShops.labelId));
                                item.put("_label", shopArea.labelShops.labelId);
                            }
                            item.put("rpcId", ((HomeDynamicModel) model).bizData.get("rpcId"));
                            item.put("_isGuess_", getContext() instanceof GuessULikeActivity);
                            // Position is 1-based over all shop details, skipped ones included, so
                            // the third detail gets 3 even if the first was skipped.
                            item.put("_index", i + 1);
                            item.put("_dtLogMonitor", shopArea.labelShops.dtLogMonitor);
                            // The display node is built here in the worker so the row already has
                            // its layout when it is bound.
                            MistItem nodeInfo = new MistItem(getContext(), env, subTemplateModel.getImplement(), item);
                            nodeInfo.buildDisplayNode();

                            // Nodes are keyed by the detail's position, the same key
                            // addNewPageDelegate uses to read them back.
                            shopArea.labelShops.nodeInfo.put(i, nodeInfo);

                            // Every item gets its own view type, e.g. an appender start of 20 with
                            // three items yields 20, 21 and 22, and doAppend receives 23.
                            TemplateDelegate delegate = new TemplateDelegate(subTemplateModel, viewTypeStart++);

                            tempDelegates.add(delegate);

                            TemplateData data = new TemplateData();
                            data.uniqueKey = delegate.getTemplateKey();
                            data.nodeInfo = nodeInfo;
                            data.bizData = item;
                            pageItems.add(data);
                        }else{
                            // No node is prebuilt for this kind; the row data carries the raw
                            // item, its label, the cache flag and a copy of every shared data
                            // entry.
                            PageTabsContentDelegate delegate = new PageTabsContentDelegate(subTemplateModel, viewTypeStart++);

                            tempDelegates.add(delegate);
                            // page delegate 从shareData里面拿出bizData
                            PageWithTabsData pageData = new PageWithTabsData(item, delegate.getTemplateKey());
                            pageData.mLabelId = shopArea.labelShops.labelId;
                            pageData.fromCache = fromCache;
                            for(Map.Entry entry : (Set<Map.Entry>) mShareData.entrySet()){
                                pageData.obj.put((String) entry.getKey(), entry.getValue());
                            }
                            pageItems.add(pageData);
                        }
                    }else{
                        O2OLog.getInstance().error("MIST-Home", "can't find subTemplateModel. ignore item " + crossplatformTemplateId);
                    }
                }
                // Passes the next free view type so the appender can continue numbering after
                // these delegates.
                appender.doAppend(tempDelegates, viewTypeStart);
            }
        }
    }

    @Override
    public void parse(List delegatesData) {
        // Rows are emitted only after a successful preProcessInWorker, for a named template with
        // at least one label.
        if(shopArea != null
            && !TextUtils.isEmpty(((HomeDynamicModel) model).templateModel.getName())
            && shopArea.labels != null
            && shopArea.labels.size() != 0){
            PageTabsTitleData pageTabs = new PageTabsTitleData(shopArea.labels);
            pageTabs.uniqueKey = uniqueKey;
            // The template supplies the label getter, which is then given the title data it works
            // on.
            pageTabs.mLabelGetter = (ILabelItemGetter) ((HomeDynamicModel) model).templateModel.getClassInstance(ILabelItemGetter.class);
            pageTabs.mLabelGetter.setData(pageTabs);
            pageTabs.templateConfig = ((HomeDynamicModel) model).templateModel.templateConfig;
            // The top level of bizData is copied into a new map, so the shared data entries added
            // below do not change the model's own bizData.
            pageTabs.bizData = new JSONObject(new HashMap(((HomeDynamicModel) model).bizData));
            for(Map.Entry entry : (Set<Map.Entry>) mShareData.entrySet()){
                pageTabs.bizData.put((String)entry.getKey(), entry.getValue());
            }
            pageTabs._subTitle = shopArea.subTitle;
            pageTabs._title = shopArea.title;
            pageTabs.showRefreshTip = ((HomeDynamicModel) model).templateModel.templateConfig.getBooleanValue("showRefreshTip");
            // The title row records whether it is shown inside the guess-you-like activity or on
            // the home page.
            if(getContext() instanceof GuessULikeActivity){
                pageTabs._source = "GuessULike";
            }else {
                pageTabs._source = "HomePage";
            }
            delegatesData.add(pageTabs);

            // With no prepared items a loading placeholder stands in for the list and initLoad
            // records that items are still to come.
            if(pageItems.size() == 0){
                delegatesData.add(new PageTabsLoadingData());
                initLoad = false;
            }else{
                initLoad = true;
                delegatesData.addAll(pageItems);
                // This check always passes here because the title row was just added; the last
                // element is the last page item.
                if(delegatesData.size() > 0){
                    IDelegateData last = (IDelegateData) delegatesData.get(delegatesData.size() - 1);
                    // A footer follows only when the page reports no more data; a PageData item
                    // just before it is marked as the last one.
                    if(!(last instanceof PageFooterData) && !shopArea.labelShops.hasMore){

                        if(last instanceof PageData){
                            ((PageData)last).obj.put("_last_one", true);
                        }

                        PageFooterData footer = new PageFooterData(uniqueKey, mShareData);
                        // The footer is told whether it sits on the home page or inside the
                        // guess-you-like activity.
                        if(getContext() instanceof GuessULikeActivity){
                            footer._fromHomePage = false;
                        }else {
                            footer._fromHomePage = true;
                        }
                        delegatesData.add(footer);
                    }
                }
            }
        }
    }

    public ShopAreaData getData(){
        return shopArea;
    }

    /**
     * Reads the "tag" entry of the block's template configuration.
     */
    public String getTag(){
        return ((HomeDynamicModel) model).templateModel.getTemplateConfig().getString("tag");
    }
    public String getUniqueKey(){
        return uniqueKey;
    }

    public String getTemplateType(){
        return templateType;
    }

    public String getPageStyle() {
        return pageStyle;
    }

    /**
     * Builds rows for a later page from its own ShopAreaData, whose _processedTemplates and
     * labelShops.nodeInfo must already be filled, since no nodes are built here. Unlike
     * preProcessInWorker it sets no label numbers or cache flag, leaves pageItems untouched and
     * returns the new rows for the caller to insert.
     */
    public List addNewPageDelegate(ShopAreaData data) {
        List tempDelegates = new ArrayList();
        List tempNodeInfo = new ArrayList();
        int viewTypeStart = appender.getStartViewType();
        int total = data.labelShops.shopDetails.size();
        for(int i = 0; i< total; i++){
            JSONObject item = (JSONObject) data.labelShops.shopDetails.get(i);
            String crossplatformTemplateId = item.getString("templateId");
            TemplateModel subTemplateModel = (TemplateModel) data._processedTemplates.get(crossplatformTemplateId);

            // Items whose template was not resolved for this page are logged and left out of the
            // returned list.
            if(subTemplateModel != null){
                if(subTemplateModel.isCrossplatform()){
                    TemplateDelegate delegate = new TemplateDelegate(subTemplateModel, viewTypeStart++);

                    tempDelegates.add(delegate);

                    TemplateData templateData = new TemplateData();
                    templateData.uniqueKey = delegate.getTemplateKey();
                    // Reuses the node stored under the same position for this page.
                    templateData.nodeInfo = data.labelShops.nodeInfo.get(i);
                    templateData.bizData = item;
                    tempNodeInfo.add(templateData);
                }else{
                    PageTabsContentDelegate delegate = new PageTabsContentDelegate(subTemplateModel, viewTypeStart++);

                    tempDelegates.add(delegate);
                    // page delegate 从shareData里面拿出bizData
                    PageWithTabsData pageData = new PageWithTabsData(item, delegate.getTemplateKey());
                    pageData.mLabelId = data.labelShops.labelId;
                    for(Map.Entry entry : (Set<Map.Entry>) mShareData.entrySet()){
                        pageData.obj.put((String) entry.getKey(), entry.getValue());
                    }
                    tempNodeInfo.add(pageData);
                }
            }else{
                O2OLog.getInstance().error("MIST-Home", "can't find subTemplateModel. ignore item " + crossplatformTemplateId);
            }

        }
        // New delegates get view types from the appender's current start, the same way as in
        // preProcessInWorker.
        appender.doAppend(tempDelegates, viewTypeStart);

        return tempNodeInfo;
    }

    public boolean getInitLoad(){
        return initLoad;
    }

    /**
     * Lets callers mark the first page as loaded after parse showed the loading placeholder.
     */
    public void setInitLoad(){
        this.initLoad = true;
    }

    /**
     * The configured offset is in dp and is converted to pixels; a missing key reads as 0 and
     * gives 0 pixels.
     */
    public int getMountOffset(){
        return CommonUtils.dp2Px(((HomeDynamicModel) model).templateModel.templateConfig.getIntValue("mountOffset"));
    }

    public boolean getShowSingleLabel(){
        return ((HomeDynamicModel) model).templateModel.templateConfig.getBooleanValue("showSingleLabel");
    }

    /**
     * Returns the first label whose labelId equals the argument, not an index, and null before
     * preProcessInWorker has run or when no label matches.
     */
    public LabelItem getLabelIndex(String label){
        if(shopArea != null && shopArea.labels != null){
            int total = shopArea.labels.size();
            for(int i = 0; i < total; i++){
                LabelItem item = (LabelItem) shopArea.labels.get(i);

                if(TextUtils.equals(label, item.labelId)){
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns the block's own shared data map rather than a copy.
     */
    public Map getShareData(){
        return mShareData;
    }
}
