package tv.danmaku.ijk.media.encode;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * One sample of a live stream's counters: when it was taken, the stream type (1 live, 2 on demand),
 * and the player's position and state at that time.
 */
public class LiveCounter {
    public int mType;
    public long mTime = System.currentTimeMillis();
    public long mPosition;
    public boolean mPlaying;

    /** Takes the player's position and state. */
    public void setPlayValues(IjkMediaPlayer player) {
        if (player != null) {
            mPosition = player.getCurrentPosition();
            mPlaying = player.isPlaying();
        }
    }
}
