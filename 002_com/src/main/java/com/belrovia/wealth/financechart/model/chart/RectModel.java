/*
 * Wraps a single Android RectF, created at construction and zero-sized until set.
 */
package com.belrovia.wealth.financechart.model.chart;

import android.graphics.RectF;

/**
 *
 * RectModel
 */
public class RectModel {
    public RectF rect = new RectF();
}
