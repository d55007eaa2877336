/*
 * Abstract base type for chart input data; it declares no members.
 */
package com.belrovia.wealth.financechart.convert;

public abstract class ChartInputData {
}
