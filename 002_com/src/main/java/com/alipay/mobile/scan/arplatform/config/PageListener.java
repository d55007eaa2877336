package com.alipay.mobile.scan.arplatform.config;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.Observer;

/**
 * A page (tab) of the scan screen, told of its life and of tab switches by the scan fragment,
 * which it drives back through PageCallback.
 */
public interface PageListener {
    /**
     * What a page is started with: the container to draw into, the camera and its preview, the
     * finder view, the preview's scale, and the scheme parameters.
     */
    class InitParams {
        public ViewGroup parentContainer;
        public View previewView;
        public View finderView;
        public Camera camera;
        public float transformScale;
        public Bundle params;
    }

    /**
     * Told when the scan camera opens, closes or is replaced.
     */
    interface CameraCallback {
        void onCameraReady(Camera camera);

        void onCameraClose();

        void onStartOpenNewCamera();

        void onScanCameraReady(Camera camera);
    }

    /**
     * Told when the camera has been opened.
     */
    interface OnCameraOpenListener {
        void onCameraOpen(Camera camera);
    }

    /**
     * What a page may ask of the scan fragment that holds it.
     */
    interface PageCallback {
        void openCamera(Observer observer);

        void closeCamera(Observer observer);

        void enableCameraOpenWatcher(boolean enable);

        void setCameraCallback(CameraCallback callback);

        void onCameraPreviewShow();

        void setTabSwitchEnable(boolean enable);

        void showTitleBar();

        void hideTitleBar();

        void showBottomView();

        void hideBottomView();

        void clearSceneId();

        void quitApp();
    }

    void setPageCallback(PageCallback pageCallback);

    void onCreate(InitParams params);

    void onTabIn(String lastTab, InitParams params);

    void onTabOut();

    void onPreviewShow();

    void onResume();

    void onPause();

    void onParentAttachWindow();

    void onParentDetachWindow();

    boolean onBackPressed();

    void onDestroy();
}
