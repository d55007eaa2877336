/*
 * Groups strategy types; AR, the sole value, is passed to prepare listeners.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

public class EventStrategy {

    public enum StrategyType {
        AR
    }

}
