/*
 * Shows a ranking of plates as rows in a list cell, first from a disk cache and then from a
 * network request. onCreate builds the cache key from the template id and the cell id, and fills
 * result from whatever is stored there. onResume calls onRefresh, which sends a PlateRequest with
 * this cell as its callback. Each of the three callbacks sets requestDone and reports to
 * mTransformerRefreshManager; a successful response is also written back to the cache.
 * getChildCellItemCount, onDisplay and doExposure all read the same result: a title row, plate
 * rows of up to three items each, or one placeholder while nothing has arrived.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.secuprod.biz.service.gw.mfinquotationprod.result.SecuQuotationPlateRankingResult;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.model.BaseModel;
import com.belrovia.wealth.stock.stockplate.model.PlateChildCellResult;
import com.belrovia.wealth.stock.stockplate.model.PlateItemModel;
import com.belrovia.wealth.stock.stockplate.model.PlateViewModel;
import com.belrovia.wealth.stock.stockplate.model.TitleModel;
import com.belrovia.wealth.stock.stockplate.request.PlateRequest;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;
import com.belrovia.wealth.stock.stockplate.view.PlateItemLayoutView;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;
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

public class PlateChildCell extends BaseChildCell implements ResponseCallBack {

    /**
     * 网络模块，获取具体数据内容。
     */
    private PlateRequest request;

    /**
     * 数据结果，当前View使用的实体。
     */
    private PlateChildCellResult result;
    private String plateId;
    /**
     * Set by every callback (success, exception or fail) and never reset in this class; with no
     * data it turns the single placeholder row into zero rows, and it drives the placeholder's
     * showState call.
     */
    private boolean requestDone;

    /**
     * Static, so one flag is shared by every instance of this class; onResume sets it to true.
     */
    public static boolean resumed = false;
    /**
     * Set to true in onResume, just after the refresh request has been sent.
     */
    boolean refreshing = false;

    /**
     * Only a prefix; onCreate appends the template id and the cell id, so template "T" and cell
     * "C" give "plate_cache_key_T_C".
     */
    private String cacheKey = "plate_cache_key";

    public PlateChildCell(String plateId) {
        Logger.logDebug("PlateChildCell", "[stock_quotation_hotplate]", plateId);
        this.plateId = plateId;
    }

    /**
     * 判断数据是否为空。
     */
    private boolean isEmpty() {
        // Treats a missing wrapper, a null list and a list of zero rows alike; every count, view
        // type and exposure decision below branches on this.
        return result == null || result.cells == null || result.cells.size() == 0;
    }

    /**
     * 取消网络请求。
     */
    private void cancelRequest() {
        // Clears the pending request and drops the reference, so the next onRefresh starts from
        // nothing; it does nothing when no request is held.
        if (request != null) {
            request.clear();
            request = null;
        }
    }

    /**
     * 刷新视图。
     */
    private void refreshView() {
        // Used by both failure callbacks. With no cached or earlier data it hides the group,
        // reports failure and notifies at once; with old data still present it reports the cell as
        // received and keeps showing that data, without notifying.
        if (isEmpty()) {
            setGroupVisibility(false);
            mTransformerRefreshManager.dataReceivedFail(mCellId);
            mTransformerRefreshManager.doNotifyDataSetChange();
        } else {
            mTransformerRefreshManager.dataReceived(mCellId);
        }

    }

    @Override
    public final void onException(Exception exception, RpcTask rpcTask) {
        // The exception itself is not inspected; it is handled the same way as onFail.
        requestDone = true;
        refreshView();
    }

    @Override
    public final void onSuccess(Object o) {
        // The cast assumes the request always delivers this result type; any other non-null type
        // would throw ClassCastException here.
        SecuQuotationPlateRankingResult tempResult = (SecuQuotationPlateRankingResult) o;
        requestDone = true;
        if (tempResult != null) {
            // The group may have been hidden earlier by refreshView on an empty failure, so it is
            // shown again before the new data is stored.
            if (isEmpty()) {
                setGroupVisibility(true);
            }
            // The raw response is persisted before wrapping, so a later onCreate with the same key
            // can show it before any request finishes.
            StockDiskCacheManager.INSTANCE.put(cacheKey, tempResult);
            result = new PlateChildCellResult(tempResult);
        }
        // A null response still counts as done and is reported as received, which leaves any
        // earlier result in place.
        mTransformerRefreshManager.dataReceived(mCellId);
        // The list refresh is skipped while the user is scrolling, but dataReceived above is still
        // recorded.
        if (!isScrolling()) {
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    @Override
    public final void onFail(Object o) {
        requestDone = true;
        refreshView();
    }

    @Override
    public void doExposure(int position) {
        super.doExposure(position);
        Logger.logDebug("WJM_EX", "[stock_quotation_hotplate]", "PlateChild: " + position);
        if (!isEmpty()) {
            // Position 0 is treated as the title row and exposed under one fixed seed.
            if (position == 0) { // title 曝光
                String seedId = "SJS64.b1840.c3743.d5662";
                SpmTracker.expose(this, seedId, Constants.MONITOR_BIZ_CODE);
            } else {
                if (result != null && result.cells != null) {
                    // The cast assumes every row after the title is a plate row.
                    PlateViewModel tempModel = (PlateViewModel) result
                            .cells.get(position);
                    int size = tempModel.plates.size();
                    // One map is reused: ob_id is overwritten with each plate's id just before
                    // that plate's expose call.
                    Map<String, String> params = new HashMap<>();
                    params.put("ob_type", "plate");

                    if (size > 0) {
                        params.put("ob_id", ((PlateItemModel) tempModel.plates.get(0)).plateId);
                        // Each row maps to three consecutive seed suffixes, one per plate;
                        // position 3, for example, gives (3-1)*3+1 = 7, then 8 and 9.
                        String seedId = "SJS64.b1840.c3743." + (((position - 1) * 3) + 1);// (position- 1) * 3 + 1, 即：1,4,7,10...
                        SpmTracker.expose(this, seedId, Constants.MONITOR_BIZ_CODE, params);
                    }

                    if (size > 1) {
                        params.put("ob_id", ((PlateItemModel) tempModel.plates.get(1)).plateId);
                        String seedId = "SJS64.b1840.c3743." + (((position - 1) * 3) + 2);//(position - 1) * 3 + 2, 即：2,5,8,11...
                        SpmTracker.expose(this, seedId, Constants.MONITOR_BIZ_CODE, params);
                    }

                    if (size > 2) {
                        params.put("ob_id", ((PlateItemModel) tempModel.plates.get(2)).plateId);
                        String seedId = "SJS64.b1840.c3743." + (((position - 1) * 3) + 3);//(position - 1) * 3 + 3,即: 3,6,9,12...
                        SpmTracker.expose(this, seedId, Constants.MONITOR_BIZ_CODE, params);
                    }
                } else {
                    Logger.logDebug("PlateChildCell", "[stock_quotation_hotplate]", "exposure model is null");
                }
            }
        }
    }

    @Override
    public int getChildCellItemCount() {
        if (isEmpty()) {
            // Before any response arrives, an empty cell shows one loading placeholder row; after
            // a response that brought no data, it shows zero rows.
            return requestDone ? 0 : 1;
        } else {
            return result.cells.size();
        }
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map param) {
        super.onCreate(context, cellBasicInfo, param);
        mTag = "PlateChildCell";
        // The key is built only here, so the cache read below and the write in onSuccess use the
        // same template id and cell id.
        cacheKey = cacheKey + "_" + TransformerEngine.INSTANCE.getTemplateInfo(mTemplateTag).getTemplateId() + "_" + mCellId;
        SecuQuotationPlateRankingResult cachedResult = (SecuQuotationPlateRankingResult) StockDiskCacheManager.INSTANCE
                .get(cacheKey, SecuQuotationPlateRankingResult.class);
        // result is replaced here whatever the cache returned; if the cache holds rows, they are
        // shown before the first response arrives.
        result = new PlateChildCellResult(cachedResult);
    }

    @Override
    public void onDestroy() {
        // The only clean-up in this class is dropping the pending request.
        cancelRequest();
    }

    @Override
    public View onDisplay(View view, int position) {
        // 0: 默认视图, 1: 标题, 2: 板块
        int viewType = isEmpty() ? 0 :
                (((BaseModel) result.cells.get(position)).viewType == 0 ? 1 : 2);
        switch (viewType) {
            case 1: // TitleModel;
                TitleHolder titleHolder;
                // A recycled view is reused only when its id matches this layout's root; otherwise
                // the view and its holder are created and the holder is stored in the view tag.
                if (view != null && view.getId() == R.id.title_root_container) {
                    titleHolder = (TitleHolder) view.getTag();
                } else {
                    titleHolder = new TitleHolder();
                    view = mLayoutInflater.inflate(R.layout.stockplate_cell_title_view, null);
                    titleHolder.rootLayout = (StockRelativeLayout) view.findViewById(R.id.title_container);
                    titleHolder.titleView = (StockTextView) view.findViewById(R.id.title_content);
                    titleHolder.arrowView = (APImageView)view.findViewById(R.id.title_arrow);
                    titleHolder.splitView = (StockSplitView)view.findViewById(R.id.split_view);
                    view.setTag(titleHolder);
                }
                // Theme resources are applied again on every bind, recycled views included, so a
                // switch between day and night reaches rows that were already inflated.
                titleHolder.rootLayout.setBackgroundResource(ThemeUtils.getNightResourceId(mContext,R.drawable
                        .stock_plate_cell_index_item_background_drawable));
                titleHolder.titleView.setTextColor(ThemeUtils
                        .getThemedColor(mContext,R.color.stock_plate_cell_text_color));
                titleHolder.splitView.setBackgroundColor(ThemeUtils
                        .getThemedColor(mContext,R.color.stock_plate_cell_line_color));
                if (!isEmpty()) {
                    final TitleModel tempModel = (TitleModel) result.cells.get(position);
                    titleHolder.titleView.setText(tempModel.title); // 数据赋值；
                    // A new listener is set on each bind, carrying the model of the row being
                    // bound.
                    titleHolder.rootLayout.setOnClickListener(new PlateTitleClickListener(this, tempModel));
                }
                break;
            case 2: // PlateViewModel;
                PlateChildHolder holder;
                // Same reuse check as the title row, keyed on the plate layout's root id.
                if (view != null && view.getId() == R.id.plate_root_container) {
                    holder = (PlateChildHolder) view.getTag();
                } else {
                    holder = new PlateChildHolder();
                    view = mLayoutInflater.inflate(R.layout.stockplate_cell_plate_view, null);
                    holder.rootLayout = (StockLinearLayout) view.findViewById(R.id.plate_root_container);
                    holder.topPlateItem = (PlateItemLayoutView) view.findViewById(R.id.plate_left_container); // 第一个
                    holder.middlePlateItem = (PlateItemLayoutView) view.findViewById(R.id.plate_center_container); // 第二个
                    holder.bottomPlateItem = (PlateItemLayoutView) view.findViewById(R.id.plate_right_container); // 第三个
                    holder.topSplitView = (StockSplitView) view.findViewById(R.id.plate_vertical_left_line_view);
                    holder.middleSplitView = (StockSplitView) view.findViewById(R.id.plate_vertical_Right_line_view);
                    holder.bottomSplitView = (StockSplitView) view.findViewById(R.id.horizontal_split_line_view);
                    view.setTag(holder);
                }
                holder.topPlateItem.setBackgroundResource(ThemeUtils.getNightResourceId(
                        mContext,R.drawable.stock_plate_cell_background_drawable));
                holder.middlePlateItem.setBackgroundResource(ThemeUtils.getNightResourceId(
                        mContext,R.drawable.stock_plate_cell_background_drawable));
                holder.bottomPlateItem.setBackgroundResource(ThemeUtils.getNightResourceId(
                        mContext,R.drawable.stock_plate_cell_background_drawable));
                // Each item view is told to re-theme itself; its text is set only below, and only
                // for slots that have a plate.
                holder.topPlateItem.changThemeColor();
                holder.middlePlateItem.changThemeColor();
                holder.bottomPlateItem.changThemeColor();
                holder.topSplitView.setBackgroundColor(ThemeUtils
                        .getThemedColor(mContext,R.color.stock_plate_cell_line_color));
                holder.middleSplitView.setBackgroundColor(ThemeUtils
                        .getThemedColor(mContext,R.color.stock_plate_cell_line_color));
                holder.bottomSplitView.setBackgroundColor(ThemeUtils
                        .getThemedColor(mContext,R.color.stock_plate_cell_line_color));
                if (!isEmpty()) {
                    PlateViewModel tempModel = (PlateViewModel) result
                            .cells.get(position);
                    int size = tempModel.plates.size();
                    Map<String, String> params = new HashMap<>();
                    params.put("ob_type", "plate");

                    // Plates fill the slots in list order: index 0 on the left, 1 in the center
                    // and 2 on the right.
                    if (size > 0) {
                        PlateItemModel plateItemModel = (PlateItemModel) tempModel.plates.get(0);
                        holder.topPlateItem.initViewValue(plateItemModel);
                    }

                    if (size > 1) {
                        PlateItemModel plateItemModel = (PlateItemModel) tempModel.plates.get(1);
                        holder.middlePlateItem.initViewValue(plateItemModel);
                    }

                    if (size > 2) {
                        PlateItemModel plateItemModel = (PlateItemModel) tempModel.plates.get(2);
                        holder.bottomPlateItem.initViewValue(plateItemModel);
                    }
                    //如果没有数据，隐藏掉
                    holder.topPlateItem.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
                    holder.topSplitView.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
                    // INVISIBLE rather than GONE keeps each slot's space, so a row with one or two
                    // plates keeps them in the same columns as a full row; the divider after a
                    // slot follows that slot.
                    holder.middlePlateItem.setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
                    holder.middleSplitView.setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
                    holder.bottomPlateItem.setVisibility(size > 2 ? View.VISIBLE : View.INVISIBLE);

                    // The last row has no bottom divider; with four rows, position 3 hides it and
                    // positions 1 and 2 show it.
                    if(position == result.cells.size() - 1) {
                        holder.bottomSplitView.setVisibility(View.GONE);
                    } else {
                        holder.bottomSplitView.setVisibility(View.VISIBLE);
                    }
                }

                break;
            default:
                DefaultViewHolder defaultHolder;
                // The placeholder uses the same reuse pattern, keyed on its own root id.
                if (view != null && view.getId() == R.id.default_bg_container) {
                    defaultHolder = (DefaultViewHolder) view.getTag();
                } else {
                    defaultHolder = new DefaultViewHolder();
                    view = mLayoutInflater.inflate(R.layout.stockplate_cell_default_view_layout, null);
                    defaultHolder.rootLayout = (StockRelativeLayout) view.findViewById(R.id.title_container);
                    defaultHolder.titleView = (StockTextView) view.findViewById(R.id.title_content);
                    defaultHolder.arrowView = (APImageView)view.findViewById(R.id.title_arrow);
                    defaultHolder.splitView = (StockSplitView)view.findViewById(R.id.split_view);
                    defaultHolder.loadingView = (AFModuleLoadingView) view.findViewById(R.id.default_bg_view);
                    view.setTag(defaultHolder);
                }
                defaultHolder.rootLayout.setBackgroundResource(ThemeUtils.getNightResourceId(mContext,R.drawable
                        .stock_plate_cell_index_item_background_drawable));
                defaultHolder.titleView.setTextColor(ThemeUtils
                        .getThemedColor(mContext,R.color.stock_plate_cell_text_color));
                defaultHolder.splitView.setBackgroundColor(ThemeUtils
                        .getThemedColor(mContext,R.color.stock_plate_cell_line_color));
                // The loading view has its own day and night modes, switched to match the current
                // theme.
                if (ThemeManager.getInstance().isNightTheme()) {
                    defaultHolder.loadingView.toggleToNight();
                } else {
                    defaultHolder.loadingView.toggleToDay();
                }
                // showState(4) is called once the request is done, or when data is already
                // present; otherwise the loading view is left in the state it was created with.
                if (requestDone) {
                    defaultHolder.loadingView.showState(4);
                } else if (!isEmpty()) {
                    defaultHolder.loadingView.showState(4);
                }
                break;
        }

        return view;
    }

    @Override
    public void onRefresh() {
        // Any earlier request is cleared first, so the cell holds at most one request.
        cancelRequest();
        // The cell is registered with the refresh manager before sending; each callback later
        // reports dataReceived or dataReceivedFail for the same mCellId.
        mTransformerRefreshManager.registerRefresh(mCellId);
        request = new PlateRequest(mCellId,
                TransformerEngine.INSTANCE.getTemplateInfo(mTemplateTag).getTemplateId(),
                mRequestPara);
        // The callback is attached before send, so a response that comes back at once still
        // reaches this cell.
        request.setResultCallBack(this);
        request.send();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends a fresh request, even when cached rows are already on screen.
        onRefresh();
        refreshing = true;
        resumed = true;
    }

}
