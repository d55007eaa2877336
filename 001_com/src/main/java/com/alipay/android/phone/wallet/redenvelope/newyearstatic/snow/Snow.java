package com.alipay.android.phone.wallet.redenvelope.newyearstatic.snow;

import android.graphics.Bitmap;
import android.graphics.Camera;

/**
 * 雪花实体：从出生点 (startX, startY) 起每次 fall 下落 fallSpeed 像素，并左右飘动至多 swing 像素。
 * reset 让它回到出生点，供 SnowFactory 复用。
 */
public class Snow {
    public int left;
    public int top;
    public Bitmap snowBmp;
    private final int startX;
    private final int startY;
    private final int fallSpeed;
    private final int swing;
    private final Camera camera;

    public Snow(int x, int y, int fallSpeed, int swing, Bitmap bitmap, Camera camera) {
        this.startX = x;
        this.startY = y;
        this.fallSpeed = fallSpeed;
        this.swing = swing;
        this.snowBmp = bitmap;
        this.camera = camera;
        reset();
    }

    /**
     * 回到出生点。
     */
    public void reset() {
        this.left = startX;
        this.top = startY;
    }

    /**
     * 下落一步：top 加 fallSpeed，left 随机偏移 [-swing, swing]。
     */
    public void fall() {
        this.top += fallSpeed;
        this.left += (int) ((Math.random() * 2 - 1) * swing);
    }
}
