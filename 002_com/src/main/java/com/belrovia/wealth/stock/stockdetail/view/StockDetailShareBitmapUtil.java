/*
 * Renders an intraday price chart for a stock into a 300x300 PNG and returns its bytes, or an
 * empty array when it cannot. renderShareImage chooses axis labels, column count and a number
 * formatter by market and stock type. It then wires a ChartEngine and paints a themed background,
 * and only after that builds the chart data. buildChartData turns each trend item into price,
 * volume and average-price points and works out a padded price range around the last close. The
 * engine draws onto the canvas, then the bitmap is compressed, recycled and the engine
 * uninitialised.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.alipay.wealthbffweb.stock.stockTrends.stockTrendItem;
import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.QuotationTypeUtil;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.convert.TimeSharingDataConvertor;
import com.belrovia.wealth.financechart.core.ChartEngine;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatter;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatterETFLOF;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatterHK;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatterHS;
import com.belrovia.wealth.financechart.model.biz.BizLineModel;
import com.belrovia.wealth.financechart.model.biz.BizLinePointModel;
import com.belrovia.wealth.financechart.model.biz.SimpleBizData;
import com.belrovia.wealth.financechart.strategy.FundTrendBaseStrategy;
import com.belrovia.wealth.financechart.util.KLineUtil;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

public class StockDetailShareBitmapUtil
{
  /**
   * Returns the data with no lines when the response or its item list is null. Otherwise it fills
   * three lines: price and average price in region 1, and volume in region 2. The 300x300 view
   * size matches the bitmap made in renderShareImage.
   */
  private static SimpleBizData buildChartData(StockTrendResponse response, String market, String stockType, FundTrendChartConfig config, TimeSharingDataConvertor convertor)
  {
    SimpleBizData data = new SimpleBizData();
    data.viewWidth = 300;
    data.viewHeight = 300;
    BizLineModel priceLine = new BizLineModel();
    BizLineModel volumeLine = new BizLineModel();
    BizLineModel avgLine = new BizLineModel();
    priceLine.name = "";
    priceLine.fillColor = config.colorRegionLine1;
    volumeLine.name = "";
    avgLine.name = "";
    avgLine.fillColor = -1725184;
    // If parsing fails, lastClose stays 0, and the 0.5% band below is then skipped.
    float lastClose = 0.0F;
    try
    {
      lastClose = Float.valueOf(response.lastClose).floatValue();
    }
    catch (Exception e)
    {
      Logger.logError("StockDetailShareBitmapUtil", "[stock]", e.getMessage());
    }
    float maxPrice = Float.MIN_VALUE;
    float maxVolume = 0.0F;
    float minPrice = Float.MAX_VALUE;
    if ((response != null) && (response.trendItems != null))
    {
      // With no items, the range collapses to the last close, so the band logic later widens it.
      if (response.trendItems.size() <= 0)
      {
        minPrice = lastClose;
        maxPrice = lastClose;
      }
      for (int i = 0; i < response.trendItems.size(); i++)
      {
        BizLinePointModel pricePoint = new BizLinePointModel();
        BizLinePointModel volumePoint = new BizLinePointModel();
        String dataTimeZone = response.dataTimeZone;
        stockTrendItem item = response.trendItems.get(i);
        Logger.logInfo("StockDetailShareBitmapUtil", "[stock]", "showType =" + response.volShowType);
        // The label object only carries values here: width holds volume, top holds average price
        // and left holds price. A null item keeps the label's initial values.
        ChartLabelData label = new ChartLabelData((byte)0);
        if (item != null)
        {
          SimpleDateFormat format = createTimeFormat();
          // Times are formatted in the feed's time zone when one is given, otherwise in the device
          // default.
          if (!TextUtils.isEmpty(dataTimeZone))
            format.setTimeZone(TimeZone.getTimeZone(dataTimeZone));
          label.text = format.format(new Date(item.date.longValue()));
          label.width = KLineUtil.stringToFloat(item.volume, 0.0F);
          label.top = KLineUtil.stringToFloat(item.avgPrice, 0.0F);
          label.left = KLineUtil.stringToFloat(item.price, 0.0F);
        }
        pricePoint.value = label.left;
        volumePoint.value = label.width;
        pricePoint.data = label.text;
        volumePoint.data = label.text;
        priceLine.linePointModels.add(pricePoint);
        volumeLine.linePointModels.add(volumePoint);
        if (pricePoint.value > maxPrice)
          maxPrice = pricePoint.value;
        if (pricePoint.value < minPrice)
          minPrice = pricePoint.value;
        if (volumePoint.value > maxVolume)
          maxVolume = volumePoint.value;
        BizLinePointModel avgPoint = new BizLinePointModel();
        avgPoint.value = label.top;
        avgPoint.data = label.text;
        avgLine.linePointModels.add(avgPoint);
      }
      convertor.setAvg(lastClose);
      priceLine.max = maxPrice;
      priceLine.min = minPrice;
      float max = priceLine.max;
      float min = priceLine.min;
      // For HS, the shorter side is stretched to match the longer one. For example, with lastClose
      // 10, max 10.3 and min 9.9, above is 0.3 and below is 0.1, so min drops by 0.2 to 9.7.
      if (QuotationTypeUtil.isHS(market))
      {
        // Make the range symmetric around the last close
        float above = max - lastClose;
        float below = lastClose - min;
        if (above > below)
          min -= above - below;
        else
          max += below - above;
      }
      else
      {
        // For other markets the range is first widened to include the last close.
        if (lastClose > max)
          max = lastClose;
        if (lastClose < min)
          min = lastClose;
        // The case is picked by how many eighths of the range lie above the last close. For
        // example, with max 10, min 8 and lastClose 9.75: range 2, eighth 0.25, quarter 0.5, and
        // 0.25/0.25 gives case 1. Then max grows by 1.75/(int)3.5*4 - 2 ≈ 0.333, to about 10.333.
        if ((lastClose < max) && (lastClose > min))
        {
          float range = max - min;
          float eighth = range / 8.0F;
          float quarter = range / 4.0F;
          // Extend the range on one side, depending on where the last close lies in it
          switch ((int)((max - lastClose) / eighth))
          {
          case 0:
          case 1:
          case 3:
          case 5:
            max += (lastClose - min) / (int)((lastClose - min) / quarter) * 4.0F - range;
            break;
          case 2:
          case 4:
          case 6:
          case 7:
            min -= (max - lastClose) / (int)((max - lastClose) / quarter) * 4.0F - range;
            break;
          default:
            break;
          }
        }
      }
      float chartMin;
      float chartMax;
      // Show at least a band of 0.5% around the last close
      if (lastClose > 0.0F)
      {
        chartMin = 0.995F * lastClose;
        float upper = 1.005F * lastClose;
        if (QuotationTypeUtil.isHS(market))
        {
          if ((Float.compare(max, lastClose) == 0) && (Float.compare(min, lastClose) == 0))
          {
            chartMax = upper;
          }
          else
          {
            chartMin = min;
            chartMax = max;
          }
        }
        else if ((max < upper) && (min > chartMin))
        {
          chartMax = upper;
        }
        else
        {
          chartMin = min;
          chartMax = max;
        }
      }
      else
      {
        chartMin = min;
        chartMax = max;
      }
      priceLine.max = chartMax;
      priceLine.min = chartMin;
      // The average line shares the price axis, so its points are clamped into that range before
      // drawing.
      avgLine.max = priceLine.max;
      avgLine.min = priceLine.min;
      adjustOutOfRangePoints(avgLine);
      volumeLine.max = maxVolume;
      volumeLine.min = 0.0F;
      data.lineRegion1Models.add(priceLine);
      // Index stock types get no average line.
      if (!QuotationTypeUtil.isIndex(stockType))
        data.lineRegion1Models.add(avgLine);
      data.lineRegion2Models.add(volumeLine);
      return data;
    }
    return data;
  }

  private static SimpleDateFormat createTimeFormat()
  {
    return new SimpleDateFormat("HH:mm");
  }

  // Moves points outside [min, max] back into range by a small random step
  private static void adjustOutOfRangePoints(BizLineModel line)
  {
    if (line.linePointModels.size() > 0)
    {
      Random random = new Random(System.currentTimeMillis() / 86400000L);
      float middle = (line.max + line.min) / 2.0F;
      float step = (line.max - line.min) / 100.0F;
      if (step < 0.005D)
        step = 0.005F;
      BizLinePointModel first = line.linePointModels.get(0);
      if ((first.value > line.max) || (first.value < line.min))
      {
        // An out-of-range first point moves to the midpoint plus or minus one step. Later
        // out-of-range points move one step from their already adjusted predecessor, always
        // clamped to [min, max].
        first.value = (random.nextFloat() > 0.5D ? step : -step) + middle;
        if (first.value > line.max)
          first.value = line.max;
        if (first.value < line.min)
          first.value = line.min;
      }
      for (int i = 1; i < line.linePointModels.size(); i++)
      {
        BizLinePointModel point = line.linePointModels.get(i);
        if ((point.value > line.max) || (point.value < line.min))
        {
          float previous = line.linePointModels.get(i - 1).value;
          point.value = (random.nextFloat() > 0.5D ? step : -step) + previous;
          if (point.value > line.max)
            point.value = line.max;
          if (point.value < line.min)
            point.value = line.min;
        }
      }
    }
  }

  /**
   * Returns an empty array if context or response is null, or if the bitmap cannot be allocated.
   */
  public static byte[] renderShareImage(Context context, StockTrendResponse response, String market, String stockType)
  {
    byte[] empty = new byte[0];
    if ((context == null) || (response == null))
      return empty;
    ChartEngine engine = new ChartEngine(context);
    FundTrendChartConfig config = new FundTrendChartConfig();
    FundTrendBaseStrategy strategy = new FundTrendBaseStrategy(context);
    TimeSharingFormatter formatter = new TimeSharingFormatter();
    TimeSharingDataConvertor convertor = new TimeSharingDataConvertor(context);
    config.fixTotalPoint = FundTrendChartConfig.getFixPoint(market);
    config.column = 5;
    // HS-style markets (not US, not HK, not index) get four columns and the 09:30, 11:30/13:00,
    // 15:00 labels; HS indices get the same. HK keeps five columns with its own session labels,
    // and US stocks or indices use six columns. Any other index keeps five columns and no labels.
    if ((!QuotationTypeUtil.isUS(market)) && (!QuotationTypeUtil.isHK(market)) && (!QuotationTypeUtil.isIndex(stockType)))
    {
      config.column = 4;
      config.labelNum = 3;
      config.labels.add("09:30");
      config.labels.add("11:30/13:00");
      config.labels.add("15:00");
    }
    else if (QuotationTypeUtil.isHSIndex(stockType, market))
    {
      config.column = 4;
      config.labelNum = 3;
      config.labels.add("09:30");
      config.labels.add("11:30/13:00");
      config.labels.add("15:00");
    }
    else if (QuotationTypeUtil.isHK(market))
    {
      config.labelNum = 3;
      config.labels.add("09:30");
      config.labels.add("12:00/13:00");
      config.labels.add("16:00");
    }
    else if ((QuotationTypeUtil.isUSGP(stockType, market)) || (QuotationTypeUtil.isUSIndex(stockType, market)))
    {
      config.column = 6;
      config.labelNum = 3;
      config.labels.add("09:30");
      config.labels.add("12:30");
      config.labels.add("16:00");
    }
    config.isLeftTextInner = true;
    config.region1Row = 4;
    config.region2Row = 1;
    config.region1LeftPanning = StockGraphicsUtils.dip2px(context, 0.0F);
    config.region1TopPanning = StockGraphicsUtils.dip2px(context, 0.0F);
    config.region1RightPanning = StockGraphicsUtils.dip2px(context, 0.0F);
    config.region2LeftPanning = config.region1LeftPanning;
    config.region2RightPanning = config.region1RightPanning;
    config.region2BottomPanning = StockGraphicsUtils.dip2px(context, 0.0F);
    config.region1BottomPanning = 0;
    config.leftColumnWidth = StockGraphicsUtils.dip2px(context, 0.0F);
    config.leftColumnLeftPadding = StockGraphicsUtils.dip2px(context, 0.0F);
    config.leftColumnRightPadding = StockGraphicsUtils.dip2px(context, 0.0F);
    config.leftColumnTopPadding = StockGraphicsUtils.dip2px(context, 0.0F);
    config.leftColumnBottomPadding = 0;
    config.region1OuterHeight = 200;
    config.regionGapPadding = StockGraphicsUtils.dip2px(context, 5.0F);
    config.textsizeLeft = StockGraphicsUtils.dip2px(context, 6.0F);
    config.textsizeBottom = StockGraphicsUtils.dip2px(context, 6.0F);
    config.drawVerticalGridInTopPadding = true;
    config.gridLeftTextLeftPadding = StockGraphicsUtils.dip2px(context, 5.0F);
    config.gridLeftTextTopPadding = StockGraphicsUtils.dip2px(context, 9.0F);
    config.gridLeftTextBottomPadding = StockGraphicsUtils.dip2px(context, 9.0F);
    config.gridRightTextRightPadding = config.gridLeftTextLeftPadding;
    config.gridRightTextTopPadding = config.gridLeftTextTopPadding;
    config.gridRightTextBottomPadding = config.gridLeftTextBottomPadding;
    config.showGapText = false;
    // ETF and LOF types take priority over market. Among the rest, only HS and HK get their own
    // formatter; others keep the generic one. Precision follows the number of decimals in the last
    // close string.
    if ((!QuotationTypeUtil.isETF(stockType)) && (!QuotationTypeUtil.isLOF(stockType)))
    {
      if (QuotationTypeUtil.isHS(market))
        formatter = new TimeSharingFormatterHS();
      else if (QuotationTypeUtil.isHK(market))
        formatter = new TimeSharingFormatterHK(stockType);
    }
    else
    {
      formatter = new TimeSharingFormatterETFLOF();
    }
    formatter.setPrecise(Formatter.getPreciseFromStr(response.lastClose));
    convertor.setFormatter(formatter);
    engine.addConvertor(convertor);
    engine.addStrategy(strategy);
    engine.setConfig(config);
    // The cache strategy provider is set after init.
    engine.init();
    engine.setmCacheStrategyProvider(new NoCacheStrategyProvider());
    Bitmap bitmap;
    Canvas canvas;
    try
    {
      bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
      canvas = new Canvas(bitmap);
      canvas.drawColor(ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_sharetiming_bak_color));
    }
    catch (OutOfMemoryError e)
    {
      Logger.logError("StockDetailShareBitmapUtil", "[stock]", e.getMessage());
      engine.uninit();
      return empty;
    }
    // Data is built only after setup succeeds; the convertor gets the last close during the build.
    engine.updateData(buildChartData(response, market, stockType, config, convertor));
    engine.draw(canvas);
    byte[] result = compressToPng(bitmap);
    bitmap.recycle();
    engine.uninit();
    return result;
  }

  private static byte[] compressToPng(Bitmap bitmap)
  {
    try
    {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // PNG is lossless, so Android ignores the quality value of 100.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      return stream.toByteArray();
    }
    catch (Exception e)
    {
      Logger.logError("StockDetailShareBitmapUtil", "[stock]", e.getMessage());
    }
    return new byte[0];
  }
}
