/*
 * Mutable record for one id: whether recording is running, the accumulated lag value, the recorded
 * duration and the last start time. The handler and the type controller change these fields
 * directly.
 */
package com.alipay.android.phone.mobilesdk.apm.smoothness;

public class UnitIdController {
    /***
     * 记录某个eventid的事件
     */
    public UnitIdController(String id) {
        running = false;
        totalLagValue = 0;
        totalRecordDuration = 0;
        lastStartTime = 0;
        this.id = id;
    }

    /**
     * id
     */
    String id;

    /**
     * 是否正在记录
     */
    boolean running;

    /**
     * 累计的卡顿值
     */
    long totalLagValue;

    /**
     * 本次累计的记录时长
     */
    long totalRecordDuration;

    /**
     * 上一次开始记录的时间
     */
    long lastStartTime;
}
