package com.alipay.android.phone.wallet.minizxing;

/**
 * The modules of an encoded code: get(x, y) is true where a dark module stands, x the column and y
 * the row.
 */
public final class BitMatrix {
    private final com.google.zxing.common.BitMatrix matrix;

    BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.matrix = matrix;
    }

    public int getWidth() {
        return this.matrix.getWidth();
    }

    public int getHeight() {
        return this.matrix.getHeight();
    }

    public boolean get(int x, int y) {
        return this.matrix.get(x, y);
    }
}
