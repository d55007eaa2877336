package com.alipay.mobile.scan.capture.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;
import android.widget.TextView;

import com.alipay.android.phone.scancode.export.ScanOuterNotice;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.phone.scancode.config2.IdRes;
import com.eg.android.AlipayGphone.Boot;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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
 * The scan app (10000007) opens its capture screen on the booted program with the scan bundle's
 * layout (package 0x48), the camera scan service opens the back camera (Robolectric's camera is the
 * device) and shows its preview, and a QR code in a preview frame inside the scan box is read and
 * sent to the code route (ScanOuterNotice's subscribers hear it). The album button asks the photo
 * service for one picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainCaptureTest {
    @Test
    public void aCodeInACameraFrameGoesToTheRouteAndTheAlbumButtonOpensThePhotoPicker() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Boot.program();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        final List<String> routed = new ArrayList<String>();
        ((ScanOuterNotice) context.findServiceByInterface(ScanOuterNotice.class.getName())).subscribe("test",
                new ScanOuterNotice.Subscriber() {
                    public void notifyCode(String code) {
                        routed.add(code);
                    }
                });

        context.startApp(null, "10000007", null);
        Intent started = Boot.nextStartOf(MainCaptureActivity.class);
        MainCaptureActivity activity = Robolectric.buildActivity(MainCaptureActivity.class, started).setup().get();
        TextView album = (TextView) activity.findViewById(IdRes.titleBar_album);
        assertEquals("Album", album.getText().toString());

        Camera camera = startPreview(context, (TextureView) activity.findViewById(IdRes.surfaceView));
        byte[] frame = qrFrame(camera.getParameters().getPreviewSize(), "https://example.com/pay");
        shadowOf(camera).invokePreviewCallback(frame);
        long end = System.currentTimeMillis() + 10000;
        while (routed.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertEquals("https://example.com/pay", routed.get(0));

        album.performClick();
        Intent picker = Boot.nextStartedActivity();
        assertNotNull(picker);
        assertEquals(1, picker.getIntExtra("maxSelect", 0));
    }

    /**
     * Once the camera scan service has opened the camera (on its own thread) and handed the preview
     * view its surface listener, the view's surface comes up; returns the camera, then previewing.
     */
    public static Camera startPreview(MicroApplicationContext context, TextureView preview) throws InterruptedException {
        idleUntil(preview, null);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        Camera camera = ((BQCScanService) context.findServiceByInterface(BQCScanService.class.getName())).getCamera();
        idleUntil(null, camera);
        assertTrue(shadowOf(camera).isPreviewing());
        return camera;
    }

    /** A preview frame (NV21, white) with a QR code of the text at the top left, inside the scan box. */
    public static byte[] qrFrame(Camera.Size size, String text) throws Exception {
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 90, 90);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    frame[y * size.width + x] = 0;
                }
            }
        }
        return frame;
    }

    /** Runs the main looper until the preview view has its surface listener, or the camera previews. */
    public static void idleUntil(TextureView preview, Camera camera) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end
                && (preview != null ? preview.getSurfaceTextureListener() == null : !shadowOf(camera).isPreviewing())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }
}
