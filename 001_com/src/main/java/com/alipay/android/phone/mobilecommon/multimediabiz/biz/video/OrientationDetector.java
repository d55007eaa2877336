package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held, from the orientation sensor, as 0, 90, 180 or 270 degrees (0
 * upright, and until the sensor first reports). One detector serves the whole app.
 */
public class OrientationDetector extends OrientationEventListener {
    private static OrientationDetector sInstance;
    private volatile int mDevOrientation = 0;

    private OrientationDetector(Context context) {
        super(context);
    }

    public static synchronized OrientationDetector getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OrientationDetector(context.getApplicationContext());
            if (sInstance.canDetectOrientation()) {
                sInstance.enable();
            }
        }
        return sInstance;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // Rounded to the nearest quarter turn: 44 gives 0, 46 gives 90, 350 gives 0.
        mDevOrientation = ((orientation + 45) / 90 * 90) % 360;
    }

    public int getDevOrientation() {
        return mDevOrientation;
    }
}
