/*
 * Turns the block's bizData item array into one sub-template delegate and one item data per
 * recognised item, then hands the delegates to the appender. preProcessInWorker reads the declared
 * templates from shared data and the array under getItemListKey, then passes them through
 * addItemList and parseItemList. Subclasses supply the template id lookup, delegate and data
 * creation, and processOtherItems. mItemList collects item data across calls and is not cleared in
 * this class.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class WithSubTemplatesBlock extends IntlAbstractBlock {
    /**
     * Item data built by parseItemList, kept in the same order as the delegates handed to the
     * appender.
     */
    protected List mItemList = new ArrayList();

    public WithSubTemplatesBlock(DynamicModel model) {
        super(model);
    }

    /**
     * 预处理数据：解析itemList中的子模板数据，再处理其他items
     */
    @Override
    public void preProcessInWorker(boolean workerThread) {
        // When bizData is null or no templates are declared, nothing is parsed and
        // processOtherItems is not called; an empty or absent item array still reaches
        // processOtherItems.
        if (model.bizData != null) {
            Map templateModels = getDeclaredTemplates();
            if (templateModels != null && !templateModels.isEmpty()) {
                JSONArray itemList = model.bizData.getJSONArray(getItemListKey());
                if (itemList != null && !itemList.isEmpty()) {
                    addItemList(templateModels, model.bizData, itemList);
                }
                processOtherItems();
            }
        }
    }

    protected void addItemList(Map templateModels, JSONObject blockData, JSONArray itemList) {
        List delegateList = new ArrayList();
        // View types are numbered up from the appender's start value, and doAppend receives the
        // next unused one; e.g. a start of 100 with three matched items yields 103.
        int curViewType = appender.getStartViewType();
        WithSubTemplatesBlock.BlockBindExtras extras = null;
        curViewType = parseItemList(templateModels, delegateList, mItemList, curViewType, blockData, itemList, extras);
        if (!delegateList.isEmpty()) {
            appender.doAppend(delegateList, curViewType);
        }
    }

    /**
     * @return 新增delegate之后最新的viewType
     */
    protected int parseItemList(Map declareTplMap, List delegateList, List itemList,
                                int viewType, JSONObject blockData, JSONArray items, WithSubTemplatesBlock.BlockBindExtras extras) {
        int size = items.size();
        int itemIndex = 0;
        int curViewType = viewType;
        // Items whose template id has no declared template are skipped without using a view type,
        // so types stay consecutive across matched items only, while itemIndex still counts every
        // position.
        while (itemIndex < size) {
            JSONObject item = items.getJSONObject(itemIndex);
            String itemTemplateId = getSubItemTemplateId(item);
            TemplateModel templateModel = (TemplateModel) declareTplMap.get(itemTemplateId);
            if (templateModel != null) {
                delegateList.add(createItemDelegate(templateModel, curViewType++));
                bindExtraData(item, blockData, itemIndex, extras);
                itemList.add(createItemData(item, templateModel.getBlockUniqueKey()));
            }
            ++itemIndex;
        }
        return curViewType;
    }

    protected abstract String getSubItemTemplateId(JSONObject item);

    protected abstract DynamicDelegate createItemDelegate(TemplateModel templateModel, int viewType);

    protected abstract IDelegateData createItemData(JSONObject item, String block);

    protected void bindExtraData(JSONObject item, JSONObject blockData,
                                 int itemIndex, WithSubTemplatesBlock.BlockBindExtras extras) {
        // Writes the item's position in the full array (skipped items included) and the block's
        // _areaInfo and _chInfo into the item JSON itself, so the item is changed in place before
        // createItemData sees it.
        item.put(getItemIndexKey(), itemIndex);
        item.put("_areaInfo", blockData.get("_areaInfo"));
        item.put("_chInfo", blockData.get("_chInfo"));
    }

    public String getItemIndexKey() {
        return WithSubTemplatesBlock.Attrs._itemIndex;
    }

    protected String getItemListKey() {
        return WithSubTemplatesBlock.Attrs.itemList;
    }

    public abstract void processOtherItems();

    protected Map getDeclaredTemplates() {
        return (Map) mShareData.get("_dynamicTemplates");
    }

    public static class BlockBindExtras {
    }

    public static class Attrs {
        public static final String itemList = "itemList";
        public static final String _itemIndex = "_itemIndex";
    }
}
