/*
 * Contract for chart strategies: init/uninit lifecycle, a canvas draw with a pre-draw step and
 * three layer steps, and config and formatter setters.
 */
package com.belrovia.wealth.financechart.core;

import android.graphics.Canvas;

import com.belrovia.wealth.financechart.ChartConfig;
import com.belrovia.wealth.financechart.formatter.Formatter;

public interface IStrategy {
    void init();

    void uninit();

    void draw(Canvas canvas);

    void preDraw(Canvas canvas);

    void drawLayer1();

    void drawLayer2();

    void drawLayer3();

    void setConfig(ChartConfig mChartConfig);

    void setFormatter(Formatter formatter);
}
