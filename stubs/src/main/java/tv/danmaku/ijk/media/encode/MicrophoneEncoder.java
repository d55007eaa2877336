// Stand-in for the media player library's microphone encoder (not served by Maven Central): no audio
// is captured, as the library's native encoder is not in this build; it only keeps its settings.
package tv.danmaku.ijk.media.encode;

public class MicrophoneEncoder {
    protected final SessionConfig mSessionConfig;

    public MicrophoneEncoder(SessionConfig sessionConfig) {
        this.mSessionConfig = sessionConfig;
    }
}
