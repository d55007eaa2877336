/*
 * Gathers the views a video preview uses for download playback and stream playback.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.widget.VideoPlayView;
import com.alipay.mobile.beehive.R;

/**
 * 视频下载播放有关的view持有者
 */
final class DownloadViewHolder {
    View view;
    FrameLayout hintZone;//提示区域
    ViewGroup downloadContainer;//下载区域
    ViewGroup streamContainer;//流播放区域
    ViewStub downloadStub;//下载区
    ViewStub streamStub;//流播放区
    FrameLayout controlZone;
    /**
     * 播放流视频的播放器
     */
    VideoPlayView playView;
    /**
     * 中心的播放按钮
     */
    ImageView startButton;
    /**
     * 视频时长
     */
    TextView videoTime;

    /**
     * The constructor only fills the two stubs, the start button and the time text; the hint zone,
     * containers, control zone and play view stay null until other code assigns them.
     */
    DownloadViewHolder(View view) {
        this.view = view;
        downloadStub = (ViewStub) view.findViewById(R.id.vs_video_download_play_zone);
        streamStub = (ViewStub) view.findViewById(R.id.vs_video_stream_play_zone);
        // The start button and time text are searched from the root view, not the given view, so
        // they may sit outside its subtree; an id that is not found leaves the field null.
        startButton = (ImageView) view.getRootView().findViewById(R.id.oPStart);
        videoTime = (TextView) view.getRootView().findViewById(R.id.oPVideoTime);
    }
}
