/*
 * Draws the body of a K-line chart onto a shared canvas from a ChartBaseDataModel. Region 1 holds
 * candles, indicator lines, a latest-price line and horizontal grid and dash lines, and region 2
 * holds pillars and lines. Subclasses call the protected helpers from their layer hooks. Here
 * drawLayer1 only checks the canvas and data, and layers 2 and 3 draw nothing. mDrawPaint is
 * shared by the line drawing and the candle and pillar renderers, so each helper sets its stroke
 * settings before use. drawLoadingView decides whether region 2 shows a spinner or a message
 * instead of its data, and records the flag that isRegion2Loading reports.
 */
package com.belrovia.wealth.financechart.strategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.core.ISubStrategy;
import com.belrovia.wealth.financechart.core.render.CandleRender;
import com.belrovia.wealth.financechart.core.render.PillarRender;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.listener.IKlineLeftListener;
import com.belrovia.wealth.financechart.model.chart.CandleModel;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PillarListModel;
import com.belrovia.wealth.financechart.model.chart.PillarModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;

import java.util.ArrayList;
import java.util.List;

public class KLineBaseStrategy extends BaseCanvasStrategy {
    private static final String TAG = "KlineBaseStrategy";
    protected Context                     mContext;
    /**
     * Side sub-strategies are only stored here through the setters below, and subclasses decide
     * when and how to draw them.
     */
    protected ISubStrategy                mLeftStrategy;
    protected ISubStrategy                mTopStrategy;
    protected ISubStrategy                mRightStrategy;
    protected ISubStrategy                mBottomStrategy;
    /**
     * Receives the new model from setData whenever both the model and this listener are present.
     */
    protected IKlineLeftListener          mIKlineLeftListener;
    /**
     * 默认画笔*
     */
    protected Paint                       mDrawPaint;

    //每条线对应一个Path，重绘时复用
    protected List           region1LinePaths;

    /**
     * Kept separate from region1LinePaths so that each region's path index stays aligned with the
     * index in its own lineList.
     */
    protected List           region2LinePaths;

    /**
     * Rotation of the region 2 spinner in degrees. It grows by 30 on each spinner draw and is
     * never reset here, so drawLoadingView takes it modulo 360.
     */
    private   float          region2Loadingdegrees = 0f;
    /**
     * Written only by drawLoadingView: true while the spinner is shown, false otherwise.
     */
    private   boolean        isRegion2Loading      = false;

    public KLineBaseStrategy(Context context) {
        mDrawPaint = new Paint();
        region1LinePaths = new ArrayList();
        region2LinePaths = new ArrayList();
        this.mContext = context;
    }

    @Override
    public boolean closeCache() {
        return false;
    }

