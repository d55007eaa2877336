/*
 * Builds and fills list rows for app search results. createItemView inflates the app row layout
 * once and stores an AppHolder with its icon, name and description views as the view's tag.
 * bindView later reads that tag back and copies a GlobalSearchModel into the row. Name and
 * description are shown as parsed HTML, falling back to the raw string when parsing yields
 * nothing, and an empty description hides its view. The icon goes through the inherited loadImage
 * with a pixel size fixed in the constructor.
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

public final class AppAdapter extends SearchResultClickHandler {
	/**
	 * Pixel size handed to loadImage; both entries are read from the Icon_Height dimension when
	 * the adapter is built.
	 */
	private int[] iconSize = new int[2];

	public AppAdapter(Activity activity) {
		super(activity);
		Resources resources = activity.getResources();
		iconSize[0] = resources.getDimensionPixelSize(DimenResources.Icon_Height);
		iconSize[1] = resources.getDimensionPixelSize(DimenResources.Icon_Height);
	}

	@Override
	public View createItemView(View convertView, ViewGroup parent) {
		// Only a null convertView gets a new layout and holder; a recycled view is returned
		// unchanged, so bindView reads back the holder made here.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(LayoutIds.item_app, parent, false);
			AppHolder holder = new AppHolder(this, convertView);
			convertView.setTag(holder);
			holder.iconView = (APImageView) convertView.findViewById(IdIds.icon);
			holder.nameView = (APTextView) convertView.findViewById(IdIds.name);
			holder.descView = (APTextView) convertView.findViewById(IdIds.desc);
		}
		return convertView;
	}

	@Override
	public void bindView(View convertView, SearchResultAdapter parentAdapter, Object item, int position) {
		GlobalSearchModel result = (GlobalSearchModel) item;
		AppHolder holder = (AppHolder) convertView.getTag();
		holder.updateDivider(result);
		// The outer catch logs an exception from any step below, including loadImage, instead of
		// letting it leave bindView.
		try {
			Spanned name = null;
			try {
				name = Html.fromHtml(result.name);
			} catch (Exception e) {
				LogCatLog.printStackTraceAndMore(e);
				name = null;
			}
			// A null parse result, whether returned or set in the catch, falls back to the raw
			// name text.
			if (name != null) {
				holder.nameView.setText(name);
			} else {
				holder.nameView.setText(result.name);
			}

			// GONE frees the description's space. The else branch sets VISIBLE again because a
			// recycled row may arrive with the view hidden.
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

			loadImage(holder.iconView, result.icon, iconSize, DrawableIds.default_icon);
		} catch (Exception e) {
			LogCatLog.printStackTraceAndMore(e);
		}
	}
}
