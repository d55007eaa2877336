// Stand-in for the media player library's audio and video recorder (not served by Maven Central).
// Only the members the project calls: a subclass picks its camera and microphone encoders in init.
package tv.danmaku.ijk.media.encode;

public class AVRecorder {
    protected CameraEncoder mCamEncoder;
    protected MicrophoneEncoder mMicEncoder;

    public AVRecorder(SessionConfig sessionConfig) {
        init(sessionConfig);
    }

    /** Picks the encoders: this plain recorder has none. */
    protected void init(SessionConfig sessionConfig) {
    }

    /** This plain recorder has no preview to smooth. */
    public void setBeautyValue(int value) {
    }
}
