/*
 * Builds a block whose content is an optional title row followed by child items, each rendered
 * from a sub-template. For each item, bindExtraData copies chosen fields from the item and from
 * the template config into the item's data, getSubItemTemplateId picks the template that renders
 * it, and createItemData wraps the data for that template. processOtherItems builds mTitleData
 * from business data and titleConfig. parse then emits the title and the items, but only when
 * mItemList is non-empty. requireDelegate registers the title delegate and returns the next free
 * delegate index, and subclasses continue from that index.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTitleData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.CommonTitleDelegate;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.block.TemplateData;
import com.lorrezo.android.block.TemplateDelegate;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * <ul>
 *   <li>The block has a common title</li>
 * </ul>
 */
public class CommonWithSubTemplatesBlock extends WithSubTemplatesBlock {

    /**
     * Null unless initTitle finds non-empty title text. When it is null, parseListInternal adds
     * only the items and getListContentBeginOffset in subclasses counts no title row.
     */
    protected CommonTitleData mTitleData;

    public CommonWithSubTemplatesBlock(DynamicModel model) {
        super(model);
    }

    @Override
    protected void bindExtraData(JSONObject data, JSONObject item, int index, WithSubTemplatesBlock.BlockBindExtras blockExtras) {
        super.bindExtraData(data, item, index, blockExtras);
        JSONObject configData = model.templateModel.getTemplateConfig();
        // Item values are copied first and config values second, so a key listed in both
        // bindBlockKeysForItem and bindConfigKeysForItem ends up with the config value.
        bindJsonFields(data, item, CommonWithSubTemplatesBlock$Attrs$Config.bindBlockKeysForItem);
        bindJsonFields(data, configData, CommonWithSubTemplatesBlock$Attrs$Config.bindConfigKeysForItem);
    }

    /**
     * Copies into data the dataJSON value of each key named in a comma-separated list. That list
     * is stored under keyList in the template config, not in dataJSON. Keys are trimmed, so
     * "price, name" copies price and name. A key absent from dataJSON is still put, with a null
     * value. An empty or missing list copies nothing.
     */
    protected void bindJsonFields(JSONObject data, JSONObject dataJSON, String keyList)  {
        String keysString = model.templateModel.getTemplateConfig().getString(keyList);
        if (!TextUtils.isEmpty(keysString)) {
            String[] keys = keysString.split(",");
            Object temp = null;
            for (String key : keys) {
                key = key.trim();
                temp = dataJSON.get(key);
                data.put(key, temp);
            }
        }
    }

    @Override
    protected TemplateData createItemData(JSONObject data, String itemTemplateId) {
        TemplateData templateData = new TemplateData();
        templateData.bizData = data;
        // The resolved item template id is stored as the uniqueKey of the item's data.
        templateData.uniqueKey = itemTemplateId;
        return templateData;
    }

    @Override
    protected DynamicDelegate createItemDelegate(TemplateModel templateModel, int index) {
        // Each child item gets a plain TemplateDelegate at the given delegate index.
        return new TemplateDelegate(templateModel, index);
    }

    /**
     * <p>Get the item child template id</p>
     * <b>Priority</b>:
     * <p>1) item itemTemplateId</p>
     * <p>2) bizData itemTemplateId</p>
     * <p>3) templateConfig itemTemplateId</p>
     */
    @Override
    protected String getSubItemTemplateId(JSONObject item) {
        // At each level an empty string counts as absent. If all three levels are empty, the
        // config value is returned as it is, which may be null or empty.
        String itemTemplateId = item.getString(CommonWithSubTemplatesBlock$Attrs$Config.itemTemplateId);
        if (!TextUtils.isEmpty(itemTemplateId)) {
            return  itemTemplateId;
        }
        // bizData may be null; this level is then skipped.
        if (model.bizData != null) {
            itemTemplateId = model.bizData.getString(CommonWithSubTemplatesBlock$Attrs$Config.itemTemplateId);
            if (!TextUtils.isEmpty(itemTemplateId)) {
                return  itemTemplateId;
            }
        }
        itemTemplateId = model.templateModel.getTemplateConfig().getString(CommonWithSubTemplatesBlock$Attrs$Config.itemTemplateId);
        return itemTemplateId;
    }

    @Override
    public void parse(List content) {
       // The boolean result is dropped here. Subclasses that override parseListInternal use it to
       // chain further content.
       parseListInternal(content);
    }

    /**
     * Appends the title, when present, and then all child items, in that order. Returns true only
     * if there is at least one item. With no items nothing is added, not even the title.
     */
    public boolean parseListInternal(List content) {
        boolean hasChildData = false;
        if (!mItemList.isEmpty()) {
            hasChildData = true;
            if (mTitleData != null) {
                content.add(mTitleData);
            }
            content.addAll(mItemList);
        }
        return hasChildData;
    }

    @Override
    public void processOtherItems() {
       // The template's block unique key is used as the title's block name.
       initTitle(model.bizData, model.templateModel.getBlockUniqueKey());
    }

