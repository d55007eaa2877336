/*
 * Plain holder of a label with a count, a priority and a timestamp; it has no logic.
 */
package com.alipay.android.phone.globalsearch.model;

public final class SearchStat {
    public String label;
    public int count;
    public int priority;
    public long timestamp;
}
