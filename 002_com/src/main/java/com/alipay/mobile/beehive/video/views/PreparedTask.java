/*
 * Runnable that marks a StreamPlayCon as prepared and enables its seek bar. When the extras carry
 * a positive duration, it also stores that duration and shows it formatted in the duration text.
 */
package com.alipay.mobile.beehive.video.views;

import android.os.Bundle;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;

/**
 * StreamPlayCon on Prepared task
 * 
 */
final class PreparedTask implements Runnable {
    final StreamPlayCon streamPlayCon;
    final Bundle extras;

    PreparedTask(StreamPlayCon con, Bundle b){
        this.streamPlayCon = con;
        this.extras = b;
    }

    @Override
    public final void run() {
        PhotoLogger.d("StreamPlayCon", "onPrepared:###");
        streamPlayCon.isVideoPrepared = true;
        streamPlayCon.setSeekBarEnable(true, "onPrepared");
        if (extras != null){ //有传递额外数据
            long duration = extras.getLong("duration");
            // Bundle.getLong returns 0 for a missing key, so a missing, zero or negative duration
            // leaves the earlier duration and label unchanged.
            if (duration > 0){
                streamPlayCon.mDuration = duration;
                String durationStr = PhotoUtil.formatDurationWithZero(streamPlayCon.mDuration); //格式化为显示的字符串
                streamPlayCon.vh.durationText.setText(durationStr);
            }
        }
    }
}