    /**
     * Create title data
     */
    protected void initTitle(JSONObject bizData, final String blockName) {
        JSONObject configData = model.templateModel.getTemplateConfig();
        JSONObject titleConfig = configData.getJSONObject(CommonWithSubTemplatesBlock$Attrs$Config.titleConfig);
        // hideTitle is read from titleConfig, which may be absent. When hideTitle is true, no
        // title data is created.
        if (!DynamicUtils.Json.getBooleanSafe(titleConfig, CommonWithSubTemplatesBlock$Attrs$Config$Title.hideTitle)) {
            // A missing bizData is replaced by an empty object, so the lookups below find nothing
            // instead of failing.
            if (bizData == null) {
                bizData = new JSONObject();
            }
            // The business data title wins and the titleConfig title is the fallback. For example,
            // bizData without a title and titleConfig {"title":"Deals"} gives "Deals".
            String title = bizData.getString(CommonWithSubTemplatesBlock$Attrs.title);
            if (TextUtils.isEmpty(title)) {
                title = titleConfig != null ? titleConfig.getString(CommonWithSubTemplatesBlock$Attrs$Config$Title.title) : title;
            }
            // Without non-empty title text no title row is built, even if other title settings are
            // present.
            if (!TextUtils.isEmpty(title)) {
                // The keys for the load-more text and link come from getTitleLoadMoreField, so
                // subclasses can read them from other bizData fields.
                CommonWithSubTemplatesBlock.TitleLoadMoreField titleLoadMoreField = getTitleLoadMoreField();
                mTitleData = new CommonTitleData(title, blockName,
                        bizData.getString(titleLoadMoreField.moreTextField),
                        bizData.getString(titleLoadMoreField.moreJumpUrlField));
                // Position and icon URL are read from bizData, although their key names belong to
                // the titleConfig key set.
                mTitleData.titlePosition = bizData.getString(CommonWithSubTemplatesBlock$Attrs$Config$Title.titlePosition);
                mTitleData.titleIconUrl = bizData.getString(CommonWithSubTemplatesBlock$Attrs$Config$Title.titleIconUrl);
                // viewMoreSpmId comes from the top-level template config, not from titleConfig.
                mTitleData.viewMoreSpmId = configData.getString(CommonWithSubTemplatesBlock$Attrs$Config.viewMoreSpmId);

                if (titleConfig != null) {
                    // showLine is overwritten only when the key exists; otherwise the
                    // CommonTitleData default is kept.
                    if (titleConfig.containsKey(CommonWithSubTemplatesBlock$Attrs$Config$Title.showLine)) {
                        mTitleData.showLine = DynamicUtils.Json.getBooleanSafe(titleConfig, CommonWithSubTemplatesBlock$Attrs$Config$Title.showLine);
                    }

                    // Text size and color are applied only when given as non-empty strings. The
                    // size goes through stringToPixel, and the color through parseColor with a
                    // fixed default value.
                    String titleTextSizeString = titleConfig.getString(CommonWithSubTemplatesBlock$Attrs$Config$Title.titleTextSize);
                    if (!TextUtils.isEmpty(titleTextSizeString)) {
                        mTitleData.titleTextSize = DynamicUtils.stringToPixel(titleTextSizeString, true);
                    }

                    String titleTextColor = titleConfig.getString(CommonWithSubTemplatesBlock$Attrs$Config$Title.titleTextColor);
                    if (!TextUtils.isEmpty(titleTextColor)) {
                        mTitleData.titleTextColor = DynamicUtils.parseColor(titleTextColor, 0xFF333333);
                    }

                    // The titleConfig moreText is used only when bizData supplied no load-more
                    // text.
                    if (TextUtils.isEmpty(mTitleData.loadMoreText)) {
                        mTitleData.loadMoreText = titleConfig.getString(CommonWithSubTemplatesBlock$Attrs$Config$Title.moreText);
                    }
                }
            }
        }
    }

    /**
     * Default keys are moreText and moreJumpUrl in bizData. IntlTabAndListMixedBlock overrides
     * this for tab blocks.
     */
    protected CommonWithSubTemplatesBlock.TitleLoadMoreField getTitleLoadMoreField() {
        return new CommonWithSubTemplatesBlock.TitleLoadMoreField(CommonWithSubTemplatesBlock$Attrs$Config$Title.moreText, CommonWithSubTemplatesBlock$Attrs.moreJumpUrl);
    }

    @Override
    public int requireDelegate(List delegates, int index) {
        // The title delegate is registered even if no title is built later. For example, index 3
        // puts it at 3 and returns 4, the next free index.
        delegates.add(createTitleDelegate(index));
        return ++index;
    }

    protected DynamicDelegate createTitleDelegate(int index) {
       return new CommonTitleDelegate(model.templateModel, index);
    }

    /**
     * Pair of bizData key names from which initTitle reads the load-more text and the jump URL.
     */
    public static class TitleLoadMoreField {
        public String moreTextField;
        public String moreJumpUrlField;

        public TitleLoadMoreField(String moreTextField, String moreJumpUrlField) {
            this.moreTextField = moreTextField;
            this.moreJumpUrlField = moreJumpUrlField;
        }
    }
}
