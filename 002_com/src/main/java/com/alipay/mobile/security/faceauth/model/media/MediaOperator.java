/*
 * Plays short sounds from raw resources or assets through one shared MediaPlayer and returns each
 * clip's length in milliseconds, or 0 when muted or on failure. Each play call resets or replaces
 * the player. The descriptor opened by play(int, MediaCallBack) stays open until a
 * CompletionListener, the next play call or destroy closes it. Muting stops playback and makes
 * later play calls no-ops. Call destroy to release the player.
 */
package com.alipay.mobile.security.faceauth.model.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.security.bio.utils.BioLog;

import java.io.IOException;

/**
 * @see MediaService
 * @see MediaCallBack
 */
public class MediaOperator implements MediaService {

    Context context;

    /**
     * for mute
     */
    boolean        mute = false;
    /**
     * descriptor of the raw resource currently being played
     */
    AssetFileDescriptor descriptor;

    /**
     * Below API 19 one player is created in the constructor and reused. From 19 on, play(int,
     * MediaCallBack) recreates it for each resource; play(String) recreates it on every API.
     */
    private MediaPlayer    player;

    /**
     * constructor
     *
     * @see MediaService
     * @param context
     */
    public MediaOperator(Context context) {
        this.context = context.getApplicationContext();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.player = new MediaPlayer();
        }
    }

    @Override
    public void destroy() {
        if (player != null) {
            player.setOnCompletionListener(null);
            player.reset();
            player.release();
            player = null;
        }
        // Closes a descriptor left open when a sound was stopped before it finished.
        IOUtil.closeStream(descriptor);
        descriptor = null;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public int play(int soundResourceId) {
        return play(soundResourceId, null);
    }

    @Override
    public int play(int soundResourceId, MediaCallBack callback) {
        // When muted nothing plays, but the callback still runs at once.
        if (mute) {
            if (callback != null) {
                callback.onComplete();
            }
            return 0;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and up the old player and descriptor are released first; if
            // MediaPlayer.create returns null, 0 is returned and the callback never runs.
            destroy();
            player = MediaPlayer.create(context, soundResourceId);
        }

        int mDuration = 0;
        if (player != null) {
            // reset returns the player to the idle state that setDataSource requires, and this
            // includes a player already prepared by MediaPlayer.create.
            if (player.isPlaying()) player.pause();
            player.reset();
        }
        try {
            if (player != null) {
                if(descriptor != null){
                    descriptor.close();
                }
                descriptor = context.getResources().openRawResourceFd(soundResourceId);
                // Offset and length limit playback to this resource's span within the package file
                // that the descriptor points into.
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                final MediaCallBack completionCallback = callback;
                // The wrapper closes the descriptor before it notifies the caller.
                final MediaPlayer.OnCompletionListener listener = new CompletionListener(this);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        listener.onCompletion(mp);
                        if (completionCallback != null) {
                            completionCallback.onComplete();
                        }
                    }
                });
                player.prepare();
                player.start();
                // This is read only after start succeeds, so any earlier exception leaves the
                // result at 0.
                mDuration = player.getDuration();
                BioLog.i("media time t:" + mDuration);
            }
        } catch (Exception e) {
            // a failed playback reports a duration of 0
        } finally {
            return mDuration;
        }

    }

    @Override
    public int play(String assetPath) {
        if (mute) {
            return 0;
        }
        // This local descriptor is separate from the field and is closed within this method.
        AssetFileDescriptor descriptor = null;
        AssetManager assets = context.getAssets();
        if (player != null) {
            if (player.isPlaying()) player.pause();
            player.reset();
        }

        int mDuration = 0;

        try {
            descriptor = assets.openFd(assetPath);
            // destroy runs only once the asset has opened, so a missing asset leaves the previous
            // player reset but not released.
            destroy();
            player = new MediaPlayer();
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                    descriptor.getLength());
            player.prepare();
            player.start();
            mDuration = player.getDuration();
        } catch (IOException e) {
            BioLog.e(e.toString());
            IOUtil.closeStream(descriptor);
            return 0;
        } catch (Exception e) {
            BioLog.e(e.toString());
            IOUtil.closeStream(descriptor);
            return 0;
        }
        // On success the descriptor is closed after playback has started. Errors here are logged and do
        // not change the returned duration.
        try {
            descriptor.close();
        } catch (IOException e) {
            BioLog.e(e.toString());
        } catch (Exception e) {
            BioLog.e(e.toString());
        }
        return mDuration;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
        if (this.mute) {
            stop();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            // pause and stop apply only while playing; reset leaves the player idle, so below API
            // 19 the next play can reuse it.
            if (player.isPlaying()) {
                player.pause();
                player.stop();
            }
            player.reset();
        }
    }
}