    /**
     * 画最新价格线
     *
     * @param pillarList
     */
    protected void drawLatestPrice(List<PillarListModel> pillarList) {
        // latestPrice is used directly as a y pixel coordinate: it is compared with the inner
        // rect's top and bottom and becomes the path's y.
        if (mChartBaseDataModel != null && pillarList != null) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            if (mChartBaseDataModel.isNight) {
                paint.setColor(Color.parseColor("#E2780E"));
            } else {
                paint.setColor(Color.parseColor("#F68300"));
            }
            paint.setStrokeWidth(StockGraphicsUtils.dip2px(mContext, 1));
            int line = StockGraphicsUtils.dip2px(mContext, 4);
            int empty = StockGraphicsUtils.dip2px(mContext, 3);
            // Dash pattern of 4dp drawn and 3dp gap, starting at phase 0.
            paint.setPathEffect(new DashPathEffect(new float[] {line, empty}, 0));
            Path path = new Path();

            //画最新价
            float latestPriceY = mChartBaseDataModel.region1Model.latestPrice;

            // The bounds are strict, so a y exactly on the top or bottom edge is not drawn. For
            // example, with top 10 and bottom 200, y 200 is skipped and y 199 is drawn.
            if (latestPriceY < mChartBaseDataModel.region1Model.innerRect.bottom
                    && latestPriceY > mChartBaseDataModel.region1Model.innerRect.top) {
                LoggerFactory.getTraceLogger().info(TAG, "model.latestPrice =" + latestPriceY);
                // The line starts at x 0 rather than innerRect.left and runs to innerRect.right.
                path.moveTo(0, latestPriceY);
                path.lineTo(mChartBaseDataModel.region1Model.innerRect.right, latestPriceY);
                mCanvas.save();
                mCanvas.drawPath(path, paint);
                mCanvas.restore();
            }

        } else {
            LoggerFactory.getTraceLogger().warn(TAG, "drawLateestPrice mChartBaseDataModel or " +
                    "pillarList is null");
        }

    }

    @Override
    public void drawLayer1() {
        // The base layer only validates and logs. Subclasses call super first and then run their
        // own null checks, because this return does not stop them.
        if (mCanvas == null || mChartBaseDataModel == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "drawLayer1->data: "
                    + mChartBaseDataModel + ", canvas: " + mCanvas);
            return;
        }
    }

    @Override
    public void drawLayer2() {
        //do nothing
    }

    @Override
    public void drawLayer3() {
        //do nothing
    }

    /**
     * 画线
     *
     * @param lineList follow canvas
     */
    protected void drawLine(List<LineModel> lineList, List linePaths) {
        LoggerFactory.getTraceLogger().debug(TAG, "drawLine");
        if (mChartBaseDataModel == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "not draw drawRegion1Line, char data is null");
        }

        // Paths from the previous draw are reset and reused, not replaced. If lineList now has
        // fewer lines, the extra old paths stay empty and are not drawn. The list never shrinks.
        int oldPathSize = linePaths.size();
        if (oldPathSize > 0) {
            for (Path oldPath : (List<Path>) linePaths) {
                oldPath.reset();
            }
        }

        mDrawPaint.setAntiAlias(true);
        mDrawPaint.setStrokeWidth(StockGraphicsUtils.dip2px(mContext, 1));
        mDrawPaint.setStyle(Paint.Style.STROKE);
        mDrawPaint.setAlpha(mChartBaseDataModel.colorAlpha);
        Path path;
        int linesCount = lineList.size();
        for (int i = 0; i < linesCount; i++) {
            // An index past the old size appends a new Path, which keeps linePaths index i matched
            // to lineList index i.
            if (i >= oldPathSize) {
                path = new Path();
                linePaths.add(path);
            } else {
                path = (Path) linePaths.get(i);
            }
            LineModel lineModel = lineList.get(i);
            int pointCount = lineModel.points.size();
            boolean isFirst = true;
            for (int j = 0; j < pointCount; j++) {
                PointModel point = lineModel.points.get(j);
                // Empty points are skipped without breaking the path: the next non-empty point is
                // joined to the last drawn one. For example, the sequence A, empty, C gives a
                // single segment A–C.
                if (point.isEmpty) {
                    continue;
                } else {
                    if (isFirst) {
                        path.moveTo(point.axisX, point.axisY);
                        isFirst = false;
                    } else {
                        path.lineTo(point.axisX, point.axisY);
                    }
                }
            }
            mDrawPaint.setColor(lineModel.fillColor);
            // setColor replaces the paint's alpha with the colour's own, so the model's colorAlpha
            // has to be applied again after it.
            mDrawPaint.setAlpha(mChartBaseDataModel.colorAlpha);
            mCanvas.drawPath(path, mDrawPaint);
        }
    }

    protected void drawRegion1Pillar() {
        LoggerFactory.getTraceLogger().info(TAG, "drawRegion1Pillar");
        if (mChartBaseDataModel == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "drawRegion1Pillar->chart data is null");
        }
        mDrawPaint.setAntiAlias(true);
        mDrawPaint.setStrokeWidth(StockGraphicsUtils.dip2px(mContext, 1));
        // Only the first drawingNum candles of each list are drawn, and size > i guards lists
        // shorter than that.
        int drawingNum = mChartBaseDataModel.region1Model.config.drawingNum;
        float left, right;
        for (PillarListModel pillarList : mChartBaseDataModel.region1Model.pillarList) {
            int size = pillarList.pillars.size();
            CandleRender candleRender;
            for (int i = 0; i < drawingNum; i++) {
                if (size > i) {
                    // Slot i starts 2*i units from the inner left, so each candle is one unit wide
                    // with a one-unit gap. For example, with left 0 and unit 5, i = 3 gives left
                    // 30 and right 35. The renderer receives right, the inner top and unit.
                    left = mChartBaseDataModel.region1Model.innerRect.left + 2 * i * mChartBaseDataModel
                            .region1Model.unit;
                    right = left + mChartBaseDataModel.region1Model.unit;
                    CandleModel candleModel = (CandleModel) pillarList.pillars.get(i);
                    // A new renderer is made for every candle, but all of them draw with the
                    // shared mDrawPaint.
                    candleRender = new CandleRender(mContext);
                    candleRender.setData(candleModel, mChartBaseDataModel.region1Model.innerRect.top,
                            right, mChartBaseDataModel.region1Model.unit);
                    candleRender.setCanvas(mCanvas);
                    candleRender.setPaint(mDrawPaint);
                    candleRender.draw();
                }
            }
        }
    }

    /**
     * 画柱状
     */
    protected void drawRegion2Pillar() {
        LoggerFactory.getTraceLogger().info(TAG, "drawRegion2Pillar");
        mDrawPaint.setAntiAlias(true);
        mDrawPaint.setStrokeWidth(StockGraphicsUtils.dip2px(mContext, 1));
        float left, right;
        // Expects mChartBaseDataModel to be set. Unlike region 1, every pillar is visited with no
        // drawingNum cap. Empty pillars are skipped but keep their slot, because i is not
        // compacted.
        for (PillarListModel pillarList : mChartBaseDataModel.region2Model.pillarList) {
            int size = pillarList.pillars.size();
            PillarRender pillarRender;
            for (int i = 0; i < size; i++) {
                if (!pillarList.pillars.get(i).isEmpty) {
                    left = mChartBaseDataModel.region2Model.innerRect.left + 2 * i * mChartBaseDataModel
                            .region2Model.unit;
                    right = left + mChartBaseDataModel.region2Model.unit;
                    PillarModel pillarModel = pillarList.pillars.get(i);
                    pillarRender = new PillarRender(mContext);
                    // The pillar renderer receives the list's type and the whole inner rect, not
                    // just its top.
                    pillarRender.setType(pillarList.type);
                    pillarRender.setData(pillarModel, mChartBaseDataModel.region2Model.innerRect,
                            right, mChartBaseDataModel.region2Model.unit);
                    pillarRender.setCanvas(mCanvas);
                    pillarRender.setPaint(mDrawPaint);
                    pillarRender.draw();
                }
            }
        }
    }

    public float getUnit() {
        // Needs data to be set. Returns region 1's candle width, which is half the distance
        // between the starts of two candles.
        return mChartBaseDataModel.region1Model.unit;
    }

    @Override
    public boolean isRegion2Loading() {
        return isRegion2Loading;
    }

    @Override
    public void setBottomStrategy(ISubStrategy strategy) {
        mBottomStrategy = strategy;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    @Override
    public void setData(ChartBaseDataModel data) {
        super.setData(data);
        // The listener runs only after super.setData has completed and only when the model is then
        // non-null.
        if (mChartBaseDataModel != null && mIKlineLeftListener != null) {
            mIKlineLeftListener.onValueUpdate(mChartBaseDataModel);
        }
    }

    /**
     * Does nothing here. KLineHorizontalStrategy overrides it to keep a formatter for its left
     * sub-strategy.
     */
    public void setFormatter(Formatter formatter) {
    }

    @Override
    public void setLeftStrategy(ISubStrategy strategy) {
        mLeftStrategy = strategy;
    }

    public void setLeftViewListener(IKlineLeftListener listener) {
        mIKlineLeftListener = listener;
    }

    @Override
    public void setRightStrategy(ISubStrategy strategy) {
        mRightStrategy = strategy;
    }

    @Override
    public void setTopStrategy(ISubStrategy strategy) {
        mTopStrategy = strategy;
    }

    //画一区水平虚线
    protected void drawRegion1DashHorizontal() {
        // Each model must hold at least two points, because points 0 and 1 are the ends of the
        // line. Only models with pointsInterval above 0.01 are drawn.
        if (mChartBaseDataModel.region1Model.regionGridModel.dashHorizontalLineModels.size() > 0) {
            // 画笔
            Paint paint = new Paint();
            paint.setAntiAlias(true); // 消除锯齿
            for (LineModel lineModel : mChartBaseDataModel.region1Model.regionGridModel
                    .dashHorizontalLineModels) {
                if (lineModel.pointsInterval > 0.01f) {
                    paint.setColor(lineModel.fillColor);
                    paint.setStrokeWidth(StockGraphicsUtils.dip2px(mContext, 1));
                    Path path = new Path();
                    path.moveTo(lineModel.points.get(0).axisX, lineModel.points.get(0).axisY);
                    path.lineTo(lineModel.points.get(1).axisX, lineModel.points.get(1).axisY);
                    float line = StockGraphicsUtils.dip2px(mContext, 4);
                    float empty = StockGraphicsUtils.dip2px(mContext, 3);
                    // The pattern is 4dp on and 3dp off, repeated. pointsInterval is the dash
                    // phase: for example, 2.5 starts the pattern 2.5px into the first dash.
                    paint.setPathEffect(new DashPathEffect(new float[] {line, empty, line, empty},
                            lineModel.pointsInterval));
                    paint.setStyle(Paint.Style.STROKE);

                    mCanvas.drawPath(path, paint);
                }

            }
        }
    }

    protected void drawRegion1GridHorizontal() {
        if (mChartBaseDataModel.region1Model.regionGridModel.horizontalLineModels.size() > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            for (LineModel lineModel : mChartBaseDataModel.region1Model.regionGridModel
                    .horizontalLineModels) {
                // Models with pointsInterval above 0.01 are drawn dashed at 1dp, like the dash
                // lines above. Any other model is drawn as a solid 0.5dp line.
                if (lineModel.pointsInterval > 0.01f) {
                    paint.setColor(lineModel.fillColor);
                    paint.setStrokeWidth(StockGraphicsUtils.dip2px(mContext, 1));
                    Path path = new Path();
                    path.moveTo(lineModel.points.get(0).axisX, lineModel.points.get(0).axisY);
                    path.lineTo(lineModel.points.get(1).axisX, lineModel.points.get(1).axisY);
                    float line = StockGraphicsUtils.dip2px(mContext, 4);
                    float empty = StockGraphicsUtils.dip2px(mContext, 3);
                    paint.setPathEffect(new DashPathEffect(new float[] {line, empty, line, empty},
                            lineModel.pointsInterval));
                    paint.setStyle(Paint.Style.STROKE);
                    mCanvas.drawPath(path, paint);
                } else {
                    // Solid grid lines all take the colour of the first grid model, not their own
                    // fillColor.
                    paint.setColor(mChartBaseDataModel.region1Model.regionGridModel
                            .horizontalLineModels.get(0).fillColor);
                    paint.setStrokeWidth(StockGraphicsUtils.dip2px(mContext, 0.5f));
                    // The paint is reused across iterations, so this clears a dash effect left
                    // over from an earlier dashed line.
                    paint.setPathEffect(null);
                    mCanvas.drawLine(lineModel.points.get(0).axisX, lineModel.points.get(0).axisY,
                            lineModel.points.get(1).axisX, lineModel.points.get(1).axisY, paint);
                }
            }
        }
    }

    protected boolean drawLoadingView() {
        // Returns true when it drew loading or error content in region 2, which tells the caller
        // to skip region 2's data.
        boolean finish = false;
        int region1Size = 0, region2Size = 0;
        boolean isMatch = false;
        //获取一区，二区的柱数据
        if (mChartBaseDataModel.region1Model.pillarList.size() > 0) {
            region1Size = mChartBaseDataModel.region1Model.pillarList.get(0).pillars.size();
        }

        // Region 2's row count comes from the first line's points or, when there are no lines,
        // from the first pillar list. If both regions are empty, both counts stay 0 and they
        // match.
        if (mChartBaseDataModel.region2Model.lineList.size() > 0) {
            region2Size = mChartBaseDataModel.region2Model.lineList.get(0).points.size();
        } else if (mChartBaseDataModel.region2Model.pillarList.size() > 0) {
            region2Size = mChartBaseDataModel.region2Model.pillarList.get(0).pillars.size();
        }

        // For example, 60 candles in region 1 against 0 points in region 2 is a mismatch, while 60
        // against 60 is a match.
        if (region1Size == region2Size) {
            isMatch = true;
        }

        //一区与二区数据条数不一致，且二区有加载状态时
        if (!isMatch && region2LoadingState != 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(mChartBaseDataModel.region2Model.config.colorTextLeft);
            paint.setTextSize(StockGraphicsUtils.dip2px(mContext, 13));
            if (region2LoadingState == 1) {
                isRegion2Loading = true;
                // The bitmap depends on whether colorAlpha is 255. It is decoded again on every
                // call and recycled once it has been drawn.
                Bitmap loadingPic = BitmapFactory.decodeResource(this.mContext.getResources(),
                        mChartBaseDataModel.colorAlpha != 255 ? R.drawable.af_progressbar_bg
                                : R.drawable.af_progressbar_dark_bg);
                String loadingText = "加载中";
                Rect rect = new Rect();
                //左右间距
                int sideD = StockGraphicsUtils.dip2px(mContext, 3);
                //水平中心
                int totalWidth = StockGraphicsUtils.dip2px(mContext, 20) + sideD + StockGraphicsUtils
                        .calcTextWidth(paint, loadingText);
                int left = mChartBaseDataModel.region2Model.innerRect.centerX() - totalWidth / 2;
                rect.left = left;
                //上下间距
                rect.top = mChartBaseDataModel.region2Model.innerRect.centerY() - StockGraphicsUtils
                        .dip2px(mContext, 10);
                rect.right = rect.left + StockGraphicsUtils.dip2px(mContext, 20);
                rect.bottom = rect.top + StockGraphicsUtils.dip2px(mContext, 20);
                //加载view
                mCanvas.save();
                // Rotates about the icon's centre. The angle then advances by 30, so the spinner
                // turns only when this method is drawn again.
                mCanvas.rotate(region2Loadingdegrees % 360, (rect.left + rect.right) / 2f,
                        (rect.top + rect.bottom) / 2f);
                mCanvas.drawBitmap(loadingPic, null, rect, mDrawPaint);
                mCanvas.restore();
                //加载文案
                mCanvas.drawText(loadingText, rect.right + sideD, rect.centerY() + StockGraphicsUtils
                                .calcTextHeight(paint, loadingText) / 2 - StockGraphicsUtils.dip2px(mContext, 2),
                        paint);
                region2Loadingdegrees = region2Loadingdegrees + 30;

                loadingPic.recycle();
            } else {
                // Any non-zero state other than 1 shows a message centred in region 2, using the
                // same baseline rule as the loading text.
                isRegion2Loading = false;
                String text = "- 暂时无法获取数据 -";
                mCanvas.drawText(text, mChartBaseDataModel.region2Model.innerRect.centerX()
                                - StockGraphicsUtils.calcTextWidth(paint, text) / 2,
                        mChartBaseDataModel.region2Model.innerRect.centerY()
                                + StockGraphicsUtils.calcTextHeight(paint, text) / 2
                                - StockGraphicsUtils.dip2px(mContext, 2), paint);
            }
            // true for both the spinner and the message, so region 2 data is not drawn over them.
            finish = true;
        } else {
            // Counts match or the state is 0, so the spinner flag is cleared and the caller draws
            // region 2 normally.
            isRegion2Loading = false;
        }
        return finish;
    }
}
