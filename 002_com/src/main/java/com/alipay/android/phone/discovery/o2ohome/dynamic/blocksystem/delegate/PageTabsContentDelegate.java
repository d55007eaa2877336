/*
 * Shows one tab's content in a page with tabs: onCreateViewHolder builds a vertical LinearLayout
 * holding a TemplateView initialised with the delegate's model, and PageContentViewHolder binds a
 * PageWithTabsData into it. Besides binding data.obj to the template, bind creates headline views
 * lazily and reuses them on later binds: HeadLineTip and HeadLineUpdateTip are added inside the
 * TemplateView, while HeadLineLastRefresh is appended below it in the LinearLayout. Flags and keys
 * on the data are cleared once used, so those tips show once per trigger rather than on every
 * rebind.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageWithTabsData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadLineLastRefresh;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadLineTip;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadLineUpdateTip;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * Page Content Delegate
 */
public class PageTabsContentDelegate extends PageContentDelegate {

	public PageTabsContentDelegate(TemplateModel model, int templateCode) {
		super(model, templateCode);
	}

	@Override
	public Class getVerifiedClass() {
		return PageWithTabsData.class;
	}

	@Override
	public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder) {
		onBindViewHolder((List) items, position, holder);
	}

    @Override
	public void onBindViewHolder(List list, int position, RecyclerView.ViewHolder holder) {
		// The holder must come from this delegate's onCreateViewHolder, otherwise the cast fails.
		PageContentViewHolder contentViewHolder = (PageContentViewHolder) holder;
		contentViewHolder.bind((PageWithTabsData) list.get(position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		LinearLayout layout = new LinearLayout(parent.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TemplateView templateView = new TemplateView(parent.getContext());
		templateView.init(model);
		templateView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.addView(templateView);
		return new PageContentViewHolder(layout, templateView);
	}

	/**
	 * Holder
	 */
	public static class PageContentViewHolder extends RecyclerView.ViewHolder{

		TemplateView mTemplate;
		LinearLayout mParent;
		/**
		 * These tip views start null and are created at most once per holder, so a recycled holder
		 * keeps and reuses them.
		 */
		HeadLineTip headLineTip;
		HeadLineLastRefresh headLineRefreshTip;
		HeadLineUpdateTip headLineUpdateTip;

		public PageContentViewHolder(LinearLayout parent, TemplateView template) {
			super(parent);
			mParent = parent;
			mTemplate = template;
		}

		public void bind(final PageWithTabsData data) {
			mTemplate.bind(data.obj);
			if (data.showHeadLineTip) {
				if (headLineTip == null) {
					headLineTip = new HeadLineTip(itemView.getContext());
					headLineTip.setVisibility(View.GONE);
					mTemplate.addView(headLineTip, ViewGroup.LayoutParams.MATCH_PARENT, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				headLineTip.showTip(data.mLabelId);
				// Resetting the flag after showing means a later rebind of the same item does not
				// show the tip again.
				data.showHeadLineTip = false;
			}

			if (data.obj.containsKey("ext")) {
				//headline update
				long lastTime = data.obj.getJSONObject("ext").getLongValue("lastShowTime");
				if (lastTime > 0) {
					if (headLineRefreshTip == null) {
						headLineRefreshTip = new HeadLineLastRefresh(itemView.getContext());
						mParent.addView(headLineRefreshTip, ViewGroup.LayoutParams.MATCH_PARENT, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					}
					headLineRefreshTip.showTip(data.mLabelId, true, lastTime);
				} else {
					// A holder recycled from an item that had a refresh time still owns the view,
					// so it is updated with false and 0 instead of keeping the previous item's
					// time.
					if (null != headLineRefreshTip) {
						headLineRefreshTip.showTip(data.mLabelId, false, 0);
					}
				}

				// 有更新才展示，也就是push，cache不展示
				if (!data.fromCache) {
					String updateNum = data.obj.getJSONObject("ext").getString("updateNumber");
					// An empty or missing updateNumber shows nothing.
					if (!TextUtils.isEmpty(updateNum)) {
						if (headLineUpdateTip == null) {
							headLineUpdateTip = new HeadLineUpdateTip(itemView.getContext());
							headLineUpdateTip.setVisibility(View.GONE);
							mTemplate.addView(headLineUpdateTip, ViewGroup.LayoutParams.MATCH_PARENT, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						}
						headLineUpdateTip.showTip(updateNum);
						// Removing the key makes the update count one-shot: the next bind of the
						// same data finds no updateNumber.
						data.obj.getJSONObject("ext").remove("updateNumber");
					}
				}
			}
		}
	}
}
