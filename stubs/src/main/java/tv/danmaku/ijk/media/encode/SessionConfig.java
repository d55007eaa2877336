// Stand-in for the media player library's recording session settings (not served by Maven Central).
// Only the members the project calls: whether video goes through the native (OMX) encoder, and the FFmpeg settings.
package tv.danmaku.ijk.media.encode;

public class SessionConfig {
    private final boolean mOMXVideo;
    private final FFmpegSessionConfig mFFmpegSessionConfig;

    public SessionConfig(boolean omxVideo, FFmpegSessionConfig ffmpegSessionConfig) {
        this.mOMXVideo = omxVideo;
        this.mFFmpegSessionConfig = ffmpegSessionConfig;
    }

    public boolean isOMXVideo() {
        return mOMXVideo;
    }

    public FFmpegSessionConfig getFFmpegSessionConfig() {
        return mFFmpegSessionConfig;
    }
}
