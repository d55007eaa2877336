/*
 * Fills a fixed row of equal-width cells with one inflated, bound and clickable cell per label in
 * a PageTitleData, logging one exposure each time it resolves. The resolve method rebuilds the
 * cells only when their count no longer matches the label count, then always rebinds every cell.
 * Each cell's click logs a click with the label name and starts GuessULikeActivity with location,
 * city and label extras read from the title data. The label-getter methods are left empty or
 * return null, since the cells are built here instead.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

public class MayLikeResolver implements IResolver, ILabelItemGetter {
	/**
	 * Layout name of one cell, read from the template config on the first resolve and reused on
	 * all later calls on this instance.
	 */
	private String tabItem;

	@Override
	public ResolverHolder prepare(View rootView, Object data) {
		return null;
	}

	@Override
	public boolean resolve(TemplateContext context, ResolverHolder holder) {
		// 子tab布局
		final PageTitleData titleData = (PageTitleData) context.data;

		if (tabItem == null) {
			tabItem = titleData.templateConfig.getString("tab");
		}
		// Base spm id shared by the exposure and by each cell's derived id; the exposure is sent
		// on every resolve with an empty parameter map.
		final String spmId = "a13.b42.c2254";
		Map<String, String> params = new HashMap<>();

		//do exposure
		SpmMonitorWrap.behaviorExpose(context.rootView.getContext(), spmId, params);

		//content区域
		ViewGroup contentWrap = (ViewGroup) context.rootView.findViewWithTag("contentWrap");
		// Cells are rebuilt only when the child count differs from the label count, so a rebind
		// with the same number of labels keeps the inflated views and their layout params.
		int count = titleData.mLabels.size();
		if (count != contentWrap.getChildCount()){
			contentWrap.removeAllViews();
			View contentView = null;
			for(int i=0; i<count; i++) {
				contentView = MistLayoutInflater.from(contentWrap.getContext()).inflate(
						tabItem, contentWrap, false, "LORREZO@GuessListResolver.item");
				// Width 0 with weight 1 splits the row evenly, e.g. three labels give each cell a
				// third.
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
						0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
				// Every cell but the last gets an 8dp right margin, so no gap trails the row.
				if (i != count - 1){
					int gap = CommonUtils.dp2Px(8);
					params1.setMargins(0, 0, gap, 0);
				}
				//iconWrap
				View iconWrap = contentView.findViewWithTag("iconWrap");
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)iconWrap.getLayoutParams();
				// Two or fewer labels use the wider single-row look: 52dp icon with 16dp right
				// margin; three or more shrink the icon to 39dp with no margin.
				if (count <= 2) {//单行
					layoutParams.width = CommonUtils.dp2Px(52);
					layoutParams.rightMargin = CommonUtils.dp2Px(16);
				}else{
					layoutParams = (ViewGroup.MarginLayoutParams)iconWrap.getLayoutParams();
					layoutParams.width = CommonUtils.dp2Px(39);
					layoutParams.rightMargin = 0;
				}
				//titleWrap
				View titleWrap = contentView.findViewWithTag("titleWrap");
				ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams)titleWrap.getLayoutParams();
				// The title margin follows the same count split: 16dp for up to two labels, 6dp
				// otherwise.
				if (count <= 2){
					layoutParams2.leftMargin = CommonUtils.dp2Px(16);
				}else{
					layoutParams2.leftMargin = CommonUtils.dp2Px(6);
				}
				contentWrap.addView(contentView,params1);
			}

		}

		// Runs on every resolve, so cell i is always bound to label i and its click listener is
		// replaced.
		for (int i = 0; i < count; i++) {
			final LabelItem label = (LabelItem) titleData.mLabels.get(i);
			MistViewBinder.from().bind(context.env, context.model, label, contentWrap.getChildAt(i), null);

			//set spm
			final String resultSpmId = spmId + ".d3161_" + (i + 1);
			SpmMonitorWrap.setViewSpmTag(resultSpmId, contentWrap.getChildAt(i));

			contentWrap.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String, String> params = new HashMap<>();
					params.put("title", label.name);

					//do click
					SpmMonitorWrap.behaviorClick(v.getContext(), resultSpmId, params);
					//do action
					Intent intent = new Intent(v.getContext(), GuessULikeActivity.class);
					// Any exception while reading bizData or cityInfo is only logged, and the
					// activity is still started with whatever extras were set before it.
					try {
						intent.putExtra("longitude", titleData.bizData.getString("longitude"));
						intent.putExtra("latitude", titleData.bizData.getString("latitude"));

						CityInfo cityInfo = (CityInfo) titleData.bizData.get("cityInfo");
						intent.putExtra("adCode", cityInfo.cityId);
						intent.putExtra("label", label.labelId);
						intent.putExtra("ab", "a");
						intent.putExtra("bizAreaId", cityInfo.businessAreaId);
					} catch (Exception e) {
						O2OLog.getInstance().error("StackTrace", e);
					}
					AlipayUtils.startActivity(intent);
				}
			});
		}

		// Always reports that the block was rendered, even with no labels.
		return true;
	}

	/**
	 * Left empty; the title data comes through context.data in resolve.
	 */
	@Override
	public void setData(PageTitleData mTitleData) {

	}

	@Override
	public void setSelectStatus(View itemView, boolean select) {

	}

	/**
	 * Returns null; cells for this block are made in resolve, not through the label getter.
	 */
	@Override
	public View getItemView(ViewGroup itemWrap, LabelItem label, boolean isLast) {
		return null;
	}
}
