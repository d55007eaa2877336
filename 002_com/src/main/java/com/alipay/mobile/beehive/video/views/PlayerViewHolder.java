/*
 * Holds the child views of a video player layout so that code can read fields instead of repeating
 * view lookups. The constructor looks up each view once from the given root. The fields stay
 * mutable and package-visible, and tasks such as the prepared task read them directly, for example
 * to set the duration text.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.beehive.R;

/**
 * Player view holder
 * 
 */
final class PlayerViewHolder {
    View rootView;
    SightVideoPlayView sightPlayView;
    ImageView bottomPlayButton;
    ImageView centerPlayButton;
    SeekBar progressSeekBar;
    TextView playedTimeText;
    TextView durationText;
    ViewGroup errorHintLayout;
    TextView errorHintText;
    ProgressBar bufferingProgress;
    View placeHolderView;
    View gridView;
    ViewGroup topControlZone;
    AUIconView topFinishButton;
    ViewGroup videoControlZone;
    TextView mobileNetworkHintText;

    /**
     * Each lookup is cast to its widget type, so an id that maps to a different view class throws
     * ClassCastException here. An id that is absent from the layout leaves its field null.
     */
    PlayerViewHolder(View rootView) {
        this.rootView = rootView;
        durationText = (TextView)rootView.findViewById(R.id.tv_video_duration);
        playedTimeText = (TextView)rootView.findViewById(R.id.tv_video_played_time);
        bottomPlayButton = (ImageView)rootView.findViewById(R.id.iv_bottom_play_btn);
        centerPlayButton = (ImageView)rootView.findViewById(R.id.iv_center_play_btn);
        progressSeekBar = (SeekBar)rootView.findViewById(R.id.sb_progress_control);
        sightPlayView = (SightVideoPlayView)rootView.findViewById(R.id.v_sight_play);
        errorHintLayout = (ViewGroup)rootView.findViewById(R.id.ll_error_hint);
        errorHintText = (TextView)rootView.findViewById(R.id.tv_error_hint);
        bufferingProgress = (ProgressBar)rootView.findViewById(R.id.pb_buffering);
        placeHolderView = rootView.findViewById(R.id.v_place_holder);
        // Unlike the other lookups, the grid view is searched from the topmost view of the
        // hierarchy that contains rootView, so it may sit outside the player layout itself.
        gridView = rootView.getRootView().findViewById(R.id.iv_grid);
        topFinishButton = (AUIconView)rootView.findViewById(R.id.iv_top_finish_play);
        mobileNetworkHintText = (TextView)rootView.findViewById(R.id.tv_mobile_network_hint);
        topControlZone = (ViewGroup)rootView.findViewById(R.id.fl_top_control_zone);
        videoControlZone = (ViewGroup)rootView.findViewById(R.id.ll_video_control_zone);
    }
}
