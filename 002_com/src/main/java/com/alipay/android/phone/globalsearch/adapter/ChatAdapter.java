/*
 * Builds and fills list rows for chat search results. createItemView inflates the chat layout once
 * and caches icon, name, description and time views in a ChatHolder tag. bindView renders the name
 * and any description as HTML, with the raw string as fallback. It shows the timestamp only when
 * one is present and loads the icon with the contact placeholder drawable. Unlike the app row,
 * nothing here is wrapped in an outer catch, so only the two HTML parses are guarded.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.DimenResources;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class ChatAdapter extends SearchResultClickHandler {
	private int[] iconSize = new int[2];

	public ChatAdapter(Activity activity) {
		super(activity);
		Resources resources = activity.getResources();
		iconSize[0] = resources.getDimensionPixelSize(DimenResources.Icon_Height);
		iconSize[1] = resources.getDimensionPixelSize(DimenResources.Icon_Height);
	}

	@Override
	public View createItemView(View convertView, ViewGroup parent) {
		// A recycled convertView already carries its ChatHolder tag and is returned without
		// inflating.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(LayoutIds.item_chat, parent, false);
			ChatHolder holder = new ChatHolder(this, convertView);
			convertView.setTag(holder);
			holder.iconView = (APImageView) convertView.findViewById(IdIds.icon);
			holder.nameView = (APTextView) convertView.findViewById(IdIds.name);
			holder.descView = (APTextView) convertView.findViewById(IdIds.desc);
			holder.timeView = (APTextView) convertView.findViewById(IdIds.time);
		}
		return convertView;
	}

	@Override
	public void bindView(View convertView, SearchResultAdapter parentAdapter, Object item, int position) {
		GlobalSearchModel result = (GlobalSearchModel) item;
		ChatHolder holder = (ChatHolder) convertView.getTag();
		// The divider is updated from the model before any text is bound.
		holder.updateDivider(result);

		Spanned name = null;
		try {
			name = Html.fromHtml(result.name);
		} catch (Exception e) {
			LogCatLog.printStackTraceAndMore(e);
			name = null;
		}
		if (name != null) {
			holder.nameView.setText(name);
		} else {
			holder.nameView.setText(result.name);
		}

		// An empty or null description collapses its view. Otherwise the view is set VISIBLE again
		// in case a recycled row had hidden it.
		if (TextUtils.isEmpty(result.desc)) {
			holder.descView.setVisibility(View.GONE);
		} else {
			Spanned desc = null;
			try {
				desc = Html.fromHtml(result.desc);
			} catch (Exception e) {
				LogCatLog.printStackTraceAndMore(e);
				desc = null;
			}
			if (desc != null) {
				holder.descView.setText(desc);
			} else {
				holder.descView.setText(result.desc);
			}
			holder.descView.setVisibility(View.VISIBLE);
		}

		// The timestamp is shown as given, without HTML parsing; an empty value hides the view
		// with GONE.
		if (!TextUtils.isEmpty(result.timestamp)) {
			holder.timeView.setText(result.timestamp);
			holder.timeView.setVisibility(View.VISIBLE);
		} else {
			holder.timeView.setVisibility(View.GONE);
		}
		// default_contact is the drawable passed here, where app and bill rows pass default_icon.
		loadImage(holder.iconView, result.icon, iconSize, DrawableIds.default_contact);
	}
}
