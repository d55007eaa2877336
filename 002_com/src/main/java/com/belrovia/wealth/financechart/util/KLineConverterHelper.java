/*
 * Converts K-line quote rows into chart models for two chart regions. Each raw row is a
 * pipe-delimited string. convertKLinePointList wraps those strings into point models.
 * convertKLine2Biz parses the points into candles and MA5/MA10/MA20 lines for region 1, plus
 * volume or amount bars for region 2, tracking min and max bounds for each series as it goes.
 * convertRegion2Biz builds an indicator region in three steps: it creates empty series from the
 * indicator line list, fills them point by point, then orders them by that list. getFloat is the
 * shared parser, the color helpers pick resource colors by series index, and no method keeps state
 * between calls.
 */
package com.belrovia.wealth.financechart.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.model.biz.BizCandleModel;
import com.belrovia.wealth.financechart.model.biz.BizLineModel;
import com.belrovia.wealth.financechart.model.biz.BizLinePointModel;
import com.belrovia.wealth.financechart.model.biz.BizPillarListModel;
import com.belrovia.wealth.financechart.model.biz.BizPillarModel;
import com.belrovia.wealth.financechart.model.biz.RegionBizData;
import com.belrovia.wealth.financechart.model.biz.SimpleFullBizData;
import com.belrovia.wealth.financechart.model.biz.kline.IndicatorLineListModel;
import com.belrovia.wealth.financechart.model.biz.kline.IndicatorLineModel;
import com.belrovia.wealth.financechart.model.biz.kline.IndicatorLinePointModel;
import com.belrovia.wealth.financechart.model.biz.kline.IndicatorModel;
import com.belrovia.wealth.financechart.model.biz.kline.KLineModel;
import com.belrovia.wealth.financechart.model.biz.kline.KLinePointModel;
import com.belrovia.wealth.financechart.rpc.KLineRPCResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KLineConverterHelper {
    /**
     * Log tag for the trace-log calls in this class; getFloat passes its own literal string
     * instead.
     */
    private static final String TAG = KLineConverterHelper.class.getSimpleName();

    /**
     * Names of the three moving-average lines built for region 1; MA5 gets color index 0, MA10
     * index 1 and MA20 index 2.
     */
    private static final String MA5 = "MA5";
    private static final String MA10 = "MA10";
    private static final String MA20 = "MA20";

    /**
     * 现价K线数据转业务展示数据
     */
    public static SimpleFullBizData convertKLine2Biz(Context context, int startNum, int scrollOffset,
                                                KLineRPCResult result) {
        return new SimpleFullBizData();
    }

    /**
     * 行情接口通信层KLine数据转展示层数据
     */
    public static SimpleFullBizData convertKLine2Biz(Context context, int startNum, int scrollOffset, String quoteType,
                                                     List<KLinePointModel> pointList) {
        // Reads each row's pipe-separated fields by position: 0 date, 1 previous close, 2 open, 3
        // high, 4 low, 5 close, 6 amount, 7 volume, and 8 to 10 for MA5, MA10 and MA20. quoteType
        // decides whether field 6 or field 7 feeds the region-2 bars; any other value leaves the
        // bar list empty with bounds of 0.
        LoggerFactory.getTraceLogger().info(TAG, "convertKLine2Biz");
        SimpleFullBizData simpleFullBizData = new SimpleFullBizData();

        // A null context, a null list or an empty list yields an empty SimpleFullBizData rather
        // than null, unlike convertRegion2Biz.
        if (context == null || pointList == null || pointList.size() == 0) {
            return simpleFullBizData;
        }

        LoggerFactory.getTraceLogger()
            .info(TAG, "convertKLine2Biz startNum = " + startNum + ", scrollOffset = " + scrollOffset + ", data size = "
                + pointList.size());

        String date = "";

        int dataSize = pointList.size();

        // Rejects a start index past the window that the offset leaves. With 100 rows and
        // scrollOffset 30, startNum 80 exceeds 70 and returns empty data, while startNum 70 goes
        // on. Beyond this check and the log line, startNum is not used, and the loop always walks
        // every row.
        if (startNum > (dataSize - scrollOffset)) {
            return simpleFullBizData;
        }

        BizLineModel ma5BizLineModel = new BizLineModel();
        ma5BizLineModel.name = MA5;
        ma5BizLineModel.fillColor = getRegion1LineColor(context, 0);

        BizLineModel ma10BizLineModel = new BizLineModel();
        ma10BizLineModel.fillColor = getRegion1LineColor(context, 1);
        ma10BizLineModel.name = MA10;

        BizLineModel ma20BizLineModel = new BizLineModel();
        ma20BizLineModel.fillColor = getRegion1LineColor(context, 2);
        ma20BizLineModel.name = MA20;

        // Candle bounds start at 0 but are overwritten from the first parsed row. The MA bounds
        // rely on the seeded flags below, so a line with no values at all reports a max and min of
        // 0.
        float candleMaxPoint = 0;
        float candleMinPoint = 0;

        float ma5MaxPoint = 0;
        float ma5MinPoint = 0;
        float ma10MaxPoint = 0;
        float ma10MinPoint = 0;
        float ma20MaxPoint = 0;
        float ma20MinPoint = 0;
        float volMaxPoint = 0;
        float volMinPoint = 0;
        boolean ma5Seeded = false;
        boolean ma10Seeded = false;
        boolean ma20Seeded = false;

        BizPillarListModel candlePillarListModel = new BizPillarListModel();

        BizPillarListModel volPillarListModel = new BizPillarListModel();


        for (int i = 0; i < dataSize; i++) {
            KLinePointModel kLinePointModel = pointList.get(i);
            String region1Point = kLinePointModel.region1Point;

            // Rows with no text are skipped entirely, adding no candle, bar or MA point, so the
            // output lists can hold fewer entries than pointList.
            if (region1Point == null || "".equals(region1Point)) {
                continue;
            }
            // String.split drops trailing empty fields, so a row ending in "||" yields a shorter
            // array. The length checks below then mark the missing MA points empty instead of
            // indexing past the end.
            String[] arr1 = region1Point.split("\\|");

            float tempPoint;

            // Bounds are seeded from the first row that is not skipped. Each MA bound is also
            // seeded from the first non-empty value of its line.
            if (candlePillarListModel.pillarListModels.isEmpty()) {
                // 用第一个点初始化最大值和最小值
                if (arr1.length > 2) {
                    // Seeds both candle bounds with the open price, which the open/high/low/close
                    // checks below then widen. For example, open 10, high 12, low 9 and close 11
                    // give a max of 12 and a min of 9.
                    tempPoint = getFloat(arr1[2]);
                    candleMaxPoint = tempPoint;
                    candleMinPoint = tempPoint;
                }

                // The bar bounds are seeded from the same field that quoteType selects further
                // down, so the bounds and the bars describe the same series.
                if (TextUtils.equals("VOLUME", quoteType)) {
                    if (arr1.length > 7) {
                        tempPoint = getFloat(arr1[7]);
                        volMaxPoint = tempPoint;
                        volMinPoint = tempPoint;
                    }
                } else if (TextUtils.equals("AMOUNT", quoteType)) {
                    if (arr1.length > 6) {
                        tempPoint = getFloat(arr1[6]);
                        volMaxPoint = tempPoint;
                        volMinPoint = tempPoint;
                    }
                }
            }

            // k 柱
            BizCandleModel candleModel = new BizCandleModel();

            // Reset on each row so that a row with no date field does not pass the previous row's
            // date to its MA points.
            date = "";

            // date
            if (arr1.length > 0) {
                date = arr1[0];
                candleModel.date = date;
            }

            // 昨收
            if (arr1.length > 1) {
                tempPoint = getFloat(arr1[1]);
                candleModel.lastClosePointValue = tempPoint;
            }

            // 开盘价
            if (arr1.length > 2) {
                tempPoint = getFloat(arr1[2]);
                candleModel.openPoint = tempPoint;
                if (candleModel.openPoint > candleMaxPoint) {
                    candleMaxPoint = candleModel.openPoint;
                }
                if (candleModel.openPoint < candleMinPoint) {
                    candleMinPoint = candleModel.openPoint;
                }
            }

            // 最高价
            if (arr1.length > 3) {
                tempPoint = getFloat(arr1[3]);
                candleModel.highPoint = tempPoint;
                if (candleModel.highPoint > candleMaxPoint) {
                    candleMaxPoint = candleModel.highPoint;
                }
                if (candleModel.highPoint < candleMinPoint) {
                    candleMinPoint = candleModel.highPoint;
                }
            }

            // 最低价
            if (arr1.length > 4) {
                tempPoint = getFloat(arr1[4]);
                candleModel.lowPoint = tempPoint;
                if (candleModel.lowPoint > candleMaxPoint) {
                    candleMaxPoint = candleModel.lowPoint;
                }
                if (candleModel.lowPoint < candleMinPoint) {
                    candleMinPoint = candleModel.lowPoint;
                }
            }

            // 收盘价
            if (arr1.length > 5) {
                tempPoint = getFloat(arr1[5]);
                candleModel.closePoint = tempPoint;
                if (candleModel.closePoint > candleMaxPoint) {
                    candleMaxPoint = candleModel.closePoint;
                }
                if (candleModel.closePoint < candleMinPoint) {
                    candleMinPoint = candleModel.closePoint;
                }
            }

            // Every row that is not skipped adds exactly one candle, even when only the date is
            // present; any missing price fields keep the model's defaults.
            candlePillarListModel.pillarListModels.add(candleModel);

            // amount
            if (arr1.length > 6 && "AMOUNT".equals(quoteType)) {

                // A bar is added only when the row has the field and quoteType matches, so
                // truncated rows can leave the bar list shorter than the candle list.
                BizPillarModel volBizBarModel = new BizPillarModel();
                tempPoint = getFloat(arr1[6]);
                volBizBarModel.volValue = tempPoint;
                if (volBizBarModel.volValue > volMaxPoint) {
                    volMaxPoint = volBizBarModel.volValue;
                }
                if (volBizBarModel.volValue < volMinPoint) {
                    volMinPoint = volBizBarModel.volValue;
                }
                volPillarListModel.pillarListModels.add(volBizBarModel);
            }


            //volume
            if (arr1.length > 7 && "VOLUME".equals(quoteType)) {
                // Same rules as the amount branch, but reads field 7 when quoteType is VOLUME.
                BizPillarModel volBizBarModel = new BizPillarModel();
                tempPoint = getFloat(arr1[7]);
                volBizBarModel.volValue = tempPoint;
                if (volBizBarModel.volValue > volMaxPoint) {
                    volMaxPoint = volBizBarModel.volValue;
                }

                if (volBizBarModel.volValue < volMinPoint) {
                    volMinPoint = volBizBarModel.volValue;
                }
                volPillarListModel.pillarListModels.add(volBizBarModel);
            }

            // ma5
            BizLinePointModel ma5LinePointModel = new BizLinePointModel();

            // Each row adds one MA5 point whether or not a value exists, which keeps the three MA
            // lists aligned with the candle list. An absent or empty field gives an isEmpty point
            // that leaves the bounds unchanged.
            if (arr1.length > 8
                    && !TextUtils.isEmpty(arr1[8])) {
                tempPoint = getFloat(arr1[8]);
                ma5LinePointModel.value = tempPoint;
                // The !ma5Seeded clause lets the first real value set both bounds, so the starting
                // 0 never leaks in. For example, values 5.2, empty, 4.8 give a max of 5.2 and a
                // min of 4.8.
                if (ma5LinePointModel.value > ma5MaxPoint || !ma5Seeded) {
                    ma5MaxPoint = ma5LinePointModel.value;
                }
                if (ma5LinePointModel.value < ma5MinPoint || !ma5Seeded) {

                    ma5MinPoint = ma5LinePointModel.value;
                }
                ma5Seeded = true;
            } else {
                ma5LinePointModel.isEmpty = true;
            }
            // The row's date is stored in the point's data field, so each MA point carries the
            // date of its candle.
            ma5LinePointModel.data = date;
            ma5BizLineModel.linePointModels.add(ma5LinePointModel);


            // ma10
            BizLinePointModel ma10LinePointModel = new BizLinePointModel();

            // Same rules as MA5, reading field 9 with its own seeded flag.
            if (arr1.length > 9
                    && !TextUtils.isEmpty(arr1[9])) {
                tempPoint = getFloat(arr1[9]);
                ma10LinePointModel.value = tempPoint;
                if (ma10LinePointModel.value > ma10MaxPoint || !ma10Seeded) {
                    ma10MaxPoint = ma10LinePointModel.value;
                }
                if (ma10LinePointModel.value < ma10MinPoint || !ma10Seeded) {

                    ma10MinPoint = ma10LinePointModel.value;
                }
                ma10Seeded = true;
            } else {
                ma10LinePointModel.isEmpty = true;
            }
            ma10LinePointModel.data = date;
            ma10BizLineModel.linePointModels.add(ma10LinePointModel);

            // ma20
            BizLinePointModel ma20LinePointModel = new BizLinePointModel();

            // Same rules again for MA20, reading field 10.
            if (arr1.length > 10
                    && !TextUtils.isEmpty(arr1[10])) {
                tempPoint = getFloat(arr1[10]);
                ma20LinePointModel.value = tempPoint;
                if (ma20LinePointModel.value > ma20MaxPoint || !ma20Seeded) {
                    ma20MaxPoint = ma20LinePointModel.value;
                }
                if (ma20LinePointModel.value < ma20MinPoint || !ma20Seeded) {

                    ma20MinPoint = ma20LinePointModel.value;
                }
                ma20Seeded = true;
            } else {
                ma20LinePointModel.isEmpty = true;
            }
            ma20LinePointModel.data = date;
            ma20BizLineModel.linePointModels.add(ma20LinePointModel);
        }

        // Max and min are assigned after the add, but they still reach the stored model because
        // the region list holds the same reference. Region 1 receives the candles first, then MA5,
        // MA10 and MA20 in that order.
        simpleFullBizData.region1BizData.pillarRegionModels.add(candlePillarListModel);
        candlePillarListModel.maxPoint = candleMaxPoint;
        candlePillarListModel.minPoint = candleMinPoint;

        simpleFullBizData.region1BizData.lineRegionModels.add(ma5BizLineModel);
        ma5BizLineModel.max = ma5MaxPoint;
        ma5BizLineModel.min = ma5MinPoint;

        simpleFullBizData.region1BizData.lineRegionModels.add(ma10BizLineModel);
        ma10BizLineModel.max = ma10MaxPoint;
        ma10BizLineModel.min = ma10MinPoint;

        simpleFullBizData.region1BizData.lineRegionModels.add(ma20BizLineModel);
        ma20BizLineModel.max = ma20MaxPoint;
        ma20BizLineModel.min = ma20MinPoint;


        // The bar series is attached only while region 2 has no pillar models. It is tagged
        // VOLUME_BAR for both volume and amount input.
        if (simpleFullBizData.region2BizData.pillarRegionModels.size() == 0) {
            volPillarListModel.type = "VOLUME_BAR";
            simpleFullBizData.region2BizData.pillarRegionModels.add(volPillarListModel);
            volPillarListModel.maxPoint = volMaxPoint;
            volPillarListModel.minPoint = volMinPoint;
        }

        return simpleFullBizData;
    }

    public static List<KLinePointModel> convertKLinePointList(List<String> points) {

        // Null or empty input returns null. Each string, even a null or empty one, becomes a point
        // that keeps the full text as region1Point for convertKLine2Biz to parse later. Only
        // non-empty strings get a date, taken from the first pipe field; convertKLine2Biz skips
        // the empty ones.
        if (points == null || points.isEmpty()) {
            return null;
        }
        List<KLinePointModel> kLinePointModels = new ArrayList<>();
        for (String point : points) {
            KLinePointModel kLinePointModel = new KLinePointModel();
            kLinePointModel.region1Point = point;
            if (!TextUtils.isEmpty(point)) {
                String[] arr = point.split("\\|");
                if (arr.length > 0) {
                    kLinePointModel.date = arr[0];
                }
            }
            kLinePointModels.add(kLinePointModel);
        }

        return (ArrayList) kLinePointModels;
    }

    /**
     * kline数据转业务展示数据
     */
    public static RegionBizData convertRegion2Biz(Context context, int startNum, int scrollOffset, String lineType,
                                           KLineModel kLineModel) {
        // Returns null rather than an empty object when the context, the model or the point list
        // is missing, when startNum exceeds dataSize minus scrollOffset, or when lineType has no
        // entry in indicatorLineMap.
        LoggerFactory.getTraceLogger().info(TAG, "convertRegion2Biz");
        if (context == null || kLineModel == null
                || kLineModel.pointList == null || kLineModel.pointList.isEmpty()) {
            return null;
        }
        int dataSize = kLineModel.pointList.size();

        if (startNum > (dataSize - scrollOffset)) {
            return null;
        }
        RegionBizData regionBizData = new RegionBizData();
        regionBizData.name = lineType;

        // 临时存储线信息
        Map<String, Object> lineProduceMap = new HashMap<>();

        // 1 为每条指标线建立空的线模型
        IndicatorLineListModel indicatorLineListModel = kLineModel.indicatorLineMap.get(lineType);

        if (indicatorLineListModel == null) {
            return null;
        }
        int indicatorLineSize = indicatorLineListModel.indicatorLineList.size();

        // Step 1 keys each new series by its display name. Entries with any line type other than
        // LINE or CANDLE_BAR get no series, so their points are ignored later. If two entries
        // share a display name, the later series replaces the earlier one in the map.
        for (int i = 0; i < indicatorLineSize; i++) {
            IndicatorLineModel indicatorLineModel = kLineModel.indicatorLineMap.get(lineType).indicatorLineList.get(i);
            if (TextUtils.equals(indicatorLineModel.lineType, "LINE")) {
                BizLineModel lineModel = new BizLineModel();
                lineModel.name = indicatorLineModel.disName;

                lineProduceMap.put(indicatorLineModel.disName, lineModel);
            } else if (TextUtils.equals(indicatorLineModel.lineType, "CANDLE_BAR")) {
                BizPillarListModel candlePillarListModel = new BizPillarListModel();
                candlePillarListModel.name = indicatorLineModel.disName;
                candlePillarListModel.type = "CANDLE_BAR";
                lineProduceMap.put(indicatorLineModel.disName, candlePillarListModel);
            }
        }
        // 2 拆分每条线的数据
        for (int pointIndex = 0; pointIndex < dataSize; pointIndex++) {

            KLinePointModel kLinePointModel = kLineModel.pointList.get(pointIndex);

            IndicatorModel indicatorModel = kLinePointModel.indicatorMap.get(lineType);

            // A point with no indicator for lineType gets one empty entry in every series, so each
            // series keeps one entry per point and stays aligned by index with the candles.
            if (indicatorModel == null) {
                // 填充空数据
                initEmptyIndicatorData(kLineModel, lineType, indicatorLineSize, lineProduceMap, context);
            } else {
                // Points are matched to series by display name and line type. A name that step 1
                // did not create is dropped, and no series gains an entry for it.
                for (IndicatorLinePointModel linePointModel : indicatorModel.indicatorPointList) {
                    if (TextUtils.equals(linePointModel.lineType, "LINE")) {
                        if (lineProduceMap.containsKey(linePointModel.disName)) {
                            BizLineModel lineModel = (BizLineModel) lineProduceMap.get(linePointModel.disName);
                            BizLinePointModel lineItem = new BizLinePointModel();

                            // Empty line points are marked isEmpty and leave the bounds unchanged.
                            // The bounds start from BizLineModel's own default max and min, not
                            // from the first value.
                            if (!linePointModel.isEmpty) {

                                if (linePointModel.decimalNum > lineModel.max) {
                                    lineModel.max = (float) linePointModel.decimalNum;

                                }
                                if (linePointModel.decimalNum < lineModel.min) {
                                    lineModel.min = (float) linePointModel.decimalNum;
                                }

                                lineItem.value = (float) linePointModel.decimalNum;
                            } else {
                                lineItem.isEmpty = true;
                            }
                            lineModel.linePointModels.add(lineItem);
                        }
                    } else if (TextUtils.equals(linePointModel.lineType, "CANDLE_BAR")) {
                        if (lineProduceMap.containsKey(linePointModel.disName)) {
                            BizPillarListModel pillarListModel = (BizPillarListModel) lineProduceMap.get(linePointModel.disName);
                            BizPillarModel candleModel = new BizPillarModel();

                            // Bar points have no empty check: every value, converted from
                            // decimalNum to float, updates the bounds and adds a bar.
                            if (linePointModel.decimalNum > pillarListModel.maxPoint) {
                                pillarListModel.maxPoint = (float) linePointModel.decimalNum;

                            }
                            if (linePointModel.decimalNum < pillarListModel.minPoint) {
                                pillarListModel.minPoint = (float) linePointModel.decimalNum;
                            }
                            candleModel.volValue = (float) linePointModel.decimalNum;
                            pillarListModel.pillarListModels.add(candleModel);
                        }
                    }
                }
            }
        }

        // 3 按指标线顺序放入区域数据
        for (int indicatorLineIndex = 0; indicatorLineIndex < indicatorLineSize; indicatorLineIndex++) {
            // Step 3 orders the series by the indicator line list, not by map order. A display
            // name shared by several entries places the same series once for each matching entry.
            IndicatorLineModel indicatorLineModel = kLineModel.indicatorLineMap.get(lineType).indicatorLineList.get(indicatorLineIndex);
            if (lineProduceMap.containsKey(indicatorLineModel.disName)) {
                Object obj = lineProduceMap.get(indicatorLineModel.disName);
                if (obj instanceof BizLineModel) {
                    regionBizData.lineRegionModels.add((BizLineModel) obj);
                } else if (obj instanceof BizPillarListModel) {
                    regionBizData.pillarRegionModels.add((BizPillarListModel) obj);
                }
            }
        }
        return regionBizData;
    }

    /**
     * 将String类型转为float类型
     */
    public static float getFloat(String value) {
        // Null or empty text and unparseable text both return 0; unparseable text is also logged.
        // Callers therefore cannot tell a missing field from a real zero. Float.valueOf also
        // accepts forms such as "1e3", which gives 1000.
        float result = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Float.valueOf(value);
            } catch (NumberFormatException e) {
                LoggerFactory.getTraceLogger().error("KLineConverterHelper", e.getMessage());
            }
        }
        return result;
    }

    /**
     * 获取一区主图指标线的颜色
     */
    public static int getRegion1LineColor(Context context, int index) {

        if (context == null) {
            return ContextCompat.getColor(context, R.color.chart_region1_line_1_color);
        }

        int result;

        // Indexes 0 to 5 map to the six region-1 line colors. Any other index, including a
        // negative one, falls back to the first color.
        switch (index) {
            case 0:
                result = ContextCompat.getColor(context, R.color.chart_region1_line_1_color);
                break;
            case 1:
                result = ContextCompat.getColor(context, R.color.chart_region1_line_2_color);
                break;
            case 2:
                result = ContextCompat.getColor(context, R.color.chart_region1_line_3_color);
                break;
            case 3:
                result = ContextCompat.getColor(context, R.color.chart_region1_line_4_color);
                break;
            case 4:
                result = ContextCompat.getColor(context, R.color.chart_region1_line_5_color);
                break;
            case 5:
                result = ContextCompat.getColor(context, R.color.chart_region1_line_6_color);
                break;
            default:
                result = ContextCompat.getColor(context, R.color.chart_region1_line_1_color);
                break;
        }
        return result;
    }

    /**
     * 获取二区指标线的颜色
     */
    public static int getRegion2LineColor(Context context,
                                          int index, boolean isDarkMode) {

        if (context == null) {
            return ContextCompat.getColor(context, R.color.chart_region2_line_1_color);
        }

        int result;

        switch (index) {
            case 0:
                if (isDarkMode) {
                    result = ContextCompat.getColor(context, R.color.chart_region2_line_1_color_night);
                } else {
                    result = ContextCompat.getColor(context, R.color.chart_region2_line_1_color);
                }
                break;
            case 1:
                if (isDarkMode) {
                    result = ContextCompat.getColor(context, R.color.chart_region2_line_2_color_night);
                } else {
                    result = ContextCompat.getColor(context, R.color.chart_region2_line_2_color);
                }
                break;
            case 2:
                if (isDarkMode) {
                    result = ContextCompat.getColor(context, R.color.chart_region2_line_3_color_night);
                } else {
                    result = ContextCompat.getColor(context, R.color.chart_region2_line_3_color);
                }
                break;
            case 3:
                result = ContextCompat.getColor(context, R.color.chart_region2_line_4_color);
                break;
            case 4:
                result = ContextCompat.getColor(context, R.color.chart_region2_line_5_color);
                break;
            case 5:
                result = ContextCompat.getColor(context, R.color.chart_region2_line_6_color);
                break;
            default:
                result = ContextCompat.getColor(context, R.color.chart_region2_line_1_color);
                break;
        }
        return result;
    }

    private static void initEmptyIndicatorData(KLineModel kLineModel, String lineType, int indicatorLineSize, Map<String, Object> lineProduceMap,
                                        Context context) {

        // Returns without adding anything when inputs are missing, the map is empty, or
        // indicatorLineSize exceeds the length of the indicator line list, which would otherwise
        // run the loop past the list.
        if (kLineModel == null
                || TextUtils.isEmpty(lineType)
                || lineProduceMap == null
                || lineProduceMap.isEmpty()
                || indicatorLineSize > kLineModel.indicatorLineMap.get(lineType).indicatorLineList.size()
                || context == null) {
            return;
        }
        IndicatorLineModel indicatorLineModel;

        // Walks the indicator line list for lineType in order and appends one empty point or bar
        // to the series that step 1 stored under each display name, skipping entries of other line
        // types.
        for (int indicatorLineIndex = 0; indicatorLineIndex < indicatorLineSize; indicatorLineIndex++) {
            indicatorLineModel = kLineModel.indicatorLineMap.get(lineType).indicatorLineList.get(indicatorLineIndex);
            if (TextUtils.equals(indicatorLineModel.lineType, "LINE")) {
                // The cast depends on step 1 having stored a BizLineModel under this name for
                // every LINE entry, and a BizPillarListModel for every CANDLE_BAR entry.
                BizLineModel lineModel = (BizLineModel) lineProduceMap.get(indicatorLineModel.disName);
                BizLinePointModel lineItem = new BizLinePointModel();
                lineItem.isEmpty = true;
                lineModel.linePointModels.add(lineItem);
            } else if (TextUtils.equals(indicatorLineModel.lineType, "CANDLE_BAR")) {
                BizPillarListModel pillarListModel = (BizPillarListModel) lineProduceMap.get(indicatorLineModel.disName);
                BizPillarModel candleModel = new BizPillarModel();
                candleModel.isEmpty = true;
                pillarListModel.pillarListModels.add(candleModel);
            }
        }
    }
}
