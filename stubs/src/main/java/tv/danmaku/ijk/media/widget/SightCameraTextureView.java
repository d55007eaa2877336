// Stand-in for the media player library's camera view on a texture (not served by Maven Central; it
// drives the camera through the library's native encoder). Only the members the project calls.
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;

public abstract class SightCameraTextureView extends SightCameraView {
    public SightCameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the view out again, after the preview size changed. */
    public void reLayout() {
        requestLayout();
    }

    /** No camera is opened, so there is no preview whose start to tell of. */
    public void notifyPrepared() {
    }
}
