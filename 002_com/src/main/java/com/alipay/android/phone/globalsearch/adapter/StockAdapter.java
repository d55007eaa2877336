/*
 * Builds and fills list rows for stock search results. createItemView inflates the stock layout
 * and caches name, market, symbol, price, change and state views in a StockHolder tag. bindView
 * sets the name from HTML, then reads every other field from the model's JSON form. Market, change
 * ratio and state can each carry a colour key that applyColor paints onto the view's background.
 * The state view depends on the change ratio: a "--" placeholder on grey appears only when both
 * are absent. When toJson() returns null, only the name is updated.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;

public final class StockAdapter extends SearchResultClickHandler {
	public StockAdapter(Activity activity) {
		super(activity);
	}

	/**
	 * Paints the view's background fill with the colour string stored under key colorReflection. A
	 * non-GradientDrawable background, a missing key or an unparsable colour is only logged, and
	 * the previous fill is kept.
	 */
	private static void applyColor(View v, JSONObject data, String colorReflection) {
		try {
			((GradientDrawable) v.getBackground()).setColor(Color.parseColor(data.getString(colorReflection)));
		} catch (Exception e) {
			LogCatLog.printStackTraceAndMore(e);
		}
	}

	@Override
	public View createItemView(View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(LayoutIds.item_stock, parent, false);
			StockHolder holder = new StockHolder(this, convertView);
			convertView.setTag(holder);
			holder.nameView = (APTextView) convertView.findViewById(IdIds.name);
			holder.marketView = (APTextView) convertView.findViewById(IdIds.market);
			holder.symbolView = (APTextView) convertView.findViewById(IdIds.symbol);
			holder.priceView = (APTextView) convertView.findViewById(IdIds.price);
			holder.priceChangeView = (APTextView) convertView.findViewById(IdIds.price_change_ratio);
			holder.stateView = (APTextView) convertView.findViewById(IdIds.state);
		}
		return convertView;
	}

	@Override
	public void bindView(View convertView, SearchResultAdapter parentAdapter, Object item,
			int position) {
		GlobalSearchModel result = (GlobalSearchModel) item;
		StockHolder holder = (StockHolder) convertView.getTag();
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
		JSONObject data = result.toJson();
		if (data != null) {
			if (data.containsKey("market")) {
				holder.marketView.setText(data.getString("market"));
				holder.marketView.setVisibility(View.VISIBLE);
				// applyColor runs only when a colour key is present, so without one the background
				// keeps its current fill.
				if (data.containsKey("marketColor")) {
					applyColor(holder.marketView, data, "marketColor");
				}
			} else {
				holder.marketView.setVisibility(View.GONE);
			}
			// The price view is never hidden; it shows "--" when no price is given.
			if (data.containsKey("price")) {
				String price = data.getString("price");
				holder.priceView.setText(price);
			} else {
				holder.priceView.setText("--");
			}
			// When the symbol key is absent, the symbol view is cleared.
			if (data.containsKey("symbol")) {
				String symbol = data.getString("symbol");
				Spanned symbolSpan = null;
				try {
					symbolSpan = Html.fromHtml(symbol);
				} catch (Exception e) {
					LogCatLog.printStackTraceAndMore(e);
				}
				// TextUtils.isEmpty covers both a failed parse (null) and HTML that renders to
				// nothing, such as "<b></b>"; in either case the raw symbol string is shown.
				if (TextUtils.isEmpty(symbolSpan)) {
					holder.symbolView.setText(symbol);
				} else {
					holder.symbolView.setText(symbolSpan);
				}
			} else {
				holder.symbolView.setText("");
			}
			if (data.containsKey("priceChangeRatio")) {
				holder.priceChangeView.setText(data.getString("priceChangeRatio"));
				holder.priceChangeView.setVisibility(View.VISIBLE);
				if (data.containsKey("priceChangeColor")) {
					applyColor(holder.priceChangeView, data, "priceChangeColor");
				}
			} else {
				holder.priceChangeView.setVisibility(View.GONE);
			}
			// With a state key the state text is shown. Without one, a "--" placeholder appears
			// only when priceChangeRatio is also absent; otherwise the state view is hidden and
			// the change ratio stands alone.
			if (data.containsKey("state")) {
				holder.stateView.setText(data.getString("state"));
				holder.stateView.setVisibility(View.VISIBLE);
				if (data.containsKey("stateColor")) {
					applyColor(holder.stateView, data, "stateColor");
				}
			} else {
				if (!data.containsKey("priceChangeRatio")) {
					holder.stateView.setVisibility(View.VISIBLE);
					holder.stateView.setText("--");
					// neither state nor price change: grey placeholder background
					View stateView = holder.stateView;
					String defaultColor = "#A5A5A5";
					try {
						((GradientDrawable) stateView.getBackground()).setColor(Color.parseColor(defaultColor));
					} catch (Exception e) {
						LogCatLog.printStackTraceAndMore(e);
					}
				} else {
					holder.stateView.setVisibility(View.GONE);
				}
			}
		}
	}
}
