package com.alipay.mobile.beehive.video.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.mobile.beehive.video.utils.LogUtils;

import java.io.File;

/**
 * The video play view of the beehive pages; a video it cannot play in place goes to the system
 * player.
 */
public class EnhancedVideoPlayView extends FrameLayout {
    private static final String TAG = "EnhancedVideoPlayView";

    public EnhancedVideoPlayView(Context context) {
        super(context);
    }

    public EnhancedVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens the local video file with the system player; nothing happens without a path or a
     * player.
     */
    public static void callSystemPlay(String path, Context context) {
        if (TextUtils.isEmpty(path) || context == null) {
            LogUtils.w(TAG, "callSystemPlay, empty path.");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.w(TAG, "callSystemPlay, no player: " + e.getMessage());
        }
    }
}
