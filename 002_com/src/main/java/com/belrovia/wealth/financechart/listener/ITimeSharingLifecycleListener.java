/*
 * Callbacks without arguments for init, retry and click of MingXi and PanKou, plus a request for
 * the next page of data.
 */
package com.belrovia.wealth.financechart.listener;

public interface ITimeSharingLifecycleListener {
    public void onMingXiInit();
    public void queryNextPageData();
    public void onMingXiRetry();

    public void onMingXiClick();
    public void onPanKouClick();
    public void onPanKouInit();

}
