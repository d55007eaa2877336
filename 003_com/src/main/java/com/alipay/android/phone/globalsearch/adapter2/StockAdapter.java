/*
 * Binds a stock search result into a list row: the name parsed as HTML and, from extJson, the
 * market, symbol, price, change ratio and trading state. The market, change-ratio and state labels
 * are colored by tinting their GradientDrawable background with a color string from the same JSON.
 * getView hands each item to fillStockView, which inflates the row and a StockViewHolder only when
 * no view is recycled and otherwise reuses the holder in the view's tag. A missing price falls
 * back to "--". A missing state also shows "--" when no change ratio is present either.
 */
package com.alipay.android.phone.globalsearch.adapter2;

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
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.globalsearch.adapter.BaseItemClickHandler;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;

public final class StockAdapter 
	extends BaseItemClickHandler {

    public StockAdapter(Activity activity) {
		super(activity);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

    /**
     * Requires the view's background to be a GradientDrawable; a wrong background type or a
     * missing or unparseable color string is logged, and the background then keeps its previous
     * color.
     */
    private static void applyBackgroundColor(View view, JSONObject json, String key) {
        try {
            ((GradientDrawable) view.getBackground()).setColor(Color.parseColor(json.getString(key)));
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    private View fillStockView(GlobalSearchModel model, View convertView, ViewGroup parent) {
        StockViewHolder holder;
        Spanned name = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_stock, parent, false);
            holder = new StockViewHolder(this, convertView);
            holder.nameView = (APTextView) convertView.findViewById(ViewIds.name);
            holder.marketView = (APTextView) convertView.findViewById(ViewIds.market);
            holder.symbolView = (APTextView) convertView.findViewById(ViewIds.symbol);
            holder.priceView = (APTextView) convertView.findViewById(ViewIds.price);
            holder.changeRatioView = (APTextView) convertView.findViewById(ViewIds.price_change_ratio);
            holder.stateView = (APTextView) convertView.findViewById(ViewIds.state);
            convertView.setTag(holder);
        } else {
            holder = (StockViewHolder) convertView.getTag();
        }
        holder.updateDivider(model);
        try {
            // An HTML parse failure is logged and the raw name is shown instead.
            name = Html.fromHtml(model.name);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        if (name != null)
            holder.nameView.setText(name);
        else
            holder.nameView.setText(model.name);
        
        JSONObject extJson = model.extJson;
        // Without extJson only the divider and the name are bound; the other views are not
        // touched.
        if (extJson != null) {
        	if (extJson.containsKey("market")) {
                holder.marketView.setText(extJson.getString("market"));
                holder.marketView.setVisibility(View.VISIBLE);
                if (extJson.containsKey("marketColor")) {
                    // Without marketColor the market label's background color is left as it is.
                    applyBackgroundColor(holder.marketView, extJson, "marketColor");
                } 
            } else {
                holder.marketView.setVisibility(View.GONE);
            }
        	
            if (extJson.containsKey("price")) {
                holder.priceView.setText(extJson.getString("price"));
            } else {
                // A missing price shows the placeholder "--" instead of an empty label.
                holder.priceView.setText("--");
            }
            
            if (extJson.containsKey("symbol")) {
                String symbol = extJson.getString("symbol");
                Spanned spanned = null;
                
                try {
                    spanned = Html.fromHtml(symbol);
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
                
                // Falls back to the raw symbol when parsing threw, which leaves spanned null, or
                // when parsing produced no text.
                if (TextUtils.isEmpty(spanned)) {
                    holder.symbolView.setText(symbol);
                } else {
                    holder.symbolView.setText(spanned);
                }
            }
            
            if (extJson.containsKey("priceChangeRatio")) {
                holder.changeRatioView.setText(extJson.getString("priceChangeRatio"));
                holder.changeRatioView.setVisibility(View.VISIBLE);
                if (extJson.containsKey("priceChangeColor"))
                	applyBackgroundColor(holder.changeRatioView, extJson, "priceChangeColor");
            } else {
                holder.changeRatioView.setVisibility(View.GONE);
            }
            
            // With a state, the label shows it, tinted by stateColor if that is given. Without a
            // state and without priceChangeRatio, the label shows "--" on a gray background.
            // Without a state but with a change ratio, the label is GONE. For example, extJson
            // {"price":"10.5"} ends with the state label showing "--" in gray.
            if (extJson.containsKey("state")) {
                holder.stateView.setText(extJson.getString("state"));
                holder.stateView.setVisibility(View.VISIBLE);
                if (extJson.containsKey("stateColor")){
                    applyBackgroundColor(holder.stateView, extJson, "stateColor");
                }
                return convertView;
            } else {
                if (!extJson.containsKey("priceChangeRatio")){
                    holder.stateView.setVisibility(View.VISIBLE);
                    holder.stateView.setText("--");
                    View stateView = holder.stateView;
                    try {
                        ((GradientDrawable) stateView.getBackground()).setColor(Color.parseColor("#A5A5A5"));
                    } catch (Exception e) {
                        LogCatLog.printStackTraceAndMore(e);
                    }
                    return convertView;
                } else {
                	holder.stateView.setVisibility(View.GONE);
                	return convertView;
                }
            }
        } else {
            return convertView;
        }
    }

    /**
     * Ignores the adapter and position; binding depends only on the item and the recycled view.
     */
    @Override
    public final View getView(BaseSearchAdapter adapter, Object item, int position, View convertView, ViewGroup parent) {
    	return fillStockView((GlobalSearchModel) item, convertView, parent);
    }
}
