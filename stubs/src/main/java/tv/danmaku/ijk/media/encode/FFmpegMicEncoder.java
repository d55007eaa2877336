// Stand-in for the media player library's FFmpeg microphone encoder (not served by Maven Central): no
// audio is captured, as the native encoder is not in this build; it only keeps its settings, its
// listeners, whether it is muted and whether it is recording.
package tv.danmaku.ijk.media.encode;

import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;

import tv.danmaku.ijk.media.widget.CameraView;

public class FFmpegMicEncoder extends MicrophoneEncoder {
    protected final FFmpegSessionConfig mFFmpegSessionConfig;
    private SightCameraView.OnRecordListener mRecordListener;
    /** The camera view whose video this audio goes with. */
    private CameraView mVideoView;
    private boolean mMute;
    private volatile boolean mRecording;

    public FFmpegMicEncoder(FFmpegSessionConfig sessionConfig) {
        super(null);
        this.mFFmpegSessionConfig = sessionConfig;
    }

    public void setRecordListener(SightCameraView.OnRecordListener listener) {
        this.mRecordListener = listener;
    }

    public void setVideoRecordListener(CameraView view) {
        this.mVideoView = view;
    }

    /** A muted recording takes silence instead of the microphone. */
    public void setMute(boolean mute) {
        this.mMute = mute;
    }

    public void startRecording() {
        mRecording = true;
    }

    public void stopRecording() {
        mRecording = false;
    }
}
