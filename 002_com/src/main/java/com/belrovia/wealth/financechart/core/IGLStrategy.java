/*
 * Strategy interface that adds no methods to IStrategy.
 */
package com.belrovia.wealth.financechart.core;

public interface IGLStrategy extends IStrategy {
}
