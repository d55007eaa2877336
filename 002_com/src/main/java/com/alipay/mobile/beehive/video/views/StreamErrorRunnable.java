/*
 * Handles a player error: it logs the error code and description, chooses a network message or a
 * general message, writes that message to the error text and then changes the view state.
 */
package com.alipay.mobile.beehive.video.views;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;

/**
 * 视频错误的回调
 */
final class StreamErrorRunnable implements Runnable {
    final StreamPlayCon preview;
    final int errorCode;
    final String description;

    StreamErrorRunnable(StreamPlayCon streamPlayCon, int errorCode, String description) {
        this.preview = streamPlayCon;
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    public void run() {
        PhotoLogger.d("StreamPlayCon", "onError:### i=" + this.errorCode + ",desc = " + this.description);
        String errorTips;
        //网络问题
        if (this.errorCode == -10000) {
            // Only code -10000 gets the network message; every other code, including 0 and
            // positive codes, gets the general message.
            errorTips = preview.mContext.getResources().getString(R.string.str_failed_network_error);
        } else {
            //其余问题
            errorTips = preview.mContext.getResources().getString(R.string.str_failed_other_reason);
        }
        preview.vh.errorText.setText(errorTips);
        //设置为错误状态
        preview.setViewState(4);
    }
}
