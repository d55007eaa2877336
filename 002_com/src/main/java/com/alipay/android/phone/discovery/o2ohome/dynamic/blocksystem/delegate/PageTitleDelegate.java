/*
 * Shows a plain page title row: onCreateViewHolder wraps a full-width, wrap-content TemplateView,
 * initialised from the delegate's model, in a CommonViewHolder, and onBindViewHolder binds the
 * PageTitleData at the given position into that view.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.CommonViewHolder;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * Page Title Delegate
 */
public class PageTitleDelegate extends DynamicDelegate {
	public PageTitleDelegate(TemplateModel model, int templateCode) {
		super(model, templateCode);
	}

	@Override
	public Class getVerifiedClass() {
		return PageTitleData.class;
	}

	@Override
	public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder) {
		onBindViewHolder((List) items, position, holder);
	}

	/**
	 * The item at position must be a PageTitleData and the holder's itemView must be the
	 * TemplateView created below; holders from elsewhere fail the casts.
	 */
	public void onBindViewHolder(List list, int position, RecyclerView.ViewHolder holder) {
		PageTitleData data = (PageTitleData) list.get(position);
		((TemplateView)holder.itemView).bind(data);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		TemplateView templateView = new TemplateView(parent.getContext());
		templateView.init(model);
		templateView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new CommonViewHolder(templateView);
	}

}
