/*
 * Feeds MarketTrendGridView with MTRelateItemModel cells. The constructor copies the caller's list
 * and appends the given placeholder model when the count is odd. getCount caps the visible cells
 * at two outside detail mode. getView inflates or reuses a cell, colours and fills its texts, and
 * attaches a fresh ItemClickListener, which later reads detailMode, index, pageKey and
 * trendGridView from this adapter.
 */
package com.belrovia.wealth.stock.stockplate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout.LayoutParams;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.model.MTRelateItemModel;
import com.belrovia.wealth.stock.stockplate.view.MarketTrendGridView;
import com.belrovia.wealth.themeuiwidget.StockTextView;

import java.util.ArrayList;
import java.util.List;

public class MarketTrendGridViewAdapter extends BaseAdapter {
    MarketTrendGridView trendGridView;
    /**
     * Raw list holding the caller's items plus at most one trailing placeholder; getModel casts
     * entries back to MTRelateItemModel.
     */
    private List datas = new ArrayList();
    private Context context;
    boolean detailMode;
    int index;
    String pageKey = "";
    public OnFakeItemClickListener fakeItemClickListener;

    public interface OnFakeItemClickListener {
        void onFakeItemClick();
    }

    /**
     * The items are copied, so later changes to the caller's list don't reach the grid. With 3
     * items the list becomes 4, with fakeModel last; 0 or 2 items get no placeholder.
     */
    public MarketTrendGridViewAdapter(MarketTrendGridView gridView, List<MTRelateItemModel> data, int moudleIndex, MTRelateItemModel fakeModel, boolean detailModule) {
        trendGridView = gridView;
        datas.clear();
        datas.addAll(data);
        int size = datas.size();

        // pageKey only tags log lines, here and in ItemClickListener, to tell the detail module
        // from the normal one.
        pageKey = detailModule? "[stock_market_trend_detail_news]" : "[stock_market_trend_news]";
        Logger.logDebug("MarketTrendGridViewAdapter", pageKey, "coustructor->mDatas.size(): " + size);
        // pad to an even count so the grid rows stay complete
        if (size % 2 != 0) {
            datas.add(fakeModel);
        }
        detailMode = detailModule;
        index = moudleIndex;
        // The grid's context is kept for the themed colours, backgrounds and resources used in
        // getView.
        context = trendGridView.getContext();
    }

    private MTRelateItemModel getModel(int position) {
        // Returns null only for an empty list; otherwise position must lie inside the list,
        // because List.get throws on an out-of-range index.
        return datas.isEmpty() ? null : (MTRelateItemModel) datas.get(position);
    }

    @Override
    public int getCount() {
        int showCount = datas.size();
        // Outside detail mode only the first two cells show. For example, 5 items padded to 6
        // report 2, and a single item padded to 2 reports 2; in detail mode 6 reports 6.
        if(!detailMode){
            showCount = (showCount > 2) ?  2 : showCount;
            Logger.logDebug("MarketTrendGridViewAdapter", pageKey, "getCount->size: " + showCount);
        }
        return showCount;
    }

    @Override
    public Object getItem(int position) {
        return getModel(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        View rootView;
        StockTextView nameView;
        StockTextView changeView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MTRelateItemModel model = getModel(position);
        // A new holder is made on every call but is replaced by the tagged holder when the view is
        // recycled.
        ViewHolder viewHolder = new ViewHolder();
        if(convertView == null){
            convertView = LayoutInflater.from(trendGridView.getContext()).inflate(R.layout.market_trend_info_socket_item,null);
            viewHolder.rootView = convertView;
            viewHolder.nameView = (StockTextView) convertView.findViewById(R.id.stock_name);
            viewHolder.changeView =(StockTextView) convertView.findViewById(R.id.price_change_percent);
            final StockTextView nameView = viewHolder.nameView;
            LayoutParams nameLayoutParams = (LayoutParams)nameView.getLayoutParams();
            // Every name column gets the width supplied by the grid; it is set only when the cell
            // is first inflated, so recycled cells keep it.
            nameLayoutParams.width = trendGridView.getTextViewWidth();
            nameView.setLayoutParams(nameLayoutParams);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The background is set on each bind so a recycled view that last showed a real item loses
        // it when reused for a placeholder.
        if(model.isPlaceholder) {
            viewHolder.rootView.setBackgroundResource(0);
        } else {
            viewHolder.rootView.setBackgroundResource(ThemeUtils.getNightResourceId(context, R.drawable.stock_plate_cell_index_item_background_drawable));
        }

        // changeState 1 takes the raise colour, 2 the decline colour, and 0 or any other value the
        // flat colour preset here.
        int change = ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_flat_color);
        switch (model.changeState) {
            case 0 :
                change = ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_flat_color);
                break;
            case 1 :
                change = ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_raise_color);
                break;
            case 2 :
                change = ThemeUtils.getThemedColor(context, R.color.stock_plate_cell_decline_color);
                break;
        }
        viewHolder.changeView. setTextColor(change);

		// The name colour depends only on isSector and is read straight from resources rather than
		// through ThemeUtils.
		int stockNameCo = (model.isSector) ? context.getResources().getColor(R.color.jn_common_white_color) :
				context.getResources().getColor(R.color.mt_dot_night);
		viewHolder.nameView.setTextColor(stockNameCo);
		
        // Placeholders get blank texts; real items show "--" for a null or empty name or change
        // percent.
        if(model.isPlaceholder) {
            viewHolder.nameView.setText("");
            viewHolder.changeView.setText("");
        }else {
            if(TextUtils.isEmpty(model.name)) {
                viewHolder.nameView.setText("--");
            }else {
                viewHolder.nameView.setText(model.name);
            }
            if(TextUtils.isEmpty(model.changePercent)) {
                viewHolder.changeView.setText("--");
            }else {
                viewHolder.changeView.setText(model.changePercent);
            }
        }

        // A new listener on every bind makes a recycled view click through to the model it
        // currently shows.
        viewHolder.rootView.setOnClickListener(new ItemClickListener(this, model));

        return convertView;
    }

}
