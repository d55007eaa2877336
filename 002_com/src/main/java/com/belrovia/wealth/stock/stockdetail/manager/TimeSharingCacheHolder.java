/*
 * Holds the single TimeSharingCacheManager, created when this class initializes.
 */
package com.belrovia.wealth.stock.stockdetail.manager;

final class TimeSharingCacheHolder {
    static TimeSharingCacheManager instance = new TimeSharingCacheManager((byte) 0);
}
