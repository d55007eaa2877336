/*
 * Plays one video in full screen from an http or https URL passed in the launch intent, using a
 * SightVideoPlayView. A main-thread Handler polls the player every 200 ms to move the seek bar and
 * the time labels. The seek bar works in percent of the duration. mPrepared gates pause and resume
 * until the player reports it is ready. mIsSeeking stops polling from overwriting the bar while
 * the user drags it. The screen closes itself half a second after playback completes, and finish
 * stops the player and the polling.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.Formatter;

public class FullscreenVideoActivity extends BaseActivity {

    public static final String EXTRA_VIDEO_URL = "videoUrl";
    public static final String EXTRA_BIZ_ID = "bizId";

    private String mVideoUrl;
    private String mBizId;

    /**
     * Bound to the main looper, so the polling runnable may touch views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Reposts itself after each update, so the loop runs until unScheduleUpdateProgress removes
     * it.
     */
    private Runnable mUpdateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            updatePlayProgress();
            scheduleUpdateProgress();
        }
    };

    /**
     * Set in onPrepared and never cleared. Until then, pause and resume do nothing.
     */
    boolean mPrepared;
    boolean mIsSeeking;

    private View mErrorView;
    private View mPlayIconView;
    private SeekBar mProgressSeekBar;
    private TextView mDurationTextView;
    private TextView mProgressTextView;

    SightVideoPlayView mPlayView;

    /**
     * Turns milliseconds into a clock string and adds hours only when there are any. For example,
     * 3725000 gives 3725 s, so 5 s, 62 % 60 = 2 min and 1 h, which becomes "1:02:05". 65000 gives
     * "01:05", and zero or less gives "00:00".
     */
    private static String formatText(long remain) {
        if (remain <= 0L) {
            return "00:00";
        }

        long second = remain / 1000L % 60L;
        long minute = remain / 1000L / 60L % 60L;
        long hour = remain / 1000L / 3600L;

        Formatter formatter = new Formatter();
        if (hour > 0L) {
            return formatter.format("%d:%02d:%02d", hour, minute, second).toString();
        } else {
            return formatter.format("%02d:%02d", minute, second).toString();
        }
    }

    final void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
    }

    private void initUI() {

        mPlayIconView = findViewById(R.id.play_icon);
        mErrorView = findViewById(R.id.video_error);
        mProgressSeekBar = (SeekBar) findViewById(R.id.seek_bar);
        mDurationTextView = (TextView) findViewById(R.id.duration_view);
        mProgressTextView = (TextView) findViewById(R.id.progress_view);
        mPlayView = (SightVideoPlayView) findViewById(R.id.video_view);

        mPlayIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlayView.isPlaying()) {
                    pauseVideo();
                } else {
                    resumeVideo();
                }
            }
        });

        mPlayView.setOnErrorListener(new SightVideoPlayView.OnPlayErrorListener() {
            @Override
            public void onError(int i, String s) {
                // The error codes are ignored, and every failure shows the same message.
                showErrorView(R.string.intl_video_error);
            }
        });
        mPlayView.setOnPreparedListener(new SightVideoPlayView.OnPreparedListener() {
            @Override
            public void onPrepared(Bundle bundle) {
                mPrepared = true;
                updatePlayProgress();
                hideErrorView();
            }
        });
        mPlayView.setOnCompletionListener(new SightVideoPlayView.OnCompletionListener() {
            @Override
            public void onCompletion(Bundle bundle) {
                // Closes the screen half a second after the end of playback. finish then stops the
                // player.
                mPlayView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500L);
            }
        });

        mProgressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses during the drag, so polling (also blocked by mIsSeeking) cannot move the
                // thumb away from the user.
                mIsSeeking = true;
                pauseVideo();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = mPlayView.getDuration();
                // Turns percent into milliseconds and multiplies before dividing to keep
                // precision. For example, duration 200000 at progress 25 seeks to 50000.
                long seekTo = duration * seekBar.getProgress() / 100L;
                mPlayView.seekTo(seekTo);
                resumeVideo();
                mIsSeeking = false;
            }
        });
    }

    final void pauseVideo() {
        if (mPrepared) {
            mPlayIconView.setBackgroundResource(R.drawable.play_icon);
            mPlayView.pause();
        }
    }

    final void resumeVideo() {
        if (mPrepared) {
            mPlayIconView.setBackgroundResource(R.drawable.pause_icon);
            mPlayView.resume();
        }
    }

    final void scheduleUpdateProgress() {
        mHandler.postDelayed(mUpdateProgressRunnable, 200L);
    }

    final void showErrorView(int stringId) {
        ((TextView) findViewById(R.id.video_error_text)).setText(stringId);

        mErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing for a null or empty URL. A null bizId is replaced with "O2oIntl" in onCreate.
     */
    public static void start(Context context, String videoUrl, String bizId) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        Intent intent = new Intent(context, FullscreenVideoActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        intent.putExtra(EXTRA_BIZ_ID, bizId);
        context.startActivity(intent);
    }

    private void startPlay() {
        // The error view doubles as the loading indicator, and onPrepared hides it.
        showErrorView(R.string.intl_video_loading);
        if (mPlayView.isPlaying()) {
            mPlayView.stop();
        }

        mPlayView.setAutoFitCenter(true);
        mPlayView.setLooping(false);

        VideoPlayParams playParams = new VideoPlayParams();
        playParams.mEnableAudio = true;
        playParams.mVideoId = mVideoUrl;
        playParams.mBizId = mBizId;

        mPlayView.setVideoParams(playParams);
        mPlayView.start();

        mPlayIconView.setBackgroundResource(R.drawable.pause_icon);
        // The bar's range is 0..100, which onStopTrackingTouch and updatePlayProgress both assume.
        mProgressSeekBar.setMax(100);
        mProgressSeekBar.setProgress(0);

        scheduleUpdateProgress();
    }

    private void stopVideo() {
        unScheduleUpdateProgress();
        mProgressTextView.setText(formatText(0L));
        mDurationTextView.setText(formatText(0L));
        mProgressSeekBar.setProgress(0);
        mPlayView.stop();
    }

    private void unScheduleUpdateProgress() {
        mHandler.removeCallbacks(mUpdateProgressRunnable);
    }

    /**
     * Updates only while playing and not dragging. A duration of 0 leaves the fraction at 0 and
     * avoids dividing by zero. For example, 30000 of 120000 ms gives 0.25, and with max 100 the
     * bar is set to 25.
     */
    final void updatePlayProgress() {
        if (mPlayView.isPlaying() && !mIsSeeking) {
            long duration = mPlayView.getDuration();
            long currentTime = mPlayView.getCurrentPosition();

            float f = 0.0F;
            if (duration > 0L) {
                f = 1.0F * (float) currentTime / (float) duration;
            }
            int i = (int) ((float) mProgressSeekBar.getMax() * f);
            mProgressSeekBar.setProgress(i);
            mProgressTextView.setText(formatText(currentTime));
            mDurationTextView.setText(formatText(duration));
        }
    }

    @Override
    public void finish() {
        // Stops playback and polling as well, so the completion path and the back path both
        // release the player.
        super.finish();
        stopVideo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_video);
        initUI();

        Intent i = getIntent();
        mVideoUrl = i.getStringExtra(EXTRA_VIDEO_URL);
        mBizId = i.getStringExtra(EXTRA_BIZ_ID);
        if (TextUtils.isEmpty(mBizId)) {
            mBizId = "O2oIntl";
        }

        // Any URL that is not http or https, including null, only shows the error message and
        // never starts the player.
        if (URLUtil.isHttpUrl(mVideoUrl) || URLUtil.isHttpsUrl(mVideoUrl)) {
            startPlay();
        } else {
            showErrorView(R.string.intl_video_error);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops while the screen is hidden, and onResume starts it again.
        pauseVideo();
        unScheduleUpdateProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeVideo();
        scheduleUpdateProgress();
    }

}
