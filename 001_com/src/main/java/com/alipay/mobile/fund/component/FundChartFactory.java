/*
 * Static helpers that build a single-series time-line chart: an empty dataset holding one named
 * series, a renderer styled for that series, and a GraphicalView that joins the two through
 * DrawableTimeLineChart. createChartView rejects a dataset and renderer whose series counts
 * differ. createRenderer adds exactly one series renderer, which matches the single series that
 * createDataset creates.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.graphics.Paint;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.fund.util.PixelUtils;

import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public final class FundChartFactory
{
  public static final XYMultipleSeriesDataset createDataset(String name)
  {
    // The series starts empty; points must be added to it before the chart has anything to draw.
    XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
    XYSeries yEarningSeries = new XYSeries(name);
    dataset.addSeries(yEarningSeries);
    return dataset;
  }

  public static final GraphicalView createChartView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer)
  {
    // Throws IllegalArgumentException on null input or mismatched counts. A dataset from
    // createDataset (1 series) paired with a renderer from createRenderer (1 series renderer)
    // passes this check.
    if ((dataset == null) || (renderer == null) || (dataset.getSeriesCount() != renderer.getSeriesRendererCount()))
    {
      throw new IllegalArgumentException("Dataset and renderer should be not null and should have the same number of series");
    }
    return new GraphicalView(context, new DrawableTimeLineChart(dataset, renderer));
  }

  /**
   * The bounds are boxed Doubles and are unboxed below, so passing a null bound throws
   * NullPointerException.
   */
  public static final XYMultipleSeriesRenderer createRenderer(Context context, Double xMinValue, Double xMaxValue, Double yMinValue, Double yMaxValue)
  {
    int lineColor = context.getResources().getColor(R.color.fund_line_color);
    PointStyle pointStyle = PointStyle.CIRCLE;
    XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
    renderer.setAxisTitleTextSize(PixelUtils.spToPx(9.33F));
    DrawableXYSeriesRenderer renderer2 = new DrawableXYSeriesRenderer(context);
    renderer2.setColor(lineColor);
    renderer2.setPointStyle(pointStyle);
    renderer2.setFillPoints(false);
    renderer2.setLineWidth(PixelUtils.dpToPx(3.0f));
    // Tapping a point is handled by this listener. It works together with setClickEnabled and the
    // 20dp selectable buffer set further down, which let a tap near a point count as a hit.
    renderer2.selectItemListener = new DrawableSelectItemListener(context);
    renderer.addSeriesRenderer(renderer2);
    renderer.setXAxisMin(xMinValue.doubleValue());
    // Extends the X axis by four hours (in milliseconds) past the last value.
    renderer.setXAxisMax(xMaxValue.doubleValue() + 14400000.0D);
    renderer.setYAxisMin(yMinValue.doubleValue());
    renderer.setYAxisMax(yMaxValue.doubleValue());
    renderer.setXLabels(7);
    // Panning is limited to xMin to xMax, and only horizontal panning is enabled with zoom turned
    // off. The visible axis max reaches four hours further than the pan limit.
    renderer.setPanLimits(new double[] { xMinValue.doubleValue(), xMaxValue.doubleValue(), 0.0D, 0.0D });
    renderer.setAxesColor(context.getResources().getColor(R.color.white));
    renderer.setPointSize(PixelUtils.dpToPx(1.0F));
    renderer.setShowGrid(true);
    renderer.setZoomEnabled(false, false);
    // A background of 0 is fully transparent, while margin color -1 is opaque white.
    renderer.setBackgroundColor(0);
    renderer.setMarginsColor(-1);
    renderer.setXRoundedLabels(true);
    renderer.setMargins(new int[] { 0, 0, 0, 0 });
    renderer.setGridColor(context.getResources().getColor(R.color.fund_y_bottom_color));
    renderer.setClickEnabled(true);
    renderer.setSelectableBuffer((int)PixelUtils.dpToPx(20.0F));
    renderer.setShowLabels(true);
    renderer.setShowCustomTextGridY(false);
    renderer.setShowGridY(false);
    renderer.setShowLegend(false);
    renderer.setPanEnabled(true, false);
    renderer.setXLabelsAlign(Paint.Align.CENTER);
    renderer.setXLabelsColor(context.getResources().getColor(R.color.yeb_chart_asix_color));
    renderer.setYLabelsColor(0, context.getResources().getColor(R.color.yeb_chart_asix_color));
    renderer.setLabelsTextSize(PixelUtils.spToPx(7.5F));
    renderer.setYLabelsAlign(Paint.Align.RIGHT);
    renderer.setZoomButtonsVisible(false);
    renderer.setInScroll(true);
    // Index 0 is the DrawableXYSeriesRenderer added above, which is the only series renderer, so
    // the cast and the lookup always succeed.
    XYSeriesRenderer seriesRenderer = (XYSeriesRenderer)renderer.getSeriesRendererAt(0);
    // The series gets a BOUNDS_ABOVE fill in the yeb_chart_bg color.
    XYSeriesRenderer.FillOutsideLine fillOutsideLine = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ABOVE);
    fillOutsideLine.setColor(context.getResources().getColor(R.color.yeb_chart_bg));
    seriesRenderer.addFillOutsideLine(fillOutsideLine);
    return renderer;
  }
}
