/*
 * Binds and handles clicks for items of a two-column home grid. getView binds each HomeItemModel
 * through a HomeItemHolder kept as the view tag. The item's position and count decide the row
 * separators and a character-based cap on text width. onClick either opens a url for "more" items
 * or asks the host's tab controller to run a query for the item's name, and release clears the
 * activity.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.DimenIds;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.util.ImageLoader2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.adapter.ClickActionHandler;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.HomeItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;

public final class HomeGridAdapter implements ClickActionHandler {
	private Activity activity;
	/**
	 * Pixel width and height passed to the image loader. Both come from the same dimension, so
	 * icons are square.
	 */
	private int[] iconSize = new int[2];

	public HomeGridAdapter(Activity context) {
		this.activity = context;
		iconSize[0] = context.getResources().getDimensionPixelSize(DimenIds.home_item_icon_size);
		iconSize[1] = context.getResources().getDimensionPixelSize(DimenIds.home_item_icon_size);
	}

	@Override
	public final View getView(BaseSearchAdapter adapter, Object info,
			int position, View convertView, ViewGroup parent) {
		HomeItemModel item = (HomeItemModel) info;
		return bindHomeItem(item, convertView, parent);
	}

	private View bindHomeItem(HomeItemModel model, View convertView, ViewGroup parent) {
		try {
			HomeItemHolder holder;
			// The holder keeps the inflated view itself, so both branches end with convertView
			// taken from the holder and the tag set again.
			if (convertView == null) {
				holder = new HomeItemHolder(HomeGridAdapter.this);
				holder.itemView = LayoutInflater.from(activity).inflate(
						LayoutIds.item_home_global, parent, false);
				holder.text = ((TextView) holder.itemView
						.findViewById(ViewIds.item_text));
				holder.image = ((ImageView) holder.itemView
						.findViewById(ViewIds.item_img));
				holder.split = holder.itemView.findViewById(ViewIds.item_split);
				holder.bottomLine = holder.itemView
						.findViewById(ViewIds.bottom_line);
			} else {
				holder = (HomeItemHolder) convertView.getTag();
			}
			convertView = holder.itemView;
			convertView.setTag(holder);
			// max text width, counted in characters of the current text size
			int maxWidth = 0;
			final int width = SearchUtils.getScreenWidth();
			if (width >= 1080) {
				maxWidth = 9;
			} else if (width >= 720) {
				maxWidth = 7;
			} else {
				maxWidth = 6;
			}
			// An item alone in the last row (even position, last index) spans the full width, so
			// its character cap doubles. With count 5 and position 4, a cap of 9 becomes 18.
			if (model.position == model.count - 1 && model.position % 2 == 0) {
				maxWidth *= 2;
			}

			final int textSize = (int) holder.text.getTextSize();
			holder.text.setText(model.key);

			if (TextUtils.equals("more", model.type)) {
				holder.image.setVisibility(View.VISIBLE);
				holder.image.setScaleType(ImageView.ScaleType.FIT_START);
				holder.image.setImageResource(DrawableIds.table_arrow);
			} else if (!TextUtils.isEmpty(model.imageUrl)) {
				holder.image.setVisibility(View.VISIBLE);
				holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoader2.getInstance().loadImage(holder.image,
						model.imageUrl, iconSize, 0);
			} else {
				// Without an icon, one more character fits.
				maxWidth += 1;
				holder.image.setVisibility(View.GONE);
			}
			// Integer division by two gives the row index. Items in the same row as the last item
			// hide the bottom line, so count 6 hides it for positions 4 and 5.
			if ((model.count - 1) / 2 == model.position / 2) {
				holder.bottomLine.setVisibility(View.GONE);
			} else {
				holder.bottomLine.setVisibility(View.VISIBLE);
			}

			// Even positions form the left column. They show the vertical split only when a right
			// neighbour exists, and they gain one character. Worked case on a 1080px screen for
			// position 4 of 5 with no image and 40px text: 9, doubled to 18, plus 1, plus 1,
			// giving 20 characters, or an 800px max width.
			if ((model.position % 2) == 0) {
				if (model.position < (model.count - 1)) {
					holder.split.setVisibility(View.VISIBLE);
				} else {
					holder.split.setVisibility(View.GONE);
				}
				maxWidth += 1;
			} else {
				holder.split.setVisibility(View.GONE);
			}
			holder.text.setMaxWidth((maxWidth * textSize));
		} catch (Exception e) {
			LogCatLog.printStackTraceAndMore(e);
		}
		return convertView;
	}

	@Override
	public final boolean onClick(BaseSearchAdapter owner, Object info, int position) {
		HomeItemModel item = (HomeItemModel) info;
		SearchConfig context = owner.searchHost;
		// A "more" item opens its url instead of querying a tab.
		if (TextUtils.equals("more", item.type)) {
			SearchHelper.openUrl(item.url);
		} else if (context != null && context.getTabController() != null) {
			SearchRequest2 request = new SearchRequest2(item.name);
			request.category = item.source;
			request.buttonText = item.source;
			int mode = context.getMode();
			String text = context.getKeyword();
			request.finished = true;
			boolean queryResult = context.getTabController().queryTab(mode, text, request);
			if (queryResult) {
				SearchTabController.logEvent(text, item.name);
				SearchLogger.logClickItem(item.source, SearchUtils.getSessionId(), "resultClick", item.name, item.source, position, item.source);
				return true;
			}
		}
		return true;
	}

	@Override
	public final void release() {
		activity = null;
	}

}
