/*
 * A single shared instance keeps, for each tag, up to three size samples. Each sample is stored as
 * a Point of (longer side, shorter side), so rotated readings compare equal. sampling accepts the
 * first two samples freely, and a third only if it matches them; a mismatch can replace one of the
 * two. Three equal samples freeze the pool, and every later answer is the first sample. getSize
 * records a sample and then answers from the pool or the current value. Screen sizes use their own
 * reserved tag.
 */
package com.belrovia.wealth.financechart.view.common;

import android.graphics.Point;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StrategySize {
    private static final String TAG = "StrategySize";

    /**
     * Number of equal samples that freezes a tag's pool.
     */
    private final int mPoolSize = 3;
    public static final String STRATEGY_SCREEN_SIZE = "STRATEGY_SCREEN_SIZE_?#^";

    /**
     * Built eagerly, and the private constructor keeps this as the only instance. Pools map each
     * tag to its list of samples.
     */
    private static StrategySize mInstance = new StrategySize();

    // 样本池
    private Map mPools = new ArrayMap();

    private StrategySize() {
    }

    public static StrategySize getInstance() {
        return mInstance;
    }

    /**
     * 获取一个屏幕尺寸
     */
    private Point getScreenSize(WindowManager wm) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // widthPixels and heightPixels follow the current orientation, and getSize later
        // normalizes them.
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int[] size = new int[2];
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels;
        // Each screen-size query also counts as a sample.
        return getSize(STRATEGY_SCREEN_SIZE, size[0], size[1]);
    }

    /**
     * 获取一个尺寸，为保证一致性，三次sampling相等时稳定返回第一个值
     */
    private Point getSize(String tag, int screenWidth, int screenHeight) {
        Point size;
        // An empty or null tag returns (0, 0) and records nothing.
        if (TextUtils.isEmpty(tag)) {
            LoggerFactory.getTraceLogger().debug(TAG, "Tag is empty");
            size = new Point(0, 0);
        } else {
            // Samples first, so the current reading can complete or repair the pool before it is
            // read.
            sampling(tag, screenWidth, screenHeight);
            List list = (List) mPools.get(tag);
            if (samplingDone(tag)) {
                size = (Point) list.get(0);
            } else {
                // Normalized current reading. Example: 1080×1920 becomes (1920, 1080).
                size = new Point(Math.max(screenWidth, screenHeight), Math.min(screenWidth, screenHeight));
                // With one sample, the current reading is returned.
                if (list.size() <= 1) {
                    //小于2不能下结论
                } else if (list.size() < 3) {
                    //大于一次取第一个，如果第一个等于第二个返回第一个，否则返回当前值
                    if (((Point)list.get(0)).equals(list.get(1))) {
                        size = (Point) list.get(0);
                    }
                } else {
                    //ignore
                }
            }
        }
        return size;
    }

    /**
     * 是否已经sampling完毕
     */
    private boolean samplingDone(String tag) {
        boolean done = false;
        // containsKey guards the cast, so an unknown tag counts as not done.
        if (mPools.containsKey(tag) && ((List) mPools.get(tag)).size() >= mPoolSize) {
            done = true;
        }
        return done;
    }

    /**
     * Empties each list but keeps its tag, so sampling for every tag starts over.
     */
    public void clear() {
        Set<Map.Entry> entrys = mPools.entrySet();
        for (Map.Entry entry : entrys) {
            clear((String) entry.getKey());
        }
    }

    public void clear(String tag) {
        if (mPools.containsKey(tag)) {
            ((List)mPools.get(tag)).clear();
        }
    }

    public int getScreenHeight(WindowManager wm, boolean isPortrait) {
        // Height in one orientation equals width in the other, so the flag is flipped.
        return getScreenWidth(wm, !isPortrait);
    }

    public int getScreenWidth(WindowManager wm, boolean isPortrait) {
        Point point = getScreenSize(wm);
        LoggerFactory.getTraceLogger().debug(TAG, STRATEGY_SCREEN_SIZE + ": Get screen size: "
                + point.x + ", " + point.y);
        // x is the longer side and y the shorter, so the portrait width is the shorter side.
        return isPortrait ? point.y : point.x;
    }

    public int getSizeHeight(String tag, int x, int y, boolean isPortrait) {
        return getSizeWidth(tag, x, y, !isPortrait);
    }

    public int getSizeWidth(String tag, int x, int y, boolean isPortrait) {
        Point point = getSize(tag, x, y);
        LoggerFactory.getTraceLogger().debug(TAG, tag + ": Get screen size: "
                + point.x + ", " + point.y);
        return isPortrait ? point.y : point.x;
    }

    public void sampling(WindowManager wm) {
        // A null WindowManager is ignored.
        if (wm != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            int[] size = new int[2];
            size[0] = displayMetrics.widthPixels;
            size[1] = displayMetrics.heightPixels;
            sampling(STRATEGY_SCREEN_SIZE, size[0], size[1]);
        }
    }

    public void sampling(String tag, int x, int y) {
        if (TextUtils.isEmpty(tag)) {
            LoggerFactory.getTraceLogger().debug(TAG, "Tag is empty");
        } else {
            // The first sample for a tag creates its list.
            if (!mPools.containsKey(tag)) {
                mPools.put(tag, new ArrayList());
            }
            LoggerFactory.getTraceLogger().debug(TAG, tag + ": Sampling start");
            if (samplingDone(tag)) {
                LoggerFactory.getTraceLogger().debug(TAG, tag + ": No need sampling");
            } else {
                // Normalizing means the same screen gives equal Points in either orientation.
                Point point = new Point(Math.max(x, y), Math.min(x, y));
                LoggerFactory.getTraceLogger().debug(TAG, tag + ": Sampling size: "
                        + point.x + ", " + point.y);
                List list = (List) mPools.get(tag);
                // The first two samples are accepted even if they differ.
                if (list.size() < 2) {
                    LoggerFactory.getTraceLogger().debug(TAG, tag + ": Current sample number is: " + list.size());
                    list.add(point);
                } else if (((Point) list.get(0)).equals(list.get(1))) {
                    if (point.equals(list.get(0))) {
                        LoggerFactory.getTraceLogger().debug(TAG, tag + ": Current sample number is: " + 2
                        + ", and all of three are equal");
                        list.add(point);
                    } else {
                        LoggerFactory.getTraceLogger().debug(TAG, tag + ": Current sample number is: " + 2
                                + ", but they are not equal to me");
                    }
                } else {
                    // The first two differ, and a new sample equal to either keeps that one.
                    // Example: [A, B] with A becomes [A, A], and with B becomes [B, B]. Any other
                    // sample leaves the pool unchanged.
                    if (((Point) list.get(0)).equals(point)) {
                        list.remove(1);
                        list.add(point);
                        LoggerFactory.getTraceLogger().debug(TAG, tag + ": Current sample number is: " + 2
                                + ", they aren't equal, index 0 is equal to me");
                    } else if (((Point) list.get(1)).equals(point)) {
                        list.remove(0);
                        list.add(point);
                        LoggerFactory.getTraceLogger().debug(TAG, tag + ": Current sample number is: " + 2
                                + ", they aren't equal, index 1 is equal to me");
                    } else {
                        LoggerFactory.getTraceLogger().debug(TAG, tag + ": Current sample number is: " + 2
                                + ", all of us aren't equal to each other");
                    }
                }
            }
        }
    }
}
