/*
 * Keeps one process-wide record of which article was first shown and when, and saves it to
 * SharedPreferences so it survives restarts for up to 12 hours. onFirstArticleShow stages a record
 * in mCurrent. onRpcEnd promotes that record to mLast and saves it. getLastRefreshInfo returns
 * mLast only if its articleId matches the argument and the record is still within the 12-hour
 * window.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class HeadLineRefreshStorage {

    private volatile static HeadLineRefreshStorage mInstance;
    private static final String sName = "HeadLineRefreshStorage";

    /**
     * 12 hours in milliseconds: 12 × 60 × 60 × 1000 = 43,200,000.
     */
    private final long validTime = 12 * 60 * 60 * 1000;
    private RefreshData mLast;
    private RefreshData mCurrent;

    public static class RefreshData {
        public String articleId;
        public long time;
    }

    /**
     * Runs once, on the first getInstance call. An empty or expired saved record leaves mLast
     * null.
     */
    private HeadLineRefreshStorage() {
        SharedPreferences sp = LauncherApplicationAgent.getInstance().getSharedPreferences(sName, Context.MODE_PRIVATE);
        String lastArticleId = sp.getString("articleId", "");
        long lastTime = sp.getLong("time", 0L);
        if (!TextUtils.isEmpty(lastArticleId) && System.currentTimeMillis() - lastTime < validTime) {
            mLast = new RefreshData();
            mLast.articleId = lastArticleId;
            mLast.time = lastTime;
        }
    }

    public static HeadLineRefreshStorage getInstance() {
        // Double-checked locking. The volatile field makes a fully built instance visible to other
        // threads.
        if (mInstance == null) {
            synchronized (HeadLineRefreshStorage.class) {
                if (mInstance == null) {
                    mInstance = new HeadLineRefreshStorage();
                }
            }
        }
        return mInstance;
    }

    public RefreshData getLastRefreshInfo(String labelId) {
        // Expiry is checked again on each read, because a record loaded or set earlier can age
        // past the window while in memory.
        return mLast != null && TextUtils.equals(labelId, mLast.articleId)
                && System.currentTimeMillis() - mLast.time < validTime
                ? mLast : null;
    }

    public HeadLineRefreshStorage onFirstArticleShow(String firstArticleId) {
        // Showing the same article again keeps its first timestamp instead of resetting it.
        if (mCurrent != null && TextUtils.equals(mCurrent.articleId, firstArticleId)) {
            return this; // 当前和上次头条一样，不再记录
        }
        mCurrent = new RefreshData();
        mCurrent.articleId = firstArticleId;
        mCurrent.time = System.currentTimeMillis();
        return this;
    }

    public HeadLineRefreshStorage onRpcEnd() {
        // With nothing staged, mLast and the saved record stay unchanged.
        if (mCurrent != null) {
            mLast = mCurrent;
            toSP();
        }
        return this;
    }

    public HeadLineRefreshStorage toSP() {
        if (mLast != null) {
            SharedPreferences sp = LauncherApplicationAgent.getInstance().getSharedPreferences(sName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("articleId", mLast.articleId);
            editor.putLong("time", mLast.time);
            // apply commits in memory at once and writes to disk asynchronously.
            editor.apply();
        }
        return this;
    }
}
