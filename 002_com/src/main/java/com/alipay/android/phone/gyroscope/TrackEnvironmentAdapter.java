/*
 * Implements TrackEnvironment by reading the owning TrackController's fields on every call,
 * sending engine queries to its gameProcessor and camera and context queries to its cameraSource.
 * setTransform is the only method that changes controller state: it applies sensor matrices and
 * settles a pending camera reset.
 */
package com.alipay.android.phone.gyroscope;

import android.content.Context;
import android.hardware.Camera;

import com.alipay.android.phone.device.Ant3DLog;

import java.util.HashMap;

final class TrackEnvironmentAdapter implements TrackEnvironment {
    final TrackController controller;

    TrackEnvironmentAdapter(TrackController controller) {
        this.controller = controller;
    }

    public final Context getContext() {
        return controller.cameraSource.context;
    }

    public final void setTransform(float[] matrix) {
        int i = 0;

        // Only a 16-element array, a 4x4 matrix, is accepted; anything else is logged and dropped,
        // and a valid matrix is applied only while bit 2 is set.
        if (matrix == null || matrix.length != 16) {
            i = 1;
        }

        if (i != 0) {
            Ant3DLog.error("TrackProcessor", "transformMatrix matrix error. ");
        } else if (controller.hasTrackFlag(2)){
        	// focusState 2 marks a pending reset, which runs once before focusState becomes 0. The
        	// reset gets false on the very first sensor transform and true afterwards, because
        	// firstSensorTrack is cleared just below.
        	if(controller.focusState == 2){
        		Ant3DLog.info("TrackProcessor", "TAG_SENSOR mFirstSensorTrack = " + controller.firstSensorTrack);
        		controller.gameProcessor.aliceResetCamera(!controller.firstSensorTrack);
        		controller.focusState = 0;
        	}
        	
        	controller.firstSensorTrack = false;
            controller.gameProcessor.aliceTransformGL(matrix);
        }
    }

    public final float[] setModelInPlane(int x, int y, float planeX, float planeY,
                                         float[] facePointArray) {
        return controller.gameProcessor.setAliceModelInSlamPlane(x, y, 0, 200.0F, planeX, planeY, facePointArray);
    }
    
    public final Camera.Parameters getCameraParameters() {
        // The controller's cameraParams take precedence when set; otherwise the camera source's
        // parameters are returned.
        return (controller.cameraParams != null ? controller.cameraParams
                : controller.cameraSource.cameraParameters);
    }

    @Override
    public final float getDefCamDistance() {
        return controller.gameProcessor.getAliceDefCamDistance();
    }

    @Override
    public final float getDefModelSize() {
        return controller.gameProcessor.getAliceDefModelSize();
    }

    @Override
    public final float[] getCurrentMatrix() {
        return controller.gameProcessor.getAliceCurrentMatrix();
    }

    @Override
    public final boolean isModelVisible() {
        // Uses the same 0.7 argument as the visibility check in setTrackMode.
        return controller.gameProcessor.getAliceModelVisible(0.7F);
    }
    
    public final float[] getCurrentRotation() {
        return controller.gameProcessor.getAliceCurrentRotation();
    }

    @Override
    public final HashMap getSettings() {
        return controller.cameraSource.gpuInfo;
    }

    @Override
    public final int[] getPreviewSize() {
        return controller.cameraSource.getPreviewSize();
    }

    @Override
    public final int getCameraFormat() {
        return controller.cameraSource.cameraFormat;
    }

    @Override
    public final int getCameraOrientation() {
        return controller.cameraSource.cameraOrientation;
    }
}
