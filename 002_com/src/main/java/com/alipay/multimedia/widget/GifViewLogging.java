package com.alipay.multimedia.widget;

import android.content.Context;

import com.alipay.alipaylogger.Log;

import java.io.File;

/**
 * Gathers the figures of one gif play (init times, size, decode times, states) and writes them out
 * when the play stops.
 */
class GifViewLogging {

    private static final String TAG = "GifViewLogging";

    private long allInitStart;
    private long allInitCost;
    private long initStart;
    private long initCost;
    private String path;
    private long fileSize;
    private int width;
    private int height;
    private int initState;
    private String initMsg;
    private long bitmapCost;
    private boolean bitmapReuse;
    private int pauseCount;
    private int decodeState;
    private int decodeCount;
    private long decodeTotal;
    private int maxDecode;
    private int lastDelay;
    private int lastFrameIndex;
    private boolean autoStop;

    /** start true marks the beginning of init, false its end. */
    void recordAllInit(boolean start) {
        if (start) {
            allInitStart = System.currentTimeMillis();
        } else {
            allInitCost = System.currentTimeMillis() - allInitStart;
        }
    }

    /** start true marks the beginning of the decoder's creation, false its end. */
    void recordInit(boolean start) {
        if (start) {
            initStart = System.currentTimeMillis();
        } else {
            initCost = System.currentTimeMillis() - initStart;
        }
    }

    void recordPath(Context context, String path) {
        this.path = path;
        File file = path == null ? null : new File(path);
        fileSize = file != null && file.isFile() ? file.length() : -1;
    }

    void recordResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    void recordInitState(int state) {
        recordInitState(state, null);
    }

    void recordInitState(int state, String msg) {
        initState = state;
        initMsg = msg;
    }

    void recordInitBitmap(long cost, boolean reuse) {
        bitmapCost = cost;
        bitmapReuse = reuse;
    }

    void recordPause() {
        pauseCount++;
    }

    void recordDecodeState(int state) {
        decodeState = state;
    }

    void recordDecode(int decodeTime, int delay, int frameIndex) {
        decodeCount++;
        decodeTotal += decodeTime;
        if (decodeTime > maxDecode) {
            maxDecode = decodeTime;
        }
        lastDelay = delay;
        lastFrameIndex = frameIndex;
    }

    void recordAutoStopAnimation() {
        autoStop = true;
    }

    void submitRemote() {
        Log.i(TAG, "gif play path: " + path + ", fileSize: " + fileSize + ", w: " + width + ", h: " + height
                + ", initState: " + initState + ", initMsg: " + initMsg + ", allInitCost: " + allInitCost
                + ", initCost: " + initCost + ", bitmapCost: " + bitmapCost + ", bitmapReuse: " + bitmapReuse
                + ", pauseCount: " + pauseCount + ", decodeState: " + decodeState + ", decodeCount: " + decodeCount
                + ", avgDecode: " + (decodeCount == 0 ? 0 : decodeTotal / decodeCount) + ", maxDecode: " + maxDecode
                + ", lastDelay: " + lastDelay + ", lastFrameIndex: " + lastFrameIndex + ", autoStop: " + autoStop);
    }
}
