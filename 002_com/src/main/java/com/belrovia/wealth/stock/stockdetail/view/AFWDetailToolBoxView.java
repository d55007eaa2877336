/*
 * A list cell on the stock detail page that shows up to three tool entries with icons, plus a
 * title that may link to "more". onCreate loads the last tool list from the disk cache, so it can
 * show before the network answers. onResume calls onRefresh, which sends a request with this cell
 * as its callback. Success replaces the model, re-caches it and requests a redraw; an exception or
 * a failed response keeps the cached model and hides the cell only if no tools are known.
 * onDisplay reuses or inflates a row, then shows either a loading, error or empty state, or the
 * tool items.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.secuprod.biz.service.gw.stock.model.StockToolItemPB;
import com.alipay.secuprod.biz.service.gw.stock.result.StockDetailToolsResultPB;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.stockdetail.model.SDStockToolBoxModel;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailToolBoxRequest;
import com.belrovia.wealth.stock.stockdetail.util.StockDetailImageUtils;
import com.belrovia.wealth.stock.stockdetail.util.StockGraphicsUtils;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.transformer.model.job.ExposureJob;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.Map;

public class AFWDetailToolBoxView extends BaseChildCell implements ResponseCallBack {
    /**
     * Becomes true once any response arrives; with isToolsEmpty, it decides whether the cell
     * reports zero rows.
     */
    private boolean dataLoaded;
    StockDetailsDataBase detailsDataBase;
    SDStockToolBoxModel toolBoxModel;
    // -1: not loaded, 0: success, 1: exception, 2: failed response
    private int loadState = -1;

    public AFWDetailToolBoxView(StockDetailsDataBase stockDetailsDataBase) {
        this.detailsDataBase = stockDetailsDataBase;
    }

    // Opens the url in the H5 container app.
    static void openUrl(String url) {
        // Logging does not stop the launch; an empty url is still passed on.
        if (TextUtils.isEmpty(url)) {
            LoggerFactory.getTraceLogger().error("AFWDetailToolBoxView", "jump to a empty url: " + String.valueOf(url));
        }
        Bundle params = new Bundle();
        params.putBoolean("sb", false);
        params.putBoolean("st", true);
        params.putBoolean("readTitle", false);
        params.putString("u", url);
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        // The source app id depends on what StockCompat.isAlipay() reports; the target app id is
        // fixed.
        String sourceAppId = StockCompat.isAlipay() ? "20000134" : "90000003";
        microApplicationContext.startApp(sourceAppId, "20000067", params);
    }

    @Override
    public void onCreate(Context ctx, CellBasicInfo basicInfo, Map extra) {
        super.onCreate(ctx, basicInfo, extra);
        this.dataLoaded = false;
        // The cached model may be null on first use. Every reader checks isToolsEmpty first, and
        // it treats null as empty.
        this.toolBoxModel = (SDStockToolBoxModel) StockDiskCacheManager.INSTANCE.get("detail_tool_cache_key", SDStockToolBoxModel.class);
    }

    @Override
    public void onDestroy() {
    }

    /**
     * A null model, a null list and an empty list all count as no tools.
     */
    private boolean isToolsEmpty() {
        return this.toolBoxModel == null || this.toolBoxModel.toolsList == null || this.toolBoxModel.toolsList.size() == 0;
    }

    private void hideIfEmpty() {
        // Acts only when nothing is known, so a cached list still shows after a failed refresh.
        // Otherwise it reports failure for this cell id and asks for a redraw.
        if (isToolsEmpty()) {
            setGroupVisibility(false);
            this.mTransformerRefreshManager.dataReceivedFail(this.mCellId);
            this.mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    @Override // com.belrovia.wealth.stock.stockplate.request.ResponseCallBack
    public void onException(Exception e, RpcTask rpcTask) {
        this.dataLoaded = true;
        this.loadState = 1;
        hideIfEmpty();
        LoggerFactory.getTraceLogger().error("AFWDetailToolBoxView", e.toString());
    }

    @Override // com.belrovia.wealth.stock.stockplate.request.ResponseCallBack
    public void onSuccess(Object result) {
        StockDetailToolsResultPB response = (StockDetailToolsResultPB) result;
        this.dataLoaded = true;
        this.loadState = 0;
        // The model is replaced even when the new list is empty; getChildCellItemCount then
        // returns 0 and the cell drops out.
        this.toolBoxModel = new SDStockToolBoxModel(response);
        StockDiskCacheManager.INSTANCE.put("detail_tool_cache_key", this.toolBoxModel);
        this.mTransformerRefreshManager.doNotifyDataSetChange();
    }

    @Override // com.belrovia.wealth.stock.stockplate.request.ResponseCallBack
    public void onFail(Object result) {
        StockDetailToolsResultPB response = (StockDetailToolsResultPB) result;
        this.dataLoaded = true;
        this.loadState = 2;
        hideIfEmpty();
        LoggerFactory.getTraceLogger().error("AFWDetailToolBoxView", response.toString());
    }

    @Override
    public int getChildCellItemCount() {
        // Before any response, one row is reserved so the loading state can show. After a
        // response, the cell disappears only if no tools are known: a cached list with an
        // exception gives 1, and no cache with an exception gives 0.
        return this.dataLoaded && isToolsEmpty() ? 0 : 1;
    }

    @Override
    public View onDisplay(View convertView, int position) {
        View rootView;
        ToolBoxViewHolder holder;
        // convertView is reused only when its id is this cell's root id, since the list may hand
        // over rows from other cells. The holder lives in the view's tag.
        if (convertView != null && convertView.getId() == R.id.toolbox_container) {
            rootView = convertView;
            holder = (ToolBoxViewHolder) convertView.getTag();
        } else {
            View rootView2 = this.mLayoutInflater.inflate(R.layout.stockplate_cell_toolbox_view, null);
            ToolBoxViewHolder holder2 = new ToolBoxViewHolder(this, rootView2, (byte) 0);
            rootView2.setTag(holder2);
            rootView = rootView2;
            holder = holder2;
        }
        // Theme colors are applied on every display, not just on inflate, so a reused row follows
        // a theme switch.
        if (ThemeManager.getInstance().isNightTheme()) {
            holder.loadingView.toggleToNight();
        } else {
            holder.loadingView.toggleToDay();
        }
        holder.loadingView.setBackgroundColor(ThemeUtils.getThemedColor(this.mContext, R.color.jn_stockdetail_news_background_color));
        holder.titleContainer.setBackgroundResource(ThemeUtils.getNightResourceId(this.mContext, R.drawable.stock_detail_cell_news_bg));
        holder.titleText.setTextColor(ThemeUtils.getThemedColor(this.mContext, R.color.jn_stockdetail_news_title_text_color));
        if (isToolsEmpty()) {
            holder.loadingView.setVisibility(View.VISIBLE);
            // loadState picks the loading view's state. Success with no tools gives state 3 with
            // empty text, an exception or failed response (1 or 2) gives state 1, and not yet
            // loaded (-1) gives state 0.
            if (this.loadState == 0) {
                holder.loadingView.showState(3);
                holder.loadingView.setEmptyText("暂无相关数据");
            } else if (this.loadState > 0) {
                holder.loadingView.showState(1);
            } else {
                holder.loadingView.showState(0);
            }
        } else {
            holder.loadingView.setVisibility(View.GONE);
            int size = this.toolBoxModel.toolsList.size();
            // Caps the items at three, so a list of five shows items 0 to 2.
            int size2 = size > 3 ? 3 : size;
            // Removes items from an earlier bind, since a reused row keeps its children.
            holder.contentContainer.removeAllViews();
            holder.titleText.setText(this.toolBoxModel.title);
            holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            // The arrow and title tap are enabled only when a "more" url exists. INVISIBLE keeps
            // the title layout unchanged.
            if (TextUtils.isEmpty(this.toolBoxModel.moreActionUrl)) {
                holder.arrowView.setVisibility(View.INVISIBLE);
                holder.titleContainer.setClickable(false);
            } else {
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.titleContainer.setOnClickListener(new ToolBoxMoreClickListener(this));
            }
            for (int i = 0; i < size2; i++) {
                StockToolItemPB stockToolItemPB = (StockToolItemPB) this.toolBoxModel.toolsList.get(i);
                // Each item is built in code: a 35dp icon 15dp below the top, then a single-line
                // name ellipsized at the end, 5dp below the icon.
                LinearLayout contentItem = new LinearLayout(getContext());
                contentItem.setOrientation(LinearLayout.VERTICAL);
                contentItem.setGravity(Gravity.CENTER_HORIZONTAL);
                ImageView iconImageView = new ImageView(getContext());
                StockDetailImageUtils.loadImageOrPlaceholder(iconImageView, stockToolItemPB.iconUrl, ThemeUtils.getNightResourceId(this.mContext, R.drawable.sd_tool_icon));
                TextView nameTextView = new TextView(getContext());
                nameTextView.setText(stockToolItemPB.name);
                // In dp, the size ignores the user's font scale.
                nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                nameTextView.setTextColor(ThemeUtils.getThemedColor(getContext(), R.color.stock_plate_cell_text_color));
                nameTextView.setMaxLines(1);
                nameTextView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(StockGraphicsUtils.dpToPx(getContext(), 35.0f), StockGraphicsUtils.dpToPx(getContext(), 35.0f));
                iconParams.topMargin = StockGraphicsUtils.dpToPx(getContext(), 15.0f);
                LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-2, -2);
                nameParams.topMargin = StockGraphicsUtils.dpToPx(getContext(), 5.0f);
                contentItem.addView(iconImageView, iconParams);
                contentItem.addView(nameTextView, nameParams);
                // An exposure job is posted for every shown tool on every display, keyed by a
                // fixed prefix plus the tool name.
                this.mTransformerJobManager.postExposureJob(new ExposureJob(holder.contentContainer, "SJS64.P2467.c3781.d9479" + stockToolItemPB.name, AFWDetailToolBoxView.class.getSimpleName(), new ToolExposeRunnable(this, stockToolItemPB)));
                contentItem.setOnClickListener(new ToolItemClickListener(this, stockToolItemPB));
                // pressed, focused and selected share the pressed background
                StateListDrawable drawable = new StateListDrawable();
                Drawable pressedDrawable = ThemeUtils.getThemedDrawable(getContext(), R.color.jn_stockdetail_news_background_pressed_color);
                Drawable normalDrawable = ThemeUtils.getThemedDrawable(getContext(), R.color.jn_stockdetail_news_background_color);
                drawable.addState(new int[]{16842919}, pressedDrawable);
                drawable.addState(new int[]{16842908}, pressedDrawable);
                drawable.addState(new int[]{16842913}, pressedDrawable);
                // The empty state set must come last: a StateListDrawable uses the first matching
                // entry, and an empty set matches anything.
                drawable.addState(new int[0], normalDrawable);
                // setBackground exists from API 16 on; older versions use setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    contentItem.setBackground(drawable);
                } else {
                    contentItem.setBackgroundDrawable(drawable);
                }
                // Zero width with weight 1 splits the row equally, so three items each get a
                // third.
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
                holder.contentContainer.addView(contentItem, contentParams);
            }
        }
        return rootView;
    }

    @Override
    public void onRefresh() {
        // The night-mode flag goes with the request, and the answer comes back through onSuccess,
        // onFail or onException.
        StockDetailToolBoxRequest stockDetailsRequest = new StockDetailToolBoxRequest(this.mCellId, this.detailsDataBase.stockCode, ThemeManager.getInstance().isNightTheme());
        stockDetailsRequest.setResultCallBack(this);
        stockDetailsRequest.send();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches the tools, and the cached or previous model stays shown until the
        // answer arrives.
        onRefresh();
    }
}
