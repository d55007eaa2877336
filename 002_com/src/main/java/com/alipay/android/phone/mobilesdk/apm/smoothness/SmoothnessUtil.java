/*
 * Pure scoring helpers, plus a per-client sampling decision that is computed once and then cached,
 * used to limit lag reports.
 */
package com.alipay.android.phone.mobilesdk.apm.smoothness;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class SmoothnessUtil {

    /**
     * 获取每个卡顿区间的分数
     * 200 ~ 499.99  卡顿值 = lagtime * 1
     * 500 ~ 999.99  卡顿值 = lagtime * 1.5
     * [1000, +∞)   卡顿值 = lagtime * 2.25
     *
     * @param lagTime 实际卡顿时间ms
     * @return 卡顿值，低于200ms时为0
     */
    public static double getLagScore(long lagTime) {
        // Worked values: 200 gives 200, 600 gives 900, 1000 gives 2250, and 199 or less gives 0.
        if (lagTime >= 200 && lagTime <= 499) {
            return 1 * lagTime;
        }
        if (lagTime >= 500 && lagTime <= 999) {
            return 1.5 * lagTime;
        }
        if (lagTime >= 1000) {
            return 2.25 * lagTime;
        }
        return 0;
    }

    /**
     * 按卡顿时间占比
     *     maxLagScore = 2.25 * totalTime / 1000,  lagScore = lagTime / 1000
     *     score = 100 - 100 * sqrt(1 - ((maxLagScore - lagScore) / maxLagScore)^2)
     *
     * @param lagTime 实际卡顿时间ms
     * @param totalTime 总计采样时间  ms
     * @return 0 ~ 100，参数非法时返回 -1
     */
    public static double getSmoothnessScore2(long lagTime, long totalTime) {
        double score = -1;
        if (totalTime <= 0 || lagTime < 0 || lagTime > totalTime) {
            //以下错误属于代码逻辑错误
            return -1;
        }
        // The formula reduces to 100 - 100*sqrt(1 - (diff/max)^2). Example: totalTime 10000 and
        // lagTime 1000 give max 22.5, diff 21.5, root about 29.48 and a score of about 70.52. No
        // lag gives 100, and lagTime equal to totalTime gives about 16.85, the lowest valid
        // result.
        double maxLagScore = 2.25 * (totalTime / 1000.0);
        double lagScore = lagTime / 1000.0;
        try {
            double diff = Math.abs(maxLagScore - lagScore);
            double radicand = maxLagScore * maxLagScore * 100 * 100 - diff * diff * 10000;
            // Makes a negative radicand positive, so sqrt never returns NaN.
            if (radicand < 0) {
                radicand = Math.abs(radicand);
            }
            double root = Math.sqrt(radicand / (maxLagScore * maxLagScore));
            score = 100 - root;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("SmoothnessUtil", "getSmoothnessScore() error lagTime:" +
                    lagTime + " totalTime:" + totalTime, t);
        }
        return score;
    }

    private static boolean sampled = false;
    private static boolean sampleChecked = false;

    public static boolean isSampled() {
        // Decided once and cached; if it throws, sampled stays false for the rest of the process.
        // A client is sampled when the hashes of its client id and of the product version fall in
        // the same bucket of ten.
        if (!sampleChecked) {
            try {
                sampled = Math.abs(LoggerFactory.getLogContext().getClientId().hashCode()) % 10 ==
                        Math.abs(LoggerFactory.getLogContext().getProductVersion().hashCode()) % 10;
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("SmoothnessUtil",
                        t);
            }
            sampleChecked = true;
        }
        return sampled;
    }

}
