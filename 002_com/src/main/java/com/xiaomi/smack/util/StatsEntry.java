/*
 * Mutable record holding a key, start time, status, retry count, url and duration.
 */
package com.xiaomi.smack.util;

final class StatsEntry {
    public long duration = 0;
    public String key = "";
    public int retryCount = -1;
    public long startTime = 0;
    public int status = -1;
    public String url = "";

    /**
     * As the only constructor, it replaces every field default, so the -1 and empty initial values
     * are never seen on a constructed entry.
     */
    public StatsEntry(String key, long startTime, int status, int retryCount, String url, long duration) {
        this.key = key;
        this.startTime = startTime;
        this.status = status;
        this.retryCount = retryCount;
        this.url = url;
        this.duration = duration;
    }
}
