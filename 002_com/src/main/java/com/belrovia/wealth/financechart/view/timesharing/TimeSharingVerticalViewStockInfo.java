/*
 * Mutable holder for one point's value, average, volume, timestamp and data string, linked to its
 * outer view.
 */
package com.belrovia.wealth.financechart.view.timesharing;

class TimeSharingVerticalViewStockInfo {
    public float avg = 0.0F;
    public String data = "";
    public long timestamp;
    public float value = 0.0F;
    public float volume = 0.0F;
    final TimeSharingVerticalView outer;

    TimeSharingVerticalViewStockInfo(TimeSharingVerticalView view) {
        this.outer = view;
    }
}
