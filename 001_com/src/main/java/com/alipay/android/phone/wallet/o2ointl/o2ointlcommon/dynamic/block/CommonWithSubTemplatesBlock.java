/*
 * Builds a titled list block in which each entry of the parent bizData's item list becomes a
 * TemplateData rendered by a TemplateDelegate, with an optional RecommendTitleData placed before
 * the items. Each item's template is chosen from the item itself, falling back to the block's
 * bizData and then to the template config. Before an item is wrapped, selected keys from the
 * parent bizData and from the template config are copied into it. The title is read only after the
 * items are added. parse emits the title plus the items only when at least one item exists.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.data.RecommendTitleData;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.delegate.RecommendTitleDelegate;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.TemplateData;
import com.lorrezo.android.block.TemplateDelegate;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * A WithSubTemplatesBlock with a title shown above its items.
 */
public class CommonWithSubTemplatesBlock <Model extends DynamicModel> extends WithSubTemplatesBlock<TemplateData, Model> {

    /**
     * Stays null when bizData has no non-empty title, and parseListInternal then adds the items
     * without a heading.
     */
    protected RecommendTitleData mTitleData;

    public CommonWithSubTemplatesBlock(Model model) {
        super(model);
    }

    @Override
    protected DynamicDelegate createItemDelegate(TemplateModel templateModel, int start) {
        return new TemplateDelegate(templateModel, start);
    }

    @Override
    protected TemplateData createItemData(JSONObject jsonObject, String subBlocKey) {
        TemplateData data = new TemplateData();
        data.bizData = jsonObject;
        data.uniqueKey = subBlocKey;
        return data;
    }

    @Override
    protected void bindExtraData(JSONObject bizData, JSONObject parentBizData, int index) {
        // Calls super first so _itemIndex is set before the listed keys are copied in.
        super.bindExtraData(bizData, parentBizData, index);
        JSONObject config = model.templateModel.getTemplateConfig();
        // Both key lists are read from the template config. The first call copies values from the
        // parent bizData and the second copies values from the config itself, so a key named in
        // both lists ends up with the config value.
        bindJsonFields(bizData, parentBizData, CommonWithSubTemplatesBlock$Attrs$Config.bindBlockKeysForItem);
        bindJsonFields(bizData, config, CommonWithSubTemplatesBlock$Attrs$Config.bindConfigKeysForItem);
    }

    /**
     * Copies into bizData the keys listed, comma separated, under keysKey in the template config,
     * taking their values from parentBizData.
     */
    protected void bindJsonFields(JSONObject bizData, JSONObject parentBizData, String keysKey) {
        String key = model.templateModel.getTemplateConfig().getString(keysKey);
        if (!TextUtils.isEmpty(key)) {
            String[] keys = key.split(",");
            for (String tempKey : keys) {
                // Trimming lets a list such as "a, b" work, turning " b" into "b". A listed key
                // that is absent from the source is still put, with a null value.
                tempKey = tempKey.trim();
                bizData.put(tempKey, parentBizData.get(tempKey));
            }
        }
    }


    @Override
    protected void processOtherItems() {
        // Passes the block's own bizData and unique key, so the title row shares the block's
        // unique key.
        initTitle(model.bizData, model.templateModel.getBlockUniqueKey());
    }

    /**
     * init the title
     *
     */
    protected void initTitle(JSONObject bizData, String uniqueKey) {
        String title = bizData == null ? null : bizData.getString(CommonWithSubTemplatesBlock$Attrs.title);
        if (!TextUtils.isEmpty(title)) {
            mTitleData = new RecommendTitleData(title, uniqueKey);
        }
    }

    @Override
    protected String getSubItemTemplateId(JSONObject jsonObject) {
        // Lookup order is the item's itemTemplateId, then the block bizData's, then the template
        // config's. For example, an item without the key inside a block whose bizData has "t1"
        // gets "t1". If none is set, the result is null or empty and addItemList skips the item
        // when no template matches.
        String templateId = jsonObject.getString(CommonWithSubTemplatesBlock$Attrs$Config.itemTemplateId);
        if (TextUtils.isEmpty(templateId)) {
            if (null != model.bizData) {
                templateId = model.bizData.getString(CommonWithSubTemplatesBlock$Attrs$Config.itemTemplateId);
                if (!TextUtils.isEmpty(templateId)) {
                    return templateId;
                }
            }
            templateId = model.templateModel.getTemplateConfig().getString(CommonWithSubTemplatesBlock$Attrs$Config.itemTemplateId);
        }
        return templateId;
    }

    public int requireDelegate(List<DynamicDelegate> delegates, int start) {
        // Registers the title delegate at view type start and returns start + 1, so the caller's
        // next delegate gets the following type.
        delegates.add(new RecommendTitleDelegate(model.templateModel, start));
        start += 1;
        return start;
    }

    public void parse(List<IDelegateData> delegateDataList) {
        parseListInternal(delegateDataList);
    }

    protected boolean parseListInternal(List<IDelegateData> delegateDataList) {
        // A block with no items adds nothing, not even its title, and returns false.
        if (mItemList.isEmpty()) {
            return false;
        }
        if (mTitleData != null) {
            delegateDataList.add(mTitleData);
        }
        delegateDataList.addAll(mItemList);
        return true;
    }

}
