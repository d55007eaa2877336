/*
 * Builds a recommendation block that adds a "load more" row after its sub-template items.
 * processOtherItems reads the row's text and URL from bizData into mLoadMoreData.
 * parseListInternal adds that row only when the parent parse succeeds and the data was set.
 * requireDelegate registers one extra delegate for the row, using the next view type.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.HomeDynamicModel;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.data.RecommendLoadMoreData;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.delegate.RecommendLoadMoreDelegate;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;

import java.util.List;

public class ShopRecommendBlock extends HomeWithSubTemplatesBlock {

    public ShopRecommendBlock(HomeDynamicModel model) {
        super(model);
    }

    @Override
    protected boolean parseListInternal(List<IDelegateData> delegateDataList) {
        boolean parseResult = super.parseListInternal(delegateDataList);
        // A failed parse adds no load-more row, and neither does a block missing the text or the
        // URL.
        if (parseResult && mLoadMoreData != null) {
            delegateDataList.add(mLoadMoreData);
        }
        return parseResult;
    }

    @Override
    protected void processOtherItems() {
        super.processOtherItems();
        initLoadMore(model.bizData, model.templateModel.getBlockUniqueKey());
    }

    @Override
    public int requireDelegate(List<DynamicDelegate> delegateList, int startViewType) {
        // The parent returns the view type for this row, and the row's delegate takes it. For
        // example, if super returns 5, the load-more delegate uses type 5 and this method returns
        // 6.
        int endViewType = super.requireDelegate(delegateList, startViewType);
        // The delegate is added even when this block has no load-more data.
        delegateList.add(new RecommendLoadMoreDelegate(model.templateModel, endViewType));
        return endViewType + 1;
    }

    private RecommendLoadMoreData mLoadMoreData;
    private void initLoadMore(JSONObject bizData, String uniqueKey) {
        // bizData must be non-null. A missing key gives null, which the check below treats as
        // empty.
        String loadMoreText = bizData.getString(Attrs.loadMoreText);
        String loadMoreJumpUrl = bizData.getString(Attrs.loadMoreJumpUrl);
        // Both values must be non-empty. Otherwise mLoadMoreData is left as it was.
        if (!TextUtils.isEmpty(loadMoreText) && !TextUtils.isEmpty(loadMoreJumpUrl)) {
            mLoadMoreData = new RecommendLoadMoreData(loadMoreText, loadMoreJumpUrl, uniqueKey);
        }
    }

    static class Attrs {
        public static final String loadMoreText = "loadMoreText";
        public static final String loadMoreJumpUrl = "loadMoreJumpUrl";
        private Attrs() {
        }
    }
}
