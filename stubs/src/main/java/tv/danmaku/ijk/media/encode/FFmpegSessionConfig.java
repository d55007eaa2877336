// Stand-in for the media player library's FFmpeg recording settings (not served by Maven Central).
// Only the members the project calls: the video's id, the frame size and the rotation applied to its frames,
// the encoder's settings, where the video goes (a file or a live stream's URL) and its timestamp bases.
package tv.danmaku.ijk.media.encode;

import java.util.UUID;

public class FFmpegSessionConfig {
    /** Degrees the recorded frames are turned by. */
    public int rotate;
    /** The encoder's CPU level, constant rate factor and speed preset. */
    public int cpu_level;
    public String crf;
    public String preset;
    /** The file, or the live stream's URL, the video is written to. */
    public String vPublishUrl;
    /** The first audio and video timestamps of the recording (0 until its first frames). */
    public long audioInitTimeStamp;
    public long videoInitTimeStamp;
    private boolean mLandscape;
    private final String mVideoId;
    /** The recorded frame size (portrait, as the video is shown; a landscape video swaps them). */
    private final int mWidth = 368;
    private final int mHeight = 640;

    public FFmpegSessionConfig(String videoId) {
        this.mVideoId = videoId;
    }

    /** A config with a new video id, for the given record type (this plain encoder treats every type alike). */
    public static FFmpegSessionConfig create(int recordType) {
        return new FFmpegSessionConfig(UUID.randomUUID().toString());
    }

    public void setLandscape(boolean landscape) {
        this.mLandscape = landscape;
    }

    /** A landscape video is wider than high. */
    public boolean isLandscape() {
        return mLandscape;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public int getWidth() {
        return mLandscape ? mHeight : mWidth;
    }

    public int getHeight() {
        return mLandscape ? mWidth : mHeight;
    }
}
