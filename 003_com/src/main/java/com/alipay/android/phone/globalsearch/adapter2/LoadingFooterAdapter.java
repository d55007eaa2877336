/*
 * Supplies the loading-footer row at the end of a list. It inflates the footer layout only when no
 * view is offered and otherwise returns the recycled view unchanged, since the row carries no data
 * to bind.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.adapter.BaseClickHandler;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;

public final class LoadingFooterAdapter extends BaseClickHandler {
	public LoadingFooterAdapter(Activity context) {
		super(context);
	}

	@Override
	public final View getView(BaseSearchAdapter owner, Object info,
			int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_loading_footer, parent, false);
		}
		return convertView;
	}
}
