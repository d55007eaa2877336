/*
 * Renders search hits for subscription accounts, each with an icon, a name and an optional
 * description that may contain HTML. createItemView builds a row and caches a
 * PublicPlatformViewHolder as its tag, and bindView fills that holder from a GlobalSearchModel.
 * The fallback icon passed to loadImage depends on the item's group id.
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
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 生活号或者公众号命中
 */
public final class PublicPlatformRenderer extends SearchResultClickHandler {

	/**
	 * Requested icon size in pixels. Width and height both come from the same dimension resource.
	 */
	private int[] iconSize = new int[2];
	
	public PublicPlatformRenderer(Activity ac) {
		
		super(ac);
		iconSize[0] = ac.getResources().getDimensionPixelSize(DimenResources.Icon_Height);
        iconSize[1] = ac.getResources().getDimensionPixelSize(DimenResources.Icon_Height);
	}

	
	@Override
	public final View createItemView(View v, ViewGroup parent) {

		if (v == null) {
			LayoutInflater mInflater = LayoutInflater.from(activity);
			v = mInflater
					.inflate(LayoutIds.item_publicplatform, parent, false);
			PublicPlatformViewHolder holder = new PublicPlatformViewHolder(this, v);
			v.setTag(holder);
			holder.icon = (APImageView) v.findViewById(IdIds.icon);
			holder.nameView = (APTextView) v.findViewById(IdIds.name);
			holder.descView = (APTextView) v.findViewById(IdIds.desc);
		}
		return v;
	}

	
	@Override
    public final void bindView(View v, SearchResultAdapter adapter, Object model,
            int category) {
		GlobalSearchModel item = (GlobalSearchModel) model;
		// prepare view holder
		PublicPlatformViewHolder holder = (PublicPlatformViewHolder) v.getTag();
		holder.updateDivider(item);
		
		Spanned name = null;
		// A parse failure is logged and leaves name null, so the plain string is shown instead.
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

		// An empty or null description hides the view. Otherwise it is parsed like the name and
		// made visible again, which a recycled row needs after it was hidden.
		if (TextUtils.isEmpty(item.desc)) {
			// empty desc, set gone
			holder.descView.setVisibility(View.GONE);
		} else {
			Spanned desc = null;
			try {
				desc = Html.fromHtml(item.desc);
			} catch (Exception e) {
				LogCatLog.printStackTraceAndMore(e);
			}

			if (desc != null) {
				holder.descView.setText(desc);
			} else {
				holder.descView.setText(item.desc);
			}

			holder.descView.setVisibility(View.VISIBLE);
		}
		
		int defaultIcon = DrawableIds.default_icon;
		// Group ids are compared without regard to case. A group id matching the LifeSubscription
		// name in any letter case gets the search_life fallback, and every other group, null
		// included, keeps default_icon.
		if (SearchCategory.LifeSubscription.getName().equalsIgnoreCase(item.groupId)) {
			defaultIcon = DrawableIds.search_life;
		}

		// load icon
		loadImage(holder.icon, item.icon, iconSize, defaultIcon);
	}

}
