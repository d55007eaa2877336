/*
 * A self-rescheduling tick that shows a video's remaining play time and runs again every 500 ms
 * while the preview is focused.
 */
package com.alipay.mobile.beehive.video.views;

import android.text.TextUtils;

import com.alipay.mobile.beehive.photo.util.PhotoUtil;

/**
 * 循环定时器侦听器
 */
final class OriProgressTimerRunnable  implements Runnable{
    final OriVideoPreviewCon preview;

    OriProgressTimerRunnable(OriVideoPreviewCon preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        // Remaining time is total duration minus the current position, e.g. 15000 - 4000 = 11000.
        long unPlayedTime = this.preview.mVideoInfo.getVideoDuration() - this.preview.vh.playView.getCurrentPosition();
        //没有销毁
        String formatDuration = null;
        // After destroy, formatDuration stays null, which also ends the loop below because null
        // counts as empty.
        if (!preview.mDestroyed.get()) {
            formatDuration = PhotoUtil.formatDuration(unPlayedTime);
            if(TextUtils.isEmpty(formatDuration)){
                // An empty format shows as 00:00, and that value also stops the rescheduling.
                formatDuration = "00:00";
            }
            //设置提示视频播放时间的文字
            this.preview.vh.videoTime.setText(formatDuration);
        }
        //处于聚焦并且时间不是00:00的话,就要循环调用
        if(this.preview.mFocusing.get() && !TextUtils.isEmpty(formatDuration) && !TextUtils.equals(formatDuration, "00:00")){
            //继续监听播放进度
            preview.mTimerHandler.postDelayed(this, 500);
        }
    }
}
