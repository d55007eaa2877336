/*
 * Builds the tab views of a scrollable label bar and moves a coloured marker view under the chosen
 * tab. setData supplies the label data and template name, and getItemView then inflates one tab
 * per label. On the label with _index 1 it also sets up the bar: background, marker, an expand
 * button when there are more than four labels, and a scroll listener. The marker's x position is
 * then updated from three places: bar scrolls, pager scrolls and selection changes. prepare and
 * resolve do no work here.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.IViewPagerScroll;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.internal.RUtils;

import java.util.HashMap;

/**
 * 
 * @ClassName: MayLikeDetailResolver 
 * @Description: 猜你喜欢详情页标签栏的渲染
 *
 */
public class MayLikeDetailResolver implements ILabelItemGetter, IViewPagerScroll, IResolver {
	/**
	 * 标题栏数据
	 */
	PageTitleData mTitleData;


	/**
	 * 选中标记控件
	 */
    View hotPoint;
	/**
	 * 标题栏控件
	 */
	LabelTitleBar mLabelTitleBar;

	/**
	 * setData must run first, since the template name and the label count are read from
	 * mTitleData.
	 */
	public View getItemView(ViewGroup parent, LabelTitleBar.LabelItem labelItem, boolean selected) {
		//获取item
		String tab = mTitleData.templateConfig.getString("tab");
		View inflate = MistLayoutInflater.from(parent.getContext()).inflate(tab, parent, false, "LORREZO@MayLikeDetailResolver.item");
		//数据绑定控件
		PutiBinder.from().bind(inflate, labelItem, new Actor());

		int itemWidth = 0;
		int labelSize = mTitleData.mLabels.size();
		LinearLayout.LayoutParams itemLP;

		//不超过4个时均分屏幕宽度，否则按屏幕宽度/4.5
		if (labelSize <= 4) {
			// Up to four labels share the screen width equally; more labels get screen/4.5 each,
			// so the bar scrolls. At 1080px, three labels give 360 each and six give 240.
			itemWidth = CommonUtils.getScreenWidth() / labelSize;
			itemLP = new LinearLayout.LayoutParams(itemWidth,
					LinearLayout.LayoutParams.MATCH_PARENT);
		} else {
			itemWidth = (int) (CommonUtils.getScreenWidth() / 4.5f);
			itemLP = new LinearLayout.LayoutParams(itemWidth,
					LinearLayout.LayoutParams.MATCH_PARENT);
		}

		//_index为1时初始化标签栏背景和选中标记
		if (labelItem._index == 1) {
			// The parent must sit two levels inside a LabelTitleView. The marker is added at index
			// 0 so it draws beneath the tabs, one tab wide and 53dp high.
			LabelTitleView labelTitleView = (LabelTitleView) parent.getParent().getParent();
			labelTitleView.setBackgroundColor(Color.parseColor("#383D48"));
			hotPoint = new View(labelTitleView.getContext());
			hotPoint.setBackgroundColor(Color.parseColor("#FF3B4F"));
            //加入label选中的红点
			labelTitleView.addView(hotPoint, 0, new ViewGroup.LayoutParams(itemWidth, CommonUtils.dp2Px(53)));

			//超过4个，则在最右侧加入展开按钮
			if (labelSize > 4) {
				ImageView picBtn = new ImageView(labelTitleView.getContext());
				picBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				picBtn.setBackgroundResource(RUtils.getResource(HomeBlockDealer.getBlockConfig(),labelTitleView.getContext(), "@drawable/guess_arrow_selector"));
				picBtn.setImageResource(RUtils.getResource(HomeBlockDealer.getBlockConfig(),labelTitleView.getContext(), "@drawable/guess_arrow_down"));
				ViewGroup.MarginLayoutParams picBtnLayoutParams = new FrameLayout.LayoutParams(CommonUtils.dp2Px(40), CommonUtils.dp2Px(53), Gravity.RIGHT);
				labelTitleView.addView(picBtn,picBtnLayoutParams);
				SpmMonitorWrap.setViewSpmTag("a13.b1307.c3772.d5687",picBtn);
				picBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b1307.c3772.d5687");
						((GuessULikeActivity) v.getContext()).showPop();
					}
				});
				//右侧留出按钮宽度的padding
				parent.setPadding(0,0, CommonUtils.dp2Px(40),0);
			}

			// The bar is kept for the scroll callbacks; until the _index 1 item is built,
			// onPageScrolled returns early.
			mLabelTitleBar = (LabelTitleBar) parent.getParent();
			//滚动时同步红点位置
			mLabelTitleBar.addLabelScrollListener(new LabelTitleBar.LabelScrollListener() {
				@Override
				public void onScrollChanged(int i) {
					View selectedView = mLabelTitleBar.getSelectedView();
					if (selectedView != null) {
						// The marker's x is the selected tab's left minus the bar's scroll offset,
						// so it stays under that tab while the bar scrolls.
						hotPoint.setTranslationX(selectedView.getLeft() - i);
					}
				}
			});
		}
		parent.addView(inflate, itemLP);
		// This is the same tracking string that setSelectStatus logs as exposure when the tab is
		// selected.
		SpmMonitorWrap.setViewSpmTag("a13.b1307.c2251_" + labelItem._index, inflate);
		return inflate;
	}

	public void setData(PageTitleData mTitleData) {
		this.mTitleData = mTitleData;
	}

	//滚动监听
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mLabelTitleBar == null) {
			return;
		}
		View fromItem = mLabelTitleBar.getLabelAt(position);
		View selectedItem = fromItem;
		if (hotPoint == null || fromItem == null) {
			return;
		}
		//红点平移
		int fromDelta = (int) (fromItem.getWidth() * positionOffset);
		// The marker moves toward the next tab in step with the pager offset: a tab with left 240,
		// width 240 and offset 0.5 gives 240+120=360, less scrollX.
		hotPoint.setTranslationX(selectedItem.getLeft() + fromDelta - mLabelTitleBar.getScrollX());
	}

	//被选中时
	public void setSelectStatus(View selectedView, boolean select) {
		LabelTitleBar.LabelItem label = (LabelTitleBar.LabelItem) selectedView.getTag();
		if (select) {
			// Only selection moves the marker and logs exposure; deselection does nothing.
			hotPoint.setTranslationX(selectedView.getLeft() - mLabelTitleBar.getScrollX());
			//曝光
			SpmMonitorWrap.behaviorExpose(selectedView.getContext(), "a13.b1307.c2251_" + label._index, new HashMap<>());
		}
	}

	/**
	 * Returns no holder; this class does its work through the label bar callbacks instead.
	 */
	@Override
	public ResolverHolder prepare(View view, Object o) {
		return null;
	}

	@Override
	public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
		return false;
	}
}
