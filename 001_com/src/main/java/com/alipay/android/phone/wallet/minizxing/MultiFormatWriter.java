package com.alipay.android.phone.wallet.minizxing;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes text as a QR code or a Code 128 barcode of the asked size. Hints may be null; unknown
 * hints are ignored.
 */
public final class MultiFormatWriter {

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        Map<com.google.zxing.EncodeHintType, Object> zxingHints = new EnumMap<com.google.zxing.EncodeHintType, Object>(com.google.zxing.EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<EncodeHintType, ?> hint : hints.entrySet()) {
                if (hint.getKey() == EncodeHintType.CHARACTER_SET) {
                    zxingHints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, hint.getValue());
                } else if (hint.getKey() == EncodeHintType.ERROR_CORRECTION && hint.getValue() instanceof com.alipay.android.phone.wallet.minizxing.ErrorCorrectionLevel) {
                    zxingHints.put(com.google.zxing.EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(((com.alipay.android.phone.wallet.minizxing.ErrorCorrectionLevel) hint.getValue()).name()));
                }
            }
        }
        com.google.zxing.BarcodeFormat zxingFormat = format == BarcodeFormat.QR_CODE ? com.google.zxing.BarcodeFormat.QR_CODE : com.google.zxing.BarcodeFormat.CODE_128;
        try {
            return new BitMatrix(new com.google.zxing.MultiFormatWriter().encode(contents, zxingFormat, width, height, zxingHints));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e);
        }
    }
}
