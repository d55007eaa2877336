package com.alipay.mobile.scan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.eg.android.AlipayGphone.Boot;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A caller's ScanService.asyncScanBitmapFromPath reads the code of a picture on a background thread
 * and hands it to the caller's callback, the same code that syncScanBitmapFromPath returns.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanServiceAsyncTest {
    @Test
    public void aPictureScannedAsyncReachesTheCallersCallback() throws Exception {
        Boot.program();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        ScanService scanService = (ScanService) context.findServiceByInterface(ScanService.class.getName());
        BitMatrix matrix = new QRCodeWriter().encode("PAY-123456", BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File picture = File.createTempFile("code", ".png");
        picture.deleteOnExit();
        ImageIO.write(image, "png", picture);
        String code = scanService.syncScanBitmapFromPath(picture.getPath());
        assertNotNull(code);

        final List<Intent> results = new CopyOnWriteArrayList<Intent>();
        scanService.asyncScanBitmapFromPath(picture.getPath(), new ScanCallback() {
            public void onScanResult(boolean success, Intent data) {
                results.add(success ? data : new Intent("failed"));
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue("no result reached the callback", !results.isEmpty());
        assertEquals(code, results.get(0).getStringExtra("code"));
    }
}
