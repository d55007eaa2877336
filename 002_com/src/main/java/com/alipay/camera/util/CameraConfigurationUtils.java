/*
 * Chooses the focus mode of the preview.
 */
package com.alipay.camera.util;

import android.hardware.Camera;

import java.util.List;

public final class CameraConfigurationUtils {

    /**
     * In safe mode, or when the camera has no continuous focus, plain auto focus is chosen (the
     * caller then asks for focus at intervals); otherwise continuous picture focus. A camera with
     * neither keeps its mode.
     */
    public static void setFocus(Camera.Parameters parameters, boolean safeMode) {
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes == null) {
            return;
        }
        String mode = null;
        if (!safeMode && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            mode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            mode = Camera.Parameters.FOCUS_MODE_AUTO;
        }
        if (mode != null) {
            parameters.setFocusMode(mode);
        }
    }
}
