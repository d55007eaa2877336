/*
 * Holds static state shared by every caller: the number of waits handed out and the last wait.
 * Each nextWaitSeconds call derives the new wait from the previous one before advancing the count,
 * and reset returns both to their start.
 */
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.util.log.LogUtil;

/**
 * 重连计算规则: 首次重连: 3秒, 第二次: 15秒, 以后成倍数增加: 30秒，60秒... 直至最大5分钟(300秒)
 **/
public class ReconnectionTask {
    private final static String logTag = LogUtil.makeLogTag(ReconnectionTask.class);
    private static int waitSeconds = 15;
    private static int reconnectCount = -1; // 重连次数

    /**
     * 获取重连次数
     */
    public static int getReconnectCount() {
        return reconnectCount;
    }

    /**
     * 获取下次重连时长
     */
    public static int nextWaitSeconds() {
        int priority = 3;
        switch (reconnectCount) {
            case -1:
                waitSeconds = priority;
                break;
            case 0:
                waitSeconds = 15;
                break;
            default:
                // Doubles the previous wait, which the cap below holds at 300. Calls give 3, 15,
                // 30, 60, 120, 240, then 480 capped to 300, so every call from the seventh on
                // returns 300.
                waitSeconds *= 2;
                break;
        }

        reconnectCount++;

        final int maxWaitSeconds = 300;
        if (waitSeconds >= maxWaitSeconds) {
            waitSeconds = maxWaitSeconds;
        }

        if(LogUtil.canLog(priority)){
        	LogUtil.LogOut(priority,logTag, "waiting seconds=" + waitSeconds);
        }
        return waitSeconds;
    }

    /**
     * 重置
     */
    public static void reset() {
        reconnectCount = -1;
        waitSeconds = 3;
    }
}
