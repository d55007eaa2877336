/*
 * RecyclerView adapter for the search result list. setItems replaces the model list and records
 * the current category as pageKey. Each model's templateId is mapped to a view type code through
 * FlybirdTemplateCache. The current ItemViewManager of the owning SearchResultAdapter turns that
 * code into a ResultViewProvider. The provider builds the row view in onCreateViewHolder and binds
 * it in onBindViewHolder, and an ItemClickListener sends clicks back to the same provider.
 */
package com.alipay.android.phone.globalsearch.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.globalsearch.ItemViewManager;
import com.alipay.android.phone.globalsearch.result.ResultViewProvider;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表的RecyclerView适配器
 * 
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

	/** model列表 **/
	private List<Object> items;

	/** 当前SearchResultAdapter **/
	SearchResultAdapter context;

	/**
	 * Set from the search info's category on each setItems call.
	 */
	public String pageKey;

	/**
	 * 构造函数
	 */
	public ItemAdapter(final SearchResultAdapter adapter) {
		this.context = adapter;
		items = new ArrayList<Object>();
	}

	/**
	 * 更新数据
	 */
	public final void setItems(List list) {
		// Clearing, refilling and notifying happen together under the adapter's lock.
		synchronized (this) {
			items.clear();
			pageKey = context.getSearchInfo().category;

			// A null list leaves the adapter empty, with a count of zero.
			if (list != null) {
				items.addAll(list);
			}

			notifyDataSetChanged();
		}
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final int getItemViewType(final int position) {
		// 从模板里面，获取统一的key
		int type;
		// Every item must be a GlobalSearchModel, or the cast fails.
		GlobalSearchModel model = (GlobalSearchModel) items.get(position);
		// Models that share a templateId get the same type code, so RecyclerView recycles their
		// views together.
		type = FlybirdTemplateCache.getInstance().getTypeCode(model.templateId);
		return type;
	}

	@Override
	public final void onBindViewHolder(final ItemViewHolder holder,
			final int position) {
		// The provider is looked up again by type code on every bind, from whatever item manager
		// is current at that moment.
		ResultViewProvider provider = ((ItemViewManager) context
				.getCurrentItem()).getItem(getItemViewType(position));

		GlobalSearchModel model = (GlobalSearchModel) items.get(position);
		final View itemView = holder.itemView;
		provider.bindView(itemView, context, model, position);

		// A new listener replaces the old one on each bind, so a recycled view always reports the
		// model and position it now shows.
		itemView.setOnClickListener(new ItemClickListener(this, model,
				provider, position));
	}

	@Override
	public final ItemViewHolder onCreateViewHolder(final ViewGroup parent,
			final int viewType) {
		final ItemViewManager currentItem = (ItemViewManager) context
				.getCurrentItem();
		final ResultViewProvider renderer = currentItem.getItem(viewType);

		final View itemView = renderer.createItemView(null, parent);
		// The selector is applied to each newly created row, in place of any background the
		// provider set.
		itemView.setBackgroundResource(DrawableIds.search_item_selector);

		return new ItemViewHolder(itemView);
	}

}
