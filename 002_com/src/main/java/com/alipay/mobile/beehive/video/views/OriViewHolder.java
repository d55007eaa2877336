/*
 * Looks up and keeps the thumbnail, circular progress bar, player, start button and time text of a
 * video preview.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.widget.VideoPlayView;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.view.CircleProgressBar;

/**
 * 视频展示原始视图元素的持有者
 */
final class OriViewHolder {
    public ImageView thumb;//视频缩率图
    public CircleProgressBar progressBar;//圆形进度条
    public VideoPlayView playView;//播放器在layout中的占位符
    /**
     * 中心的播放按钮
     */
    public ImageView startButton;
    /**
     * 视频时长
     */
    public TextView videoTime;

    /**
     * The thumbnail, progress bar and player are searched inside the given view, but the start
     * button and time text are searched from its root view, so they can be anywhere in the same
     * hierarchy; an id that is not found leaves its field null.
     */
    public OriViewHolder(View view) {
        this.thumb = (ImageView) view.findViewById(R.id.oPVideoThumb);
        this.progressBar = (CircleProgressBar) view.findViewById(R.id.oPProgressBar);
        this.playView = (VideoPlayView) view.findViewById(R.id.videoPlayView);
        this.startButton = (ImageView) view.getRootView().findViewById(R.id.oPStart);
        this.videoTime = (TextView) view.getRootView().findViewById(R.id.oPVideoTime);
    }
}
