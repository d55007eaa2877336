/*
 * Click listener that opens the selected video in the system player, resolving its path first when
 * needed.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;

import java.io.File;

/**
 * Plays the selected video with the system player on click
 *
 */
final class SystemPlayClickListener implements View.OnClickListener {
    final VideoSelectCon con;

    SystemPlayClickListener(VideoSelectCon con){
        this.con = con;
    }

    @Override
    public final void onClick(View view) {
        // A value that contains the file separator is used as a file path. Any other value is
        // treated as an id and resolved through the video service.
        if (con.mVideoInfo.getPhotoPath().contains(File.separator)){ //在本地直接路径播放
            EnhancedVideoPlayView.callSystemPlay(con.mVideoInfo.getPhotoPath(), con.mContext);
        }else{ //其他的，先获取路径，再播放视频
            EnhancedVideoPlayView.callSystemPlay(con.getVideoService().getVideoPathById(con.mVideoInfo.getPhotoPath()), con.mContext);
        }
    }
}
