/*
 * Callback contract for a recorder reporting counts, put errors, audio start and audio and video
 * time updates.
 */
package com.ant.multimedia.encode;

public abstract interface VideoRecordListener {
    public abstract void onGetCount(LiveCounter liveCounter,long i,int state,boolean param);
    public abstract void onPutError(int p);
    public abstract boolean isAudioStart();
    public abstract void onAudioStart();
    public abstract void onVideoTimeUpdate(long i);
    public abstract void onAudioTimeUpdate(long i);
}
