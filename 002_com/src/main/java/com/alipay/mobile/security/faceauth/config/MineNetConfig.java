/*
 * A NetConfig bean with two integer settings, dscore and video. Both start at 1 and change only
 * through their setters.
 */
package com.alipay.mobile.security.faceauth.config;

public class MineNetConfig extends NetConfig {
    private int dscore;
    private int video;

    public MineNetConfig() {
        this.dscore = 1;
        this.video = 1;
    }

    public int getDscore() {
        return this.dscore;
    }

    public int getVideo() {
        return this.video;
    }

    public void setDscore(int i) {
        this.dscore = i;
    }

    public void setVideo(int i) {
        this.video = i;
    }
}
