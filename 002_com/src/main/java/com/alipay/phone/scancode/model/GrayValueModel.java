/*
 * Averages the gray values fed to it while enabled and reports the integer average as a
 * GrayValueResult tagged with the ant's signature. enable2 resets count and sum to zero, while
 * disable2 and destroy2 set both to -1. getModelResult2 returns null while disabled, when the
 * count or sum is not positive, or when ant is null.
 */
package com.alipay.phone.scancode.model;

import com.alipay.biz.bury.BuryAnt;
import com.alipay.mobile.bqcscanservice.Logger;

public final class GrayValueModel extends ValueModel {
    public int validCount;
    public int sumValue;

    public GrayValueModel(BuryAnt ant) {
        super(ant);
    }

    @Override
    public final void enable2() {
        super.enable2();
        Logger.d("GrayValueModel", String.format("enable()"));
        this.validCount = 0;
        this.sumValue = 0;
    }

    @Override
    public final void addValueParameters2(ValueParameters valueParameters) {
        if (!enabled) {
            Logger.d("GrayValueModel", String.format("addValueParameters(disable)"));
        } else {
            if (!(valueParameters instanceof GrayValueParameters)) {
                Logger.d("GrayValueModel",
                        String.format(
                                "addValueParameters(Parameter is not instance of GrayValueParameters)"));
            } else {
                GrayValueParameters grayValueParameters = (GrayValueParameters) valueParameters;
                int curGrayValue = grayValueParameters.value;
                // A count of zero or -1 means there is no sample yet, so the first value replaces
                // the sum instead of being added to it.
                if (validCount <= 0) {
                    validCount = 1;
                    sumValue = curGrayValue;
                } else {
                    // stop accumulating before the sum can overflow
                    if (sumValue < Integer.MAX_VALUE - 256) {
                        validCount++;
                        sumValue = curGrayValue + sumValue;
                    }
                }
                Logger.d("GrayValueModel",
                        String.format("addValueParameters(validNum:%d, sumGrayValue:%d)",
                                validCount, sumValue));
            }
        }

    }

    @Override
    public final void disable2() {
        super.disable2();
        validCount = -1; // -1 is invalid.
        sumValue = -1; // -1 is invalid.
        Logger.d("GrayValueModel", String.format("disable()"));
    }

    @Override
    public final ModelResult getModelResult2() {
        GrayValueResult grayResult = null;
        if (!enabled) {
            Logger.d("GrayValueModel", String.format("getModelResult(disable)"));
        } else {
            int gray = -1;
            // Float 0/0 is NaN; it stays NaN and gray stays -1 unless the check below passes.
            float avg = (float) 0 / (float) 0;
            // E.g. count 3 and sum 301 give avg 100.333, truncated to 100; a sum of 0, such as
            // all-zero samples, gives no result.
            if (validCount > 0 && sumValue > 0) {
                avg = sumValue * 1.0f / validCount;
                gray = (int) avg;
            }
            Logger.d("GrayValueModel", String.format("getModelResult(resultValue:%d)", gray));
            if (gray >= 0 && ant != null) {
                grayResult = new GrayValueResult(ant.signature, gray);
            }
        }
        return grayResult;
    }

    @Override
    public final void destroy2() {
        this.validCount = -1;
        this.sumValue = -1;
        Logger.d("GrayValueModel", String.format("destroy()"));
    }
}
