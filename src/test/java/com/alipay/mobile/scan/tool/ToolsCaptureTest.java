package com.alipay.mobile.scan.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.scan.capture.main.MainCaptureTest;
import com.alipay.phone.scancode.config2.IdRes;
import com.eg.android.AlipayGphone.Boot;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

/**
 * A caller's ScanService.scan (the service that the scan package's MetaInfo declares) starts the
 * scan app on its tool capture screen; the code in a camera frame comes back to the caller's
 * callback as the result's data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsCaptureTest {
    @Test
    public void aScanRequestOpensTheToolScreenAndItsCodeComesBackToTheCaller() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Boot.program();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        final List<Intent> results = new ArrayList<Intent>();
        ScanService scanService = (ScanService) context.findServiceByInterface(ScanService.class.getName());
        scanService.scan(new ScanRequest().setScanType(ScanRequest.ScanType.QRCODE), new ScanCallback() {
            public void onScanResult(boolean success, Intent data) {
                results.add(success ? data : null);
            }
        });

        Intent started = Boot.nextStartOf(ToolsCaptureActivity.class);
        ToolsCaptureActivity activity = Robolectric.buildActivity(ToolsCaptureActivity.class, started).setup().get();
        Camera camera = MainCaptureTest.startPreview(context, (TextureView) activity.findViewById(IdRes.surfaceView));
        shadowOf(camera).invokePreviewCallback(MainCaptureTest.qrFrame(camera.getParameters().getPreviewSize(), "PAY-123456"));
        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertEquals("PAY-123456", results.get(0).getDataString());
        assertTrue(activity.isFinishing());
    }
}
