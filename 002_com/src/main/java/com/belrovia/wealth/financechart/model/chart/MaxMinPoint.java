/*
 * Pair of floats holding the upper and lower bound of a range.
 */
package com.belrovia.wealth.financechart.model.chart;

public class MaxMinPoint {
    public float max;
    public float min;
}
