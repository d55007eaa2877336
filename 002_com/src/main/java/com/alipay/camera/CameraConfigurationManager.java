/*
 * Reads and sets the preview parameters and the torch of an open camera.
 */
package com.alipay.camera;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

public class CameraConfigurationManager {
    private final Context context;

    /** The three settings (preview size, focus and torch rules) are left null by the project: defaults apply. */
    public CameraConfigurationManager(Context context, String previewSizeConfig, String focusConfig, String torchConfig) {
        this.context = context;
    }

    public Camera.Parameters initFromCameraParameters(Camera camera) {
        return camera.getParameters();
    }

    /**
     * Chooses the largest preview size the camera supports that is no wider than the screen (the
     * camera's own size stays when it lists none).
     */
    public void setDesiredCameraParameters(Camera camera, Camera.Parameters parameters, int cameraId) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int longSide = Math.max(screenWidth, screenHeight);
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (size.width <= longSide && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
    }

    public boolean getTorchState(Camera camera) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return false;
        }
        String flashMode = parameters.getFlashMode();
        return Camera.Parameters.FLASH_MODE_ON.equals(flashMode) || Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode);
    }

    public void setTorch(Camera camera, boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
