/*
 * Shows market trend news as child rows, either on the market trend detail page or outside it, and
 * forwards the dots of each result to the chart cell. A request is sent only for the first
 * refresh, or after the chart has reported data through onAction. Responses are cached on the IO
 * executor and posted to MarketTrendInfoChildCell$MTInfoHandler, which sets the static sDatas that
 * the row count, the position states and the view binding all read. A result that arrives during
 * scrolling waits for stopScroll. When the chart reports no data, auto refresh stops, and an empty
 * result is cached and replaces sDatas.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.finscbff.stock.marketTrend.MarketTrendResultPB;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APView;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.Utils.ThreadHelper;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockplate.activity.MarketTrendDetailActivity;
import com.belrovia.wealth.stock.stockplate.adapter.MarketTrendGridViewAdapter;
import com.belrovia.wealth.stock.stockplate.model.MTRelateItemModel;
import com.belrovia.wealth.stock.stockplate.model.MarketTrendInfoChildCellResult;
import com.belrovia.wealth.stock.stockplate.model.MarketTrendInfoModel;
import com.belrovia.wealth.stock.stockplate.request.MarketTrendInfoRequest;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;
import com.belrovia.wealth.stock.stockplate.template.MarketTrendCellEventHelper;
import com.belrovia.wealth.stock.stockplate.view.MarketTrendGridView;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.CommonUtils;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;
import com.belrovia.wealth.themeuiwidget.MultiLineAlignTextView;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.themeuiwidget.StockTextView;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEventDispatcher;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;

import static com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent.Action.ACTION_TRANSFER_DATA;

/**
 * sDatas and isDataEmpty are static, so every instance, on the detail page or not, reads and
 * writes the same list; a result applied by one instance changes the rows and counts of the
 * others.
 */
public class MarketTrendInfoChildCell extends BaseChildCell implements ResponseCallBack {
    /**
     * 标记是否在大盘走势详情页面
     */
    boolean isInDetailView;
    /**
     * 标记大盘走势是否有数据，目前判断大盘走势有数据后，才会去请求大盘资讯的数据
     */
    private boolean isChartHasData = false;
    private StockDetailsDataBase mStockDetails;
    /**
     * 日志标识位
     */
    String mLogPrefix = "";
    /**
     * 网络请求是否已结束
     */
    private boolean isRequestFinished;
    /**
     * Base name of the cache key; onCreate appends the stock code, so "1A0001.SH" gives
     * "mt_info_cache_key1A0001.SH".
     */
    String mCacheKey = "mt_info_cache_key";
    String mActionUrl;

    // Listener
    private MarketTrendGridViewAdapter.OnFakeItemClickListener fakeItemClickListener = new MarketTrendInfoFakeItemClickListener(this);
    private OnClickListener clickListener = new MarketTrendInfoClickListener(this);
    /**
     * One shared model is passed to every grid adapter built in onDisplay, so the adapters of all
     * rows receive the same instance.
     */
    private MTRelateItemModel relateItem = new MTRelateItemModel();

    /**
     * Reused by sendDotModelList for every event, and its dot-list extra is overwritten on each
     * call.
     */
    private Intent intent = new Intent();
    private MarketTrendInfoRequest mRequest;
    /**
     * Holds the result converted from a response that came in during scrolling, until stopScroll
     * applies it.
     */
    private MarketTrendInfoChildCellResult mScollingCacheData = null;
    /**
     * Stays true until the first response, failure or exception; while it is true, requests and
     * refreshes run even before the chart has reported data.
     */
    private boolean isFirstRefresh = true;

    /**
     * Starts null, and the handler sets it from local or network results.
     */
    static MarketTrendInfoChildCellResult sDatas = null;
    /**
     * Posted through the handler in place of a real result when the chart reports no data.
     */
    private static MarketTrendInfoChildCellResult sEmptyResult = new MarketTrendInfoChildCellResult();
    /**
     * Passed to saveToCache in that same case, in place of a real response.
     */
    private static MarketTrendResultPB sEmptyResultPB = new MarketTrendResultPB();

