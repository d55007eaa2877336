/*
 * Carries one push message through display: its ids, title, content, ticker, sound, badge, click
 * data and the parsed NoticeConfig. String fields start as "" (channel as "0", extra as null), so
 * readers need no null checks unless a setter was given null. getExtra and setExtra work on
 * noticeConfig, not on the extra string field. markShown only sets shown to true, and no method
 * here sets it back to false.
 */
package com.alipay.mobile.rome.pushservice.integration;

import com.alipay.android.hackbyte.ClassVerifier;

public final class PushInfo {
    String channel = "0";
    public String msgId = "";
    /**
     * Starts as a config with every feature off, so a message with no extension data is a plain
     * notice.
     */
    public NoticeConfig noticeConfig = new NoticeConfig();
    String sound = "";
    String title = "";
    String content = "";
    String ticker = "";
    String extra = null;
    boolean ready = false;
    /**
     * Fields PushNotifier reads from the push bundle: the click data (push_msg_data), the badge
     * count and the transparent message id. shown marks a notice already posted.
     */
    String data = "";
    String badge = "";
    String tMsgId = "";
    private boolean shown = false;

    public PushInfo() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getSound() {
        return this.sound;
    }

    public final void setSound(String sound) {
        this.sound = sound;
    }

    public final String getMsgId() {
        return this.msgId;
    }

    public final void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final String getBadge() {
        return this.badge;
    }

    public final void setBadge(String badge) {
        this.badge = badge;
    }

    public final String getTMsgId() {
        return this.tMsgId;
    }

    public final void setTMsgId(String tMsgId) {
        this.tMsgId = tMsgId;
    }

    /**
     * The parsed push_show_ext of the notice.
     */
    public final NoticeConfig getExtra() {
        return this.noticeConfig;
    }

    public final void setExtra(NoticeConfig noticeConfig) {
        this.noticeConfig = noticeConfig;
    }

    public final boolean isShown() {
        return this.shown;
    }

    public final void markShown() {
        this.shown = true;
    }
}
