/*
 * Builds a shop list headed by a tab bar of labels. preProcessInWorker parses bizData into
 * ShopAreaData, numbers the labels and makes one tab-content delegate per shop detail whose
 * template id is in the shared "subTemplates" map, recording each matched template in
 * shopArea._processedTemplates. parse then emits the tabs title, and after it either a failure
 * entry when the first page has no shops, or the items and, on the last page, a footer.
 * requireDelegate registers five fixed delegates: title, footer, failure, loading and load-more.
 * addNewPageDelegate adds items for a later page, using the templates recorded on that page's
 * data.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.LoadMoreDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.MerchantFailedDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.MerchantLoadDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.PageFooterDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.PageTabsContentDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.PageTabsTitleDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.MerchantFailedData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageFooterData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageWithTabsData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PageWithTabsBlock extends AbstractBlock<HomeDynamicModel> {

    ShopAreaData                    shopArea;
    private String  pageType;
    private String  templateType;
    private String  uniqueKey;

    /**
     * Item data for the first page, filled by preProcessInWorker and appended by parse after the
     * title.
     */
    private List<PageWithTabsData>  _processList = new ArrayList<>();
    public PageWithTabsBlock(HomeDynamicModel model){
        super(model);
        uniqueKey = model.templateModel.blockUniqueKey;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void parse(List<IDelegateData> dataList) {
        // Nothing is emitted unless data was parsed, the template has a non-empty name and there
        // is at least one label. This also makes the labels.get(0) call below safe.
        if(shopArea != null && !TextUtils.isEmpty(model.templateModel.getName())
                && shopArea.labels != null && shopArea.labels.size() != 0) {

            PageTabsTitleData tabsLabel = new PageTabsTitleData(shopArea.labels);
            tabsLabel.uniqueKey = uniqueKey;
            tabsLabel.mLabelGetter = (ILabelItemGetter) (model).templateModel.getClassInstance(ILabelItemGetter.class);
            tabsLabel.mLabelGetter.setData(tabsLabel);
            tabsLabel.templateConfig = model.templateModel.templateConfig;
            // The title shares the model's bizData object, so the shared entries put below are
            // written into model.bizData as well.
            tabsLabel.bizData = model.bizData;
            for (Map.Entry<String, Object> shareData : ((Map<String, Object>) mShareData).entrySet()) {
                tabsLabel.bizData.put(shareData.getKey(), shareData.getValue());
            }
            tabsLabel._subTitle = shopArea.subTitle;
            tabsLabel._title = shopArea.title;
            // The refresh-tip flag is read from the template config.
            tabsLabel.showRefreshTip = model.templateModel.templateConfig.getBooleanValue("showRefreshTip");
            // Tells the title which screen hosts the block: "GuessULike" inside the guess-you-like
            // activity, "HomePage" everywhere else.
            if (getContext() instanceof GuessULikeActivity){
                tabsLabel._source = "GuessULike";
            } else {
                tabsLabel._source = "HomePage";
            }

            dataList.add(tabsLabel);

            // With no shops, the title is followed by a single failure entry tied to the first
            // label, carrying the empty-merchant message and code 1001. The method returns there,
            // so neither items nor a footer are added.
            if (shopArea.labelShops == null
                    || shopArea.labelShops.shopDetails == null
                    || shopArea.labelShops.shopDetails.size() == 0) {
                MerchantFailedData failedData = new MerchantFailedData();
                failedData.mLabelId = ((LabelTitleBar.LabelItem) shopArea.labels.get(0)).labelId;
                failedData.messageId = R.string.kb_merchant_empty;
                failedData.errorCode = 1001;
                dataList.add(failedData);
                return;
            }

            dataList.addAll(_processList);
            if(dataList.size() > 0){
                // Looks at the last entry now in the list, which can belong to earlier blocks or
                // be the title when no item matched. A footer is added only if that entry is not
                // already a footer and the server reports no more pages. When that entry is a
                // PageData, it is first flagged "_last_one".
                IDelegateData temp = dataList.get(dataList.size()-1);
                if(!(temp instanceof PageFooterData) && !shopArea.labelShops.hasMore){
                    if (temp instanceof PageData){
                        ((PageData)temp).obj.put("_last_one", Boolean.valueOf(true));
                    }
                    PageFooterData data = new PageFooterData(uniqueKey, mShareData);
                    if (getContext() instanceof GuessULikeActivity){
                        data._fromHomePage = false;
                    } else {
                        data._fromHomePage = true;
                    }
                    dataList.add(data);
                }
            }
        }
    }

    @Override
    public void preProcessInWorker(boolean fromCache) {
        if(model.bizData != null) {
            // Parses the JSON text of bizData into ShopAreaData.
            shopArea = JSON.parseObject(model.bizData.toString(), ShopAreaData.class);
            pageType = shopArea.pageType;
            if(mShareData.get("templateType") != null){
                templateType = mShareData.get("templateType").toString();
            }
            // Gives labels 1-based positions, so three labels get _index 1, 2 and 3. A null label
            // list leaves size at 0 and skips the loop.
            int size = shopArea.labels == null ? 0 : shopArea.labels.size();
            for (int i = 0; i < size; i++){
                ((LabelTitleBar.LabelItem) shopArea.labels.get(i))._index = (i +1);
            }
            // Sub-templates keyed by template id come from the shared data. Details whose id has
            // no entry are logged and skipped.
            Map<String, TemplateModel> subTemplates = (Map<String, TemplateModel>) mShareData.get("subTemplates");
            List<DynamicDelegate> processList = new ArrayList<>();
            int startViewType = appender.getStartViewType();
            if(shopArea.labelShops != null && shopArea.labelShops.shopDetails != null) {
                int resultSize = shopArea.labelShops.shopDetails.size();
                for (int i = 0; i < resultSize; i++) {
                    JSONObject object = (JSONObject) shopArea.labelShops.shopDetails.get(i);
                    String id = object.getString("templateId");
                    TemplateModel subModel = subTemplates.get(id);
                    if (subModel != null) {
                        // Records each matched template on the parsed data, keyed by id, alongside
                        // creating its delegate.
                        shopArea._processedTemplates.put(id, subModel);
                        PageTabsContentDelegate delegate = new PageTabsContentDelegate(subModel, startViewType);
                        processList.add(delegate);
                        // Item data is keyed by the delegate's template key. Each item carries the
                        // label id of the shop list it belongs to.
                        PageWithTabsData pageData = new PageWithTabsData(object, delegate.getTemplateKey());
                        pageData.mLabelId = shopArea.labelShops.labelId;
                        // Only first-page items carry the fromCache flag; addNewPageDelegate
                        // leaves it unset.
                        pageData.fromCache = fromCache;
                        for (Map.Entry<String, Object> shareData : ((Map<String, Object>) mShareData).entrySet()){
                            pageData.obj.put(shareData.getKey(), shareData.getValue());
                        }
                        _processList.add(pageData);
                        startViewType++;
                    } else {
                        LogCatLog.e("MIST-Home", "can't find subTemplateModel. ignore item " + id);
                    }
                }
                // View types run on from the appender's start value. With start 20 and two matched
                // details, delegates get 20 and 21, and doAppend is told 22.
                appender.doAppend(processList, startViewType);
            }
        }
    }

    @Override
    public int requireDelegate(List<DynamicDelegate> warehouse, int curIndex) {
        // Five consecutive indexes from curIndex, in this order: title, footer, failure, loading,
        // load-more. For curIndex 5 they are 5 to 9, and 10 is returned for the next block.
        DynamicDelegate delegate = new PageTabsTitleDelegate(model.templateModel, curIndex);
        warehouse.add(delegate);
        int nextIndex = curIndex + 1;
        DynamicDelegate footerDelegate = new PageFooterDelegate(model.templateModel, nextIndex);
        warehouse.add(footerDelegate);
        nextIndex++;
        DynamicDelegate failDelegate = new MerchantFailedDelegate(model.templateModel, nextIndex);
        warehouse.add(failDelegate);
        nextIndex++;
        DynamicDelegate loadDelegate = new MerchantLoadDelegate(model.templateModel, nextIndex);
        warehouse.add(loadDelegate);
        nextIndex++;
        DynamicDelegate loadmoreDelegate = new LoadMoreDelegate(model.templateModel, nextIndex);
        warehouse.add(loadmoreDelegate);
        nextIndex++;
        return nextIndex;
    }

    /**
     * Adds item delegates for a later page. Templates come from newPage._processedTemplates, so
     * that map must already hold the page's templates. Items get that page's label id and the
     * shared data. They are returned, not stored in _processList.
     */
    public List<IDelegateData> addNewPageDelegate(ShopAreaData newPage){
        List<DynamicDelegate> processList = new ArrayList<>();
        List<PageWithTabsData> processResult = new ArrayList<>();
        int startViewType = appender.getStartViewType();
        for(JSONObject object : (List<JSONObject>) newPage.labelShops.shopDetails){
            String id = object.getString("templateId");
            TemplateModel subModel = (TemplateModel) newPage._processedTemplates.get(id);
            if(subModel != null) {
                PageTabsContentDelegate delegate = new PageTabsContentDelegate(subModel, startViewType);
                processList.add(delegate);
                PageWithTabsData pageData = new PageWithTabsData(object, delegate.getTemplateKey());
                pageData.mLabelId = newPage.labelShops.labelId;
                for (Map.Entry<String, Object> shareData : ((Map<String, Object>) mShareData).entrySet()){
                    pageData.obj.put(shareData.getKey(), shareData.getValue());
                }
                processResult.add(pageData);
                startViewType++;
            } else{
                LogCatLog.e("MIST-Home", "can't find subTemplateModel. ignore item " + id);
            }
        }
        appender.doAppend(processList, startViewType);
        return (List<IDelegateData>) (List<?>) processResult;
    }

    public ShopAreaData getData(){
        return shopArea;
    }

    /**
     * Converts the template config's "mountOffset", given in dp, to pixels with CommonUtils.dp2Px.
     */
    public int getMountOffset() {
        return CommonUtils.dp2Px(model.templateModel.templateConfig.getIntValue("mountOffset"));
    }

    /**
     * Returns the label item with a matching labelId, not its position; returns null if the data
     * or labels are missing or none match.
     */
    public LabelTitleBar.LabelItem getLabelIndex(String label){
        if(shopArea != null && shopArea.labels != null){
            for (int i = 0; i < shopArea.labels.size(); i++){
                LabelTitleBar.LabelItem item = (LabelTitleBar.LabelItem) shopArea.labels.get(i);
                if (TextUtils.equals(label, item.labelId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Flag read from the template config under "showSingleLabel".
     */
    public boolean getShowSingleLabel() {
        return model.templateModel.templateConfig.getBooleanValue("showSingleLabel");
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public Map<String, Object> getShareData() {
        return mShareData;
    }

    /**
     * Tag string read from the template config under "tag".
     */
    public String getTag() {
        return model.templateModel.getTemplateConfig().getString("tag");
    }

    public String getPageStyle() {
        return pageType;
    }

    public String getTemplateType() {
        return templateType;
    }
}
