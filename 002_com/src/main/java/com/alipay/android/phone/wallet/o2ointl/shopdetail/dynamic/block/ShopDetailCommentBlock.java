/*
 * Adds a load-more row to the end of a comment block built from sub-templates. processOtherItems
 * creates a ShopCommentLoadMoreData when bizData holds a non-empty loadMoreJumpUrl.
 * parseListInternal appends that object after the base items, and requireDelegate registers the
 * delegate that renders it after the base delegates.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.IntlCommonDynamicModel;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.CommonWithSubTemplatesBlock;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.data.ShopCommentLoadMoreData;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.delegate.ShopCommentLoadMoreDelegate;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class ShopDetailCommentBlock extends CommonWithSubTemplatesBlock {
    /**
     * Stays null until processOtherItems finds a non-empty URL; nothing in this class resets it to
     * null afterwards.
     */
    private ShopCommentLoadMoreData loadMoreData;

    public ShopDetailCommentBlock(IntlCommonDynamicModel model) {
        super(model);
    }

    @Override
    public void processOtherItems() {
        super.processOtherItems();
        JSONObject bizData = ((IntlCommonDynamicModel) model).bizData;
        // The block's unique key becomes the load-more item's key, tying the row to this block.
        String uniqueKey = ((IntlCommonDynamicModel) model).templateModel.getBlockUniqueKey();
        String loadMoreJumpUrl = bizData.getString(Attrs.loadMoreJumpUrl);
        if (!TextUtils.isEmpty(loadMoreJumpUrl)) {
            loadMoreData = new ShopCommentLoadMoreData(bizData, loadMoreJumpUrl, uniqueKey);
        }
    }

    @Override
    public boolean parseListInternal(List datas) {
        boolean changed = super.parseListInternal(datas);
        // The row is added only when the base list changed and a URL was found, so it always lands
        // after every base item.
        if (changed && loadMoreData != null) {
            datas.add(loadMoreData);
        }
        return changed;
    }

    @Override
    public int requireDelegate(List delegates, int itemViewType) {
        // The base call registers its delegates from the given type and returns the next free
        // type. If it returns 5, the load-more delegate gets 5 and 6 is returned.
        itemViewType = super.requireDelegate(delegates, itemViewType);
        TemplateModel templateModel = ((IntlCommonDynamicModel) model).templateModel;
        delegates.add(new ShopCommentLoadMoreDelegate(templateModel, itemViewType++));
        return itemViewType;
    }

    static class Attrs {
        public static final String loadMoreJumpUrl = "loadMoreJumpUrl";

        private Attrs() {
        }
    }

}
