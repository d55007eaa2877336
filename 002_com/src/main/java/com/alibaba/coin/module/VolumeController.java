/*
 * Shared wrapper over the system AudioManager for reading and setting stream volumes, either as a
 * raw index or as a fraction of the stream's maximum. Setters catch and print any error from the
 * audio service, so a refused change does not stop the caller.
 */
package com.alibaba.coin.module;

import android.content.Context;
import android.media.AudioManager;

public class VolumeController {

    private static volatile VolumeController sInstance;

    private AudioManager audioManager;

    /**
     * A null context leaves audioManager null; the getters then throw NullPointerException, while
     * the setters catch and print it.
     */
    private VolumeController(Context ct) {
        if(ct != null) {
            audioManager = (AudioManager)ct.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever they
     * pass.
     */
    public static VolumeController getInstance(Context ct){
        if(sInstance == null){
            synchronized (VolumeController.class){
                if(sInstance == null){
                    sInstance = new VolumeController(ct);
                }
            }
        }
        return sInstance;
    }

    public int getStreamMaxVolume(int streamType){
        return audioManager.getStreamMaxVolume(streamType);
    }

    public int getStreamVolume(int streamType){
        return audioManager.getStreamVolume(streamType);
    }

    /**
     * The fraction is multiplied by the stream maximum and truncated: with a maximum of 15, 0.7
     * gives 10 and 0.3 gives 4. The flag keeps the change from playing a sound or vibrating.
     */
    public void setStreamVolumeFloat(int streamType, float volume){
        try {
            audioManager.setStreamVolume(streamType, (int)(volume * getStreamMaxVolume(streamType)), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setStreamVolumeInt(int streamType, int volume){
        try {
            audioManager.setStreamVolume(streamType, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
