/*
 * Caches the views of a stock result row for StockRenderer, which fills them once on inflation and
 * reads them back from the view tag on each bind.
 */
package com.alipay.android.phone.globalsearch.hybrid.view;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.globalsearch.result.DividerHolder;

final class StockHolder  extends DividerHolder{
	public StockHolder(StockRenderer stockRenderer, View view) {
		super(view);
		this.owner = stockRenderer;
	}
	final StockRenderer owner;
    /** 股票名称 */
	TextView name;
    /** 股票市场 */
    TextView market;
    /** 股票价格 */
    TextView price;
    /** 股票价格变化 */
    TextView priceChange;
    /** 股票价格变化比例 */
    TextView priceRange;
    /** 状态 */
    TextView state;
    /** 额外信息 */
    TextView extraInfo;
}
