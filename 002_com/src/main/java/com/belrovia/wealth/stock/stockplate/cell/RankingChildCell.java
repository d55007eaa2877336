/*
 * Shows a stock ranking section as a list child cell made of title rows, ranking rows or one
 * placeholder row. onCreate seeds the rows from a disk cache keyed by template id and cell id,
 * while onResume and onRefresh send a RankingRequest whose success, fail or exception callbacks
 * come back to this cell. A non-null success replaces result, is written back to the cache and
 * triggers a data-set notification through mTransformerRefreshManager unless the list is
 * scrolling. onDisplay and doExposure both classify a position with getItemType, so a row is drawn
 * and tracked by the same type. hasResponse and the emptiness of result together decide whether
 * one placeholder row or none is counted.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.secuprod.biz.service.gw.mfinquotationprod.result.SecuQuotationRankingResult;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ColorUtils;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.autofit.AutofitTextView;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.model.BaseModel;
import com.belrovia.wealth.stock.stockplate.model.RankingChildCellResult;
import com.belrovia.wealth.stock.stockplate.model.RankingModel;
import com.belrovia.wealth.stock.stockplate.model.TitleModel;
import com.belrovia.wealth.stock.stockplate.request.RankingRequest;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.themeuiwidget.StockTextView;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.HashMap;
import java.util.Map;

public class RankingChildCell extends BaseChildCell implements ResponseCallBack {
    /**
     * Rows currently shown, built from the cached or the latest received response and replaced as
     * a whole on each non-null success; getItemType, onDisplay and doExposure all index into its
     * items.
     */
    RankingChildCellResult result;
    /**
     * The single outstanding request; cancelRequest clears it before each new send and on destroy,
     * so the field only ever holds the latest one.
     */
    private RankingRequest request;
    /**
     * Base prefix only: onCreate appends the template id and the cell id, so each cell in each
     * template has its own cache entry. Example: template id T and cell id C give
     * ranking_cache_key_T_C.
     */
    private String cacheKey = "ranking_cache_key";
    boolean exposeEnabled;
    /**
     * Set by each of the three callbacks and never reset; once true, an empty result counts zero
     * rows instead of the placeholder row.
     */
    private boolean hasResponse;
    boolean dataPending;

    /**
     * The constructor only logs; the cached data and the cache key are set up in onCreate.
     */
    public RankingChildCell() {
        Logger.logInfo("RankingChildCell", "[stock_quotation_rank]", ":::init");
    }

    /**
     * 0 为空白页面，1 标题,2 列表
     */
    private int getItemType(int postion) {

        // An empty result makes every position the placeholder type, which covers the single
        // placeholder row that getChildCellItemCount reports before any response.
        if (isResultEmpty()) {
            return 0;
        }
        // A position past the end falls back to the placeholder type instead of failing on the
        // list lookup.
        if (postion >= result.items.size()) {
            return 0;
        }
        BaseModel model = (BaseModel) result.items.get(postion);
        if (model == null) {
            return 0;
        }
        // viewType 0 maps to the title type 1 and any other viewType, for example 3, maps to the
        // ranking type 2; onDisplay then casts the item to TitleModel or RankingModel to match.
        return model.viewType == 0 ? 1 : 2;
    }

    /**
     * True when there is no result object, no item list or an empty list; rendering, counting,
     * exposure and the failure path all start from this check.
     */
    final boolean isResultEmpty() {
        return result == null || result.items == null || result.items.size() == 0;
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map params) {
        super.onCreate(context, cellBasicInfo, params);
        mTag = "RankingChildCell";
        // cacheKey is built from its own current value, so onCreate is expected to run once per
        // instance; a second call would append the ids a second time.
        this.cacheKey = cacheKey + "_" + TransformerEngine.INSTANCE.getTemplateInfo(mTemplateTag).getTemplateId() + "_" +
                mCellId;
        // Whatever the cache returns is wrapped straight away, so cached rows can be drawn before
        // any reply from the network.
        SecuQuotationRankingResult cacheResult = (SecuQuotationRankingResult) StockDiskCacheManager.INSTANCE.get(cacheKey,
                SecuQuotationRankingResult.class);
        result = new RankingChildCellResult(cacheResult);

    }

    @Override
    public void onDestroy() {
        // Releases the pending request and clears the field through cancelRequest.
        cancelRequest();
    }

    @Override
    public View onDisplay(View convertView, int position) {
        // Each branch reuses convertView only when its root id matches that branch's layout;
        // otherwise it inflates a fresh layout and stores a new holder in the view's tag.
        switch (getItemType(position)) {
            case 1:
                TitleHolder titleHolder = null;
                // The id check keeps a tag from a different row layout from being cast to
                // TitleHolder.
                if (convertView != null && convertView.getId() == R.id.title_root_container) {
                    titleHolder = (TitleHolder) convertView.getTag();
                } else {
                    titleHolder = new TitleHolder();
                    convertView = mLayoutInflater.inflate(R.layout.stockplate_cell_title_view, null);
                    titleHolder.rootLayout = (StockRelativeLayout) convertView.findViewById(R.id.title_container);
                    titleHolder.titleView = (StockTextView) convertView.findViewById(R.id.title_content);
                    titleHolder.arrowView = (APImageView) convertView.findViewById(R.id.title_arrow);
                    titleHolder.splitView = (StockSplitView) convertView.findViewById(R.id.split_view);
                    convertView.setTag(titleHolder);
                }
                // Backgrounds and colors are applied again on every bind, reused view or not, so a
                // change of theme also reaches recycled rows.
                titleHolder.rootLayout.setBackgroundResource(ThemeUtils.getNightResourceId(mContext, R.drawable
                        .stock_plate_cell_index_item_background_drawable));
                titleHolder.titleView.setTextColor(ThemeUtils.getThemedColor(mContext, R.color
                        .stock_plate_cell_text_color));
                titleHolder.splitView.setBackgroundColor(ThemeUtils.getThemedColor(mContext, R.color
                        .stock_plate_cell_line_color));
                // The click listener gets this cell and the title model, and the title text is
                // filled from the same model.
                if (!isResultEmpty()) {
                    TitleModel model = (TitleModel) result.items.get(position);
                    titleHolder.titleView.setText(model.title);
                    titleHolder.rootLayout.setOnClickListener(new RankingTitleClickListener(this, model));
                }
                break;
            case 2:
                TitleViewHolder2 viewHodler2;
                // Same reuse rule as the title branch, matched on the ranking layout's root id.
                if (convertView != null && convertView.getId() == R.id.ranking_root_container) {
                    viewHodler2 = (TitleViewHolder2) convertView.getTag();
                } else {
                    viewHodler2 = new TitleViewHolder2();
                    convertView = mLayoutInflater.inflate(R.layout.stockplate_cell_ranking_view, null);
                    viewHodler2.rootLayout = (StockRelativeLayout) convertView.findViewById(R.id.ranking_container);
                    viewHodler2.nameView = (StockTextView) convertView.findViewById(R.id.stock_area);
                    viewHodler2.valueView = (AutofitTextView) convertView.findViewById(R.id.stock_title);
                    viewHodler2.changeView = (StockTextView) convertView.findViewById(R.id.stock_code);
                    viewHodler2.priceView = (AutofitTextView) convertView.findViewById(R.id.stock_price);
                    viewHodler2.extraView = (AutofitTextView) convertView.findViewById(R.id.stock_percent);
                    viewHodler2.arrowView = (APView) convertView.findViewById(R.id.horizontal_split_line_view);
                    convertView.setTag(viewHodler2);
                }
                viewHodler2.rootLayout.setBackgroundResource(ThemeUtils.getNightResourceId(mContext, R
                        .drawable.stock_plate_cell_background_drawable));
                viewHodler2.nameView.setTextColor(ThemeUtils.getThemedColor(mContext, R.color
                        .stock_plate_cell_area_text_color));
                viewHodler2.valueView.setTextColor(ThemeUtils.getThemedColor(mContext, R.color
                        .stock_plate_cell_text_color));
                viewHodler2.changeView.setTextColor(ThemeUtils.getThemedColor(mContext, R.color
                        .stock_plate_cell_code_color));
                viewHodler2.priceView.setTextColor(ThemeUtils.getThemedColor(mContext, R.color
                        .stock_plate_cell_text_color));
                viewHodler2.arrowView.setBackgroundColor(ThemeUtils.getThemedColor(mContext, R.color
                        .stock_plate_cell_line_color));
                if (!isResultEmpty()) {
                    RankingModel model = (RankingModel) result.items.get(position);
                    // The percentage color starts as flat; trend -1 selects the decline color and
                    // trend 1 the raise color, and any other value keeps flat. Example: trend 1
                    // paints the change percent in the raise color.
                    int color = ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_flat_color);
                    if (model.trend == -1) {
                        color = ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_decline_color);
                    } else if (model.trend == 1) {
                        color = ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_raise_color);
                    }
                    viewHodler2.extraView.setTextColor(color);
                    viewHodler2.valueView.setText(model.stockName);
                    viewHodler2.changeView.setText(model.stockCode);
                    viewHodler2.priceView.setText(model.price);
                    viewHodler2.extraView.setText(model.changePercent);
                    String bgColor = null;
                    // The area label's background text comes from the model field that matches the
                    // current day or night theme.
                    if (ThemeManager.getInstance().isNightTheme()) {
                        bgColor = model.nightBgColor;
                    } else {
                        bgColor = model.dayBgColor;
                    }

                    TextView areaView = viewHodler2.nameView;
                    String areaName = model.areaName;

                    // Without an area name the label is blanked and made INVISIBLE rather than
                    // GONE, so it still keeps its place in the row layout.
                    if (TextUtils.isEmpty(areaName)) {
                        areaView.setText("");
                        areaView.setVisibility(View.INVISIBLE);

                    } else {
                        areaView.setText(areaName);
                        areaView.setVisibility(View.VISIBLE);
                        // An empty color string uses the resource color directly; otherwise the
                        // string goes to ColorUtils.parseColorOrDefault with the same resource id
                        // as the fallback.
                        if (TextUtils.isEmpty(bgColor)) {
                            areaView.setBackgroundColor(mContext.getResources().getColor(R.color
                                    .stock_plate_cell_area_background_color));
                        } else {
                            areaView.setBackgroundColor(ColorUtils.parseColorOrDefault(bgColor,
                                    R.color.stock_plate_cell_area_background_color));
                        }
                    }
                    // The listener receives this cell and the row position rather than the model
                    // itself.
                    viewHodler2.rootLayout.setOnClickListener(new RankingItemClickListener(this, position));
                }
                break;
            default:
                // Placeholder row, drawn when the result is empty or when a position has no usable
                // item.
                DefaultViewHolder viewHoder = null;
                if (convertView != null && convertView.getId() == R.id.default_bg_container) {
                    viewHoder = (DefaultViewHolder) convertView.getTag();
                } else {
                    viewHoder = new DefaultViewHolder();
                    convertView = mLayoutInflater.inflate(R.layout.stockplate_cell_default_view_layout, null);
                    viewHoder.rootLayout = (StockRelativeLayout) convertView.findViewById(R.id.title_container);
                    viewHoder.titleView = (StockTextView) convertView.findViewById(R.id.title_content);
                    viewHoder.arrowView = (APImageView) convertView.findViewById(R.id.title_arrow);
                    viewHoder.splitView = (StockSplitView) convertView.findViewById(R.id.split_view);
                    viewHoder.loadingView = (AFModuleLoadingView) convertView.findViewById(R.id.default_bg_view);
                    convertView.setTag(viewHoder);
                }
                viewHoder.rootLayout.setBackgroundResource(ThemeUtils.getNightResourceId(mContext, R
                        .drawable.stock_plate_cell_index_item_background_drawable));
                viewHoder.titleView.setTextColor(ThemeUtils.getThemedColor(mContext, R.color
                        .stock_plate_cell_text_color));
                viewHoder.splitView.setBackgroundColor(ThemeUtils.getThemedColor(mContext, R.color
                        .stock_plate_cell_line_color));
                // The loading view is switched to the current theme before postInvalidate
                // schedules its redraw.
                if (ThemeManager.getInstance().isNightTheme()) {
                    viewHoder.loadingView.toggleToNight();
                } else {
                    viewHoder.loadingView.toggleToDay();
                }
                viewHoder.loadingView.postInvalidate();
                // State 4 is set once any response has arrived or when items exist; with an empty
                // result and no response yet the loading view keeps whatever state it already had.
                if (hasResponse) {
                    viewHoder.loadingView.showState(4);
                } else if (!isResultEmpty()) {
                    viewHoder.loadingView.showState(4);
                }
                break;
        }

        return convertView;
    }

    private void cancelRequest() {
        // A null field makes this a no-op, so both onRefresh and onDestroy can call it without
        // checking first.
        if (request != null) {
            request.clear();
            request = null;
        }
    }

    @Override
    public int getChildCellItemCount() {

        // Without items this reports one placeholder row until a response arrives and zero after
        // it; with items it reports their count. Example: empty result with hasResponse false
        // gives 1, and five items give 5.
        return isResultEmpty() ? hasResponse ? 0 : 1 : result.items.size();
    }

    @Override
    public void doExposure(int position) {
        // Exposure follows getItemType: title rows send the result-level spm id, ranking rows send
        // a per-position spm id with the stock code as ob_id, and placeholder rows send nothing.
        super.doExposure(position);
        Logger.logDebug("WJM_EX", "[stock_quotation_rank]", "Rank: " + position);
        if (result != null && result.items != null) {
            switch (getItemType(position)) {
                case 1:
                    SpmTracker.expose(this, result.getSpmId(), Constants.MONITOR_BIZ_CODE);
                    break;
                case 2:
                    if (!isResultEmpty()) {
                        RankingModel model = (RankingModel) result.items.get(position);
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("ob_id", model.stockCode);
                        params.put("ob_type", "stock");
                        SpmTracker.expose(this, result.getSpmIdForPosition(Integer.valueOf(position)), Constants
                                .MONITOR_BIZ_CODE, params);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Reached when there is no result or no item list, in which case only a debug line is
            // logged.
            Logger.logDebug("RankingChildCell", "[stock_quotation_rank]", "exposure model is null");
        }
    }

    @Override
    public void onSuccess(Object obj) {
        SecuQuotationRankingResult tempResult = (SecuQuotationRankingResult) obj;
        // hasResponse is set even for a null payload, which turns an empty result into zero rows.
        hasResponse = true;
        if (tempResult != null) {
            // Group visibility is restored only when the cell had nothing to show, such as after
            // updateDataState hid it on an earlier failure.
            if (isResultEmpty()) {
                setGroupVisibility(true);
            }
            // Only a non-null payload is cached and replaces result; a null payload keeps the
            // previous rows.
            StockDiskCacheManager.INSTANCE.put(cacheKey, tempResult);

            this.result = new RankingChildCellResult(tempResult);
        }
        // The cell is reported as received in both cases; while the list is scrolling the
        // immediate data-set notification is skipped.
        mTransformerRefreshManager.dataReceived(mCellId);
        if (!this.isScrolling()) {
            mTransformerRefreshManager.doNotifyDataSetChange();
        }

    }

    @Override
    public void onException(Exception error, RpcTask rpcTask) {
        // A failure keeps any existing rows; updateDataState decides whether the cell is reported
        // failed and hidden.
        hasResponse = true;
        updateDataState();
    }

    @Override
    public void onFail(Object obj) {
        hasResponse = true;
        updateDataState();
    }

    private void updateDataState() {
        // With no rows the cell is reported failed, its group hidden and the list notified; with
        // cached or earlier rows the refresh is reported as received, so the old data stays on
        // screen.
        if (isResultEmpty()) {
            mTransformerRefreshManager.dataReceivedFail(mCellId);
            setGroupVisibility(false);
            mTransformerRefreshManager.doNotifyDataSetChange();
        } else {
            mTransformerRefreshManager.dataReceived(mCellId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests fresh data through onRefresh, which replaces any request still
        // pending.
        onRefresh();
        exposeEnabled = true;
        dataPending = true;
    }

    @Override
    public void onRefresh() {
        // Cancelling first keeps at most one request outstanding for this cell.
        cancelRequest();
        // The cell is registered with the refresh manager before the request goes out; each
        // callback path later reports dataReceived or dataReceivedFail for the same mCellId.
        mTransformerRefreshManager.registerRefresh(mCellId);
        request = new RankingRequest(mCellId, TransformerEngine.INSTANCE.getTemplateInfo(mTemplateTag).getTemplateId
                (), mRequestPara);
        // The cell is its own ResponseCallBack, so the reply arrives in onSuccess, onFail or
        // onException.
        request.setResultCallBack(this);
        request.send();
    }
}
