/*
 * Reads a "path" string from the launch bundle and opens the matching emotion screen through
 * JumpUtil. onCreate and onRestart store the incoming bundle, and onStart always parses it before
 * routing, so each start routes on the latest parameters. The same bundle is passed on to
 * whichever activity is started.
 */
package com.alipay.mobile.emotion.app;

import android.os.Bundle;

import com.alipay.mobile.emotion.activity.EmotionCustomListActivity_;
import com.alipay.mobile.emotion.activity.EmotionDetailActivity_;
import com.alipay.mobile.emotion.activity.EmotionInputActivity_;
import com.alipay.mobile.emotion.activity.EmotionManagerActivity_;
import com.alipay.mobile.emotion.activity.EmotionPreviewActivity_;
import com.alipay.mobile.emotion.activity.EmotionStoreActivity_;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.app.ActivityApplication;

public class EmotionApp extends ActivityApplication {
    private Bundle params;
    private String path;

    /**
     * Each check puts the constant first, so a null path throws nothing and falls through to the
     * final branch.
     */
    private void route() {
        if ("manager".equals(path)) {
            JumpUtil.startActivity(params, EmotionManagerActivity_.class);
        } else if ("store".equals(path)) {
            JumpUtil.startActivity(params, EmotionStoreActivity_.class);
        } else if ("preview".equals(path)) {
            JumpUtil.startActivity(params, EmotionPreviewActivity_.class);
        } else if ("detail".equals(path)) {
            JumpUtil.startActivity(params, EmotionDetailActivity_.class);
        } else if ("favorite".equals(path)) {
            JumpUtil.startActivity(params, EmotionCustomListActivity_.class);
        } else if ("input".equals(path)) {
            JumpUtil.startActivity(params, EmotionInputActivity_.class);
        } else {
            // unknown or missing path falls back to the store
            JumpUtil.startActivity(params, EmotionStoreActivity_.class);
        }
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.params = bundle;
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    protected void onRestart(Bundle bundle) {
        this.params = bundle;
        // Stores the new bundle first, then reuses onStart, so a restart parses and routes again
        // rather than leaving the previous screen.
        onStart();
    }

    @Override
    protected void onStart() {
        parseParams();
        route();
    }

    @Override
    protected void onStop() {
    }

    private void parseParams() {
        // With a null bundle, path is left unchanged, so route reuses the target from an earlier
        // start, or the fallback if none was ever set.
        if (params != null) {
            path = params.getString("path");
        }
    }
}