    /**
     * 已经曝光的item集合，用来判断对应数据是否已经曝光过
     */
    private HashSet mHasExposuredSet = new HashSet();

    /**
     * 大盘资讯的子Cell的item数
     */
    private int childItemCount;

    private String cellName;
    /**
     * Created in the constructor on the looper of the constructing thread; results reach sDatas
     * through its messages, with what 1 for network data and what 2 for local data.
     */
    private final MarketTrendInfoChildCell$MTInfoHandler handler;
    private final WeakReference<MarketTrendInfoChildCell> cellRef;
    // 是否在滚动时，收到了数据更新
    private boolean hasReceiveDataWhenScrolling = false;

    public MarketTrendInfoChildCell(String cellName, boolean isInDetailView) {
        this.cellName = cellName;
        this.isInDetailView = isInDetailView;
        // This is a provisional prefix, and the handler keeps a copy of it; onCreate recomputes
        // isInDetailView and the prefix from the request parameters.
        mLogPrefix = isInDetailView ? "[stock_market_trend_detail_news]" : "[stock_market_trend_news]";
        Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, this.cellName);

        cellRef = new WeakReference<MarketTrendInfoChildCell>(this);
        handler = new MarketTrendInfoChildCell$MTInfoHandler(cellRef);
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellSubInfo, Map params) {
        super.onCreate(context, cellSubInfo, params);
        mTag = "MarketTrendInfoChildCell";

        mStockDetails = new StockDetailsDataBase();

        // Without request parameters, the cell uses fixed stock code, type and market values and
        // the default chart detail URL, and it always counts as outside the detail page.
        if (this.mRequestPara == null) {
            mStockDetails.stockCode = "1A0001.SH";
            mActionUrl = SchemeUtils.getMarketChartDetailSchema(); // 默认值
            mStockDetails.stockType = "MRI";
            mStockDetails.stockMarket = "SH";
            isInDetailView = false;
            mLogPrefix = "[stock_market_trend_news]";
        } else {
            mStockDetails.stockCode = (String) mRequestPara.get("stockCode");
            // Only the exact string "true" turns on detail mode; a missing parameter or a Boolean
            // value gives false.
            isInDetailView = "true".equals(mRequestPara.get("isInMarketTrendDetail"));
            String tmpUrl = (String) mRequestPara.get("marketTrendDetailActionURL");
            mLogPrefix = isInDetailView ? "[stock_market_trend_detail_news]" : "[stock_market_trend_news]";
            // A missing or empty URL falls back to the default chart detail scheme; any other URL
            // goes through CommonUtils.getActionURL.
            if (TextUtils.isEmpty(tmpUrl)) {
                mActionUrl = SchemeUtils.getMarketChartDetailSchema();
                Logger.logWarn("MarketTrendInfoChildCell", mLogPrefix, "onCreate->remote url is null, or empty, use default url: " + mActionUrl);
            } else {
                mActionUrl = CommonUtils.getActionURL(tmpUrl);
            }
            mStockDetails.stockType = (String) mRequestPara.get("StockType");
            mStockDetails.stockMarket = (String) mRequestPara.get("MarketType");
        }

        Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "onCreate->stock code: " + mStockDetails.stockCode);
        Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "onCreate->action url: " + mActionUrl);
        Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "onCreate->isInDetailView: " + isInDetailView);

        // A null code is replaced by an empty string so that neither the cache key below nor the
        // request built in onRefresh gets null.
        if (mStockDetails.stockCode == null) {
            mStockDetails.stockCode = "";
        }

        mCacheKey = mCacheKey + mStockDetails.stockCode;
        // Registers this cell's id under its resource id in the same helper whose lookup supplies
        // the chart cell's event key in sendDotModelList.
        MarketTrendCellEventHelper.put(this.mClientResourceId, mCellId);

        // The local cache load is queued after the stock details and the cache key have been set.
        ThreadHelper.acquireExecutor("IO").execute(new MarketTrendInfoLocalDataLoader(this));
        // With both flags true, the first onResume or onRefresh sends a request; onAction may
        // later switch auto refresh off.
        isAutoRefresh = true; // 打开自动刷新开关
        isFirstRefresh = true;
    }

    @Override
    public void onDestroy() {
        cancelRequest();
        mRequest = null;
    }

    @Override
    public void onResume() {
        Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "onResume, isInDetailView: " + isInDetailView + ", isAutoRefresh: " + isAutoRefresh);
        super.onResume();
        // Refreshing on resume is gated the same way as onRefresh: before the first response, or
        // once the chart has data. The cached sDatas is pushed and drawn first, and then a new
        // request is sent.
        if (isChartHasData || isFirstRefresh) {
            Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "onResume, isChartHasData: " + isChartHasData + ", isFirstRefresh: " + isFirstRefresh);
            sendDotModelList();
            refreshView();
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        // After the base pause handling, the exposure set is emptied, so every row is exposed
        // again when the page comes back.
        super.onPause();
        // 切换到后台清除掉已曝光数据
        mHasExposuredSet.clear();
        Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "mHasExposuredSet.clear()");
    }

    @Override
    public int getChildCellItemCount() {
        int count;

        // With no data, one placeholder row is kept while the request is pending, drawn by the
        // default layout, and zero rows once it has finished. Otherwise the count is the item
        // count, capped at 2 outside the detail page: for example, 5 items give 2 rows outside the
        // detail page and 5 inside it.
        if (isDataEmpty()) {
            if (isRequestFinished) {
                count = childItemCount = 0;
            } else {
                count = childItemCount = 1;
            }
        } else {
            count = sDatas.items.size();
            if (!isInDetailView && count > 2) {  //大盘资讯在大盘走势外时，子item数最大为2
                count = 2;
            }
            // childItemCount is kept for onDisplay, which hides the bottom line of the row at
            // childItemCount - 1.
            childItemCount = count;
            Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "getChildCellItemCount，sDatas.items.size(): " + count);
        }

        return count;
    }

    @Override
    public View onDisplay(View convertView, int position) {
        View viewReuse = null;
        // getPositionState returns 1 for news rows and 0 for anything else; 0 has no case of its
        // own and falls through to the default layout.
        switch (getPositionState(position)) {
            case 1: //显示大盘资讯模块
                MarketTrendInfoViewHolder infoHolder = null;
                // A recycled view is reused only when its root id shows it was inflated from this
                // same layout; otherwise a new holder is built and stored as the view's tag.
                if (convertView != null && convertView.getId() == R.id.market_trend_root_container) {
                    infoHolder = (MarketTrendInfoViewHolder) convertView.getTag();
                    viewReuse = convertView;
                } else {
                    infoHolder = new MarketTrendInfoViewHolder();
                    viewReuse = mLayoutInflater.inflate(R.layout.stockplate_cell_market_trend_info_view, null);
                    infoHolder.container = (StockLinearLayout) viewReuse;
                    infoHolder.titleText = (StockTextView) viewReuse.findViewById(R.id.time);
                    infoHolder.statusView = (APView) viewReuse.findViewById(R.id.top_line);
                    infoHolder.closeView = (APView) viewReuse.findViewById(R.id.bottom_line);
                    infoHolder.loadingLayout = (APLinearLayout) viewReuse.findViewById(R.id.clickable_panel);
                    // 正文信息
                    infoHolder.subtitleText = (MultiLineAlignTextView) viewReuse.findViewById(R.id.abnormal_description);
                    // Outside the detail page, the text is a single ellipsized line and the whole
                    // row gets clickListener; these settings are applied only at inflation, so a
                    // recycled view keeps them.
                    if (!isInDetailView) {
                        infoHolder.subtitleText.setSingleLine(true);
                        infoHolder.subtitleText.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    // 相关标签
                    infoHolder.gridView = (MarketTrendGridView) viewReuse.findViewById(R.id.grid_view);
                    // 大盘资讯不在大盘走势Cell内，才设置点击事件
                    if (!isInDetailView) {
                        infoHolder.container.setOnClickListener(clickListener);
                    }
                    viewReuse.setTag(infoHolder);
                }

                // 初始化大盘信息数据
                if (!isDataEmpty()) {
                    int size = sDatas.items.size();
                    Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "initInfoValue, position: " + position + ", size: " + size);
                    // 保护判断，防止数组下标越界而崩溃
                    if (position < size) {
                        // Row 0 hides its top line, and the row at childItemCount - 1 hides its
                        // bottom line, so with 2 of 5 items shown, row 1 hides its bottom line
                        // even though more items exist. A new adapter, numbered position + 1, is
                        // built on every bind.
                        MarketTrendInfoModel model = (MarketTrendInfoModel) sDatas.items.get(position);
                        if (position == 0) {
                            infoHolder.statusView.setVisibility(View.INVISIBLE); // 第一个item需要隐藏顶部竖线
                        } else {
                            infoHolder.statusView.setVisibility(View.VISIBLE);
                        }
                        if (position == childItemCount - 1) {
                            infoHolder.closeView.setVisibility(View.INVISIBLE); // 最后一个item需要隐藏底部竖线
                        } else {
                            infoHolder.closeView.setVisibility(View.VISIBLE);
                        }
                        infoHolder.titleText.setText(model.time);
                        infoHolder.subtitleText.setText(model.content);
                        MarketTrendGridViewAdapter adapter = new MarketTrendGridViewAdapter(
                                infoHolder.gridView, model.relateItems, position + 1, relateItem, isInDetailView
                        );
                        adapter.fakeItemClickListener = fakeItemClickListener;
                        infoHolder.gridView.setAdapter(adapter);
                    }
                }

                break;
            case 2: //显示默认模块
            default:
                //背景
                DefaultViewHolder defaultViewHolder = null;
                // The default layout holds the loading view. Its colours follow the current day or
                // night theme on every bind, and its loading state is set invisible once the
                // request has finished or data exists; otherwise the state is left as it was.
                if (null != convertView && convertView.getId() == R.id.default_bg_container) {
                    defaultViewHolder = (DefaultViewHolder) convertView.getTag();
                    viewReuse = convertView;
                } else {
                    defaultViewHolder = new DefaultViewHolder();
                    viewReuse = mLayoutInflater.inflate(R.layout.stockplate_cell_default_view_layout, null);
                    defaultViewHolder.rootLayout = (StockRelativeLayout) viewReuse.findViewById(R.id.title_container);
                    defaultViewHolder.titleView = (StockTextView) viewReuse.findViewById(R.id.title_content);
                    defaultViewHolder.arrowView = (APImageView) viewReuse.findViewById(R.id.title_arrow);
                    defaultViewHolder.splitView = (StockSplitView) viewReuse.findViewById(R.id.split_view);
                    defaultViewHolder.loadingView = (AFModuleLoadingView) viewReuse.findViewById(R.id.default_bg_view);
                    viewReuse.setTag(defaultViewHolder);
                }
                // 初始化默认数据
                defaultViewHolder.rootLayout.setBackgroundResource(ThemeUtils.getNightResourceId(this.mContext, R.drawable.stock_plate_cell_index_item_background_drawable));
                defaultViewHolder.titleView.setTextColor(ThemeUtils.getThemedColor(this.mContext, R.color.stock_plate_cell_text_color));
                defaultViewHolder.splitView.setBackgroundColor(ThemeUtils.getThemedColor(this.mContext, R.color.stock_plate_cell_line_color));
                if (ThemeManager.getInstance().isNightTheme()) {
                    defaultViewHolder.loadingView.toggleToNight();
                } else {
                    defaultViewHolder.loadingView.toggleToDay();
                }
                defaultViewHolder.loadingView.postInvalidate();
                if (isRequestFinished) {
                    defaultViewHolder.loadingView.showState(View.INVISIBLE);
                } else if (!isDataEmpty()) {
                    defaultViewHolder.loadingView.showState(View.INVISIBLE);
                }
                break;
        }

        setGroupVisibility(false);

        return viewReuse;
    }

    @Override
    public void doExposure(int position) {
        super.doExposure(position);
        Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "MTInfo: " + position);
        // Exposure counts only news rows of a non-empty list. Rows are numbered from 1, and
        // HashSet.add returns false for a number already present, so each row is reported once
        // until onPause clears the set; position 0 gives the id prefix + "1".
        if (isDataEmpty()) { //数据不存在，此时不进行exposure
            Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "exposure model is null");
            return;
        }
        switch (getPositionState(position)) {
            case 1:
                if (!isDataEmpty()) {
                    int num = position + 1;
                    boolean hasNotExposured = mHasExposuredSet.add(num);
                    Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, num + " has not exposured: " + hasNotExposured);
                    if (hasNotExposured) {
                        String spmPrefix = isInDetailView ? "SJS64.b3952.c9433." : "SJS64.b1840.c9430.";
                        String spmId = spmPrefix + num;
                        SpmTracker.expose(this, spmId, Constants.MONITOR_BIZ_CODE, null);
                    }
                }
                break;
            case 2:
            default:
                break;
        }
    }

    @Override
    public void onAction(String eventId, TransformerCellEvent event) {
        Logger.logInfo("MarketTrendInfoChildCell", mLogPrefix, "onAction: " + (event == null ? null : event.action));
        // The chart cell reports through the stock_trend_has_data extra, which is false when
        // absent. No data stops auto refresh and, if items are shown, caches an empty response and
        // posts an empty network result. Data again restarts auto refresh and sends a request at
        // once.
        if (event.action.equals(ACTION_TRANSFER_DATA)) {
            Intent intent = event.getEventData();
            isChartHasData = intent.getBooleanExtra("stock_trend_has_data", false);
            Logger.logInfo("MarketTrendInfoChildCell", mLogPrefix, "onAction-->isChartHasData: " + isChartHasData);
            if (!isChartHasData) {
                // 大盘走势无数据，停止自动刷新
                if (isAutoRefresh) {
                    Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "onAction->Chart data is empty, stop auto refresh");
                    stopAutoRefresh();
                    isAutoRefresh = false;
                }
                if (!isDataEmpty()) {
                    // 缓存、内存数据清空
                    Logger.logInfo("MarketTrendInfoChildCell", mLogPrefix, "onAction->Info List has data, clear data and cache");
                    saveToCache(sEmptyResultPB);
                    // Pending what 1 and what 2 messages are removed first, so an older queued
                    // result cannot be applied after the empty one.
                    handler.removeMessages(2);
                    handler.removeMessages(1);
                    sendHandlerMessage(1, sEmptyResult);
                }
            } else {
                if (!isAutoRefresh) {
                    // 大盘走势有数据，开启自动轮询
                    Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "onAction->Chart has data, start auto refresh");
                    isAutoRefresh = true;
                    startAutoRefreshDelay();
                    onRefresh();
                }
            }
        }
    }

    @Override
    public void stopScroll() {
        super.stopScroll();
        Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "stopScroll->hasReceiveDataWhenScrolling: " + hasReceiveDataWhenScrolling);
        // Data received during scrolling was already cached in onSuccess, and here it is applied
        // as a network result. Because onSuccess clears isFirstRefresh, it is applied only if the
        // chart has reported data by now.
        if (hasReceiveDataWhenScrolling) {
            // 能走到这里说明，之前在滚动状态，收到了网络数据，这里应该处理请求到的数据
            // 对应的处理逻辑为刷新UI
            hasReceiveDataWhenScrolling = false;
            if (isChartHasData || isFirstRefresh) {
                Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "stopScroll->mScollingCacheData: " + (mScollingCacheData == null ? "null" : "not null"));
                if (mScollingCacheData != null) {
                    Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "stopScroll->mScollingCacheData.items: " + (mScollingCacheData.items == null ? "null" : mScollingCacheData.items.size()));
                    // 滚动结束了,刷新UI
                    handler.removeMessages(2);
                    handler.removeMessages(1);
                    sendHandlerMessage(1, mScollingCacheData);
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object r) {
        MarketTrendResultPB result = (MarketTrendResultPB) r;
        Logger.logInfo("MarketTrendInfoChildCell", mLogPrefix, "###onSuccess-->>result: " + (result == null ? "null" : "not null"));
        // isRequestFinished lets an empty list show zero rows instead of the placeholder row.
        isRequestFinished = true;

        boolean isScrolling = isScrolling();
        Logger.logInfo("MarketTrendInfoChildCell", mLogPrefix, "handleRequestResult->isScrolling: " + isScrolling);
        // During scrolling, a non-null result is cached and converted but not shown, and
        // stopScroll applies it later; a null result is dropped.
        if (isScrolling) { // 数据请求回来时，UI正在滚动，不刷新UI，待用户停止滚动，停止滚动事件会触发刷新UI
            Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "handleRequestResult->result: " + result);
            if (result != null) {
                saveToCache(result);
                mScollingCacheData = new MarketTrendInfoChildCellResult(result);
                hasReceiveDataWhenScrolling = true;
            }
        } else { // UI未滚动， 立刻刷新UI
            Logger.logInfo("MarketTrendInfoChildCell", mLogPrefix, "handleRequestResult->doUIRefreshImmediately");
            Logger.logInfo("MarketTrendInfoChildCell", mLogPrefix, "doUIRefreshImmediately-> isChartHasData: " + isChartHasData + ", isFirstRefresh: " + isFirstRefresh);
            // After the first response, a result is applied only while the chart has data;
            // otherwise it is discarded and only its receipt is reported. A null result reaches
            // processRequestResult but changes nothing.
            if (isChartHasData || isFirstRefresh) {
                processRequestResult(result);
            } else {
                mTransformerRefreshManager.dataReceived(mCellId);
            }
        }
        // Receipt is reported on every path, and isFirstRefresh is cleared last so that the checks
        // above still see whether this was the first response.
        mTransformerRefreshManager.dataReceived(mCellId);
        isFirstRefresh = false;
    }

    @Override
    public final void onFail(Object r) {
        MarketTrendResultPB result = (MarketTrendResultPB) r;
        Logger.logError("MarketTrendInfoChildCell", mLogPrefix, "###onFail result: " + (result == null ? "null" : "not null"));
        isRequestFinished = true;
        isFirstRefresh = false; // 网络请求完毕，后续不再需要标记为正在刷新状态
        // notifyDataReceived treats the call as failed only when no earlier data is shown; with
        // data on screen, it reports receipt.
        notifyDataReceived();
    }

    @Override
    public final void onException(Exception e, RpcTask rpcTask) {
        Logger.logError("MarketTrendInfoChildCell", mLogPrefix, "###request onException: server exception");
        isRequestFinished = true;
        isFirstRefresh = false;
        notifyDataReceived();
    }

    @Override
    public void onRefresh() {
        Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "onRefresh->isFirstRefresh: " + isFirstRefresh + ", isChartHasData: " + isChartHasData);
        // Requests run only for the first refresh or once the chart has data; for example, after
        // onAction reports no data, later calls return here.
        if (!(isFirstRefresh || isChartHasData)) { // 第一次允许访问，否则必须是从走出走势中获得有有图表数据回调后触发
            Logger.logInfo("MarketTrendInfoChildCell", mLogPrefix, "onRefresh return, isFirstRefresh: " + isFirstRefresh + ", isChartHasData: " + isChartHasData);
            return;
        }

        //取消之前的请求
        cancelRequest();
        // The previous request is cleared before a new one replaces it. registerRefresh is paired
        // with the dataReceived or dataReceivedFail call made when this request's callback
        // arrives.
        mTransformerRefreshManager.registerRefresh(mCellId);
        mRequest = new MarketTrendInfoRequest(mStockDetails.stockCode);

        mRequest.setResultCallBack(this);
        //发起请求
        mRequest.send();
    }

    @Override
    public void setEventDispatcher(TransformerCellEventDispatcher eventDispatcher) {
        // sendDotModelList uses this dispatcher without a null check, so it must be set before any
        // result is applied.
        mTransformerCellEventDispatcher = eventDispatcher;
    }

    /**
     * 处理资讯请求结果
     *
     * @param result
     */
    private void processRequestResult(MarketTrendResultPB result) {
        Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "processRequestResult, result: " + (result == null ? "null" : "not null"));
        if (result != null) {
            // The result is converted before caching, then queued as a network message after
            // pending what 1 and what 2 messages are removed, so an older local or network result
            // still in the queue cannot overwrite it.
            MarketTrendInfoChildCellResult r = new MarketTrendInfoChildCellResult(result);
            // 更新缓存
            saveToCache(result);
            handler.removeMessages(2);
            handler.removeMessages(1);
            sendHandlerMessage(1, r);
        }
    }

    /**
     * 将资讯数据投递给大盘走势Cell
     */
    final void sendDotModelList() {
        Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "sendDotModelList->sDatas: " + (sDatas == null ? "null" : "not null"));
        if (sDatas != null) {
            // The dots of the current sDatas go to the chart cell whose event key is looked up by
            // page: the detail minute key on the detail page, the plain minute key elsewhere.
            // Nothing is sent while sDatas is null.
            intent.putExtra("sector_stock_list", (Serializable) sDatas.dots);
            String eventKey = MarketTrendCellEventHelper.lookup(isInDetailView ? "STOCK_MARKET_TREND_DETAIL_MINUTE" : "STOCK_MARKET_TREND_MINUTE");
            TransformerCellEvent event = new TransformerCellEvent(eventKey, 0, ACTION_TRANSFER_DATA, "", intent);
            mTransformerCellEventDispatcher.postEvent(event);
        }
    }

    private void saveToCache(MarketTrendResultPB result) {
        ThreadHelper.acquireExecutor("IO").execute(new MarketTrendInfoSaveResultTask(this, result));
    }

    private void cancelRequest() {
        if (mRequest != null) {
            mRequest.clear();
        }
    }

    private static boolean isDataEmpty() {
        // Empty means no result, no item list, or zero items; every instance gets the same answer
        // because only static state is read.
        return (sDatas == null || sDatas.items == null || sDatas.items.size() == 0);
    }

    final void refreshView() {
        mTransformerRefreshManager.doNotifyDataSetChange();
        // On the detail activity, a global layout listener is also added to its declaration view
        // on each refresh.
        if (isInDetailView && (mContext instanceof MarketTrendDetailActivity)) {
            MarketTrendDetailActivity mDetailCell = (MarketTrendDetailActivity) mContext;
            mDetailCell.declarationView.getViewTreeObserver().addOnGlobalLayoutListener(mDetailCell.globalLayoutListener);
        }
    }

    private void notifyDataReceived() {
        // With nothing to show, the group is hidden, failure is reported and the view is
        // refreshed, so the row count drops to zero now that the request has finished. With
        // earlier data still shown, receipt is reported instead.
        if (isDataEmpty()) {
            setGroupVisibility(false);
            mTransformerRefreshManager.dataReceivedFail(mCellId);
            refreshView();
        } else {
            mTransformerRefreshManager.dataReceived(mCellId);
        }
    }

    private int getPositionState(int position) {
        int currentState = 0;
        if (isDataEmpty()) {
            currentState = 0;
        } else {
            int size = sDatas.items.size();
            Logger.logDebug("MarketTrendInfoChildCell", mLogPrefix, "pos: " + position + ", size: " + size);
            // A position past the end of the list counts as a news row, but onDisplay binds no
            // data to it. Inside the list, only type 1 is a news row; for example, types [1, 0]
            // give states 1 and 0 for positions 0 and 1.
            if (position >= size) { // 防止数组下标越界
                currentState = 1;
            } else {
                MarketTrendInfoModel mInfoModel = (MarketTrendInfoModel) sDatas.items.get(position);
                if (1 == mInfoModel.type) {
                    currentState = 1;
                } else {
                    currentState = 0;
                }
            }
        }
        return currentState;
    }

    void sendHandlerMessage(int flag, Object object) {
        // Message.obtain takes a pooled message, and flag becomes what: 1 for network results and
        // 2 for local results, as the handler reads them.
        Message msg = Message.obtain();
        msg.what = flag;
        msg.obj = object;
        handler.sendMessage(msg);
    }
}
