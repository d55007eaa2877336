package tv.danmaku.ijk.media.widget;

import android.media.MediaPlayer;

/**
 * When the video has played to its end, the play thread clears the view (MSG_END_FLASH).
 */
final class UrlPlayViewImplCompletionListener implements MediaPlayer.OnCompletionListener {
    final UrlPlayViewImpl mImpl;

    UrlPlayViewImplCompletionListener(UrlPlayViewImpl impl) {
        this.mImpl = impl;
    }

    public void onCompletion(MediaPlayer mp) {
        synchronized (mImpl.mHandlerLock) {
            if (mImpl.mHandler != null) {
                mImpl.mHandler.sendEmptyMessage(UrlPlayViewImpl.MSG_END_FLASH);
            }
        }
    }
}
