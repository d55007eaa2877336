package com.alipay.android.phone.scancode.export.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;

import org.junit.Test;

/**
 * The scan SDK hands the engine's decoded code on as its own result: QR, PDF417 and DM keep their
 * kind, every other engine type is a bar code.
 */
public class MPScanResultTest {
    @Test
    public void engineResultBecomesTheSdkResult() {
        MaScanResult qr = new MaScanResult();
        qr.type = MaScanType.QR;
        qr.text = "https://example.com/pay";
        MPScanResult result = MPScanResult.fromMaScanResult(qr);
        assertEquals(MPRecognizeType.QR_CODE, result.getMPRecognizeType());
        assertEquals("https://example.com/pay", result.getText());

        MaScanResult express = new MaScanResult();
        express.type = MaScanType.EXPRESS;
        express.text = "6901234567892";
        assertEquals(MPRecognizeType.BAR_CODE, MPScanResult.fromMaScanResult(express).getMPRecognizeType());

        assertNull(MPScanResult.fromMaScanResult(null));
    }
}
