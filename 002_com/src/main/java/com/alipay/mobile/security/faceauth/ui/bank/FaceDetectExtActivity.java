/*
 * Adds a runtime camera-permission request to the simple face detection screen on API level 23 and
 * later. The camera view is hidden while the request is pending and shown again once the user
 * answers.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class FaceDetectExtActivity extends SimpleFaceDetectActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean shouldRequestPermission = false;
        // Reads the string SDK field. Any value of 23 or more triggers the runtime permission
        // check; a non-numeric value would make parseInt throw.
        if (android.os.Build.VERSION.SDK != null && Integer.parseInt(android.os.Build.VERSION.SDK) >= 23) {
            shouldRequestPermission = true;
        }

        if (shouldRequestPermission) {
            int hasCameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(this, permissions, 0);
                // The camera view stays hidden until the permission callback arrives.
                mSimpleFaceDetectPattern.hideCamera();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 matches the request above. The camera is shown again whatever the grant
        // result, and the superclass callback is not invoked.
        if (requestCode == 0) {
            mSimpleFaceDetectPattern.showCamera();
        }
    }
}
