/*
 * List adapter for the search result rows and the history rows, backed by a list of
 * StockSearchItem that the caller owns and mutates. getView binds the name, symbol and market
 * label, records the row position as a tag on the name view, and attaches click listeners. Those
 * listeners lead to openStockDetail or addToPortfolio. Opening a detail screen goes through
 * AliAspectCenter with the closure class and a static join point, then records the item in search
 * history on the "IO" executor.
 */
package com.belrovia.wealth.stock.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mstockprod.biz.service.gw.model.stockcode.StockCodeInfo;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThreadHelper;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.search.manager.StockSearchHistoryManager;
import com.belrovia.wealth.stock.search.manager.AddHistoryRunnable;
import com.belrovia.wealth.stock.search.model.StockSearchItem;
import com.belrovia.wealth.stock.stockdetail.StockDetailActivity;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StockSearchListAdapter extends BaseAdapter {
    private final int layoutId;
    final Context context;
    /**
     * The caller's list, not a copy; its size is read on every getCount, so changes show up after
     * notifyDataSetChanged.
     */
    private final ArrayList items;
    private final ListView listView;
    /**
     * Row most recently passed to addToPortfolio; updateAddedState later checks it against the
     * portfolio.
     */
    StockSearchItem currentItem;
    public StockSearchListAdapter(Context context, ArrayList items, ListView listView) {
        this.context = context;
        this.items = items;
        this.listView = listView;
        layoutId = R.layout.stock_search_item;
    }

    /**
     * Reads back the position that getView stored on the name view. It falls back to 0 when the
     * holder or the tag is missing, which maps such a view to the first row.
     */
    static int getPositionTag(View view) {
        StockSearchListAdapter$ViewHolder holder = (StockSearchListAdapter$ViewHolder) view.getTag();
        if (holder != null) {
            Object positionTag = holder.nameView.getTag();
            if (positionTag != null) {
                return (Integer) positionTag;
            }
        }
        return 0;
    }

    /**
     * Returns null for a null list or any position outside 0 to size minus 1, so callers must
     * null-check.
     */
    final StockSearchItem getItemAt(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return (StockSearchItem) items.get(position);
    }

    /**
     * Does nothing unless the row and its stockCodeInfo exist. Otherwise it builds the detail
     * intent, starts it, queues a history write and logs a click, in that order.
     */
    static void openStockDetail(StockSearchListAdapter adapter, int position) {
        StockSearchItem item = adapter.getItemAt(position);
        if (item != null && item.stockCodeInfo != null) {
            StockCodeInfo stockCodeInfo = item.stockCodeInfo;
            Intent intent = new Intent(adapter.context, StockDetailActivity.class);
            StockDetailsDataBase dataBase = new StockDetailsDataBase();
            intent.putExtra("name", stockCodeInfo.name);
            dataBase.stockName = stockCodeInfo.name;
            dataBase.stockId = stockCodeInfo.stockId;
            // Joins symbol and market with a dot; for example, symbol "00700" with market "HK"
            // gives "00700.HK".
            dataBase.stockCode = stockCodeInfo.symbol + "." + stockCodeInfo.market;
            dataBase.stockMarket = stockCodeInfo.market;
            dataBase.stockType = stockCodeInfo.type;
            intent.putExtra("stock_detail_data", dataBase);
            Context adapterContext = adapter.context;
            // startActivity is routed through the aspect center
            JoinPoint joinPoint = Factory.makeJP(startActivityStaticPart, adapter, adapterContext, intent);
            AliAspectCenter center = AliAspectCenter.aspectOf();
            // Slots 1 and 2 must hold the context and intent, because
            // StockSearchListAdapter$AjcClosure1.run reads them from exactly those indexes.
            Object[] state = new Object[4];
            state[0] = adapter;
            state[1] = adapterContext;
            state[2] = intent;
            state[3] = joinPoint;
            center.doAspect(new StockSearchListAdapter$AjcClosure1(state).linkClosureAndJoinPoint(4112));
            StockSearchHistoryManager manager = StockSearchHistoryManager.getInstance();
            // The history write runs on the "IO" executor and does not delay the screen change.
            ThreadHelper.acquireExecutor("IO").execute(new AddHistoryRunnable(manager, item));
            new Behavor.Builder("UC-STOCK-24").setSeedID("seeStock").setParam1(stockCodeInfo.stockId).click();
        }
    }

    /**
     * Sends a one-element list with the row's stockId to the portfolio store under "add". The
     * added flag is not set here; updateAddedState does that once the portfolio confirms the id. A
     * missing row or stockCodeInfo throws inside the try, and the exception is logged.
     */
    static void addToPortfolio(StockSearchListAdapter adapter, int position) {
        try {
            adapter.currentItem = adapter.getItemAt(position);
            StockSearchItem item = adapter.currentItem;
            ArrayList stockIds = new ArrayList<>();
            stockIds.add(item.stockCodeInfo.stockId);
            PortfolioDataCenter.getInstence().saveEidtPortfolioList(stockIds, "add");
            new Behavor.Builder("UC-STOCK-19").setSeedID("addStock").setParam1(adapter.currentItem.stockCodeInfo.stockId).click();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("stock", e);
        }
    }

    /**
     * Marks currentItem as added and refreshes only when the portfolio now contains its stockId;
     * if it is still missing, nothing changes.
     */
    public final void updateAddedState() {
        if (currentItem != null && PortfolioDataCenter.getInstence().isPortfolio(currentItem.stockCodeInfo.stockId)) {
            currentItem.added = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }


    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Row ids are positions, so ids are not stable when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockSearchListAdapter$ViewHolder holder;
        // Inflates a row and caches its views in a holder only for a new view; recycled views
        // reuse the holder stored in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, listView, false);
            holder = new StockSearchListAdapter$ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.stock_name);
            holder.codeView = (TextView) convertView.findViewById(R.id.stock_show_code);
            holder.addView = (ImageView) convertView.findViewById(R.id.stock_add);
            holder.marketView = (TextView) convertView.findViewById(R.id.stock_market_logo);
            convertView.setTag(holder);
        } else {
            holder = (StockSearchListAdapter$ViewHolder) convertView.getTag();
        }

        StockSearchItem item = getItemAt(position);
        if (item != null) {
            StockCodeInfo stockCodeInfo = item.stockCodeInfo;
            if (stockCodeInfo != null) {
                holder.nameView.setText(stockCodeInfo.name);
                holder.codeView.setText(stockCodeInfo.symbol);
                // "HK" gets the HK label, markets that StockUtil.isUsMarket accepts get the US
                // label, and every other market hides the label, so recycled rows drop an old
                // label.
                if (StringUtils.equals("HK", stockCodeInfo.market)) {
                    holder.marketView.setText("HK");
                    holder.marketView.setBackgroundResource(R.drawable.market_hk_bg);
                    holder.marketView.setVisibility(View.VISIBLE);
                } else if (StockUtil.isUsMarket(stockCodeInfo.market)) {
                    holder.marketView.setText("US");
                    holder.marketView.setBackgroundResource(R.drawable.market_us_bg);
                    holder.marketView.setVisibility(View.VISIBLE);
                } else {
                    holder.marketView.setVisibility(View.GONE);
                }
            }
            // Position tag read by getPositionTag; it must be reset on each bind, because recycled
            // views carry an older position.
            holder.nameView.setTag(position);
            convertView.setOnClickListener(new SearchItemClickListener(this));
            // Rows not yet added show the add icon with a listener. Added rows show the added icon
            // with the listener cleared, so a recycled view cannot add the stock again.
            if (!item.added) {
                holder.addView.setImageResource(R.drawable.add);
                holder.addView.setOnClickListener(new StockItemClickListener(this, stockCodeInfo));
            } else {
                holder.addView.setImageResource(R.drawable.added);
                holder.addView.setOnClickListener(null);
            }
        }
        return convertView;
    }

    static {
        // Builds the static join point describing the startActivity(Context, Intent) call that
        // openStockDetail hands to the aspect center.
        Factory factory = new Factory("StockSearchListAdapter.java", StockSearchListAdapter.class);
        startActivityStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 171);
    }

    /**
     * The actual start, run by StockSearchListAdapter$AjcClosure1.
     */
    static final void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
    static final JoinPoint.StaticPart startActivityStaticPart;
}
