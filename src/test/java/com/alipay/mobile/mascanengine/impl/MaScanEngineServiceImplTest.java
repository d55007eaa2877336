package com.alipay.mobile.mascanengine.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaScanEngineServiceImplTest {

    @Test
    public void readsTheCodeOfAPicture() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("https://example.com/pay?id=42", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        MaScanResult result = new MaScanEngineServiceImpl().process(bitmap);
        assertEquals("https://example.com/pay?id=42", result.text);
        assertEquals(MaScanType.QR, result.type);

        assertNull(new MaScanEngineServiceImpl().process(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
    }
}
