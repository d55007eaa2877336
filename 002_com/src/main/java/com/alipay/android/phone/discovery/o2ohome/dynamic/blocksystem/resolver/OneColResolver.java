/*
 * Builds and styles the sub-tab items of a page-tabs title bar, one inflated view per label, and
 * logs an exposure for the bar. setData must run before getItemView, which reads the tab layout
 * name from the stored title data. The spm ids differ when the bar is shown inside
 * GuessULikeActivity, where resolve also hides the root title view. setSelectStatus marks a tab as
 * selected by checking its tagged text view.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * 子tab
 */
public class OneColResolver implements IResolver, ILabelItemGetter {
	/**
	 * Set by setData; getItemView dereferences it, so it must not be null by then.
	 */
	PageTitleData mTitleData;

	@Override
	public View getItemView(ViewGroup wrapView, final LabelItem item, boolean isLast) {
		// Left and right padding of the wrapping view, in dp.
		float padding = 16;
		final String tabLayout = mTitleData.templateConfig.getString("tab");
		View child = MistLayoutInflater.from(wrapView.getContext()).inflate(
				tabLayout, wrapView, false, "LORREZO@PageWithTabsBlock.item");
		//字体样式
		CheckedTextView checkedTextView = (CheckedTextView) child.findViewWithTag("checkedText");
		if (checkedTextView != null){
			checkedTextView.setText(item.name);
		}
		//绑定前设置spm
		item.spmId = "a13.b42.c140_" + (item._index);
		//是否在猜你喜欢的界面
		if (wrapView.getContext() instanceof GuessULikeActivity){
			// Inside GuessULikeActivity the id switches prefix, e.g. index 3 becomes
			// "a13.b123.c309_3".
			item.spmId = "a13.b123.c309_" + (item._index);
		}
		// spmId is assigned before this bind, so the bound item already carries it.
		MistViewBinder.from().bind(child, item, new Actor());

		// 增加间距
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// All tabs except the last get a 20dp gap on their right.
		if (!isLast) {
			int gap = CommonUtils.dp2Px(20);
			params.setMargins(0, 0, gap, 0);
		}
		// 左右保留一定间距
		int gap = CommonUtils.dp2Px(padding);
		// Set again for each tab added; the result is the same 16dp on both sides.
		wrapView.setPadding(gap, 0, gap, 0);
		wrapView.addView(child, params);

		return child;
	}


	@Override
	public ResolverHolder prepare(View rootView, Object data) {
		return null;
	}

	@Override
	public boolean resolve(TemplateContext context, ResolverHolder holder) {
		// 子tab布局
		PageTabsTitleData titleData = (PageTabsTitleData) context.data;

		// The exposure always uses index 1, the first tab.
		String spmId = "a13.b42.c140_" + 1;
		// In GuessULikeActivity the root view is cast to LabelTitleView and hidden.
		if (context.rootView.getContext() instanceof GuessULikeActivity){
			spmId = "a13.b123.c309_" + 1;
			((LabelTitleView)context.rootView).dontShow();
		}
		Map<String, String> params = new HashMap<>();
		// Needs at least one label; mLabels.get(0) fails on an empty list.
		params.put("title", ((LabelItem) titleData.mLabels.get(0)).name);

		//do exposure
		SpmMonitorWrap.behaviorExpose(context.rootView.getContext(), spmId, params);

		return true;
	}

	@Override
	public void setData(PageTitleData mTitleData) {
		this.mTitleData = mTitleData;
	}

	@Override
	public void setSelectStatus(View itemView, boolean select) {
		// A layout without a checkedText view is left as it is.
		CheckedTextView checkedTextView = (CheckedTextView) itemView.findViewWithTag("checkedText");
		if (checkedTextView != null){
			checkedTextView.setChecked(select);
		}
	}
}
