/*
 * Renders a home-page block as a grid of its child models. createItemView inflates the layout and
 * keeps the grid container in a SplitUnitViewHolder tag. bindView hides the block's title and
 * footer divider, numbers each child and stamps it with the total count and the home template id.
 * It then asks a GridResultAdapter, created once per holder, to fill the container.
 */
package com.alipay.android.phone.globalsearch.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.view.GridResultAdapter;
import com.alipay.android.phone.globalsearch.result.FixedColorViewFactory;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;

import java.util.List;

public final class SplitUnitView extends FixedColorViewFactory {

	public SplitUnitView(Activity activity) {
		super(activity);
	}

	@Override
	public final View createItemView(View convertView, ViewGroup parent) {
		View view = convertView;
		SplitUnitViewHolder viewHolder;

		if (view == null) {
			view = LayoutInflater.from(activity).inflate(
					LayoutIds.hybird_split_unit, parent, false);
			viewHolder = new SplitUnitViewHolder(this, (byte) 0);
			viewHolder.listLayout = (ViewGroup) view
					.findViewById(IdIds.list_layout);
			view.setTag(viewHolder);
		}

		return view;

	}

	@Override
	public final void bindView(View view, SearchResultAdapter callback,
			Object modelObject, int position) {
		GlobalSearchModel model = (GlobalSearchModel) modelObject;
		SplitUnitViewHolder viewHolder = (SplitUnitViewHolder) view.getTag();

		model.showFooterDivider = false;
		model.showTitle = false;
		// The grid adapter is built on the first bind of this holder only. Its logging code is
		// chosen from the groupId at that time: "history" gets the first code and every other id
		// the second. Later binds reuse the same adapter.
		if (viewHolder.contentView == null) {
			GlobalSearchLogger logger = callback.getSearchInfo().getListener();
			viewHolder.contentView = new GridResultAdapter(activity,
					callback.searchContext, logger,
					TextUtils.equals(model.groupId, "history") ? "a194.b1961.c4088.d6139"
							: "a194.b1961.c4089.d6140");
		}

		// Gives each child its index and the list size. For example, three children get positions
		// 0, 1 and 2, and each gets "itemCount" set to "3" in its ext map.
		int index = 0;
		for (GlobalSearchModel itemModel : model.modelList) {
			itemModel.position = index++;
			itemModel.ext.put("itemCount",
					String.valueOf(model.modelList.size()));
			itemModel.templateId = TemplateType.HomeGlobal.templateId;
		}

		// The grid is filled again on every bind, with the children as changed above.
		viewHolder.contentView.fillGrid(viewHolder.listLayout, model.modelList);
	}

}
