// Stand-in for the media player library's FFmpeg recording settings (not served by Maven Central).
// Only the members the project calls: the video's id and the rotation applied to its frames.
package tv.danmaku.ijk.media.encode;

public class FFmpegSessionConfig {
    /** Degrees the recorded frames are turned by. */
    public int rotate;
    private final String mVideoId;

    public FFmpegSessionConfig(String videoId) {
        this.mVideoId = videoId;
    }

    public String getVideoId() {
        return mVideoId;
    }
}
