// Stand-in for the media player library's FFmpeg microphone encoder (not served by Maven Central): no
// audio is captured, as the native encoder is not in this build; it only keeps its settings.
package tv.danmaku.ijk.media.encode;

public class FFmpegMicEncoder extends MicrophoneEncoder {
    protected final FFmpegSessionConfig mFFmpegSessionConfig;

    public FFmpegMicEncoder(FFmpegSessionConfig sessionConfig) {
        super(null);
        this.mFFmpegSessionConfig = sessionConfig;
    }
}
