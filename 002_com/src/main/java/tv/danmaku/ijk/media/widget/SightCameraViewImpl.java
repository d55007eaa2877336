package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;

/**
 * The camera view that holds a recording view (a CameraView) as its child: that view lays itself
 * out again when the camera it opened ahead of its surface is ready.
 */
public abstract class SightCameraViewImpl extends SightCameraView {
    public SightCameraViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
