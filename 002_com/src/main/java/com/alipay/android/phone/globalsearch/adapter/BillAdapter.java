/*
 * Builds and fills list rows for bill search results. createItemView inflates the bill layout,
 * caches its views in a BillHolder tag and records the status view's starting text colours.
 * bindView loads the icon and renders the name as HTML, falling back to raw text. It then fills
 * creation time, fee and status from the model's JSON form. Each of those fields shows its view
 * when its key is present and hides it when absent. When toJson() returns null, all three fields
 * keep whatever a recycled row last showed.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.phone.businesscommon.globalsearch.DimenResources;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;

public final class BillAdapter extends SearchResultClickHandler {
	private int[] iconSize = new int[2];
	// Status text colours of the inflated layout, restored before each status is bound.
	private ColorStateList defaultStatusColor;

	public BillAdapter(Activity activity) {
		super(activity);
		Resources resources = activity.getResources();
		iconSize[0] = resources.getDimensionPixelSize(DimenResources.Icon_Height);
		iconSize[1] = resources.getDimensionPixelSize(DimenResources.Icon_Height);
	}

	@Override
	public View createItemView(View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(LayoutIds.item_bill, parent, false);
			BillHolder holder = new BillHolder(this, convertView);
			convertView.setTag(holder);
			holder.iconView = (ImageView) convertView.findViewById(IdIds.icon);
			holder.nameView = (APTextView) convertView.findViewById(IdIds.bill_name);
			holder.statusView = (APTextView) convertView.findViewById(IdIds.status);
			// A single field serves all rows. It is overwritten on every inflation, always before
			// any bindView has changed that row's colour.
			defaultStatusColor = holder.statusView.getTextColors();
			holder.createTimeView = (APTextView) convertView.findViewById(IdIds.create_time);
			holder.consumeFeeView = (APTextView) convertView.findViewById(IdIds.consume_fee);

		}
		return convertView;
	}

	@Override
	public void bindView(View convertView, SearchResultAdapter parentAdapter, Object item, int position) {
		GlobalSearchModel result = (GlobalSearchModel) item;
		BillHolder holder = (BillHolder) convertView.getTag();
		holder.updateDivider(result);
		// The icon is loaded before the name, outside any try, so a failure here ends the bind
		// before any text is set.
		loadImage(holder.iconView, result.icon, iconSize, DrawableIds.default_icon);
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
		// toJson() is called again for each lookup below rather than kept in a local.
		if (result.toJson() != null) {

			if (result.toJson().containsKey("createTime")) {
				holder.createTimeView.setText(result.toJson().getString("createTime"));
				holder.createTimeView.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the time's space in the layout, while a missing status uses GONE
				// and collapses.
				holder.createTimeView.setVisibility(View.INVISIBLE);
			}
			if (result.toJson().containsKey("consumeFee")) {
				// The fee is parsed as HTML like the name; a null parse result shows the raw
				// string instead.
				String consumefee = result.toJson().getString("consumeFee");
				Spanned fee = null;
				try {
					fee = Html.fromHtml(consumefee);
				} catch (Exception e) {
					LogCatLog.printStackTraceAndMore(e);
					fee = null;
				}
				if (fee != null) {
					holder.consumeFeeView.setText(fee);
				} else {
					holder.consumeFeeView.setText(consumefee);
				}
				holder.consumeFeeView.setVisibility(View.VISIBLE);
			} else {
				holder.consumeFeeView.setVisibility(View.INVISIBLE);
			}

			if (result.toJson().containsKey("status")) {
				holder.statusView.setText(result.toJson().getString("status"));
				// A bad statusColor is logged, and the layout's default colour is kept.
				holder.statusView.setTextColor(defaultStatusColor);
				if (result.toJson().containsKey("statusColor")) {
					try {
						// Color.parseColor accepts strings such as "#FF0000" or "#80FF0000"; any
						// other form throws and reaches the catch.
						int sc = Color.parseColor(result.toJson().getString("statusColor"));
						holder.statusView.setTextColor(sc);
					} catch (Exception e) {
						LogCatLog.printStackTraceAndMore(e);
					}
				}
				holder.statusView.setVisibility(View.VISIBLE);
			} else {
				holder.statusView.setVisibility(View.GONE);
			}
		}
	}
}
