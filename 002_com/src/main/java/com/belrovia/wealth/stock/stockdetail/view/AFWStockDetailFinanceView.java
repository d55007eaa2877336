/*
 * Shows one stock's financial statement summary as a single list cell, with a loading or empty
 * state until data arrives. onCreate loads any result cached on disk for this stock code and
 * resolves theme colors. createRequest supplies the network request, and onSuccess stores the
 * reply in financeResult, writes it back to the cache and posts red-point events. onDisplay reads
 * financeResult to fill an optional big-news title and up to four statement blocks. The red-point
 * and read-time logic is shared by onAction and onSuccess through cancelRequest, whose pending
 * request is released in onDestroy.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.finscbff.finance.financialStatement.FinancialStatementBlockPB;
import com.alipay.finscbff.finance.financialStatement.FinancialStatementResultPB;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.StockDetailBaseChildCell;
import com.belrovia.wealth.stock.stockdetail.model.SDStockFinanceModel;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailNewFinanceRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailUpdateReadTimeRequest;
import com.belrovia.wealth.stock.stockdetail.util.StockGraphicsUtils;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.Map;

/**
 * Also listens for clicks on the loading indicator so that a failed or empty load can be retried
 * by tapping it.
 */
public class AFWStockDetailFinanceView extends StockDetailBaseChildCell implements
        AFModuleLoadingView.OnLoadingIndicatorClickListener {

    /**
     * Both margins are set in onCreate from 15 via dpToPx, and are used as insets by the label,
     * value and divider factories.
     */
    private int horizontalMargin;
    private int verticalMargin;

    /**
     * Gives the stock code, market and type used for the cache key, the request, the read-time
     * report and exposure parameters.
     */
    StockDetailsDataBase dataBase;
    /**
     * Set in onCreate as availableHeight minus a 40-unit header converted with dpToPx, and applied
     * as the minimum height of each newly inflated cell.
     */
    private int minHeight;
    private int availableHeight;

    /**
     * Only a prefix until onCreate appends the stock code, so each stock gets its own cache entry.
     */
    private String cacheKey = "AFWStockDetailFinanceView";
    /**
     * Holds the cached or latest reply, or null if neither exists; isDataEmpty and every bind step
     * read it.
     */
    FinancialStatementResultPB financeResult;

    /**
     * Read once in onCreate and used only for label text color; the loading view instead checks
     * the theme on every display.
     */
    private boolean nightTheme;

    /**
     * Set when onDisplay makes the big-news title visible, and read by doExposure to decide
     * whether to log that exposure.
     */
    private boolean bigNewsShown;

    /**
     * These three colors are resolved once in onCreate through the night-aware resource lookup.
     */
    private int backgroundColor;
    private int textColor;
    private int lineColor;
    /**
     * Kept so that onDestroy can clear a read-time report that may still be in flight.
     */
    private StockDetailUpdateReadTimeRequest readTimeRequest;

    /**
     * Only stores its arguments; anything needing a Context waits for onCreate.
     */
    public AFWStockDetailFinanceView(StockDetailsDataBase dataBase,int availableHeight) {
        super();
        this.dataBase = dataBase;
        this.availableHeight = availableHeight;
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map map) {
        // Runs the base setup first because mContext, used just below, is read from the base
        // class.
        super.onCreate(context, cellBasicInfo, map);
        horizontalMargin = StockGraphicsUtils.dpToPx(context, 15f);
        verticalMargin = StockGraphicsUtils.dpToPx(context, 15f);
        cacheKey = cacheKey + dataBase.stockCode;
        // Example: if availableHeight is 800 and dpToPx turns 40 into 120, minHeight is 800 - 120
        // = 680.
        int headerHeight = StockGraphicsUtils.dpToPx(mContext, 40f);
        minHeight = availableHeight - headerHeight;
        // Loads the last stored result for this stock so a cached report can be drawn before the
        // network request returns.
        financeResult = (FinancialStatementResultPB) StockDiskCacheManager.INSTANCE.get(cacheKey, FinancialStatementResultPB.class);
        nightTheme = ThemeManager.getInstance().isNightTheme();
        backgroundColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_background_color));
        textColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_title_text_color));
        lineColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_line_color));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears and drops the pending read-time request so it is not kept past the cell's life.
        if (readTimeRequest != null) {
            readTimeRequest.clear();
            readTimeRequest = null;
        }
    }

    @Override
    public int getChildCellItemCount() {
        // The whole finance section is drawn as one child item.
        return 1;
    }

    @Override
    public View onDisplay(View convertView, int childCellIndex) {
        FinanceViewHolder viewHolder;
        // A recycled view is reused only if its id matches the finance container; any other view
        // is replaced by a newly inflated layout, with the holder kept in its tag.
        if (convertView == null || convertView.getId() != R.id.finance_view_container) {
            viewHolder = new FinanceViewHolder();
            convertView = this.mLayoutInflater.inflate(R.layout.stockdetail_finance_view, null);
            convertView.setMinimumHeight(minHeight);
            viewHolder.headerLayout = (APRelativeLayout) convertView.findViewById(R.id.finance_view_container);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.finance_minute_report);
            viewHolder.rowLayoutA = (APLinearLayout) convertView.findViewById(R.id.finance_keyindex);
            viewHolder.rowLayoutB = (APLinearLayout) convertView.findViewById(R.id.finance_profit);
            viewHolder.rowLayoutD = (APLinearLayout) convertView.findViewById(R.id.finance_assetLiability);
            viewHolder.rowLayoutC = (APLinearLayout) convertView.findViewById(R.id.finance_cashflow);
            viewHolder.labelA = (APTextView) convertView.findViewById(R.id.finance_keyindex_text);
            viewHolder.valueA = (APTextView) convertView.findViewById(R.id.finance_profit_text);
            viewHolder.valueB = (APTextView) convertView.findViewById(R.id.finance_assetLiability_text);
            viewHolder.labelB = (APTextView) convertView.findViewById(R.id.finance_cashflow_text);
            viewHolder.labelC = (APTextView) convertView.findViewById(R.id.finance_keyindex_title_text);
            viewHolder.valueC = (APTextView) convertView.findViewById(R.id.finance_profit_title_text);
            viewHolder.labelD = (APTextView) convertView.findViewById(R.id.finance_cashflow_title_text);
            viewHolder.valueD = (APTextView) convertView.findViewById(R.id.finance_title_text);
            // Colors are applied only when the view is inflated, since they were resolved once in
            // onCreate and do not change for this cell.
            viewHolder.headerLayout.setBackgroundColor(backgroundColor);
            viewHolder.labelA.setTextColor(textColor);
            viewHolder.valueA.setTextColor(textColor);
            viewHolder.valueB.setTextColor(textColor);
            viewHolder.labelB.setTextColor(textColor);
            viewHolder.labelC.setTextColor(textColor);
            viewHolder.valueC.setTextColor(textColor);
            viewHolder.labelD.setTextColor(textColor);
            viewHolder.valueD.setTextColor(textColor);
            viewHolder.loadingView = (AFModuleLoadingView) convertView.findViewById(R.id.finance_loading);
            viewHolder.loadingView.setOnLoadingIndicatorClickListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FinanceViewHolder) convertView.getTag();
        }
        // The loading view is re-themed on every display, so a recycled view follows the current
        // day or night setting.
        if (ThemeManager.getInstance().isNightTheme()) {
            viewHolder.loadingView.toggleToNight();
        } else {
            viewHolder.loadingView.toggleToDay();
        }
        viewHolder.loadingView.setBackgroundColor(backgroundColor);
        // The state passed to showState depends on how the request ended: success with nothing to
        // show gives state 3 with empty text, a finished request without success gives 1, and
        // anything else gives 0.
        if (isDataEmpty()) {
            viewHolder.loadingView.setVisibility(View.VISIBLE);
            if (isRequestSucceeded()) {
                viewHolder.loadingView.showState(3);
                viewHolder.loadingView.setEmptyText("暂无相关数据");
            } else if (isRequestFinished()) {
                viewHolder.loadingView.showState(1);
            } else {
                viewHolder.loadingView.showState(0);
            }
        } else {
            // Past this point financeResult is non-null, because isDataEmpty returns true for a
            // null result.
            viewHolder.loadingView.setVisibility(View.GONE);
            int titleViewVisibility = View.GONE;
            // The title row needs both the big-news flag and a non-empty description; otherwise it
            // is hidden.
            if (financeResult.isHasBigNews && !TextUtils.isEmpty(financeResult.bigNewsAlertDesc)) {
                titleViewVisibility = View.VISIBLE;
            }
            viewHolder.titleText.setVisibility(titleViewVisibility);
            if (titleViewVisibility == View.VISIBLE) {
                bigNewsShown = true;
                viewHolder.titleText.setText(financeResult.bigNewsAlertDesc);
                viewHolder.titleText.setOnClickListener(new FinanceClickListener(this));
            }

            // The key-index block fills rowLayoutA, with its subtitle in labelA and its title in
            // labelC; the other three blocks follow the same steps in their bind methods.
            final FinancialStatementBlockPB keyIndexBlock = SDStockFinanceModel.getKeyIndexBlock(financeResult.financialStatementBlocks);
            if (keyIndexBlock != null) {
                viewHolder.rowLayoutA.setVisibility(View.VISIBLE);
                viewHolder.labelA.setText(keyIndexBlock.subTitle);
                // Because rows are appended on every bind, old children are removed first so a
                // recycled view does not stack a second copy of the block.
                if (viewHolder.rowLayoutA.getChildCount() > 0) {
                    clearChildViews(viewHolder.rowLayoutA);
                }
                viewHolder.labelC.setText(keyIndexBlock.title);
                LinearLayout.LayoutParams blockParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout bankLayout = new LinearLayout(mContext);
                bankLayout.setOrientation(LinearLayout.VERTICAL);
                bankLayout.setLayoutParams(blockParams);
                // Each item becomes a horizontal pair of its title and value, and one divider is
                // added after the last item. For example, three items give three pairs and then a
                // divider, while an empty list adds an empty block with no divider.
                int itemLength = keyIndexBlock.financialStatementItems.size();
                for (int i = 0; i < itemLength; i++) {
                    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout itemLayout = new LinearLayout(mContext);
                    bankLayout.setOrientation(LinearLayout.VERTICAL);
                    bankLayout.setLayoutParams(itemParams);
                    TextView labelView = createLabelView(keyIndexBlock.financialStatementItems.get(i).title);
                    TextView valueView = createValueView(keyIndexBlock.financialStatementItems.get(i).value);
                    itemLayout.addView(labelView);
                    itemLayout.addView(valueView);
                    bankLayout.addView(itemLayout);
                    if (i == itemLength - 1) {
                        bankLayout.addView(createDividerView(mContext));
                    }
                }
                viewHolder.rowLayoutA.addView(bankLayout);
            } else {
                viewHolder.rowLayoutA.setVisibility(View.GONE);
            }
            // The three remaining blocks are bound in this fixed order, each showing or hiding its
            // own row depending on whether its block was found.
            bindProfitBlock(viewHolder);
            bindCashFlowBlock(viewHolder);
            bindAssetBlock(viewHolder);
        }
        return convertView;
    }

    /**
     * Builds a divider line whose height comes from 0.5 via dpToPx, inset by horizontalMargin on
     * both sides and drawn in lineColor.
     */
    private View createDividerView(Context context) {
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, StockGraphicsUtils.dpToPx(context, (float) 0.5));
        lineParams.gravity = Gravity.BOTTOM;
        lineParams.leftMargin = horizontalMargin;
        lineParams.rightMargin = horizontalMargin;
        View lineView = new View(context);
        lineView.setBackgroundColor(lineColor);
        lineView.setLayoutParams(lineParams);
        return lineView;
    }

    /**
     * Builds the left-aligned item title. It takes weight 1 so that it shares the row width with
     * the value view, and its color follows the night flag read in onCreate.
     */
    private TextView createLabelView(String text) {
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.gravity = Gravity.TOP;
        labelParams.weight = 1f;
        labelParams.leftMargin = horizontalMargin;
        labelParams.bottomMargin = verticalMargin;
        TextView labelView = new TextView(mContext);
        labelView.setText(text);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        labelView.setTextColor(mContext.getResources().getColor(
                nightTheme ? R.color.jn_stockdetail_finance_body_text_color_night :
                        R.color.jn_stockdetail_finance_body_text_color));
        labelView.setGravity(Gravity.LEFT);
        labelView.setLayoutParams(labelParams);
        return labelView;
    }

    /**
     * Builds the right-aligned item value. It mirrors the label's weight and bottom margin but
     * keeps the horizontal margin on the right, and uses textColor.
     */
    private TextView createValueView(String text) {
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        valueParams.gravity = Gravity.TOP;
        valueParams.weight = 1f;
        valueParams.bottomMargin = verticalMargin;
        valueParams.rightMargin = horizontalMargin;
        TextView valueView = new TextView(mContext);
        valueView.setText(text);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        valueView.setTextColor(textColor);
        valueView.setGravity(Gravity.RIGHT);
        valueView.setLayoutParams(valueParams);
        return valueView;
    }

    /**
     * Removes children at every loop index except 0. With two children, only index 1 is removed
     * and index 0 stays.
     */
    private static void clearChildViews(LinearLayout parentView) {
        int childCount = parentView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                if (i != 0) {
                    parentView.removeViewAt(i);
                }
            }
        }
    }

    private void bindProfitBlock(FinanceViewHolder viewHolder) {
        // Binds the profit block into rowLayoutB, with its subtitle in valueA and its title in
        // valueC.
        FinancialStatementBlockPB profitBlock = SDStockFinanceModel.getProfitBlock(financeResult.financialStatementBlocks);
        if (profitBlock != null) {
            viewHolder.rowLayoutB.setVisibility(View.VISIBLE);
            viewHolder.valueA.setText(profitBlock.subTitle);
            if (viewHolder.rowLayoutB.getChildCount() > 0) {
                clearChildViews(viewHolder.rowLayoutB);
            }
            viewHolder.valueC.setText(profitBlock.title);
            LinearLayout.LayoutParams blockParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout bankLayout = new LinearLayout(mContext);
            bankLayout.setOrientation(LinearLayout.VERTICAL);
            bankLayout.setLayoutParams(blockParams);
            int itemLength = profitBlock.financialStatementItems.size();
            for (int i = 0; i < itemLength; i++) {
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout itemLayout = new LinearLayout(mContext);
                bankLayout.setOrientation(LinearLayout.VERTICAL);
                bankLayout.setLayoutParams(itemParams);
                TextView labelView = createLabelView(profitBlock.financialStatementItems.get(i).title);
                TextView valueView = createValueView(profitBlock.financialStatementItems.get(i).value);
                itemLayout.addView(labelView);
                itemLayout.addView(valueView);
                bankLayout.addView(itemLayout);
                if (i == itemLength - 1) {
                    bankLayout.addView(createDividerView(mContext));
                }
            }
            viewHolder.rowLayoutB.addView(bankLayout);
        } else {
            viewHolder.rowLayoutB.setVisibility(View.GONE);
        }
    }

    private void bindCashFlowBlock(FinanceViewHolder viewHolder) {
        // Binds the cash-flow block into rowLayoutC, with its subtitle in labelB and its title in
        // labelD.
        FinancialStatementBlockPB cashFlowBlock = SDStockFinanceModel.getCashFlowBlock(financeResult.financialStatementBlocks);
        if (cashFlowBlock != null) {
            viewHolder.rowLayoutC.setVisibility(View.VISIBLE);
            viewHolder.labelB.setText(cashFlowBlock.subTitle);
            if (viewHolder.rowLayoutC.getChildCount() > 0) {
                clearChildViews(viewHolder.rowLayoutC);
            }
            viewHolder.labelD.setText(cashFlowBlock.title);
            LinearLayout.LayoutParams blockParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout bankLayout = new LinearLayout(mContext);
            bankLayout.setOrientation(LinearLayout.VERTICAL);
            bankLayout.setLayoutParams(blockParams);
            int itemLength = cashFlowBlock.financialStatementItems.size();
            for (int i = 0; i < itemLength; i++) {
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout itemLayout = new LinearLayout(mContext);
                bankLayout.setOrientation(LinearLayout.VERTICAL);
                bankLayout.setLayoutParams(itemParams);
                TextView labelView = createLabelView(cashFlowBlock.financialStatementItems.get(i).title);
                TextView valueView = createValueView(cashFlowBlock.financialStatementItems.get(i).value);
                itemLayout.addView(labelView);
                itemLayout.addView(valueView);
                bankLayout.addView(itemLayout);
                if (i == itemLength - 1) {
                    bankLayout.addView(createDividerView(mContext));
                }
            }
            viewHolder.rowLayoutC.addView(bankLayout);
        } else {
            viewHolder.rowLayoutC.setVisibility(View.GONE);
        }
    }

    private void bindAssetBlock(FinanceViewHolder viewHolder) {
        // Binds the asset block into rowLayoutD, with its subtitle in valueB and its title in
        // valueD.
        FinancialStatementBlockPB assertBlock = SDStockFinanceModel.getAssertBlock(financeResult.financialStatementBlocks);
        if (assertBlock != null) {
            viewHolder.rowLayoutD.setVisibility(View.VISIBLE);
            viewHolder.valueB.setText(assertBlock.subTitle);
            if (viewHolder.rowLayoutD.getChildCount() > 0) {
                clearChildViews(viewHolder.rowLayoutD);
            }
            viewHolder.valueD.setText(assertBlock.title);
            LinearLayout.LayoutParams blockParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout bankLayout = new LinearLayout(mContext);
            bankLayout.setOrientation(LinearLayout.VERTICAL);
            bankLayout.setLayoutParams(blockParams);
            int itemLength = assertBlock.financialStatementItems.size();
            for (int i = 0; i < itemLength; i++) {
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout itemLayout = new LinearLayout(mContext);
                bankLayout.setOrientation(LinearLayout.VERTICAL);
                bankLayout.setLayoutParams(itemParams);
                TextView labelView = createLabelView(assertBlock.financialStatementItems.get(i).title);
                TextView valueView = createValueView(assertBlock.financialStatementItems.get(i).value);
                itemLayout.addView(labelView);
                itemLayout.addView(valueView);
                bankLayout.addView(itemLayout);
                if (i == itemLength - 1) {
                    bankLayout.addView(createDividerView(mContext));
                }
            }
            viewHolder.rowLayoutD.addView(bankLayout);
        } else {
            viewHolder.rowLayoutD.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAction(String eventId, TransformerCellEvent event) {
        // Reacts only to events addressed to this cell's id; all other cells' events are ignored.
        if (mCellId.equals(event.destCellID)) {
            switch (event.getEventWhat()) {
                case ACTION_HIDE_REDPOINT:
                    cancelRequest();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs when there is no result yet or the result asks for a red point. It first asks the
     * parent cell to hide the red point, then, if a report timestamp exists, reports the read time
     * under the "finance" tag for this stock.
     */
    private void cancelRequest() {
        if (financeResult == null || financeResult.showRedPoint) {
            TransformerCellEvent cellEvent = new TransformerCellEvent(mParentCellId, 0,
                    mCellId, TransformerCellEvent.Action.ACTION_HIDE_REDPOINT, "");
            mTransformerCellEventDispatcher.postEvent(cellEvent);
            if (financeResult != null && financeResult.reportDateTimestamp != null) {
                readTimeRequest = new StockDetailUpdateReadTimeRequest(dataBase.stockCode, "finance",
                        financeResult.reportDateTimestamp);
                // The request is kept in readTimeRequest so that onDestroy can clear it.
                readTimeRequest.setResultCallBack(new FinanceReadTimeCallBack(this));
                readTimeRequest.send();
            }
        }
    }

    /**
     * Asks for a redraw only when nothing is shown, so that the loading view can switch to its
     * failed state; a cell already showing cached data is left unchanged.
     */
    private void refreshIfEmpty() {
        if (isDataEmpty()) {
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    @Override
    public void onResume() {
        // Once a request has succeeded, resuming skips the base resume handling and keeps the data
        // already loaded.
        if (!isRequestSucceeded()) {
            super.onResume();
        }
    }

    @Override
    public void onIndicatorClick() {
        // Tapping the loading indicator retries the request through the base refresh.
        onRefresh();
    }

    @Override
    public final void onFail(Object payload) {
        // Runs the base failure handling before checking whether the empty state needs a redraw.
        super.onFail((FinancialStatementResultPB) payload);
        refreshIfEmpty();
    }

    @Override
    public final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        refreshIfEmpty();
    }

    private boolean isDataEmpty() {
        // Because && binds tighter than ||, this is empty when the result is null, or when it has
        // no blocks and no big news. A result with no blocks but with big news still counts as
        // data and shows just the title.
        return financeResult == null || (financeResult.financialStatementBlocks == null ||
                financeResult.financialStatementBlocks.size() == 0) && !financeResult.isHasBigNews;
    }

    @Override
    public void isSelect(boolean isSelected) {
        super.isSelect(isSelected);
        Logger.logDebug("AFWStockDetailFinanceView", "[stock_detail_finance]",
                "isSelectCallback, select: " + isSelected + ", requestState: " +
                        requestState);
        // On selection, refreshes whenever requestState is not 0.
        if (isSelected && requestState != 0) {
            onRefresh();
        }
    }

    @Override
    public void doExposure(int index) {
        super.doExposure(index);
        LoggerFactory.getTraceLogger().debug("WJM_EX", mClientResourceId + ": " + index);
        // Logs the big-news exposure, with parameters built from the stock data, only after
        // onDisplay has shown the title.
        if (bigNewsShown) {
            Map expoSpmParams = SpmTrackerUtils.getSpmParams(dataBase, mTemplateTag);
            SpmTracker.expose(this, "SJS64.P2467.c3781.d19911", Constants.MONITOR_BIZ_CODE, expoSpmParams);
        }
    }

    @Override
    public final CellRequest createRequest() {
        // The request is keyed by the stock's code, market and type from dataBase.
        return new StockDetailNewFinanceRequest(dataBase.stockCode, dataBase.stockMarket, dataBase.stockType);
    }

    @Override
    public final void onSuccess(Object payload) {
        // The base success handling runs first, with the payload cast to the statement result. A
        // null payload leaves the current data and cache as they are.
        FinancialStatementResultPB companyEventResultPB = (FinancialStatementResultPB) payload;
        super.onSuccess(companyEventResultPB);
        if (companyEventResultPB != null) {
            this.financeResult = companyEventResultPB;
            // Caches the new result under the per-stock key so that the next onCreate can draw it
            // at once.
            StockDiskCacheManager.INSTANCE.put(cacheKey, this.financeResult);
            StockDetailRpcLazyLoader.getInstance();
            // The redraw is passed to the lazy loader together with the parent type and the
            // selection state, which decide whether it runs.
            StockDetailRpcLazyLoader.runIfNeeded(new FinanceNotifyRunnable(this),
                    mParentType, isSelected);
            // When the reply asks for a red point, an unselected tab shows it to the parent cell,
            // while an already selected tab goes straight through cancelRequest to hide it and
            // report the read time.
            if (financeResult.showRedPoint) {
                if (!isSelected) {//tab选中时再上传阅读状态
                    TransformerCellEvent cellEvent = new TransformerCellEvent(mParentCellId, 0,
                            mCellId, TransformerCellEvent.Action.ACTION_SHOW_REDPOINT, "");
                    mTransformerCellEventDispatcher.postEvent(cellEvent);
                } else {//tab 选中状态再次刷新直接上传详情
                    cancelRequest();
                }
            }
        }
    }
}
