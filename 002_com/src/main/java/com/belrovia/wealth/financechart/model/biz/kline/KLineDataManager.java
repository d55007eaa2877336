/*
 * Stores the K-line series of one period, one KLineModel per rehab type, and merges newly fetched
 * batches of raw point strings into them. addKLine compares a batch's first, second-to-last and
 * last entries with the stored first and last points. From that it decides whether to discard the
 * batch, prepend it as older history, overwrite and extend the tail, or rebuild the series. The
 * two-argument form makes the same choices for minute data using KLineUtil.compareTime.
 * addIndicator attaches indicator values to the points whose dates fall in the indicator's time
 * range, so it only has effect once the series exists. All series live in mKLineMap under a
 * prefixed key.
 */
package com.belrovia.wealth.financechart.model.biz.kline;

import android.text.TextUtils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.IndicatorLinePB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IndicatorResultPB;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.rpc.KLineRPCResult;
import com.belrovia.wealth.financechart.util.KLineUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KLineDataManager {
    /**
     * Every series key in mKLineMap is this prefix followed by the rehab type. getData, isExist
     * and each insert path build the key the same way.
     */
    private static final String KEY_PREFIX = "keyline";
    public static final String TAG;
    public boolean isCacheLoaded;
    /**
     * Maps a prefixed rehab type to its KLineModel. KLineDataCacheManager reads these entries
     * directly and copies them between managers.
     */
    public Map mKLineMap;
    public String showType;

    static {
        TAG = KLineDataManager.class.getSimpleName();
    }

    public KLineDataManager() {
        this.isCacheLoaded = false;
        this.mKLineMap = new HashMap();
        this.showType = "VOLUME";
    }

    /**
     * Copies the values of one indicator result, stored under key str, onto the matching range of
     * points. Within that range, the n-th point receives the n-th indicator value of each line.
     * The time array only fixes where the range starts and ends; it is not matched point by point.
     */
    private static void addIndicatorPointModel(KLineModel kLineModel, String str, IndicatorResultPB indicatorResultPB, boolean useFullDate) {
        IndicatorModel indicatorModel;
        if (kLineModel == null || TextUtils.isEmpty(str) || indicatorResultPB == null || indicatorResultPB.timeArr == null || indicatorResultPB.timeArr.isEmpty() || indicatorResultPB.dataArr == null || indicatorResultPB.dataArr.isEmpty()) {
            return;
        }
        String dateKey = (String) indicatorResultPB.timeArr.get(0);
        String dateKey2 = (String) indicatorResultPB.timeArr.get(indicatorResultPB.timeArr.size() - 1);
        boolean hasFirstVal = false;
        boolean hasLastVal = false;
        int firstIndex = 0;
        int lastIndex = 0;
        int size = kLineModel.pointList.size();
        // locate the points matching the first and last indicator time
        for (int i5 = 0; i5 < size; i5++) {
            KLinePointModel kLinePointModel = kLineModel.pointList.get(i5);
            if (TextUtils.isEmpty(kLinePointModel.date)) {
                continue;
            }
            String str2;
            // With useFullDate the whole point date must equal the indicator time. Otherwise only
            // the text before the first space is compared.
            if (useFullDate) {
                str2 = kLinePointModel.date;
            } else {
                String[] split = kLinePointModel.date.split(" ");
                if (split.length == 0) {
                    continue;
                }
                str2 = split[0];
            }
            // A later match moves firstIndex until both ends are found. If several points share
            // the first time before the last one is seen, the latest of them is kept.
            if (TextUtils.equals(str2, dateKey)) {
                firstIndex = i5;
                hasFirstVal = true;
            }
            if (TextUtils.equals(str2, dateKey2)) {
                lastIndex = i5;
                hasLastVal = true;
            }
            if (hasFirstVal && hasLastVal) {
                break;
            }
        }
        // With neither end present in the series, nothing is attached.
        if (!hasFirstVal && !hasLastVal) {
            return;
        }
        int startIndex;
        int endIndex;
        int index;
        // Only the last time matched: the tail of each value list is lined up so its final value
        // lands on lastIndex. For example, 10 values and lastIndex 3 give index 6, so points 0 to
        // 3 receive values 6 to 9.
        if (!hasFirstVal) {
            startIndex = 0;
            endIndex = lastIndex;
            index = ((IndicatorLinePB) indicatorResultPB.dataArr.get(0)).inds.size() - (lastIndex + 1);
        } else if (!hasLastVal) {
            startIndex = firstIndex;
            endIndex = size - 1;
            index = 0;
        } else {
            startIndex = firstIndex;
            endIndex = lastIndex;
            index = 0;
        }
        // Line descriptions are created once per key from dataArr. Later results only refresh
        // their names and types, so the line count fixed here also governs later calls.
        if (!kLineModel.indicatorLineMap.containsKey(str)) {
            IndicatorLineListModel indicatorLineListModel = new IndicatorLineListModel();
            for (IndicatorLinePB indicatorLinePB : (List<IndicatorLinePB>) indicatorResultPB.dataArr) {
                IndicatorLineModel indicatorLineModel = new IndicatorLineModel();
                indicatorLineModel.lineType = indicatorLinePB.lineType;
                indicatorLineModel.disName = indicatorLinePB.disName;
                indicatorLineListModel.indicatorLineList.add(indicatorLineModel);
            }
            kLineModel.indicatorLineMap.put(str, indicatorLineListModel);
        }
        // Every dataArr entry must have at least size2 lines' worth of entries, and each inds list
        // enough values to cover the range starting at index. Otherwise a get call throws
        // IndexOutOfBoundsException.
        int size2 = kLineModel.indicatorLineMap.get(str).indicatorLineList.size();
        for (int i11 = startIndex; i11 < endIndex + 1; i11++) {
            KLinePointModel kLinePointModel2 = kLineModel.pointList.get(i11);
            // A point that already holds this indicator reuses its IndicatorModel and per-line
            // entries, so the values are updated in place. Otherwise a fresh model is built and
            // filled line by line.
            if (!kLinePointModel2.indicatorMap.containsKey(str)) {
                indicatorModel = new IndicatorModel();
                indicatorModel.indicatorName = indicatorResultPB.name;
            } else {
                indicatorModel = kLinePointModel2.indicatorMap.get(str);
            }
            for (int i12 = 0; i12 < size2; i12++) {
                IndicatorLinePointModel indicatorLinePointModel;
                if (kLinePointModel2.indicatorMap.containsKey(str)) {
                    indicatorLinePointModel = (kLinePointModel2.indicatorMap.get(str)).indicatorPointList.get(i12);
                } else {
                    indicatorLinePointModel = new IndicatorLinePointModel();
                    indicatorModel.indicatorPointList.add(indicatorLinePointModel);
                }
                IndicatorLineModel indicatorLineModel2 = (kLineModel.indicatorLineMap.get(str)).indicatorLineList.get(i12);
                IndicatorLinePB indicatorLinePB2 = (IndicatorLinePB) indicatorResultPB.dataArr.get(i12);
                // The shared line description is refreshed from the result on every point. This is
                // how names change for keys that already existed.
                indicatorLineModel2.disName = indicatorLinePB2.disName;
                indicatorLineModel2.lineType = indicatorLinePB2.lineType;
                indicatorLinePointModel.disName = indicatorLinePB2.disName;
                indicatorLinePointModel.lineType = indicatorLinePB2.lineType;
                Double d = (Double) indicatorLinePB2.inds.get(index);
                // NaN or infinite values only set isEmpty. decimalNum stays 0 for new entries and
                // keeps its old number for reused ones.
                if (Double.isNaN(d.doubleValue()) || Double.isInfinite(d.doubleValue())) {
                    indicatorLinePointModel.isEmpty = true;
                } else {
                    indicatorLinePointModel.isEmpty = false;
                    indicatorLinePointModel.decimalNum = (Double) indicatorLinePB2.inds.get(index);
                }
            }
            kLinePointModel2.indicatorMap.put(str, indicatorModel);
            // index advances once per point, in step with i11, so consecutive points take
            // consecutive values.
            index++;
        }
    }

    /**
     * Builds one point from a raw entry. The raw string is kept whole, and its date is the text
     * before the first '|'. Prepending is used when adding older history.
     */
    private static void addKLinePointModel(String str, boolean z, KLineModel kLineModel) {
        KLinePointModel kLinePointModel = new KLinePointModel();
        kLinePointModel.region1Point = str;
        if (!TextUtils.isEmpty(str)) {
            // split takes a regex, so the pipe is escaped to be matched literally.
            String[] split = str.split("\\|");
            if (split.length > 0) {
                kLinePointModel.date = split[0];
            }
        }
        if (z) {
            kLineModel.pointList.add(0, kLinePointModel);
        } else {
            kLineModel.pointList.add(kLinePointModel);
        }
    }

    /**
     * Turns a raw entry or date into a comparable integer. It takes the text before the first '|',
     * keeps the part before the first space, and drops every '-'. For example, "12-34-56 x|..."
     * gives 123456. Empty input, or text that does not parse as an int, gives 0 after logging.
     */
    public static int getDayFromKlineData(String str) {
        int i = 0;
        if (!TextUtils.isEmpty(str)) {
            String[] strArr = null;
            String[] split = str.split("\\|");
            if (split.length > 0) {
                strArr = split[0].split(" ");
            }
            if (strArr != null && strArr.length > 0) {
                str = removeSubstr(strArr[0], "-");
                try {
                    i = Integer.parseInt(str);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
                }
            }
        }
        return i;
    }

    private void mergeIndicatorCache() {
    }

    /**
     * str2 is passed to split as a regex, which suits "-". For example, "1-2-3" splits into 1, 2
     * and 3 and is rejoined as "123". The input is returned unchanged when either string is empty
     * or str2 does not occur in it.
     */
    private static String removeSubstr(String str, String str2) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && str.contains(str2)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String part : str.split(str2)) {
                stringBuilder.append(part);
            }
            str = stringBuilder.toString();
        }
        return str;
    }

    /**
     * Matches indicator times against only the date part before the first space of each point.
     */
    public void addIndicator(String str, IndicatorResultPB indicatorResultPB, String str2) {
        addIndicator(str, indicatorResultPB, str2, false);
    }

    public void addIndicator(String str, IndicatorResultPB indicatorResultPB, String str2, boolean z) {
        // str is the indicator key and str2 the rehab type. A result for a series that is not
        // stored yet is ignored.
        if (indicatorResultPB != null && str2 != null && indicatorResultPB.dataArr != null && isExist(str2)) {
            addIndicatorPointModel(getData(str2), str, indicatorResultPB, z);
        }
    }

    /**
     * Merges one batch of daily-style raw entries, oldest first, into the series named by the
     * batch's rehab type. The first point and the second-to-last entry decide between prepending
     * older history and updating the tail. Day numbers from getDayFromKlineData decide how the
     * tail is handled.
     */
    public void addKLine(KLineRPCResult kLineRPCResult) {
        if (kLineRPCResult != null && kLineRPCResult.rehabType != null && kLineRPCResult.dataList != null) {
            if (isExist(kLineRPCResult.rehabType)) {
                KLineModel kLineModel = getData(kLineRPCResult.rehabType);
                // A batch of one entry or none leaves an existing series untouched.
                if (kLineRPCResult.dataList.size() > 1) {
                    // An empty stored series just takes the batch in order.
                    if (kLineModel.pointList.isEmpty()) {
                        for (String str8 : (List<String>) kLineRPCResult.dataList) {
                            addKLinePointModel(str8, false, kLineModel);
                        }
                        return;
                    }
                    int size = kLineRPCResult.dataList.size();
                    String str2 = (String) kLineRPCResult.dataList.get(0);
                    String str3 = kLineModel.pointList.get(0).date;
                    String str4 = (String) kLineRPCResult.dataList.get(size - 1);
                    String str5 = kLineModel.pointList.get(kLineModel.pointList.size() - 1).date;
                    LoggerFactory.getTraceLogger().warn(TAG, new StringBuilder("###日月周K-->klineRPCResult end date: ").append(str4).append(", localDate end date: ").append(str5).toString());
                    // A positive value means the batch ends on a later day than the stored series;
                    // zero means the same day.
                    int dayFromKlineData = getDayFromKlineData(str4) - getDayFromKlineData(str5);
                    // The raw first entry equals the stored first date, yet the batch ends
                    // earlier, so the batch is dropped.
                    if (TextUtils.equals(str2, str3) && dayFromKlineData < 0) {
                        LoggerFactory.getTraceLogger().warn(TAG, "###日月周K-->error data return");
                        return;
                    }
                    String str6 = (String) kLineRPCResult.dataList.get(size - 2);
                    LoggerFactory.getTraceLogger().warn(TAG, new StringBuilder("###日月周K-->klineRPCResult.dataList.get(size - 2) date: ").append(str6).append(", localDateString: ").append(str3).toString());
                    int i;
                    KLineModel kLineModel2;
                    // If the second-to-last entry is not before the stored first day, the batch
                    // overlaps or follows the stored data. Otherwise it is older history to put in
                    // front.
                    if (getDayFromKlineData(str6) >= getDayFromKlineData(str3)) {
                        if (dayFromKlineData < 0) {
                            return;
                        }
                        if (dayFromKlineData == 0) {
                            // same last time: overwrite local points and append any extra ones
                            int localSize = kLineModel.pointList.size();
                            int size2 = kLineRPCResult.dataList.size();
                            LoggerFactory.getTraceLogger().warn(TAG, new StringBuilder("###日月周K-->update data, last time is same, localDataSize:").append(localSize).append(", newDataSize: ").append(size2).toString());
                            // A batch no longer than the stored list overwrites the stored tail in
                            // order. For example, 5 stored and 3 new: stored points 2, 3 and 4
                            // take new entries 0, 1 and 2.
                            if (size2 <= localSize) {
                                int i2 = 0;
                                for (int i3 = localSize - size2; i3 < localSize; i3++) {
                                    String str = (String) kLineRPCResult.dataList.get(i2);
                                    KLinePointModel kLinePointModel = kLineModel.pointList.get(i3);
                                    kLinePointModel.region1Point = str;
                                    if (!TextUtils.isEmpty(str)) {
                                        String[] split = str.split("\\|");
                                        if (split.length > 0) {
                                            kLinePointModel.date = split[0];
                                        }
                                    }
                                    kLineModel.pointList.set(i3, kLinePointModel);
                                    i2++;
                                }
                                return;
                            }
                            // A longer batch overwrites every stored point from its start and
                            // appends the rest. For example, 3 stored and 5 new: points 0 to 2 are
                            // overwritten, then entries 3 and 4 are appended.
                            for (int i4 = 0; i4 < localSize; i4++) {
                                String str = (String) kLineRPCResult.dataList.get(i4);
                                KLinePointModel kLinePointModel2 = kLineModel.pointList.get(i4);
                                kLinePointModel2.region1Point = str;
                                if (!TextUtils.isEmpty(str)) {
                                    String[] split2 = str.split("\\|");
                                    if (split2.length > 0) {
                                        kLinePointModel2.date = split2[0];
                                    }
                                }
                                kLineModel.pointList.set(i4, kLinePointModel2);
                            }
                            for (int i5 = localSize; i5 < size2; i5++) {
                                addKLinePointModel((String) kLineRPCResult.dataList.get(i5), false, kLineModel);
                            }
                            return;
                        }
                        // The batch ends on a later day, so the series is replaced by a new empty
                        // model. The model's indicator lines and values are discarded with it, and
                        // the whole batch is then inserted.
                        this.mKLineMap.remove(new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString());
                        KLineModel kLineModel3 = new KLineModel();
                        kLineModel3.rehabType = new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString();
                        this.mKLineMap.put(new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString(), kLineModel3);
                        kLineModel2 = getData(kLineRPCResult.rehabType);
                        i = size - 1;
                    } else {
                        kLineModel2 = kLineModel;
                        // Older history: entries 0 to size-2 go in front of the stored points and
                        // the last entry is left out. For example, with 4 entries, entries 2, 1
                        // and 0 are prepended.
                        i = size - 2;
                    }
                    // Prepending from the highest index down to 0 leaves the inserted entries in
                    // their original order.
                    while (i >= 0) {
                        addKLinePointModel((String) kLineRPCResult.dataList.get(i), true, kLineModel2);
                        i--;
                    }
                }
                return;
            }
            // No series exists for this rehab type yet, so one is created with the batch in order.
            KLineModel kLineModel4 = new KLineModel();
            kLineModel4.rehabType = new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString();
            for (String str8 : (List<String>) kLineRPCResult.dataList) {
                addKLinePointModel(str8, false, kLineModel4);
            }
            this.mKLineMap.put(new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString(), kLineModel4);
        }
    }

    /**
     * With moreKLineByAdd false this defers to the daily merge. With it true, the same merge runs
     * with minute-level comparisons from KLineUtil.compareTime using the 60000 argument, and each
     * branch below is chosen by the result code it returns.
     */
    public void addKLine(KLineRPCResult kLineRPCResult, boolean moreKLineByAdd) {
        if (kLineRPCResult != null && kLineRPCResult.rehabType != null && kLineRPCResult.dataList != null) {
            KLineModel kLineModel;
            if (!moreKLineByAdd) {
                addKLine(kLineRPCResult);
            } else if (isExist(kLineRPCResult.rehabType)) {
                kLineModel = getData(kLineRPCResult.rehabType);
                if (kLineRPCResult.dataList.size() > 1) {
                    if (kLineModel.pointList.isEmpty()) {
                        for (String str8 : (List<String>) kLineRPCResult.dataList) {
                            addKLinePointModel(str8, false, kLineModel);
                        }
                        return;
                    }
                    int size = kLineRPCResult.dataList.size();
                    String str2 = (String) kLineRPCResult.dataList.get(0);
                    String str3 = kLineModel.pointList.get(0).date;
                    LoggerFactory.getTraceLogger().debug(TAG, new StringBuilder("###分钟K-->newDateString: ").append(str2).append(", localDateString: ").append(str3).toString());
                    String str4 = (String) kLineRPCResult.dataList.get(size - 1);
                    String str5 = kLineModel.pointList.get(kLineModel.pointList.size() - 1).date;
                    int compareTime = KLineUtil.compareTime(str4, str5, 60000);
                    LoggerFactory.getTraceLogger().warn(TAG, new StringBuilder("###分钟K-->klineRPCResult end date: ").append(str4).append(", localDate end date: ").append(str5).toString());
                    // When the first entries compare as 0 and the last entries give code 2, the
                    // batch is dropped.
                    if (KLineUtil.compareTime(str2, str3, 60000) == 0 && 2 == compareTime) {
                        LoggerFactory.getTraceLogger().warn(TAG, "###分钟K-->error data return");
                        return;
                    }
                    String str6 = (String) kLineRPCResult.dataList.get(size - 2);
                    LoggerFactory.getTraceLogger().warn(TAG, new StringBuilder("###分钟K-->klineRPCResult.dataList.get(size - 2) date: ").append(str6).append(", localDateString: ").append(str3).toString());
                    int i2;
                    KLineModel kLineModel2;
                    // Code 2 for the second-to-last entry against the stored first date takes the
                    // prepend path. As in the daily merge, the last entry is left out.
                    if (KLineUtil.compareTime(str6, str3, 60000) == 2) {
                        kLineModel2 = kLineModel;
                        i2 = size - 2;
                    } else if (getDayFromKlineData(str4) > getDayFromKlineData(str5)) {
                        this.mKLineMap.remove(new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString());
                        KLineModel kLineModel3 = new KLineModel();
                        kLineModel3.rehabType = new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString();
                        this.mKLineMap.put(new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString(), kLineModel3);
                        kLineModel2 = getData(kLineRPCResult.rehabType);
                        i2 = size - 1;
                    } else if (compareTime == 0) {
                        // same last time: overwrite local points and append any extra ones
                        int localSize = kLineModel.pointList.size();
                        int size2 = kLineRPCResult.dataList.size();
                        LoggerFactory.getTraceLogger().warn(TAG, new StringBuilder("###分钟K-->update data, last time is same, localDataSize:").append(localSize).append(", newDataSize: ").append(size2).toString());
                        if (size2 <= localSize) {
                            int i3 = 0;
                            for (int i4 = localSize - size2; i4 < localSize; i4++) {
                                String str = (String) kLineRPCResult.dataList.get(i3);
                                KLinePointModel kLinePointModel = kLineModel.pointList.get(i4);
                                kLinePointModel.region1Point = str;
                                if (!TextUtils.isEmpty(str)) {
                                    String[] split = str.split("\\|");
                                    if (split.length > 0) {
                                        kLinePointModel.date = split[0];
                                    }
                                }
                                kLineModel.pointList.set(i4, kLinePointModel);
                                i3++;
                            }
                            return;
                        }
                        for (int i5 = 0; i5 < localSize; i5++) {
                            String str = (String) kLineRPCResult.dataList.get(i5);
                            KLinePointModel kLinePointModel2 = kLineModel.pointList.get(i5);
                            kLinePointModel2.region1Point = str;
                            if (!TextUtils.isEmpty(str)) {
                                String[] split2 = str.split("\\|");
                                if (split2.length > 0) {
                                    kLinePointModel2.date = split2[0];
                                }
                            }
                            kLineModel.pointList.set(i5, kLinePointModel2);
                        }
                        for (int i6 = localSize; i6 < size2; i6++) {
                            addKLinePointModel((String) kLineRPCResult.dataList.get(i6), false, kLineModel);
                        }
                        return;
                    } else {
                        LoggerFactory.getTraceLogger().warn(TAG, new StringBuilder("###分钟K-->clear point: klineRPCResult date: ").append((String) kLineRPCResult.dataList.get(size - 1)).append(", localDataLastTime: ").append(str5).toString());
                        this.mKLineMap.remove(new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString());
                        KLineModel kLineModel4 = new KLineModel();
                        kLineModel4.rehabType = new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString();
                        this.mKLineMap.put(new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString(), kLineModel4);
                        kLineModel2 = getData(kLineRPCResult.rehabType);
                        i2 = size - 1;
                    }
                    while (i2 >= 0) {
                        addKLinePointModel((String) kLineRPCResult.dataList.get(i2), true, kLineModel2);
                        i2--;
                    }
                }
            } else {
                kLineModel = new KLineModel();
                kLineModel.rehabType = new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString();
                for (String str8 : (List<String>) kLineRPCResult.dataList) {
                    addKLinePointModel(str8, false, kLineModel);
                }
                this.mKLineMap.put(new StringBuilder(KEY_PREFIX).append(kLineRPCResult.rehabType).toString(), kLineModel);
            }
        }
    }

    /**
     * Returns null for a null rehab type or when no series is stored under its prefixed key.
     */
    public KLineModel getData(String str) {
        if (str == null) {
            return null;
        }
        return (KLineModel) this.mKLineMap.get(new StringBuilder(KEY_PREFIX).append(str).toString());
    }

    public boolean isEmpty() {
        // True when no series of any rehab type is stored.
        return this.mKLineMap == null || this.mKLineMap.isEmpty();
    }

    /**
     * A null rehab type counts as not stored.
     */
    public boolean isExist(String str) {
        if (str == null) {
            return false;
        }
        return this.mKLineMap.containsKey(new StringBuilder(KEY_PREFIX).append(str).toString());
    }
}
