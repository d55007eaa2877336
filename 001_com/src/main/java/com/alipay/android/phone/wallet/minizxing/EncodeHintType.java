package com.alipay.android.phone.wallet.minizxing;

/**
 * Hints the encoder takes: the character set of the contents and, for QR codes, the error
 * correction level (an ErrorCorrectionLevel).
 */
public enum EncodeHintType {
    CHARACTER_SET,
    ERROR_CORRECTION
}
