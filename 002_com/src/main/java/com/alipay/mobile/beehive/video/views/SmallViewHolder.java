/*
 * Finds and keeps the start button, circular progress bar, finish hint and player of a small video
 * preview.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.widget.VideoPlayView;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.view.CircleProgressBar;

final class SmallViewHolder {
    /**
播放按钮*/
    public ImageView startButton;
    /**
     * 中心进度显示
     */
    public CircleProgressBar progressBar;
    /** 播放完毕提示*/
    public TextView finishHint;
    /**
     * 播放的view
     */
    public VideoPlayView playView;

    /**
     * All four views are searched only inside the given view, not from its root view; an id that
     * is not found leaves its field null.
     */
    public SmallViewHolder(View view) {
        this.progressBar = (CircleProgressBar) view.findViewById(R.id.sProgressBar);
        this.startButton = (ImageView) view.findViewById(R.id.sStart);
        this.finishHint = (TextView) view.findViewById(R.id.finishHint);
        this.playView = (VideoPlayView) view.findViewById(R.id.videoPlayView);
    }
}
