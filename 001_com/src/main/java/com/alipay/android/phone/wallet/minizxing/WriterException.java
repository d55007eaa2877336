package com.alipay.android.phone.wallet.minizxing;

/**
 * Thrown when a barcode or QR code can't be encoded from the given contents.
 */
public final class WriterException extends Exception {

    public WriterException() {
    }

    public WriterException(String message) {
        super(message);
    }

    public WriterException(Throwable cause) {
        super(cause);
    }
}
