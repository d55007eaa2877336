// Stand-in for the media player library's camera preview view (not served by Maven Central; it
// drives the camera through the library's native encoder). The project only hands it to encoders.
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;

public abstract class CameraView extends SightCameraView {
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
