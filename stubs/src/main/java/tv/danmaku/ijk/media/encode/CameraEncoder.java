// Stand-in for the media player library's camera encoder base (not served by Maven Central): the type
// of an AVRecorder's camera encoder, with the flag that sends video through the native encoder.
package tv.danmaku.ijk.media.encode;

public class CameraEncoder {
    public boolean mUseVideoEncoderNative;
}
