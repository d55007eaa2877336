/*
 * Renders a stock search result row. createItemView inflates the layout once and caches its views
 * in a StockHolder tag. bindView reads the name, price and change values as spans from the model
 * and binds market, state and extra info as HTML. It then colours the market label and the three
 * price fields from optional colour strings in the model's ext values.
 */
package com.alipay.android.phone.globalsearch.hybrid.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;

/**
 * 股票
 */
public final class StockRenderer extends SearchResultClickHandler{

	public StockRenderer(Activity activity) {
		super(activity);
	}

	@Override
	public View createItemView(View view, ViewGroup viewGroup) {
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(LayoutIds.hybrid_stock, viewGroup, false);
			
			StockHolder holder = new StockHolder(this, view);
			view.setTag(holder);
			
			holder.name = (TextView) view.findViewById(IdIds.name);
			holder.market = (TextView) view.findViewById(IdIds.area);
			holder.price = (TextView) view.findViewById(IdIds.price);
			holder.priceChange = (TextView) view.findViewById(IdIds.price_change);
			holder.priceRange = (TextView) view.findViewById(IdIds.price_range);
			holder.state = (TextView) view.findViewById(IdIds.state);
			holder.extraInfo = (TextView) view.findViewById(IdIds.ext);
		}

		return view;
	}

	@Override
	public void bindView(View view, SearchResultAdapter adapter, Object modelObject, int position) {
		GlobalSearchModel model = (GlobalSearchModel) modelObject;
		StockHolder holder = (StockHolder) view.getTag();
		
		Spanned name = toSpanned(model, "name");
        // The symbol stands in for the name when no name span is found.
        if(name == null){
            name = toSpanned(model, "symbol");
        }
		Spanned price = toSpanned(model, "price");
		Spanned pc = toSpanned(model, "priceChange");
		Spanned pcr = toSpanned(model, "priceChangeRatio");
		
		String marketColor = getExtValue(model, "marketColor");
		String color = getExtValue(model, "priceChangeColor");
		
		holder.name.setText(name);
		bindHtmlText(holder.market, model, "market");
		holder.price.setText(price);
		holder.priceChange.setText(pc);
		holder.priceRange.setText(pcr);
		
		bindHtmlText(holder.state, model, "state");
		bindHtmlText(holder.extraInfo, model, "subInfo");
		
		// An empty colour leaves the market background as it is; a colour that fails to parse
		// falls back to white.
		if (!TextUtils.isEmpty(marketColor)) {
			try {
				int c = Color.parseColor(marketColor);
				holder.market.setBackgroundColor(c);
            } catch (Exception e) {
                holder.market.setBackgroundColor(Color.WHITE);
            }
		}
		
		// One change colour is applied to the price, change and change ratio alike. A value that
		// fails to parse makes all three red, and an empty one leaves them as they are.
		if (!TextUtils.isEmpty(color)) {
			try {
				int c = Color.parseColor(color);
				holder.price.setTextColor(c);
				holder.priceChange.setTextColor(c);
				holder.priceRange.setTextColor(c);
            } catch (Exception e) {
                holder.price.setTextColor(Color.RED);
                holder.priceChange.setTextColor(Color.RED);
                holder.priceRange.setTextColor(Color.RED);
            }
		}
	}
}
