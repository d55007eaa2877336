/*
 * Routes events from the pattern-setting view to the activity. A back click acts as the back
 * button, a successful set saves the given key as the gesture, and a skip click skips gesture
 * setup.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.security.gesture.component.AlipaySetPattern;
import com.alipay.mobile.security.gesture.component.SetViewListener;

final class SetPatternListener implements SetViewListener {
    final GestureSettingActivity activity;

    SetPatternListener(GestureSettingActivity activity) {
        this.activity = activity;
    }

    public final void onSetViewEvent(AlipaySetPattern.SetViewEvent setViewEvent, String key) {
        switch (setViewEvent) {
            case BACKCLICK:
                this.activity.onBackPressed();
                return;
            case SETSUCCESS:
                // A success event with a null key saves nothing.
                if (key != null) {
                    GestureSettingActivity.saveGesture(this.activity, key);
                    return;
                }
                return;
            case SKIPCLICK:
                GestureSettingActivity.skipGesture(this.activity);
                return;
            // Any other event is ignored.
            default:
                return;
        }
    }
}
