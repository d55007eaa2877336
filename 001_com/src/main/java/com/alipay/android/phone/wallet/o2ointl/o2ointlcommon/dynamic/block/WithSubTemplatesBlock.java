/*
 * Turns a list of sub items in the block's bizData into one delegate and one data entry per item,
 * using templates shared under "DynamicTemplates". preProcessInWorker drives this: it reads the
 * list, calls addItemList and then processOtherItems. It skips both calls when bizData, the list
 * or the template map is missing or empty. Subclasses supply each item's template id and the
 * delegate and data objects, and they may add fields to each item through bindExtraData.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.block;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 *  A block class which have same sub templates in a RecyclerView. This block contains several sub blocks, and the sub block type is named <Data>.
 *
 */
public abstract class WithSubTemplatesBlock <Data extends IDelegateData, Model extends DynamicModel> extends AbstractBlock<Model> {
    /**
     * Filled by addItemList in the same order as the delegates. Items with no known template get
     * no entry.
     */
    protected List<Data> mItemList = new ArrayList<>();

    public WithSubTemplatesBlock(Model model) {
        super(model);
    }

    public void preProcessInWorker(boolean isServerDSL) {
        if (model.bizData != null) {
            JSONArray itemList = model.bizData.getJSONArray(getItemListKey());
            if (null != itemList && !itemList.isEmpty()) {
                // The shared map is cast without a check, so a value of another type under this
                // key fails here with ClassCastException.
                Map<String, TemplateModel> templateModelMap = (Map<String, TemplateModel>) mShareData.get("DynamicTemplates");
                if (null != templateModelMap && !templateModelMap.isEmpty()) {
                    addItemList(templateModelMap, model.bizData, itemList);
                    processOtherItems();
                }
            }
        }
    }

    protected void addItemList(Map<String, TemplateModel> templateMap, JSONObject parentBizData, JSONArray itemList) {
        // one delegate per sub item whose template is known, each with its own view type
        List<DynamicDelegate> delegateList = new ArrayList<>();
        // Item view types are numbered from the appender's start. For example, start 10 with three
        // items where the middle one has no template gives types 10 and 11, _itemIndex values 0
        // and 2, and doAppend(list, 12).
        int start = appender.getStartViewType();
        for (int index = 0, size = itemList.size(); index < size; index++) {
            JSONObject item = itemList.getJSONObject(index);
            String templateId = getSubItemTemplateId(item);
            TemplateModel templateModel = templateMap.get(templateId);
            if (null != templateModel) {
                DynamicDelegate delegate = createItemDelegate(templateModel, start);
                delegateList.add(delegate);
                bindExtraData(item, parentBizData, index);
                mItemList.add(createItemData(item, templateModel.getBlockUniqueKey()));
                start++;
            }
        }
        // Passes the next free view type so later delegates do not reuse these.
        appender.doAppend(delegateList, start);
    }

    protected abstract Data createItemData(JSONObject bizData, String subBlocKey);

    protected abstract DynamicDelegate createItemDelegate(TemplateModel templateModel, int start);

    protected String getItemListKey() {
        return WithSubTemplatesBlock.Attrs.itemList;
    }

    protected String getItemIndexKey() {
        return WithSubTemplatesBlock.Attrs._itemIndex;
    }

    protected void bindExtraData(JSONObject bizData, JSONObject parentBizData, int index) {
        // Records the item's position in the original array under _itemIndex, counting skipped
        // items.
        bizData.put(getItemIndexKey(), index);
    }

    /**
     * the last items besides mItemList
     */
    protected abstract void processOtherItems();

    /**
     * Returns the template id used to render the given sub item.
     */
    protected abstract String getSubItemTemplateId(JSONObject bizData) ;

    public static class Attrs {
      public static final String itemList = "itemList";

      public static final String _itemIndex = "_itemIndex";
    }
}
