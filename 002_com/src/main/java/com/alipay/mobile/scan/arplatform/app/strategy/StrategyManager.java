package com.alipay.mobile.scan.arplatform.app.strategy;

/**
 * Holds the shared tag and the listener type used when a strategy finishes preparing.
 */
public class StrategyManager {

    public static final String TAG = "StrategyManager";

    /**
     * Callback used to notify the result of strategy preparation.
     */
    public interface OnStrategyPrepareListener {

        /**
         * Notify the result of strategy preparation.
         *
         * @param strategyType Strategy type of the prepared strategy.
         * @param params Optional extra parameters.
         */
        void onStrategyPrepare(EventStrategy.StrategyType strategyType, Object... params);
    }
}
