/*
 * Builds a paged, labelled shop list block from the model's bizData. preProcessInWorker turns
 * bizData into ShopAreaData. For each shop detail whose templateId resolves to a sub-template, it
 * creates a content delegate and a matching row data, registers the delegates through the appender
 * and queues the rows in _processList. requireDelegate reserves viewTypes for the title, load-more
 * and footer delegates. parse then emits the title row, the queued rows and, when no page follows,
 * a footer, so preProcessInWorker must run before parse. addNewPageDelegate builds rows the same
 * way for a later page.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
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
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.TemplateData;
import com.lorrezo.android.block.TemplateDelegate;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PageBlock extends AbstractBlock implements IPageBlock {

    /**
     * Read from the template model in the constructor; used as the footer's key and returned by
     * getUniqueKey.
     */
    private String            blockUniqueKey;
    String                    pageType;
    String                    templateType;
    /**
     * Row data built by preProcessInWorker in shop-detail order, which parse adds after the title
     * row; nothing in this class clears it.
     */
    List                      _processList = new ArrayList<>();
    /**
     * Stays null until preProcessInWorker converts bizData; parse and getLabelIndex check for
     * null.
     */
    ShopAreaData    mData;

    public PageBlock(HomeDynamicModel model) {
        super(model);
        blockUniqueKey = ((TemplateModel) model.templateModel).blockUniqueKey;
    }

    public String getUniqueKey() {
        return blockUniqueKey;
    }

    public String getPageType() {
        return pageType;
    }

    public String getTemplateType() {
        return templateType;
    }

    /**
     * Returns pageType, the same value as getPageType.
     */
    public String getPageStyle() {
        return pageType;
    }

    /**
     * Exposes the shared map inherited from AbstractBlock; its entries are copied into PageData
     * rows and into the title's bizData.
     */
    public Map getShareData() {
        return mShareData;
    }

    public ShopAreaData getData() {
        return mData;
    }

    // 后台处理
    @Override
    public void preProcessInWorker(boolean recycle) {
        // When this returns early, mData stays null, so parse later adds no rows at all.
        if (((HomeDynamicModel) model).bizData == null) {
            //异常保护 ,防止走到这儿导致Nullpointer的Crash
            return;
        }
        // pageType comes from the converted data, while templateType comes from the shared map and
        // keeps its old value when that key is absent.
        mData = JSON.toJavaObject(((HomeDynamicModel) model).bizData, ShopAreaData.class);
        pageType = mData.pageType;
        Object templateType = mShareData.get("templateType");
        if (templateType != null) {
            this.templateType = templateType.toString();
        }
        // Rows are built only when labelShops and its shopDetails are both present; otherwise
        // nothing is appended.
        if (mData.labelShops != null && mData.labelShops.shopDetails != null) {
            // 创建MistDelegate
            List mistDelegates = new ArrayList<>();

            // 起始 viewType
            int startViewType = appender.getStartViewType();

            Env blockConfig = HomeBlockDealer.getBlockConfig();
            // Each detail uses one viewType only when its templateId is found in subModels;
            // unknown ids are logged and skipped. For example, starting at 10 with three details
            // where the second is unknown, the delegates get 10 and 11, and doAppend receives 12.
            for(int i = 0, subModelCount = mData.labelShops.shopDetails.size(); i < subModelCount; i ++){
                JSONObject rpcDataModel = (JSONObject) mData.labelShops.shopDetails.get(i);
                String templateId = rpcDataModel.getString("templateId");
                TemplateModel subTemplateModel = (TemplateModel) ((HomeDynamicModel) model).subModels.get(templateId);
                if(subTemplateModel != null){
                    // Extra fields are put into the item JSON before the MistItem is built from
                    // it: the rpc id, whether the host is GuessULikeActivity, a 1-based index and
                    // the monitor data.
                    if(subTemplateModel.isCrossplatform()){
                        rpcDataModel.put("rpcId", mData.clientRpcId);
                        rpcDataModel.put("_isGuess_", getContext() instanceof GuessULikeActivity);
                        rpcDataModel.put("_index", i + 1);
                        rpcDataModel.put("_dtLogMonitor", mData.labelShops.dtLogMonitor);
                        // Set only on the final detail, and only when no further page follows.
                        if(!mData.labelShops.hasMore && i == subModelCount - 1){
                            rpcDataModel.put("_last_item_", true);
                        }

                        MistItem displayNode = new MistItem(getContext(), blockConfig, subTemplateModel.getImplement(), rpcDataModel);
                        displayNode.buildDisplayNode();

                        // Stored by item index; addNewPageDelegate reads a ShopAreaData's nodeInfo
                        // by the same index.
                        mData.labelShops.nodeInfo.put(i, displayNode);

                        TemplateDelegate templateDelegate = new TemplateDelegate(subTemplateModel, startViewType);
                        mistDelegates.add(templateDelegate);
                        startViewType++;
                        TemplateData data = new TemplateData();
                        // The row's key is the template key of the delegate created just above,
                        // which pairs the row with that delegate.
                        data.uniqueKey = templateDelegate.getTemplateKey();
                        data.nodeInfo = displayNode;
                        data.bizData = rpcDataModel;
                        _processList.add(data);
                    }else{
                        // Templates that are not cross-platform use PageContentDelegate with
                        // PageData, and every shared-map entry is put into its obj.
                        mistDelegates.add(new PageContentDelegate(subTemplateModel, startViewType));
                        startViewType++;
                        PageData data0 = new PageData(rpcDataModel, subTemplateModel.blockUniqueKey);
                        for(Map.Entry entry: (Set<Map.Entry>) mShareData.entrySet()){
                            data0.obj.put((String) entry.getKey(), entry.getValue());
                        }
                        _processList.add(data0);
                    }
                }else{
                    O2OLog.getInstance().error("MIST-Home", "can't find subTemplateModel. ignore item " + templateId);
                }
            }


            // The appender gets the new delegates together with the next unused viewType.
            appender.doAppend(mistDelegates, startViewType);
        }
    }

    /**
     * Registers three delegates built from the block's own template, in the order title,
     * load-more, footer; 4 in registers 4, 5 and 6 and returns 7. viewTypes for content rows are
     * handed out separately through the appender.
     */
    @Override
    public int requireDelegate(List list, int viewType) {
        TemplateModel templateModel0 = ((HomeDynamicModel) model).templateModel;
        list.add(new PageTitleDelegate(templateModel0, viewType));
        viewType ++;

        TemplateModel templateModel = ((HomeDynamicModel) model).templateModel;
        list.add(new LoadMoreDelegate(templateModel, viewType));
        viewType ++;

        templateModel = ((HomeDynamicModel) model).templateModel;
        list.add(new PageFooterDelegate(templateModel, viewType));
        viewType ++;
        return  viewType;
    }

    @Override
    public void parse(List list) {
        if (mData == null) {
            return;
        }
        PageTitleData data = new PageTitleData(mData.labels);
        // The label getter comes from the template and is given the title data, so each holds the
        // other.
        data.mLabelGetter = (ILabelItemGetter) ((HomeDynamicModel) model).templateModel.getClassInstance(ILabelItemGetter.class);
        data.mLabelGetter.setData(data);
        data. templateConfig = ((HomeDynamicModel) model).templateModel.templateConfig;
        // bizData is copied into a new HashMap before the shared entries are merged, so the
        // model's bizData map does not receive them.
        data. bizData = new JSONObject(new HashMap(((HomeDynamicModel) model).bizData));
        for(Map.Entry entry: (Set<Map.Entry>) mShareData.entrySet()){
            data. bizData.put((String) entry.getKey(), entry.getValue());
        }
        data.uniqueKey = ((TemplateModel) ((HomeDynamicModel) model).templateModel).blockUniqueKey;
        list.add(data);
        // Resulting order is the title row, then the content rows in shop-detail order, then an
        // optional footer.
        list.addAll(_processList);
        // The footer is added only when at least one row was built and labelShops reports no
        // further page.
        if(!_processList.isEmpty() && !mData.labelShops.hasMore){
            PageFooterData footerData = new PageFooterData(blockUniqueKey, mShareData);
            // _fromHomePage is false only when the host context is GuessULikeActivity.
            if(getContext() instanceof GuessULikeActivity){
                footerData._fromHomePage = false;
            }else{
                footerData._fromHomePage = true;
            }
            list.add(footerData);
        }
    }

    /**
     * Builds delegates and row data for a later page and returns the rows without adding them to
     * _processList. Templates come from the page's own _processedTemplates, and display nodes are
     * read from its nodeInfo rather than built here. labelShops and shopDetails are read without
     * null checks, so both must be present. viewTypes continue from the appender's start value and
     * skip unknown templates, as in preProcessInWorker.
     */
    public List addNewPageDelegate(ShopAreaData dataModel){
        List templateDatas = new ArrayList<>();
        List contentDelegates = new ArrayList();
        int viewType = appender.getStartViewType();
        int subModelCount = dataModel.labelShops.shopDetails.size();
        for(int i = 0; i < subModelCount; i ++){
            JSONObject rpcPageData = (JSONObject) dataModel.labelShops.shopDetails.get(i);
            String templateId = rpcPageData.getString("templateId");
            TemplateModel subTemplateModel = (TemplateModel) dataModel._processedTemplates.get(templateId);
            if(subTemplateModel != null){
                if(subTemplateModel.isCrossplatform()){
                    TemplateDelegate templateDelegate = new TemplateDelegate(subTemplateModel, viewType);
                    contentDelegates.add(templateDelegate);
                    viewType++;
                    TemplateData templateData = new TemplateData();
                    templateData.uniqueKey = templateDelegate.getTemplateKey();
                    templateData.nodeInfo = dataModel.labelShops.nodeInfo.get(i);
                    templateData.bizData = rpcPageData;
                    templateDatas.add(templateData);
                }else{
                    contentDelegates.add(new PageContentDelegate(subTemplateModel, viewType));
                    viewType ++;
                    PageData data = new PageData(rpcPageData, subTemplateModel.blockUniqueKey);
                    for(Map.Entry entry: (Set<Map.Entry>) mShareData.entrySet()){
                        data.obj.put((String) entry.getKey(), entry.getValue());
                    }
                    templateDatas.add(data);
                }
            }else{
                O2OLog.getInstance().error("MIST-Home", "can't find subTemplateModel. ignore item " + templateId);
            }
        }
        appender.doAppend(contentDelegates, viewType);
        return templateDatas;
    }

    /**
     * Scans the labels in order and returns the first item whose labelId matches (TextUtils.equals
     * treats two nulls as equal). Returns null when mData or its labels are missing, or when
     * nothing matches.
     */
    public LabelTitleBar.LabelItem getLabelIndex(String labelId){
        LabelTitleBar.LabelItem labelItem = null;
        if(mData != null && mData.labels != null){
            for(int i = 0; i < mData.labels.size(); i ++){
                labelItem = (LabelTitleBar.LabelItem) mData.labels.get(i);
                if(TextUtils.equals(labelId, labelItem.labelId)){
                    return labelItem;
                }
            }
        }
        return null;
    }
}
