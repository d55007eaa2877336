/*
 * Shows an intraday chart for one stock or index inside a cell and marks named dots on its line
 * with small circles and flag labels. Trend data comes from a memory cache keyed by stock code, a
 * loader on the IO executor, or an RPC, and is pushed into the chart view. Dot lists arrive
 * through onAction and chart geometry through start; whichever comes second does the matching, so
 * each side keeps what the other needs in chartModel or cachedDotModels. handleMatchedTags splits
 * the chart height into five rows and puts each flag in a free row, recording the spans already
 * taken. A save task is queued on pause and on destroy.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.QuotationTypeUtil;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;
import com.belrovia.wealth.financechart.rpc.TimesharingRPC;
import com.belrovia.wealth.financechart.view.timesharing.TimeSharingAnimationListener;
import com.belrovia.wealth.financechart.view.timesharing.TimeSharingVerticalView;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.Utils.ThreadHelper;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.manager.TimeSharingCacheManager;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockplate.model.BaseModel;
import com.belrovia.wealth.stock.stockplate.model.MTDotModel;
import com.belrovia.wealth.stock.stockplate.model.MarketTrendChartChildCellResult;
import com.belrovia.wealth.stock.stockplate.model.TitleModel;
import com.belrovia.wealth.stock.stockplate.template.MarketTrendCellEventHelper;
import com.belrovia.wealth.stock.stockplate.view.MarketTrendTagView;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.CommonUtils;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.themeuiwidget.StockTextView;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEventDispatcher;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * 大盘走势分时图子卡片，在走势图上绘制点位圆点及小旗子标签
 */
public class MarketTrendChartChildCell extends BaseChildCell implements TimeSharingAnimationListener {

    /**
     * onCreate switches this to a detail-page tag when isInMarketTrendDetail is "true", so every
     * log line from a detail-page cell carries the other tag.
     */
    String               logTag              = "[stock_market_trend_minute]";
    /**
     * Only a prefix: onCreate appends the stock code before initContentView reads the memory
     * cache, so each stock gets its own entry.
     */
    String               cacheKey            = "STOCK_TIME_SHARING";
    boolean              isResumed;
    boolean              isVisible;              // 是否可见标志
    /**
     * The chart, no-data and loading views are found in initContentView and stay null until then,
     * which is why showMarketCloseView and updateData check them first.
     */
    TimeSharingVerticalView timeSharingView;
    View         noDataView;
    AFModuleLoadingView  loadingView;

    // basic stock detail data 
    private StockDetailsDataBase stockDetails;                   // 保存基本股票基点

    /**
     * Filled in onCreate from the marketTrendDetailActionURL parameter through
     * CommonUtils.getActionURL, or from the default market-chart schema when that value is empty
     * or no parameters exist.
     */
    String               actionUrl;
    
    /**
     * Holds the raw parameter string; both onCreate and sendEvent compare it with "true", so null
     * or any other text counts as not being on the detail page.
     */
    String               inMarketTrendDetail;        // 是否为大盘走势详情页

    /**
     * Built in onCreate from showTitle; onDisplay looks up cells by position, so the list must
     * line up with getChildCellItemCount.
     */
    private MarketTrendChartChildCellResult cellResult;
    private boolean                             showTitle;                       // 是否显示title

    private View rootView;
    private View titleView;
    private StockTextView titleText;
    APImageView  titleArrow;
    private StockSplitView titleSplitView;

    /**
     * Dot list in reversed order, set by onAction once a usable chart exists; start reuses it when
     * new chart data arrives.
     */
    ArrayList            dotModels;                       // 走势图点数据集合
    /**
     * Dots that arrived while no usable chart was stored; start falls back to them when dotModels
     * is null, and onAction drops them after a successful match.
     */
    ArrayList            cachedDotModels;                 // 缓存走势图点数据集合
    /**
     * Set only by start, after it checks that the first region-1 line has points; onAction needs
     * it to match dots and otherwise parks them in cachedDotModels.
     */
    private ChartBaseDataModel   chartModel;                      // 走势图数据集合
    /**
     * Read from the memory cache in initContentValue and shown in onResume; onAction checks its
     * trendItems to decide whether the market is closed.
     */
    StockTrendResponse  trendResponse;                   // 缓存走势数据

    /**
     * Built on the main looper, so any message it receives is handled on the UI thread.
     */
    Handler              uiHandler           = new MarketTrendChartChildCellHandler(this, Looper.getMainLooper());

    /**
     * Rows 1 to 5 mapped to equal vertical bands of totalHeight, built in initContentValue;
     * getRowNumber finds a dot's row in it.
     */
    private Map                  rowRanges           = new HashMap();     // 横行区域
    /**
     * Flag rectangles placed during the current handleMatchedTags pass, each with mode set to its
     * row number and left and right set to its horizontal span.
     */
    private List                 occupiedRows        = new ArrayList();   // 已占用横行
    /**
     * Circle and flag views made by drawPoint and drawTag; handleMatchedTags adds them to rootView
     * before the labels, and clearTagView removes them.
     */
    private List                 tagViews            = new ArrayList();
    /**
     * Label TextViews made by drawTag, kept apart from tagViews so they can be added last.
     */
    private List                 tagTextViews        = new ArrayList();
    /**
     * Gets its text size in initContentValue and is used only to measure label widths with
     * calcTextWidth.
     */
    private Paint                textPaint           = new Paint();
    /**
     * 120dp, the same value as config.region1OuterHeight, so the five tag rows span the chart's
     * region 1; half of it separates upper dots from lower dots.
     */
    private float                totalHeight;                     // 走势图region1高度
    private float                viewPadding         = 0f;        // view边界距离
    private float                tagPadding          = 0f;        // 标签边界距离
    private float                circleRadius        = 0f;        // 锚点半径
    private float                textSize;                        // 文字大小
    /**
     * Height of each label view and one term of the flag view height in drawTag.
     */
    private int                  tagHeight;                       // 小旗子高度
    /**
     * drawTag adds this to every row distance, so a flag pole is at least this long.
     */
    private float                flagOffset          = 0f;        // 小旗子相对于圆点偏移
    private float                leftOffset;                      // 左文字相对于圆点偏移
    /**
     * Starts at 2dp; drawTag lowers it to 1dp when a TextView measures wider than the paint width,
     * and the field keeps that value for later tags and rectangle widths.
     */
    private float                gapWidth;                        // 文字前后距离
    /**
     * offsetX and offsetY are added to every margin to turn chart coordinates into rootView
     * coordinates; offsetY is the chart's top margin resource.
     */
    private float                offsetX;                         // 标签X轴偏移
    private int                  offsetY;                         // 标签Y轴偏移(走势图上边距)

    /**
     * One Intent is reused for every event, and sendEvent overwrites its stock_trend_has_data
     * extra each time.
     */
    Intent               eventIntent         = new Intent();

