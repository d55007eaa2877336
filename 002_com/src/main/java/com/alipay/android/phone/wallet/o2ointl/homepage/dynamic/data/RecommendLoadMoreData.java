/*
 * Holds the footer's title, jump URL and the block's bizData. The block's unique key goes to both
 * the parent constructor and the uniqueKey field.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.data;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.IntlDelegateData;

/**
 * 推荐列表脚部加载更多数据
 */
public class RecommendLoadMoreData extends IntlDelegateData {
	public JSONObject bizData;
	public String title;
	public String jumpUrl;

	public RecommendLoadMoreData(JSONObject bizData, String title, String jumpUrl, String uniqueKey) {
		super(uniqueKey);
		this.bizData = bizData;
		this.title = title;
		this.jumpUrl = jumpUrl;
		this.uniqueKey = uniqueKey;
	}
}
