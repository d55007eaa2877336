/*
 * Plain bean of video settings: width, height, fps, bitrate, size, duration, two strings (content
 * and tips) and a boolean flag. The constructor gives each of these a default, and each can be
 * read or replaced through its own getter and setter.
 */
package com.alipay.mobile.security.faceauth.config;

public class VideoNetConfig {
    private int bitrate;
    private String content;
    private int duration;
    private int fps;
    private int height;
    private int size;
    private String tips;
    private boolean vioceRecognization;
    private int width;

    public VideoNetConfig() {
        // content and tips start as empty strings rather than null, so their getters return
        // non-null until a setter stores null.
        this.content = "";
        // The default frame is 240 wide and 320 high, which is taller than it is wide.
        this.width = 240;
        this.height = 320;
        // The flag is on by default, and setVioceRecognization(false) turns it off.
        this.vioceRecognization = true;
        // Defaults: size 2048000, bitrate 384000, fps 10 and duration 20.
        this.size = 2048000;
        this.bitrate = 384000;
        this.fps = 10;
        this.duration = 20;
        this.tips = "";
    }

    public int getBitrate() {
        return this.bitrate;
    }

    public String getContent() {
        return this.content;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getFps() {
        return this.fps;
    }

    public int getHeight() {
        return this.height;
    }

    public int getSize() {
        return this.size;
    }

    public String getTips() {
        return this.tips;
    }

    public boolean getVioceRecognization() {
        return this.vioceRecognization;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * None of the setters check their input, so zero or negative sizes, rates and dimensions are
     * stored as given.
     */
    public void setBitrate(int i) {
        this.bitrate = i;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setDuration(int i) {
        this.duration = i;
    }

    public void setFps(int i) {
        this.fps = i;
    }

    public void setHeight(int i) {
        this.height = i;
    }

    public void setSize(int i) {
        this.size = i;
    }

    public void setTips(String str) {
        this.tips = str;
    }

    public void setVioceRecognization(boolean z) {
        this.vioceRecognization = z;
    }

    public void setWidth(int i) {
        this.width = i;
    }
}
