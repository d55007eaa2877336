package com.alipay.mobile.nfc.apdu.util;

/**
 * A command APDU as ISO/IEC 7816-4 lays it out: the header CLA INS P1 P2, then optionally Lc with
 * the command data and Le, in the short (one-byte lengths) or the extended (three- and two-byte
 * lengths) form.
 */
public final class CommandAPDU {

    private final byte[] apdu;

    private int nc;

    private int ne;

    private int dataOffset;

    public CommandAPDU(byte[] apdu) {
        if (apdu == null || apdu.length < 4) {
            throw new IllegalArgumentException("apdu must be at least 4 bytes long");
        }
        this.apdu = apdu.clone();
        parse();
    }

    private void parse() {
        int len = apdu.length;
        if (len == 4) {
            // Case 1: header only.
            return;
        }
        int l1 = apdu[4] & 0xff;
        if (len == 5) {
            // Case 2 short: Le, 00 meaning 256.
            ne = l1 == 0 ? 256 : l1;
            return;
        }
        if (l1 != 0) {
            if (len == 5 + l1) {
                // Case 3 short.
                dataOffset = 5;
                nc = l1;
                return;
            }
            if (len == 6 + l1) {
                // Case 4 short.
                dataOffset = 5;
                nc = l1;
                int l2 = apdu[len - 1] & 0xff;
                ne = l2 == 0 ? 256 : l2;
                return;
            }
            throw new IllegalArgumentException("Invalid APDU: length=" + len + ", b1=" + l1);
        }
        if (len < 7) {
            throw new IllegalArgumentException("Invalid APDU: length=" + len + ", b1=" + l1);
        }
        int l2 = ((apdu[5] & 0xff) << 8) | (apdu[6] & 0xff);
        if (len == 7) {
            // Case 2 extended: Le, 0000 meaning 65536.
            ne = l2 == 0 ? 65536 : l2;
            return;
        }
        if (l2 == 0) {
            throw new IllegalArgumentException("Invalid APDU: length=" + len + ", b1=" + l1 + ", b2||b3=" + l2);
        }
        if (len == 7 + l2) {
            // Case 3 extended.
            dataOffset = 7;
            nc = l2;
            return;
        }
        if (len == 9 + l2) {
            // Case 4 extended.
            dataOffset = 7;
            nc = l2;
            int leOfs = len - 2;
            int l3 = ((apdu[leOfs] & 0xff) << 8) | (apdu[leOfs + 1] & 0xff);
            ne = l3 == 0 ? 65536 : l3;
            return;
        }
        throw new IllegalArgumentException("Invalid APDU: length=" + len + ", b1=" + l1 + ", b2||b3=" + l2);
    }

    public int getCLA() {
        return apdu[0] & 0xff;
    }

    public int getINS() {
        return apdu[1] & 0xff;
    }

    public int getP1() {
        return apdu[2] & 0xff;
    }

    public int getP2() {
        return apdu[3] & 0xff;
    }

    /**
     * The number of data bytes (Nc); 0 when the command carries none.
     */
    public int getNc() {
        return nc;
    }

    /**
     * The command data; an empty array when the command carries none.
     */
    public byte[] getData() {
        byte[] data = new byte[nc];
        System.arraycopy(apdu, dataOffset, data, 0, nc);
        return data;
    }

    /**
     * The maximum number of response bytes expected (Ne); 0 when none is.
     */
    public int getNe() {
        return ne;
    }
}
