/*
 * Runs one SMS-code poll for an AutoReadSmsCheckCode owner. The constructor freezes the poll
 * settings and the owner's generation. run() stores the newest SMS time on the owner, then hands
 * the settings, start time and timeout to the owner's pollSmsCode, and clears the owner's running
 * state afterwards only if its generation still matches.
 */
package com.alipay.mobile.security.securitycommon;

import android.app.Application;

import com.alipay.mobile.framework.LauncherApplicationAgent;

class AutoReadSmsCheckTask implements Runnable {
    final AutoReadSmsCheckCode owner;
    final int timeoutSeconds;
    final String[] keywords;
    final String bodyFilter;
    final int retryCount;
    final String smsTemplate;
    final int generation;

    AutoReadSmsCheckTask(AutoReadSmsCheckCode owner, int timeoutSeconds,
                         String[] keywords, String bodyFilter, int retryCount, String smsTemplate) {
        this.owner = owner;
        this.timeoutSeconds = timeoutSeconds;
        this.keywords = keywords;
        this.bodyFilter = bodyFilter;
        this.retryCount = retryCount;
        this.smsTemplate = smsTemplate;
        // Snapshot of the owner's counter at construction; run() compares it at the end so a stale
        // task cannot reset state that belongs to a newer poll.
        this.generation = owner.generation;
    }

    public void run() {

        Application context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        try {

            long start = System.currentTimeMillis();
            // Converted to milliseconds to match start, e.g. 60 seconds gives 60000.
            long timeout = this.timeoutSeconds * 1000;
            owner.createTime = owner.readLastSmsTime(context);// 获取最新一条短信的时间

            owner.pollSmsCode(keywords, bodyFilter, retryCount, smsTemplate, context, start, timeout, generation);

        } catch (Exception e) {

        } finally {
            // Runs after a normal return and after a swallowed exception alike, so the owner
            // always ends up not running, stopped, with lastSmsId back to 0, unless a newer
            // poll has started since.
            if (generation == owner.generation) {
                owner.running = false;
                owner.stopped = true;
                owner.mLastSmsId = 0;
            }
        }
    }
}
