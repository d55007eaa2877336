/*
 * Fills each flipper page with one market index's name, price and change figures, colouring the
 * numbers by price direction. Clicking a page logs a click event and opens that index's detail
 * page through a scheme. Each time the flipper shows a page while visible, onFlip logs one
 * exposure per stock symbol for the adapter's lifetime. setData only swaps the list, so callers
 * must call notifyDataSetChange for the views to follow.
 */
package com.belrovia.wealth.stock.portfolio.widget.flipper;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;
import com.belrovia.wealth.stock.portfolio.util.PortfolioFormat;
import com.belrovia.wealth.stock.portfolio.util.QuotationColorUtil;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;
import com.belrovia.wealth.themeuiwidget.StockTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexFlipperAdapter extends BaseStockFlipperAdapter {
    private List mData;
    private Context mContext;
    private Map mExposureFlags;

    public IndexFlipperAdapter(Context context) {
        mContext = context;
        mData = new ArrayList();
        mExposureFlags = new ArrayMap();
    }

    public void setData(List data) {
        if (data != null) {
            // The list object is kept, not copied, so clearData also empties the caller's list; a
            // null list is ignored and the previous data stays.
            mData = data;
        }
    }

    public void clearData() {
        mData.clear();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, int position) {
        PortfolioDataInfo data = (PortfolioDataInfo) mData.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        // Empty or null names show "--"; the price is shown as given.
        holder.indexName.setText(TextUtils.isEmpty(data.stockName) ? "--" : data.stockName);
        holder.indexPrice.setText(data.stockPrice);
        String changeAmount = PortfolioFormat.QChangeAmountFormat(data);
        holder.indexChangeAmount.setText(changeAmount);
        String changesPercent = PortfolioFormat.QChangeRatioFormat(data);
        holder.indexChangePercent.setText(changesPercent);
        // One colour from the change state is applied to price, amount and percent, but not to the
        // name.
        int color = QuotationColorUtil.getIndexFlipperPriceColor(mContext, data.priceChangeRatioState);
        holder.indexPrice.setTextColor(color);
        holder.indexChangeAmount.setTextColor(color);
        holder.indexChangePercent.setTextColor(color);
    }

    @Override
    public BaseViewHolder getViewHolder(int position) {
        // Inflating against a throwaway FrameLayout with attach false gives the view FrameLayout
        // layout params. These suit the ViewFlipper, a FrameLayout subclass, that it is later
        // added to, without attaching it here.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.index_flipper_item, new FrameLayout(mContext), false);
        // The click target is read from the current data at this position when the view is
        // clicked, so a rebind with the same item count also updates this target.
        final int itemPosition = position;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a click after the list shrank without a rebuild, e.g. clearData
                // with no notify.
                if (itemPosition >= mData.size()) {
                    return;
                }
                PortfolioDataInfo info = (PortfolioDataInfo) mData.get(itemPosition);
                Map<String, String> behaviorParams = new HashMap<>();
                behaviorParams.put("ob_type", "index");
                // The object id joins symbol and market, e.g. symbol ABC and market XY give
                // "ABC.XY".
                behaviorParams.put("ob_id", info.stockSymbol + "." + info.stockMarket);
                SpmTracker.click(this, "SJS64.b1896.c8090.d14168", Constants.MONITOR_BIZ_CODE, behaviorParams);
                String scheme = SchemeUtils.getStockDetailScheme(info.stockID, info.stockType, info.stockMarket, info.stockSymbol, info.stockName);
                SchemeUtils.process(scheme, "IndexFlipperAdapter");
            }
        });
        return new ViewHolder(itemView);
    }

    @Override
    public void onFlip(int index) {
        super.onFlip(index);
        if (!isHidden && index < mData.size()) {
            PortfolioDataInfo info = (PortfolioDataInfo) mData.get(index);
            // A missing key or a false value means not yet exposed. Only true is ever stored, so
            // each symbol is reported once, even if it appears at several positions or in later
            // data.
            if (!mExposureFlags.containsKey(info.stockSymbol) || !(Boolean) mExposureFlags.get(info.stockSymbol)) {
                Map<String, String> behaviorParams = new HashMap<>();
                behaviorParams.put("ob_type", "index");
                behaviorParams.put("ob_id", info.stockSymbol + "." + info.stockMarket);
                SpmTracker.expose(this, "SJS64.b1896.c8090.d14168", Constants.MONITOR_BIZ_CODE, behaviorParams);
                mExposureFlags.put(info.stockSymbol, true);
            }
        }
    }

    static class ViewHolder extends BaseViewHolder {
        StockTextView indexName;
        TextView indexPrice;
        TextView indexChangeAmount;
        TextView indexChangePercent;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain these four ids with these view types, or the casts
            // fail.
            indexName = (StockTextView) itemView.findViewById(R.id.index_name);
            indexPrice = (TextView) itemView.findViewById(R.id.index_price);
            indexChangeAmount = (TextView) itemView.findViewById(R.id.index_change_amount);
            indexChangePercent = (TextView) itemView.findViewById(R.id.index_change_percent);
        }
    }
}
