/*
 * Renders a row of related-search phrases. createItemView inflates the row and tags it with a
 * RelatedSearchViewHolder built from it. bindView binds one button for each element of the model's
 * related_data array. Each button receives the parent adapter's searchContext, the model, the
 * index and the phrase string.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.FixedColorViewFactory;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

public final class RelatedAdapter extends FixedColorViewFactory {
	public RelatedAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View createItemView(View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(LayoutIds.item_related, parent, false);
			RelatedSearchViewHolder holder = new RelatedSearchViewHolder(convertView);
			convertView.setTag(holder);
		}
		return convertView;
	}

	@Override
	public void bindView(View convertView, SearchResultAdapter parentAdapter, Object item, int position) {
		GlobalSearchModel result = (GlobalSearchModel) item;
		RelatedSearchViewHolder holder = (RelatedSearchViewHolder) convertView.getTag();
		// hideAll runs before the loop, which binds only indices 0 to len-1 of the current array.
		holder.hideAll();
		holder.updateDivider(result);
		// toJson() and its related_data array are dereferenced without checks, so a model given to
		// this row must carry that array.
		JSONArray relatedData = result.toJson().getJSONArray("related_data");
		int len = relatedData.size();
		for (int i = 0; i < len; i++) {
			JSONObject data = relatedData.getJSONObject(i);
			holder.bindButton(parentAdapter.searchContext, result, i, data.getString("phrase"));
		}
	}

	@Override
	public void dispose() {
		// Clears the Activity reference that createItemView inflates with, so no new rows can be
		// built after dispose.
		activity = null;
	}
}
