/*
 * A block with sub-templates that adds one "load more" footer. processOtherItems reads the footer
 * title and jump URL from bizData and builds loadMoreData only when both are non-empty.
 * parseListInternal appends that data after the parent's items. requireDelegate registers the
 * matching footer delegate under the next free view type.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.IntlCommonDynamicModel;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.CommonWithSubTemplatesBlock;
import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.data.RecommendLoadMoreData;
import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.delegate.RecommendLoadMoreDelegate;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * 本地商户推荐block,底部附加一个加载更多的按钮
 */
public class ShopRecommendBlock extends CommonWithSubTemplatesBlock {
	/**
	 * Stays null unless processOtherItems found both attributes, and while null no footer item is
	 * added.
	 */
	private RecommendLoadMoreData loadMoreData;

	public ShopRecommendBlock(IntlCommonDynamicModel model) {
		super(model);
	}

	@Override
	public boolean parseListInternal(List list) {
		boolean result = super.parseListInternal(list);
		// The footer is added only when the parent's parse returned true, so it always comes after
		// the parent's items.
		if (result && loadMoreData != null) {
			list.add(loadMoreData);
		}
		return result;
	}

	@Override
	public void processOtherItems() {
		super.processOtherItems();
		JSONObject bizData = this.model.bizData;
		String uniqueKey = model.templateModel.getBlockUniqueKey();
		//附加的“加载更多”逻辑
		String title = bizData.getString(Attrs.loadMoreText);
		String jumpUrl = bizData.getString(Attrs.loadMoreJumpUrl);
		// Both values are required; a missing or empty title or URL leaves loadMoreData unchanged.
		if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(jumpUrl)) {
			loadMoreData = new RecommendLoadMoreData(bizData, title, jumpUrl, uniqueKey);
		}
	}

	@Override
	public int requireDelegate(List list, int currentStartType) {
		int result = super.requireDelegate(list, currentStartType);
		//再添加一个“加载更多”delegate,其type取父类返回的type,并返回type+1,保证不会重复
		TemplateModel templateModel = model.templateModel;
		// The post-increment passes the current value and returns the next one. If the parent
		// returns 5, the delegate takes type 5 and the method returns 6. The delegate is
		// registered even when loadMoreData is null.
		list.add(new RecommendLoadMoreDelegate(templateModel, result++));
		return result;
	}

	private static class Attrs {
		public static final String loadMoreText = "loadMoreText";
		public static final String loadMoreJumpUrl = "loadMoreJumpUrl";

		private Attrs() {}
	}
}
