/*
 * Renders message-box entries in the search results, each with a name, an optional timestamp and
 * an icon. createItemView inflates a row once and stores a MessageBoxViewHolder as its tag, and
 * bindView reads that tag back, so the two must be used as a pair. Click handling is inherited
 * from SearchResultClickHandler.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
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

public final class MessageBoxRenderer extends SearchResultClickHandler {

	/**
	 * Pixel size passed to loadImage. Both entries are read from the same dimension resource in
	 * the constructor.
	 */
	private int[] iconSize = new int[2];
	
	public MessageBoxRenderer(Activity ac) {
		
		super(ac);
		iconSize[0] = ac.getResources().getDimensionPixelSize(DimenResources.Icon_Height);
        iconSize[1] = ac.getResources().getDimensionPixelSize(DimenResources.Icon_Height);
	}

	
	@Override
	public final View createItemView(View v, ViewGroup parent) {

		if (v == null) {
			LayoutInflater mInflater = LayoutInflater.from(activity);
			v = mInflater.inflate(LayoutIds.item_messagebox, parent, false);
			MessageBoxViewHolder holder = new MessageBoxViewHolder(this, v);
			v.setTag(holder);
			holder.icon = (APImageView) v.findViewById(IdIds.icon);
			holder.nameView = (APTextView) v.findViewById(IdIds.name);
			holder.timeView = (APTextView) v.findViewById(IdIds.time);
		}
		return v;
	}

	
	@Override
	public final void bindView(View v, SearchResultAdapter adapter, Object model,
			int category) {
		GlobalSearchModel item = (GlobalSearchModel) model;
		// prepare view holder
		MessageBoxViewHolder holder = (MessageBoxViewHolder) v.getTag();
		// The divider is updated before the content on every bind, so recycled rows also get
		// refreshed dividers.
		holder.updateDivider(item);
		
		Spanned name = null;
		// If HTML parsing throws, the error is logged and name stays null, so the raw string is
		// shown instead.
		try {
			name = Html.fromHtml(item.name);
		} catch (Exception e) {
			LogCatLog.printStackTraceAndMore(e);
		}

		if (name != null) {
			holder.nameView.setText(name);
		} else {
			holder.nameView.setText(item.name);
		}
		
		// An empty timestamp hides the time view completely, so the row collapses instead of
		// showing blank space. A later non-empty bind makes it visible again.
		if (!TextUtils.isEmpty(item.timestamp)) {
			holder.timeView.setText(item.timestamp);
			holder.timeView.setVisibility(View.VISIBLE);
		} else {
			holder.timeView.setVisibility(View.GONE);
		}
        
        // load icon
  		loadImage(holder.icon, item.icon, iconSize, DrawableIds.default_icon);
		// The icon view stays visible only when the item has a non-empty icon string; otherwise it
		// is hidden after the load call.
		if(!TextUtils.isEmpty(item.icon)){
			holder.icon.setVisibility(View.VISIBLE);
		}else{
			holder.icon.setVisibility(View.GONE);
		}
	}

}
