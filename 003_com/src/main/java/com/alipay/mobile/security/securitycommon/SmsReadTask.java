/*
 * Runs as the body of the background thread started by AutoReadSmsCheckCode.readsms: it records
 * the newest inbox message as the starting point, then polls for a code for delaySeconds seconds.
 * Any Exception is swallowed, and the finally block always resets the owner's running, stopped and
 * lastSmsId so that a later readsms call can start a new task.
 */
package com.alipay.mobile.security.securitycommon;

import android.app.Application;

import com.alipay.mobile.framework.LauncherApplicationAgent;

class SmsReadTask implements Runnable {

    final AutoReadSmsCheckCode owner;
    final int delaySeconds;
    final String[] keywords;
    final String regex;
    final int group;
    /**
     * Holds the title argument of readsms and is passed on as the title of pollSmsCode.
     */
    final String senderFilter;


    SmsReadTask(AutoReadSmsCheckCode owner, int delaySeconds, String[] keywords, String regex, int group, String senderFilter) {
        this.owner = owner;
        this.delaySeconds = delaySeconds;
        this.keywords = keywords;
        this.regex = regex;
        this.group = group;
        this.senderFilter = senderFilter;
    }

    @Override
    public void run() {
        Application context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        try {
            long currentTime = System.currentTimeMillis();
            // Converts seconds to milliseconds with int arithmetic, so 60 becomes 60000.
            long delay = delaySeconds * 1000;
            //读最近短信时间，设置为初始时间
            owner.startTime = owner.getLatestSmsTime(context);
            // currentTime, taken before the inbox query, marks the start of the timeout window.
            owner.pollSmsCode(keywords, regex, group, senderFilter, context, currentTime, delay);
        } catch (Exception ex) {
        } finally {
            owner.running = false;
            owner.stopped = true;
            owner.lastSmsId = 0;
        }
    }
}
