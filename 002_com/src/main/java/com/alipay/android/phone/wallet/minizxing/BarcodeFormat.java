package com.alipay.android.phone.wallet.minizxing;

/**
 * The code formats the encoder writes.
 */
public enum BarcodeFormat {
    /** QR Code 2D barcode. */
    QR_CODE,
    /** Code 128 1D barcode. */
    CODE_128
}