    /**
     * info is only logged; showTitle decides whether a title row is shown and how many items the
     * cell reports.
     */
    public MarketTrendChartChildCell(String info, boolean showTitle) {
        super();
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, ":::init->" + info);
        this.showTitle = showTitle;
    }

    /**
     * 计算Y轴所属的行
     */
    private int getRowNumber(float axisY, Map rows) {
        // Returns the row key whose band holds axisY, or -1 when rows is null or empty or Y is
        // outside every band; with totalHeight 360 px each band is 72 px, so Y 100 falls in row 2
        // [72,144] and Y 400 gives -1.
        int result = -1;
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getRowNumber->input axisY: " + axisY);
        if (rows == null || rows.isEmpty()) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getRowNumber->rows is empty, return -1");
            return result;
        }

        // 计算Y轴坐标所属行
        Iterator iterator = rows.entrySet().iterator();
        // The map is a HashMap, so a Y on a shared edge such as 72, which lies in both row 1 and
        // row 2, takes whichever entry the iteration reaches first.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            MarketTrendChartAxisMetrics range = (MarketTrendChartAxisMetrics) entry.getValue();

            // Both bounds are inclusive, so a Y lying exactly on a row edge still matches a row.
            // The startX and endX fields here carry vertical bounds.
            if (axisY >= range.startX && axisY <= range.endX) {
                result = (Integer) entry.getKey();
                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getRowNumber->num " + entry.getKey());
                return result;
            }
        }

        // Reached for a Y above 0 or below totalHeight; handleMatchedTags then skips the dot
        // completely.
        Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getRowNumber->no in any row, return -1");
        return result;
    }

    /**
     * 根据行号获取该行的区域
     */
    private MarketTrendChartLayoutMetrics getRow(int row, Map rows) {
        // Copies one row's band into a new LayoutMetrics with mode set to the row number; left and
        // right stay unset until handleMatchedTags places a flag. A null result tells
        // getValidateRow the row was excluded or is occupied.
        MarketTrendChartLayoutMetrics result = null;
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getRow->当前行数(根据排序规则) " + row);
        if (rows == null || rows.isEmpty()) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getRow->row map is null or empty, return");
            return result;
        } else if (!rows.containsKey(row)) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getRow->row map do not has row num " + row
                    + ", return");
            return result;
        }

        // The int row is autoboxed for the lookup, which matches the Integer keys put by
        // getPossibleRows.
        MarketTrendChartAxisMetrics axisMetrics = (MarketTrendChartAxisMetrics) rows.get(row);
        MarketTrendChartLayoutMetrics tempResult = (new MarketTrendChartLayoutMetrics(this));
        tempResult.mode = row;
        tempResult.top = axisMetrics.startX;
        tempResult.bottom = axisMetrics.endX;
        result = tempResult;
        return result;
    }

    /**
     * 获取可用标签位置
     * 循环A、B、C、D象限(上，下，左，右)
     */

    private MarketTrendChartLayoutMetrics getValidateRow(boolean upper, boolean left, int row, Map possibleRows) {
        // Tries rows in turn, starting next to the dot's own row, and returns the first one
        // present in possibleRows, or null. Upper dots step to higher row numbers (lower on
        // screen) and wrap from 5 to 1; lower dots step down and wrap from 1 to 5; left plays no
        // part. With row 3, upper tries 4, 5, 1, 2, 3 and lower tries 2, 1, 5, 4, 3.
        MarketTrendChartLayoutMetrics result = null;
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getValidateRow");

        if (possibleRows == null || possibleRows.isEmpty()) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "possible rows is empty, return");
            return result;
        }

        // The five here must match the five rows built in initContentValue and getPossibleRows.
        int totalRow = 5;
        int maxRow = 5;
        int minRow = 1;
        int tempRow = row;
        // loopCount is the index of the last pass; on that pass a row at the limit is not wrapped
        // but tried again, so an upper dot in row 1 tries 2, 3, 4, 5, 5 and never visits its own
        // excluded row.
        int loopCount = maxRow - minRow;
        for (int i = 0; i < totalRow; i++) {

            // 重置象限，用于查找其他象限可用标签位置
            if ((upper && left) || (upper && !left)) { // A[左上象限]或B[右上象限]， 循环，遇到5丢弃，再从1查

                // 上一次计算到达象限上限，且新循环非最后一次
                if (tempRow == maxRow) {
                    if (i != loopCount) {
                        tempRow = minRow;
                        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                                "getValidateRow->A[左上象限]或B[右上象限], 当前行数为max(5), 且循环非最后一次, 行数置为1用于下次遍历");
                    }
                } else {
                    // A wrap sets the row to 1 without also incrementing, so row 1 is the row
                    // tried on that pass.
                    tempRow++;
                }
                result = getRow(tempRow, possibleRows);
                if (result != null) {
                    Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getValidateRow->A[左上象限]或B[右上象限], "
                            + "get validate row(" + tempRow + "), rect:[" + result.left + ", " + result.top + ", " + result.right + ", "
                            + result.bottom + "]");
                    return result;
                }
            } else {
                // C[左下象限]或D[右下象限]
                // 上一次计算到达象限下限，且新循环非最后一次
                if (tempRow == minRow) {
                    if (i != loopCount) {
                        tempRow = maxRow;
                        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                                "getValidateRow->C[左下象限]或D[右下象限], 当前行数为第一行, 且循环非最后一次, 行数置为max(5)用于下次遍历");
                    }
                } else {
                    // Mirrors the upper branch: a lower dot in row 5 tries 4, 3, 2, 1 and then 1
                    // again on the last pass.
                    tempRow--;
                }
                result = getRow(tempRow, possibleRows);
                if (result != null) {
                    Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getValidateRow->C[左下象限]或D[右下象限], "
                            + "get validate row(" + tempRow + "),  rect:[" + result.left + ", " + result.top + ", " + result.right + ", "
                            + result.bottom + "]");
                    return result;
                }
            }
        }

        return result;
    }

    /**
     * 取出与走势图时间点(分钟级)相同的点位数据
     */
    private ArrayList matchTrendChart(ArrayList dotModels, List trendPoints) {
        // Returns null when either list is null or empty and an empty list when no minute matches,
        // so callers check both cases.
        ArrayList result = null;
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "matchTrendChart");

        if (dotModels == null || dotModels.isEmpty()) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                    "matchTrendChart->dot model list is null or empty, return");
            return result;
        } else if (trendPoints == null || trendPoints.isEmpty()) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                    "matchTrendChart->trend list is null or empty, return");
            return result;
        }

        result = new ArrayList();
        // Every dot is compared with every point, so a dot whose minute matches several points
        // yields one copy per point.
        for (Object object : dotModels) {
            MTDotModel dotModel = (MTDotModel) object;
            if (dotModel == null) {
                continue;
            }
            for (Object pointModel : trendPoints) {
                PointModel trendDataModel = (PointModel) pointModel;
                if (trendDataModel == null || trendDataModel.isEmpty) {
                    Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                            "matchTrendChart-> trend point is null or empty, continue");
                    continue;
                }
                boolean isEqual = false;
                // Both timestamps are cut to whole minutes by integer division: 34,260,000 and
                // 34,299,999 both give 571 and match, while 34,320,000 gives 572 and does not.
                long interval = 60000L;
                if (dotModel.time / interval == trendDataModel.timestamp / interval) {
                    isEqual = true;
                }

                if (isEqual) {
                    // A new model is built so the incoming dot list is not changed; from here on
                    // price and changePercent hold the point's axisX and axisY, which drawPoint,
                    // drawTag and handleMatchedTags use as the dot's X and Y.
                    MTDotModel model = new MTDotModel();
                    model.name = dotModel.name;
                    model.price = trendDataModel.axisX;
                    model.changePercent = trendDataModel.axisY;
                    model.time = dotModel.time;
                    model.changeState = dotModel.changeState;
                    result.add(model);
                }
            }
        }
        return result;
    }

    /**
     * 排除掉当前行，此行不能放置tag
     */
    private Map getPossibleRows(float axisX, int currentRow) {
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getPossibleRows");
        // Rebuilds the five bands from totalHeight, leaves out the dot's own row, then drops every
        // row whose flag from this pass reaches axisX: a flag in row 4 ending at x 400 blocks row
        // 4 for a new flag starting at x 350 but not for one starting at x 420.
        Map result = new HashMap();

        int totalRow = 5;
        float rowHeight = totalHeight / totalRow;

        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                "getPossibleRows->total height: " + totalHeight + ", row: " + totalRow);
        for (int i = 0; i < totalRow; i++) {
            // currentRow counts from 1 and i from 0, hence the minus one; a currentRow outside 1
            // to 5 excludes nothing.
            if (i == currentRow - 1) {
                continue;
            }
            MarketTrendChartAxisMetrics axisRange = new MarketTrendChartAxisMetrics(this);
            axisRange.startX = i * rowHeight;
            axisRange.endX = (i + 1) * rowHeight;
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                    "getPossibleRows->row(" + (i + 1) + ") range[" + axisRange.startX + ", " + axisRange.endX + "]");
            result.put(i + 1, axisRange);
        }

        // 在当前 x 点，判断已经存在的 tag 占据的位置
        Iterator iterator = occupiedRows.iterator();
        // Only the right edge of each earlier flag is compared with the new flag's left edge.
        while (iterator.hasNext()) {
            MarketTrendChartLayoutMetrics midRange = (MarketTrendChartLayoutMetrics) iterator.next();
            if (midRange != null && axisX <= midRange.right) {
                result.remove(midRange.mode);
            }
        }

        return result;
    }

    private void initContentView() {
        // Needs mLayoutInflater and, through initContentValue, stockDetails and the full cacheKey,
        // which onCreate sets before calling it.
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "initContentView");
        // Inflated with no parent; the root must be a StockRelativeLayout, because the tag code
        // casts it to add and remove views.
        rootView = mLayoutInflater.inflate(R.layout.stockplate_cell_timesharing, null);
        timeSharingView = (TimeSharingVerticalView) rootView.findViewById(R.id.stockplate_cell_timesharing_view);
        loadingView = (AFModuleLoadingView) rootView.findViewById(R.id.stockplate_cell_timesharing_loading_view);
        noDataView = rootView.findViewById(R.id.stockplate_cell_timesharing_no_data_view);
        // 回调接口
        timeSharingView.setTimeSharingAnimationListener(this);
        // 配色
        initContentColor();
        // value
        initContentValue();
    }

    /**
     * 初始化状态颜色等
     */
    private void initContentColor() {
        // Always uses the night colours, whatever theme the title row picks.
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "initContentColor");
        timeSharingView.setTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
        timeSharingView.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
        timeSharingView.setPankouGridLineColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_divide_handicap_color_night));

        timeSharingView.setPositiveValueColor(ContextCompat.getColor(getContext(), R.color.chart_candle_positive_night));
        timeSharingView.setNegativeValueColor(ContextCompat.getColor(getContext(), R.color.chart_candle_negative_night));
        timeSharingView.setSelectedValueColor(ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_selected_color_night));

        loadingView.toggleToNight();
    }

    /**
     * 初始化页面基本数据
     */
    private void initContentValue() {

        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "initContentValue");

        // Every size is converted from dp, so at density 3 circleRadius is 6 px, viewPadding 3 px,
        // tagHeight 48 px and totalHeight 360 px; these values drive all tag geometry.
        viewPadding = StockGraphicsUtils.dip2px(getContext(), 1f);
        tagPadding = 0f;
        circleRadius = StockGraphicsUtils.dip2px(getContext(), 2f);
        textSize = StockGraphicsUtils.dip2px(getContext(), 10f);
        tagHeight = StockGraphicsUtils.dip2px(getContext(), 16f);
        flagOffset = StockGraphicsUtils.dip2px(getContext(), 2f);
        gapWidth = StockGraphicsUtils.dip2px(getContext(), 2f);
        leftOffset = 0f;
        offsetX = StockGraphicsUtils.dip2px(getContext(), 5f);
        offsetY = getContext().getResources().getDimensionPixelOffset(R.dimen.market_trend_timesharing_margin_top);
        // textPaint must have its size before drawTag or handleMatchedTags measures text with it.
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        // 初始化外部坐标系区域
        totalHeight = StockGraphicsUtils.dip2px(getContext(), 120);
        // Five equal bands, each from i times rowHeight to (i + 1) times rowHeight: at 360 px, row
        // 1 is [0,72] and row 5 is [288,360].
        int totalRow = 5;
        float rowHeight = totalHeight / totalRow;
        for (int i = 0; i < totalRow; i++) {
            MarketTrendChartAxisMetrics axisRange = new MarketTrendChartAxisMetrics(this);
            axisRange.startX = i * rowHeight;
            axisRange.endX = (i + 1) * rowHeight;
            rowRanges.put(i + 1, axisRange);
        }
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "initContentValue->AFModuleLoadingView.LOADING");

        // 显示加载状态
        loadingView.showState(0);
        // 配置timeSharingView
        TimeSharingVerticalView timeSharingView = this.timeSharingView;
        // Chart appearance built here is handed to setChartConfig below; the many alpha, row and
        // padding values only change drawing.
        FundTrendChartConfig config = new FundTrendChartConfig();
        config.colorAlpha = 0xe6;
        // 子图背景格网
        config.colorRegion1GridHorizontal = ContextCompat.getColor(mContext, R.color.stock_plate_market_trend_grid_color);
        config.alphaRegion1GridHorizontal = 127;
        config.colorRegion2GridHorizontal = ContextCompat.getColor(mContext, R.color.stock_plate_market_trend_grid_color);

        config.colorRegion1GridVertical = ContextCompat.getColor(mContext, R.color.stock_plate_market_trend_grid_color);
        config.alphaRegion1GridVertical = 127;
        config.colorRegion2GridVertical = ContextCompat.getColor(mContext, R.color.stock_plate_market_trend_grid_color);

        //十字叉
        config.colorCrossLine = ContextCompat.getColor(getContext(), R.color.chart_cross_line_color_night);
        //text box
        config.colorFloatBoxFill = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_box_color_night);
        config.colorFloatBoxText = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color_night);
        //红绿柱
        config.colorPositive = ContextCompat.getColor(getContext(), R.color.chart_candle_positive_night);
        config.colorNegative = ContextCompat.getColor(getContext(), R.color.chart_candle_negative_night);
        config.colorRegion1TextTop = ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night);
        config.colorRegion1TextLeft = config.colorRegion1TextTop;
        config.colorRegion1TextBottom = config.colorRegion1TextTop;
        config.colorRegion1TextRight = config.colorRegion1TextTop;
        config.colorRegion2TextTop = config.colorRegion1TextTop;
        config.colorRegion2TextLeft = config.colorRegion1TextTop;
        config.colorRegion2TextBottom = config.colorRegion1TextTop;
        config.colorRegion2TextRight = config.colorRegion1TextTop;

        config.colorRegionLine1 = ContextCompat.getColor(mContext, R.color.market_chart_minute_line_color_night);
        config.colorRegionLine1Shadow = ContextCompat.getColor(mContext, R.color.market_trend_shadow_color);
        config.colorCrossShandow = config.colorFullRegion;
        config.colorDashAvgLine = ContextCompat.getColor(mContext, R.color.chart_avg_dash_night);

        config.alphaRegionLine1Shadow = 25;
        config.isNight = true;
        config.fixTotalPoint = 242;

        config.column = 5;
        config.isLeftTextInner = true;

        config.region1Row = 4;
        config.region2Row = 1;

        config.region1LeftPanning = StockGraphicsUtils.dip2px(getContext(), 0f);
        config.region1TopPanning = StockGraphicsUtils.dip2px(getContext(), 0f);
        config.region1RightPanning = StockGraphicsUtils.dip2px(getContext(), 0f);
        config.region2LeftPanning = config.region1LeftPanning;
        config.region2RightPanning = config.region1RightPanning;
        config.region2BottomPanning = StockGraphicsUtils.dip2px(getContext(), 13);
        config.region1BottomPanning = 0;
        config.leftColumnWidth = StockGraphicsUtils.dip2px(mContext, 0f);
        config.leftColumnLeftPadding = StockGraphicsUtils.dip2px(getContext(), 0f);
        config.leftColumnRightPadding = StockGraphicsUtils.dip2px(getContext(), 0f);
        config.leftColumnTopPadding = StockGraphicsUtils.dip2px(getContext(), 0f);
        config.leftColumnBottomPadding = 0;
        config.textsizeLeft = StockGraphicsUtils.dip2px(getContext(), 9);
        config.textsizeBottom = StockGraphicsUtils.dip2px(getContext(), 9);
        // Kept equal to totalHeight so the tag rows line up with region 1 of the chart.
        config.region1OuterHeight = StockGraphicsUtils.dip2px(getContext(), 120);
        config.drawVerticalGridInTopPadding = true; //走势图高度小,竖直标识线绘制到顶部padding区域
        config.gridLeftTextLeftPadding = StockGraphicsUtils.dip2px(getContext(), 5);   //左侧text 与分割线左间距
        config.gridLeftTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 9);  //左侧text 顶部与分割线上间距
        config.gridLeftTextBottomPadding = StockGraphicsUtils.dip2px(getContext(), 9);

        config.gridRightTextRightPadding = config.gridLeftTextLeftPadding;
        config.gridRightTextTopPadding = config.gridLeftTextTopPadding;
        config.gridRightTextBottomPadding = config.gridLeftTextBottomPadding;

        // With no details the index layout is used; a Shanghai-Shenzhen stock that is not an index
        // gets a 5dp gap without gap text, and everything else gets 15dp with gap text.
        if (stockDetails == null) {
            Logger.logError(MarketTrendChartChildCell.class.getSimpleName(), logTag, "database is null, 使用指数图形参数初始化");
            config.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 15);
            config.showGapText = true;
        } else if (QuotationTypeUtil.isHS(stockDetails.stockMarket) && !QuotationTypeUtil.isIndex(stockDetails.stockType)) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "使用沪深图形参数初始化");
            config.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 5);
        } else {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "使用指数图形参数初始化");
            config.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 15);
            config.showGapText = true;
        }

        // The config is passed in before init() is called on the view.
        timeSharingView.setChartConfig(config);

        this.timeSharingView.setOnTouchListener(null);
        this.timeSharingView.init();

        this.timeSharingView.setOnClickListener(new MarketTrendChartChildCellMarketClickListener(this));

        // 取数据
        trendResponse = TimeSharingCacheManager.getInstance().getTrendResponse(cacheKey);
        // A memory-cache hit ends setup here and skips the file read; onResume later shows this
        // response.
        if (trendResponse != null) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "initContentValue->get data in memory cache");
            return;
        }

        // 如果内存中取不到，去文件取数据
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "initContentValue->no data in memory cache, load local data");
        Logger.logInfo(MarketTrendChartChildCell.class.getSimpleName(), logTag, "loadLocalData");
        // On a miss, MarketTrendChartLocalDataLoader runs on the shared IO executor, off the UI
        // thread.
        ThreadHelper.acquireExecutor("IO").execute(new MarketTrendChartLocalDataLoader(this));
    }

    /**
     * 显示或隐藏休市视图
     */
    private void showMarketCloseView(boolean show) {
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "showMarketCloseView->show: " + show);
        // Does nothing until initContentView has found all three views.
        if (noDataView == null || timeSharingView == null || loadingView == null) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "showMarketCloseView->views are not initialized, return");
            return;
        }
        // Showing the closed view hides the chart and sets the loading view to state 2; hiding it
        // brings the chart back without touching the loading view.
        if (show) {
            noDataView.setVisibility(View.VISIBLE);
            timeSharingView.setVisibility(View.GONE);
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "showMarketCloseView->AFModuleLoadingView.SHOW");
            loadingView.showState(2);
        } else {
            noDataView.setVisibility(View.GONE);
            timeSharingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 画圆点
     */
    private void drawPoint(MTDotModel model) {
        // Builds a circle-only tag view centred on the dot and queues it in tagViews;
        // handleMatchedTags adds it to rootView later.
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "drawPoint->only circle");

        if (model == null) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "drawPoint->pointModel is null, return");
            return;
        }

        MarketTrendTagView point = new MarketTrendTagView(mContext);
        point.setData(model);
        point.setViewPadding(viewPadding);
        point.setCircleRadius(circleRadius);
        point.setTextSize(textSize);
        // 设置 View 宽高
        point.setViewSize(circleRadius + viewPadding * 2, circleRadius + viewPadding * 2);
        // At density 3 (radius 6, padding 3) the view is 18 px square and its left margin is X − 9
        // + offsetX, which puts the circle's centre at X + offsetX.
        RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams((int) (circleRadius * 2 + viewPadding * 2),
                (int) (circleRadius * 2 + viewPadding * 2));

        pointParams.leftMargin = (int) (model.price - circleRadius - viewPadding + offsetX); // 左对齐
        pointParams.topMargin = (int) (model.changePercent - circleRadius - viewPadding + offsetY); // 顶对齐
        point.setLayoutParams(pointParams);

        // With no root view the point is made but never queued.
        if (rootView == null) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "drawPoint->root view is null, return");
            return;
        }

        tagViews.add(point);
    }

    /**
     * 画tag视图
     *
     * @param model    图点
     * @param offset   小旗子与圆点Y轴偏移
     * @param topFlag  向上或向下画
     * @param leftFlag 向左画或向右画
     */
    private void drawTag(MTDotModel model, float offset, boolean topFlag, boolean leftFlag) {
        // Builds one label TextView and one tag view holding the circle and flag pole; offset
        // arrives as the distance from the dot to the near edge of the chosen row, and both views
        // are only queued here.
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "drawTag");

        if (model == null) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "drawTag->trend dot model is null, return");
            return;
        }

        RelativeLayout.LayoutParams pointParams;
        RelativeLayout.LayoutParams textParams;
        TextView label = new TextView(mContext);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, StockGraphicsUtils.dip2px(getContext(), 10));
        label.setText(model.name);
        label.setGravity(Gravity.CENTER);
        label.setIncludeFontPadding(false);
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.market_trend_tag_color));

        // 测量文字尺寸
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED for both sizes gives the label's natural width and height.
        label.measure(widthSpec, widthSpec);
        int textWidth = StockGraphicsUtils.calcTextWidth(textPaint, model.name);
        int viewWidth = label.getMeasuredWidth();
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "drawTag->auto get textview width: " + viewWidth);
        // The wider of the measured width and the paint width is used; a wider measured width also
        // cuts the shared gapWidth field to 1dp.
        if (viewWidth > textWidth) {
            gapWidth = StockGraphicsUtils.dip2px(getContext(), 1f);
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "drawTag->auto get textview valid width: " + viewWidth);
        } else {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                    "drawTag->textview width is invalid, use text measure width: " + textWidth);
            viewWidth = textWidth;
        }
        /**
         * <pre>
         *            8
         *            |
         *        +------+--+		  |
         *        |      |  |………………circle: R   offset
         *        +------+--+		  |
         * </pre>
         */
        offset += flagOffset;
        // Example at density 3: a 60 px label plus a 3 px gap gives viewWidth 63 and width 63 + 6
        // + 0 + 6 = 75; a row distance of 20 becomes offset 26 and height 26 + 48 + 6 + 0 + 6 =
        // 86.
        float width = 0;
        float height = 0;
        viewWidth = (int) (viewWidth + gapWidth);
        // 如果label的textview尺寸宽度小于view的圆点尺寸, 说明文字过短
        if (viewWidth > circleRadius) {
            // A label narrower than the circle radius gets a view just wide enough for the circle.
            width = viewWidth + viewPadding * 2 + tagPadding * 2 + circleRadius;
        } else {
            width = circleRadius * 2 + viewPadding * 2;
        }
        height = offset + tagHeight + viewPadding * 2 + tagPadding * 2 + circleRadius;

        MarketTrendTagView tag = new MarketTrendTagView(mContext);
        tag.setData(model);
        // 设置 View 宽高
        tag.setViewSize(width, height);
        tag.setViewPadding(viewPadding);
        tag.setCircleRadius(circleRadius);
        tag.setTextSize(textSize);
        tag.setUpperFlag(topFlag);
        // The view gets the opposite of leftFlag.
        tag.setLeftFlag(!leftFlag);
        // 设置旗子
        if (offset > 0) {
            // flagOffset is added above, so offset is positive whenever flagOffset is, and the
            // flag is shown in that case.
            tag.showFlag(true);
        }
        pointParams = new RelativeLayout.LayoutParams((int) width, (int) height);
        textParams = new RelativeLayout.LayoutParams(viewWidth, tagHeight);
        // Upward cases put the circle at the bottom of the tag view (top margin Y − height + r +
        // p) and set the label's bottom offset above the dot; with Y 100 and height 86 the tag top
        // is 23 + offsetY.
        if (topFlag && leftFlag) { // 左上
            pointParams.leftMargin = (int) (model.price - circleRadius - viewPadding + offsetX); // 左对齐
            pointParams.topMargin = (int) (model.changePercent - height + circleRadius + viewPadding + offsetY);
            textParams.leftMargin = (int) (model.price + offsetX); // 左对齐
            textParams.topMargin = (int) (model.changePercent - offset - tagHeight + offsetY); // 旗子底部对齐
            label.setBackgroundResource(R.drawable.stockplate_cell_market_trend_tag_shape_left);
        } else if (topFlag && !leftFlag) { // 右上
            pointParams.leftMargin = (int) (model.price - viewPadding - tagPadding * 2 - viewWidth + offsetX); // 右对齐
            pointParams.topMargin = (int) (model.changePercent - height + circleRadius + viewPadding + offsetY);
            textParams.leftMargin = (int) (model.price - viewWidth - leftOffset + offsetX); // 右对齐
            textParams.topMargin = (int) (model.changePercent - offset - tagHeight + offsetY); // 旗子底部对齐
            label.setBackgroundResource(R.drawable.stockplate_cell_market_trend_tag_shape_right);
        } else if (!topFlag && leftFlag) {
            // 左下画
            pointParams.leftMargin = (int) (model.price - circleRadius - viewPadding + offsetX); // 左对齐
            // Downward cases put the circle at the top of the tag view and start the label offset
            // below the dot.
            pointParams.topMargin = (int) (model.changePercent - circleRadius - viewPadding + offsetY); // 顶对齐
            textParams.leftMargin = (int) (model.price + offsetX); // 左对齐
            textParams.topMargin = (int) (model.changePercent + offset + offsetY); // 旗子顶部对齐
            label.setBackgroundResource(R.drawable.stockplate_cell_market_trend_tag_shape_left);
        } else {
            // 右下
            pointParams.leftMargin = (int) (model.price - viewPadding - tagPadding * 2 - viewWidth + offsetX); // 右对齐
            // Same horizontal placement as the upper-right case, with the vertical placement of
            // the downward cases.
            pointParams.topMargin = (int) (model.changePercent - circleRadius - viewPadding + offsetY); // 顶对齐
            textParams.leftMargin = (int) (model.price - viewWidth - leftOffset + offsetX);// 右对齐
            textParams.topMargin = (int) (model.changePercent + offset + offsetY); // 旗子顶部对齐
            label.setBackgroundResource(R.drawable.stockplate_cell_market_trend_tag_shape_right);
        }

        tag.setLayoutParams(pointParams);
        label.setLayoutParams(textParams);

        // Labels are kept in their own list so they can be added after every tag view.
        tagTextViews.add(label);
        tagViews.add(tag);
    }

    /**
     * 更新当前控件数据
     */
    private void updateData(Object object) {
        // Anything that is not a StockTrendResponse, null included, is ignored, so onResume with
        // no cached response does nothing here.
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "updateData");
        if (!(object instanceof StockTrendResponse)) {
            return;
        }

        // While the chart is scrolling the new data is dropped, not queued.
        if (timeSharingView == null) {
            return;
        } else if (isScrolling()) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "updateData->isScrolling, return");
            return;
        }
        StockTrendResponse model = (StockTrendResponse) object;

        if (model != null && loadingView != null) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "updateData->AFModuleLoadingView.SHOW");
            loadingView.showState(2);
        }
        // Market and type come from stockDetails, which onCreate always fills in.
        timeSharingView.updateData(model, stockDetails.stockMarket, stockDetails.stockType, 6);
    }

    /**
     * 根据匹配到的点位绘制圆点及小旗子
     */
    private void handleMatchedTags(ArrayList matchedDotList) {
        // 如果走势图正在滚动，则忽略本次调用
        if (isScrolling()) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "handleMatchedTags->isScrolling, return");
            return;
        }

        // Each pass starts from nothing: old tags are removed and occupiedRows emptied, so only
        // flags placed in this pass can block a row.
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "clearTagView->handleMatchedTags");
        clearTagView();
        clearOccupiedRows();
        if (matchedDotList == null || matchedDotList.isEmpty()) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "dot model list is null or empty, return");
            return;
        }
        int totalTag = matchedDotList.size();
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "addTags-> count " + totalTag + " tags");
        for (Object object : matchedDotList) {
            MTDotModel dotModel = (MTDotModel) object;
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "addTag");
            if (dotModel == null) {
                Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "addTag->trend dot model is null, return");
                continue;
            }

            // 获取 chart 画布的宽高
            int viewWidth = timeSharingView.getMeasuredWidth();


            // The width comes from the chart's last measure; before layout it is 0, so every dot
            // with positive X counts as right-half.
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "addTag->region1 width: " + viewWidth + ", height: "
                    + totalHeight);

            // 点是否在上半部
            boolean isUpperFlag = dotModel.changePercent <= totalHeight / 2 ? true : false;

            // 点在左半，小旗向右画，反之向左画
            boolean isLeftFlag = dotModel.price <= viewWidth / 2f ? true : false;

            // Example with totalHeight 360 and width 1000: dot (300, 100) is upper and left in row
            // 2 [72,144]; rows 1, 3, 4, 5 remain, row 3 is tried first, and since 100 < 144
            // drawTag gets offset 44 with topFlag false, so the flag hangs down to row 3's top.
            MarketTrendChartLayoutMetrics rowRange = null;
            // 获取行数
            int currentRow = 0;

            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                    "addTag->name: " + dotModel.name + ", X: " + dotModel.price + ", Y:" + dotModel.changePercent);

            // Y值属于所在行
            currentRow = getRowNumber(dotModel.changePercent, rowRanges);
            // 非法检验
            if (currentRow == -1) {
                // A Y outside the grid draws neither circle nor flag.
                Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "addTag->axis(" + dotModel.price + ", "
                        + dotModel.changePercent + ") is invalidate, return");
                continue;
            }
            // 只画点，不画旗子
            else if (TextUtils.isEmpty(dotModel.name)) {
                // Unnamed dots get only a circle and take no row, so they never block later flags.
                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "addTag->dot model name is null or empty, "
                        + "only draw point, return");
                drawPoint(dotModel);
                continue;
            }
            // 画点和旗子

            // 标签文字宽度
            int maxLength = StockGraphicsUtils.calcTextWidth(textPaint, dotModel.name);

            // 取其他可用行
            Map possibleRows = null;
            // The X passed is the left edge the flag would have: the circle's left edge for left
            // flags, and text width + gap + padding left of the dot for right flags.
            if (isLeftFlag) {
                possibleRows = getPossibleRows((int) (dotModel.price - circleRadius - viewPadding + offsetX), currentRow);
            } else {
                possibleRows = getPossibleRows((int) (dotModel.price - viewPadding - tagPadding * 2 - maxLength - gapWidth + offsetX), currentRow);
            }
            // With every row excluded or occupied, the dot gets only its circle.
            if (possibleRows.isEmpty()) {
                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                        "addTag->no possible rows can draw flag, only draw point, " + " axisX: " + dotModel.price + ", axisY: "
                                + dotModel.changePercent + ", return");
                drawPoint(dotModel);
                continue;
            }
            // 获取可用行
            rowRange = getValidateRow(isUpperFlag, isLeftFlag, currentRow, possibleRows);

            // 无可用行，只画点
            if (rowRange == null) { // no can draw
                // getValidateRow can still return null when none of the rows it visits remains.
                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "addTag->no row can draw flag, axisX: "
                        + dotModel.price + ", axisY: " + dotModel.changePercent + ", only draw point");
                drawPoint(dotModel);
                continue;
            }

            // 画点和旗子
            if (isLeftFlag) { // 左
                // 标签占位矩形
                rowRange.left = (int) (dotModel.price - circleRadius - viewPadding + offsetX);
                // Left flag span runs from the circle's left edge across the text, gap, padding
                // and radius; getPossibleRows tests later dots against this right edge.
                rowRange.right = rowRange.left
                        + (int) (maxLength + viewPadding + tagPadding * 2 + gapWidth + circleRadius);

                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                        "addTag->draw point and draw flag, target row: " + rowRange.mode + ", axisX: " + dotModel.price + ", axisY: "
                                + dotModel.changePercent);
                // A row above the dot draws the flag upward to the row's bottom edge; a row below
                // draws it downward to the row's top edge.
                if (dotModel.changePercent >= rowRange.top) {
                    drawTag(dotModel, Math.abs(dotModel.changePercent - rowRange.bottom), true, true);
                } else {
                    drawTag(dotModel, Math.abs(rowRange.top - dotModel.changePercent), false, true);
                }
            }

            else {
                // 右
                // 标签占位矩形
                rowRange.left = (int) (dotModel.price - viewPadding - tagPadding * 2 - maxLength - gapWidth + offsetX);
                // A right flag's span ends at the circle's right edge and starts where its text
                // begins.
                rowRange.right = (int) (dotModel.price + circleRadius + viewPadding + offsetX);
                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                        "addTag->draw point and draw flag, target row: " + rowRange.mode + ", axisX: " + dotModel.price + ", axisY: "
                                + dotModel.changePercent);
                if (dotModel.changePercent >= rowRange.top) {
                    drawTag(dotModel, Math.abs(dotModel.changePercent - rowRange.bottom), true, false);
                } else {
                    drawTag(dotModel, Math.abs(rowRange.top - dotModel.changePercent), false, false);
                }
            }

            // rowRange is non-null on this path, since the null case continued above.
            if (rowRange != null) {
                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "addTag->add rect:[" + rowRange.left + ", "
                        + rowRange.top + ", " + rowRange.right + ", " + rowRange.bottom + "]");
            }
            // 记录已占用的行区域
            occupiedRows.add(rowRange);
        }
        // Views queued while rootView is null are never added, though they stay in the lists.
        if (rootView == null) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "addTag->root view is null, return");
            return;
        }

        // Circles and flag poles are added first.
        Iterator iterator = tagViews.iterator();
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            if (view != null) {
                // addView failures, such as a view that already has a parent, are logged and
                // skipped so the remaining views are still added.
                try {
                    // 先画旗杆部分
                    ((StockRelativeLayout) rootView).addView(view);
                } catch (Exception excep) {
                    if (excep.getMessage() != null) {
                        Logger.logPrint(MarketTrendChartChildCell.class.getSimpleName(), logTag, excep.getMessage());
                    }
                }
            }
        }

        // 再画旗子文字部分
        iterator = tagTextViews.iterator();
        // Labels are added after all tag views, so they draw on top of any flag pole they overlap.
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            if (view != null) {
                try {
                    ((StockRelativeLayout) rootView).addView(view);
                } catch (Exception excep) {
                    if (excep.getMessage() != null) {
                        Logger.logPrint(MarketTrendChartChildCell.class.getSimpleName(), logTag, excep.getMessage());
                    }
                }
            }
        }
    }

    // 判断是否未开盘
    private boolean isMarketClose(List trendItems) {
        // A null list counts as open, an empty list as closed, and any items as open.
        boolean result = false;
        if (trendItems == null) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                    "isMarketClose->trend item list is null, return false(已开盘)");
            return result;
        } else if (trendItems.isEmpty()) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                    "isMarketClose->trend item list is empty, return true(未开盘)");
            return true;
        } else {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                    "isMarketClose->trend item list has data, size: + " + trendItems.size() + ", return false(已开盘)");
            return result;
        }
    }

    // 逆序排列dotModel
    private ArrayList sortMarketTrendDotList(ArrayList dotModels) {
        // Reverses the order and drops null entries: [a, null, b] becomes [b, a]; null or empty
        // input gives null, and a list of only nulls gives an empty list.
        ArrayList<MTDotModel> result = null;
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "sortMarketTrendDotList");
        if (dotModels == null || dotModels.isEmpty()) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                    "sortMarketTrendDotList->list is null or empty, return null");
            return result;
        }

        result = new ArrayList<MTDotModel>();
        for (int i = dotModels.size() - 1; i >= 0; i--) {
            MTDotModel model = (MTDotModel) dotModels.get(i);
            if (model == null) {
                Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag,
                        "sortMarketTrendDotList->dot model is null, continue");
                continue;
            }
            result.add(model);
        }
        return result;
    }

    /**
     * 缓存走势图数据
     */
    private void saveData() {
        // Queues MarketTrendChartSaveDataTask on the IO executor; onPause and onDestroy both call
        // it.
        Logger.logInfo(MarketTrendChartChildCell.class.getSimpleName(), logTag, "saveData");
        ThreadHelper.acquireExecutor("IO").execute(new MarketTrendChartSaveDataTask(this));
    }

    /**
     * 发送走势数据状态事件
     */
    private void sendEvent(StockTrendResponse response) {
        // Sends nothing until setEventDispatcher has run, or when the response or its trendItems
        // is null.
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "sendEvent");
        if (eventIntent == null) {
            Logger.logError(MarketTrendChartChildCell.class.getSimpleName(), logTag, "sendEvent->cell event is null, return");
            return;
        } else if (mTransformerCellEventDispatcher == null) {
            Logger.logError(MarketTrendChartChildCell.class.getSimpleName(), logTag, "sendEvent->dispatcher is null, return");
            return;
        } else if (response == null) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "sendEvent->trend response is null, return");
            return;
        } else if (response.trendItems == null) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "sendEvent->trend item is null, return");
            return;
        }
        // An empty trendItems list still sends an event, with the flag set to false.
        eventIntent.putExtra("stock_trend_has_data", !response.trendItems.isEmpty());
        // The event target depends on whether this cell is on the detail page.
        String eventKey = "true".equals(inMarketTrendDetail) ? "STOCK_MARKET_TREND_DETAIL_NEWS" : "STOCK_MARKET_TREND_NEWS";
        TransformerCellEvent event = new TransformerCellEvent(MarketTrendCellEventHelper.lookup(eventKey), 0,
                TransformerCellEvent.Action.ACTION_TRANSFER_DATA, "", eventIntent);
        mTransformerCellEventDispatcher.postEvent(event);
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "sendEvent-finish");
    }

    /**
     * 显示或隐藏标题箭头
     */
    private void showTitleArrow(boolean show) {
        if (titleArrow == null) {
            return;
        }
        if (show) {
            titleArrow.setVisibility(View.VISIBLE);
        } else {
            titleArrow.setVisibility(View.GONE);
        }
    }

    /**
     * 清除标签视图
     */
    void clearTagView() {
        // Removes every queued tag and label from rootView and empties both lists; it does nothing
        // when rootView is missing or has no more than two children.
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "clearTagView");

        if (rootView == null) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "root view is null, return");
            return;
        }

        // 2个基本view
        if (((StockRelativeLayout) rootView).getChildCount() <= 2) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "it doesn't have tag view, return");
            return;
        }

        int count = 0;
        // 依次删除圆点 旗子
        Iterator iterator = tagViews.iterator();
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            ((StockRelativeLayout) rootView).removeView(view);
            count++;
        }
        tagViews.clear();

        // 依次删除旗子文字
        iterator = tagTextViews.iterator();
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            ((StockRelativeLayout) rootView).removeView(view);
            count++;
        }
        tagTextViews.clear();
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "clearTagView->clear " + count + " tag views");
    }

    /**
     * 清空占用坐标
     */
    void clearOccupiedRows() {
        // Called together with clearTagView wherever tags are thrown away, so no rectangle
        // outlives its flag.
        occupiedRows.clear();
    }

    /**
     * 设置tagView数据: tells the info cell that trend data arrived, which answers with the dots to
     * tag.
     */
    void setTagViewData(StockTrendResponse response) {
        sendEvent(response);
    }

    /**
     * Uses the same rule as isMarketClose: a null list counts as open.
     */
    boolean isInMarketClose(List trendItems) {
        return isMarketClose(trendItems);
    }

    /**
     * 清除点位数据
     */
    void clearBaseData() {
        // With both lists null, the next start finds nothing to match and clears the tags.
        dotModels = null;
        cachedDotModels = null;
    }

    /**
     * 清除走势图数据
     */
    void clearChartData() {
        // With no chart, onAction parks incoming dots in cachedDotModels until start supplies one.
        chartModel = null;
    }

    /**
     * true shows the closed-market view.
     */
    void setStatus(boolean marketClose) {
        showMarketCloseView(marketClose);
    }

    /**
     * Has no effect before initContentView has found the chart view.
     */
    void setChartVisibility(boolean show) {
        if (timeSharingView != null) {
            timeSharingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    void refreshView(StockTrendResponse response) {
        // Passes through the same type and scrolling checks as updateData.
        updateData(response);
    }


    @Override
    public void finish() {
    }

    @Override
    public int getChildCellItemCount() {
        // Must match cellResult, which was built with the same showTitle, because onDisplay
        // indexes its cells by position.
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getChildCellItemCount->title+分时图");
        return showTitle ? 2 : 1;
    }

    /**
     * 选中时刷新数据
     */
    @Override
    public void isSelect(boolean selected) {
        super.isSelect(selected);
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "isSelect->" + selected);
        // Only selection, not deselection, fires a new RPC request.
        if (selected) {
            onRefresh();
        }
    }

    @Override
    public void onAction(String action, TransformerCellEvent event) {
        Logger.logInfo(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction: "
                + (event == null ? null : event.action));
        // Only data-transfer events are handled; they carry the dot list under sector_stock_list.
        if (!event.action.equals(TransformerCellEvent.Action.ACTION_TRANSFER_DATA)) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->not Action.ACTION_TRANSFER_DATA, return");
            return;
        }
        Intent eventData = event.getEventData();
        ArrayList dotModelList = (ArrayList) eventData.getSerializableExtra("sector_stock_list");
        // An empty or missing list removes all tags and forgets both dot lists.
        if (dotModelList == null || dotModelList.isEmpty()) {

            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->dot model list is null or empty, " + "clear all cache");
            clearTagView();
            clearOccupiedRows();
            dotModels = null;
            cachedDotModels = null;
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->dot model list is null or empty, return");
            return;
        } else if (trendResponse != null && trendResponse.trendItems != null) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->trend is not null");
            // 判断是否休市状态
            boolean isClose = isMarketClose(trendResponse.trendItems);
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->market is close: " + isClose);
            // 休市，清数据
            if (isClose) {
                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->in market close, clear all cache");
                clearOccupiedRows();
                clearTagView();
                dotModels = null;
                cachedDotModels = null;
                // Replaces this stock's memory-cache entry with null along with the tags and dot
                // lists.
                TimeSharingCacheManager.getInstance().putTrendResponse(cacheKey, null);
                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->in market close, return");
                return;
            }
        }

        // 点位逆序
        ArrayList sortedList = sortMarketTrendDotList(dotModelList);
        // Null means the input held only null dots after reversal.
        if (sortedList == null || sortedList.isEmpty()) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->sorted dot model list is null or empty, return");
            return;
        }

        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->new dot model list size: " + sortedList.size());
        // With no usable chart yet, the dots wait in cachedDotModels for start.
        if (chartModel == null) {
            //更新缓存dotList
            cachedDotModels = sortedList;
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->chart data is null, cache dot list, size: "
                    + dotModelList.size() + " return");
            return;
        } else if (chartModel.region1Model.lineList.isEmpty()) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->region1 line is empty, cache dot list, size: "
                    + dotModelList.size() + ", return");
            //更新缓存dotList
            cachedDotModels = sortedList;
            return;
        }

        // Only the first region-1 line is matched against.
        LineModel trendDataModels = chartModel.region1Model.lineList.get(0);
        if (trendDataModels == null) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->region1 line(0) is null, cache dot list, size: "
                    + dotModelList.size() + ", return");
            //更新缓存dotList
            cachedDotModels = sortedList;
            return;
        }
        List trendPoints = trendDataModels.points;
        if (trendPoints.isEmpty()) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->region1 line(0) points is empty, cache dot list, size: "
                    + dotModelList.size() + ", return");
            //更新缓存dotList
            cachedDotModels = sortedList;
            return;
        }

        // 当前页面的点位数据
        dotModels = sortedList;

        // 在缓存中取交集点
        ArrayList matchList = matchTrendChart(sortedList, trendPoints);
        // No overlap with the chart's minutes clears any tags left from earlier data.
        if (matchList == null || matchList.isEmpty()) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->no matched dot, return");

            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->no matched dot, clearTagView");
            clearTagView();
            clearOccupiedRows();
            return;
        }
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->matched dot list size: " + matchList.size());
        // 因为已经匹配过，没有必要再匹配
        cachedDotModels = null;

        // The matched dots are now kept in dotModels, which start reuses, so the parked copy is
        // dropped.
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onAction->enter handleMatchedTags");
        handleMatchedTags(matchList);
    }

    @Override
    public void onCreate(Context context, CellBasicInfo basicInfo, Map content) {
        super.onCreate(context, basicInfo, content);

        // A new details object is made on each create, so it is never null after this.
        stockDetails = new StockDetailsDataBase();

        // Without request parameters the cell falls back to fixed defaults for code, type and
        // market and is treated as not being on the detail page.
        if (mRequestPara == null) {
            stockDetails.stockCode = "1A0001.SH";
            actionUrl = SchemeUtils.getMarketChartDetailSchema();
            stockDetails.stockType = "MRI";
            stockDetails.stockMarket = "SH";
            inMarketTrendDetail = "false";
        } else {
            // Each parameter is cast to String; a missing key leaves that field null.
            stockDetails.stockCode = (String) mRequestPara.get("stockCode");
            String url = (String) mRequestPara.get("marketTrendDetailActionURL");
            inMarketTrendDetail = (String) mRequestPara.get("isInMarketTrendDetail");
            // The log tag changes here, so the lines below already use the detail-page tag.
            if (TextUtils.equals("true", inMarketTrendDetail)) {
                logTag = "[stock_market_trend_detail_minute]";
            }

            if (TextUtils.isEmpty(url)) {
                actionUrl = SchemeUtils.getMarketChartDetailSchema();
                Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onCreate->remote url is null, or empty, use default"
                        + " url: " + actionUrl);
            } else {
                actionUrl = CommonUtils.getActionURL(url);
            }
            stockDetails.stockType = (String) mRequestPara.get("StockType");
            stockDetails.stockMarket = (String) mRequestPara.get("MarketType");
        }
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onCreate");
        mTag = MarketTrendChartChildCell.class.getSimpleName();

        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onCreate->stock code: " + stockDetails.stockCode);
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onCreate->action url: " + actionUrl);


        // Must come before initContentView, whose value setup reads the memory cache with this
        // key.
        cacheKey = cacheKey + stockDetails.stockCode;

        // Built with the same showTitle as getChildCellItemCount uses.
        cellResult = new MarketTrendChartChildCellResult(showTitle);

        // The content view is built here, so onDisplay only rebuilds it if rootView is still null.
        initContentView();

        // 设置刷新
        isAutoRefresh = true;

        // Records this cell's resource id and cell id with the helper whose lookup sendEvent uses
        // to address events.
        MarketTrendCellEventHelper.put(mClientResourceId, mCellId);
    }

    @Override
    public void onDestroy() {
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onDestroy");
        // The save task is queued here as well as in onPause.
        saveData();

    }

    @Override
    public View onDisplay(View convertView, int position) {
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onDisplay");
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "getItemViewType");
        final int ITEM_TYPE_TITLE = 1; // title类型
        final int ITEM_TYPE_CHART = 2; // 分时图类型
        // Cells whose viewType is 0 are titles; any other value shows the chart.
        int itemType = ((BaseModel) cellResult.cells.get(position)).viewType == 0 ? ITEM_TYPE_TITLE : ITEM_TYPE_CHART;
        View result = null;

        switch (itemType) {
        case ITEM_TYPE_TITLE:
            // 添加业务逻辑
            if (titleView == null) {
                // The title view is built on first display and reused, so later calls do not reset
                // its text or listener.
                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "initTitleView");

                titleView = mLayoutInflater.inflate(R.layout.stockplate_cell_title_view, null);

                titleText = (StockTextView) titleView.findViewById(R.id.title_content);
                titleArrow = (APImageView) titleView.findViewById(R.id.title_arrow);
                titleSplitView = (StockSplitView) titleView.findViewById(R.id.split_view);

                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "initDefaultViewColor");
                titleView.setBackgroundResource(ThemeUtils.getNightResourceId(mContext, R.drawable.stock_plate_cell_index_item_background_drawable));
                titleText.setTextColor(ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_text_color));
                titleSplitView.setBackgroundColor(ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_line_color));

                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "initTitleViewValue");
                TitleModel titleModel = (TitleModel) cellResult.cells.get(position);
                titleText.setText(titleModel.title);
                // 详情页跳转
                titleView.setOnClickListener(new MarketTrendChartChildCellDetailClickListener(this));
            }
            result = titleView;
            break;
        case ITEM_TYPE_CHART:
        default:
            // Rebuilds the content view if nothing has built it yet.
            if (rootView == null) {
                initContentView();
            }

            result = rootView;
            break;
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The save task is queued on every pause.
        saveData();
    }

    @Override
    public void onRefresh() {
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onRefresh");
        loadData();
    }

    /**
     * 调用RPC接口拉取当前页面新数据
     */
    private void loadData() {
        // stockDetails is set in onCreate, so this return only applies before that.
        if (stockDetails == null) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "loadData->dataBase is null");
            return;
        }
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "loadData");
        TimesharingRPC rpc = new TimesharingRPC();
        // The request runs asynchronously; its result goes to the callback, which holds this cell.
        rpc.requestTimesharingData(stockDetails.stockCode, stockDetails.stockType, new MarketTrendChartChildCellRequestCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onResume");
        // Reports two exposure events for this cell to the tracker on every resume.
        SpmTracker.expose(this, "SJS64.b1840.c9430.d16893", Constants.MONITOR_BIZ_CODE);
        SpmTracker.expose(this, "SJS64.b1840.c9430.d16894", Constants.MONITOR_BIZ_CODE);
        // 主动拉取数据
        onRefresh();
        // The refresh above only starts a request, so the cached response is drawn now; a null one
        // is ignored by updateData.
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "onResume->updateData");
        // 显示当前缓存数据
        updateData(trendResponse);
        // Both flags are set only after the refresh and the cached draw have been started.
        isResumed = true;
        isVisible = true;
    }

    @Override
    public void setEventDispatcher(TransformerCellEventDispatcher eventDispatcher) {
        // sendEvent posts through this dispatcher and sends nothing until it is set.
        mTransformerCellEventDispatcher = eventDispatcher;
    }

    /**
     * 开启打点&图形化动作
     * @param chartData 图形化数据
     */
    public void start(ChartBaseDataModel chartData) {
        // Stores the chart only when its first region-1 line has points, so onAction's later
        // checks on chartModel pass.
        if (chartData == null) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "start->chart data is null, return");
            return;
        } else if (chartData.region1Model.lineList.isEmpty()) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "start->region1 line is empty, return");
            return;
        }

        // get first data
        LineModel dataModels = chartData.region1Model.lineList.get(0);
        if (dataModels == null) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "start->region1 line(0) is null, return");
            return;
        }
        List trendPoints = dataModels.points;
        if (trendPoints.isEmpty()) {
            Logger.logWarn(MarketTrendChartChildCell.class.getSimpleName(), logTag, "start->region1 line(0) points is empty, return");
            return;
        }

        // update cache data model
        chartModel = chartData;

        // When dots arrived before any chart, the parked list is used; with neither list there is
        // nothing to match.
        if (dotModels == null) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "start->dot list is null, try use cache dot list");
            if (cachedDotModels != null) {
                dotModels = cachedDotModels;
            } else {
                Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "start->cache dot list is null");
            }
        }
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "start -> origin dot list size: " + (dotModels == null ? 0 : dotModels.size()));
        // find valid point
        ArrayList matchList = matchTrendChart(dotModels, trendPoints);
        // A null dot list makes matchTrendChart return null, which lands here and clears any old
        // tags.
        if (matchList == null || matchList.isEmpty()) {
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "start->no matched dot, return");
            Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "start->no matched dot, clearTagView");
            clearTagView();
            clearOccupiedRows();
            return;
        }
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "start -> matched dot list size: " + (matchList == null ? 0 : matchList.size()));
        Logger.logDebug(MarketTrendChartChildCell.class.getSimpleName(), logTag, "start->enter handleMatchedTags");
        // start to draw tags
        handleMatchedTags(matchList);
    }
}
