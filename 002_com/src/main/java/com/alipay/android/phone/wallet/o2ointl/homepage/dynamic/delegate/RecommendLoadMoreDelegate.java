/*
 * Draws the footer item for RecommendLoadMoreData. createView inflates the load-more layout.
 * bindView tags the container and the text view with SPM ids and logs a container exposure. It
 * then shows the title and, on click, logs a click before opening the jump URL.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.IntlDynamicDelegate;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.data.RecommendLoadMoreData;
import com.lorrezo.android.mist.api.TemplateModel;

/**
 * 附加的delegate,用作推荐商户区域的脚部加载更多按钮
 */
public class RecommendLoadMoreDelegate extends IntlDynamicDelegate<RecommendLoadMoreData> {
	/**
	 * blockGroupIndex is the view type that ShopRecommendBlock.requireDelegate hands out. The data
	 * class is passed on to the parent.
	 */
	public RecommendLoadMoreDelegate(TemplateModel templateModel, int blockGroupIndex) {
		super(templateModel, blockGroupIndex, RecommendLoadMoreData.class);
	}

	@Override
	protected View createView(ViewGroup parent) {
		// Passing the parent lets the root get its layout params, and false leaves attaching the
		// view to the list.
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_load_more, parent, false);
	}

	@Override
	protected void bindView(View v, final RecommendLoadMoreData data) {
		View container = v.findViewById(R.id.load_more_container);
		final TextView loadMore = (TextView) v.findViewById(R.id.load_more);

		//SPMTag处理
		final IntlSpmHandler spmHandler = getSpmHandler();
		IntlSpmTracker tracker = IntlSpmTracker
				.newInstance(spmHandler, "a108.b553.c2226");
		tracker.setViewSpmTag(container);
		// The exposure is logged on each call to bindView, not once per view.
		tracker.exposure(v.getContext());

		IntlSpmTracker
				.newInstance(spmHandler, "a108.b553.c2226.d2462")
				.setViewSpmTag(loadMore);

		//数据绑定
		loadMore.setText(data.title);
		// spmHandler and data are final so the anonymous listener can capture them. The click
		// tracker is built when the click happens and logs before the URL opens.
		loadMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntlSpmTracker
						.newInstance(spmHandler, "a108.b553.c2226.d2462")
						.click(v.getContext());
				AlipayUtils.executeUrl(data.jumpUrl);
			}
		});
	}
}
