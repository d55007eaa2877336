/*
 * Draws the sticky tab bar at the top of a page: onCreateViewHolder builds a TemplateView from the
 * model, and PageTabsHolder finds the LabelTitleView tagged "labelView" inside it. The holder
 * writes user actions back into the bound PageTabsTitleData, so the selected label id and
 * horizontal scroll offset survive recycling, and bind restores both. A tab click also posts a
 * RouteMsgMerchantTitle carrying the label's id and name through RouteManager.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantTitle;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.ItemOuterClickListener;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelScrollListener;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * 上方吸顶tab样式
 */
public class PageTabsTitleDelegate extends PageTitleDelegate {

	public PageTabsTitleDelegate(TemplateModel model, int templateCode) {
		super(model, templateCode);
	}

	@Override
	public Class getVerifiedClass() {
		return PageTabsTitleData.class;
	}

	@Override
	public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder) {
		onBindViewHolder((List) items, position, holder);
	}

	public void onBindViewHolder(List list, int position, RecyclerView.ViewHolder holder) {
		PageTabsTitleData data = (PageTabsTitleData) list.get(position);
		PageTabsHolder tabsHolder = (PageTabsHolder) holder;
		tabsHolder.bind(data);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		TemplateView templateView = new TemplateView(parent.getContext());
		templateView.init(model);
		templateView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new PageTabsHolder(templateView, model);
	}

	/**
	 * Holder
	 */
	public static class PageTabsHolder extends RecyclerView.ViewHolder {
		public LabelTitleView labelTitleView;
		public PageTabsTitleData mTitleLabelData;
		public PageTabsHolder(final View view, TemplateModel model) {
			super(view);

			// The tag is looked up in the template built during onCreateViewHolder; if it is
			// absent, no listeners are set up.
			labelTitleView = (LabelTitleView) view.findViewWithTag("labelView");
			if (labelTitleView != null) {
				labelTitleView.setSingleLabelShow(model.templateConfig.getBooleanValue("showSingleLabel"));
				labelTitleView.setItemClickListener(new ItemOuterClickListener() {
					@Override
					public void itemClickEvent(LabelItem label) {
						// The listeners are registered once per holder and write into whichever
						// data is currently bound; before the first bind it is null and only the
						// route message is sent.
						if (mTitleLabelData != null) {
							mTitleLabelData.mLabelId = label.labelId;
						}
						RouteMsgMerchantTitle msg = new RouteMsgMerchantTitle();
						msg.setLabelId(label.labelId);
						msg.setLabelName(label.name);
						RouteManager.getInstance().post(msg);
					}
				});

				labelTitleView.addLabelScrollListener(new LabelScrollListener() {
					@Override
					public void onScrollChanged(int newScrollX) {
						if (mTitleLabelData != null) {
							mTitleLabelData.mScrollX = newScrollX;
						}
					}
				});
			}
		}

		public void bind(PageTabsTitleData data) {
			mTitleLabelData = data;
			// Without a labelView, bind only records the data and the template itself is not
			// bound.
			if (labelTitleView != null) {
				labelTitleView.setLabelItemGetter(mTitleLabelData.mLabelGetter);
				((TemplateView)itemView).bind(mTitleLabelData);
				// Builds the labels from mLabels with mLabelId selected, after the getter and
				// template data are in place.
				labelTitleView.initTitleView(mTitleLabelData.mLabels, mTitleLabelData.mLabelId);
				// The saved scroll offset is posted so it runs after the current binding pass
				// completes, not during it.
				labelTitleView.post(new Runnable() {
					@Override
					public void run() {
						labelTitleView.scrollToX(mTitleLabelData.mScrollX);
					}
				});
			}
		}
	}

}
