/*
 * Counts the async requests made for one card against its allowed maximum.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.requestmanager;

final class AsyncRequestCounter {
    int maxTimes;
    int timesRequested;
}
