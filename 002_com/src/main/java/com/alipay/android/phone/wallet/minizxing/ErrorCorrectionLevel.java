package com.alipay.android.phone.wallet.minizxing;

/**
 * The error correction levels of a QR code, L (about 7% of the code words can be restored)
 * through H (about 30%), with the two-bit values the format information gives them.
 */
public enum ErrorCorrectionLevel {
    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);

    private static final ErrorCorrectionLevel[] FOR_BITS = {M, L, H, Q};

    private final int bits;

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }

    /** The level for its two-bit value; bits outside 0..3 are refused. */
    public static ErrorCorrectionLevel forBits(int bits) {
        if (bits < 0 || bits >= FOR_BITS.length) {
            throw new IllegalArgumentException();
        }
        return FOR_BITS[bits];
    }
}
