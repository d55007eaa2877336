/*
 * Cache strategy provider for BaseCanvasStrategy whose canDrawCache returns false on every call.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.financechart.strategy.BaseCanvasStrategy;

final class NoCacheStrategyProvider implements BaseCanvasStrategy.CacheStrategyProvider {
    NoCacheStrategyProvider() {
    }

    public final boolean canDrawCache() {
        return false;
    }
}
