/*
 * Callback the ad helper fires after its space request succeeds or fails.
 */
package com.alipay.android.phone.o2o.comment.personal.util;

public interface O2OBatchAdWidgetHelper$INotifyAdData {
    void notifyAdData();
}
