/*
 * Static helpers that start the tab block's first data load once, either when scrolling nears the
 * list end or to fill the last page.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block.PageWithTabsBlock;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.adapter.MainFragmentAdapter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.PageWithTabsPresenter;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class HeadLineLazyLoader {
	
	public static void checkLoad(int lastItemPosition, int itemCount, PageWithTabsPresenter presenterWrap, String labelId, PageWithTabsBlock block) {
		// 尚未初始加载且滑动到距末尾5项以内时，请求数据
		if (block != null && !block.getInitLoad() && 
				lastItemPosition >= itemCount - 5) {
			
			O2OLog.getInstance().debug("HeadLineLazyLoader", "init load.");
			
			// The block is marked loaded before requesting, so later scroll events do not request
			// again.
			block.setInitLoad();
			boolean isSelected = false;
			presenterWrap.refreshLabel(labelId, isSelected);
		}
	}
	
	public static void fillLastPageData(PageWithTabsPresenter presenterWrap, MainFragmentAdapter adapter) {
		// 尚未初始加载且存在页签标题时，补齐最后一页数据
		PageWithTabsBlock block = (PageWithTabsBlock) adapter.getBlockByBlockName(PageWithTabsBlock.class);
		// Runs only while the block has not loaded, a page title position exists and the block's
		// data names a label.
		if (block != null && !block.getInitLoad() && adapter.getPageTitlePosition() >= 0) {
			ShopAreaData data = block.getData();
			if (data != null && data.labelShops != null) {
				presenterWrap.fillLastData(data.labelShops.labelId);
			}
		}
	}
	
}
