// Stand-in for the media player library's FFmpeg recording settings (not served by Maven Central).
// Only the members the project calls: the video's id, the frame size and the rotation applied to its frames.
package tv.danmaku.ijk.media.encode;

public class FFmpegSessionConfig {
    /** Degrees the recorded frames are turned by. */
    public int rotate;
    private final String mVideoId;
    /** The recorded frame size (portrait, as the video is shown). */
    private final int mWidth = 368;
    private final int mHeight = 640;

    public FFmpegSessionConfig(String videoId) {
        this.mVideoId = videoId;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
