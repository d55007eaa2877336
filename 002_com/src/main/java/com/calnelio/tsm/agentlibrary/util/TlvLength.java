package com.calnelio.tsm.agentlibrary.util;

public final class TlvLength {

    /**
     * Short form for values below 0x80. Otherwise a first byte of 0x81 to 0x84 gives the count of
     * big-endian length bytes that follow. For example, 300 encodes as 82 01 2C.
     */
    public static byte[] encodeLength(int nbBytes) {
        // 1st, Calculate the number of bytes required
        int size = encodedLengthSize(nbBytes);
        byte[] encLength = new byte[size];

        if (size == 1) {
            encLength[0] = (byte) nbBytes;
        } else {
            // Put the length indicator
            encLength[0] = (byte) (0x80 + size - 1);
            // put message length
            for (int i = 0; i < size - 1; i++) {
                encLength[size - 1 - i] = (byte) ((nbBytes & (0xff << (i * 8))) >> (i * 8));
            }
        }
        return encLength;
    }


    /**
     * Return the number of bytes required to encode the nbBytes value
     */
    public static int encodedLengthSize(int nbBytes) {
        int size = 1;
        if (nbBytes >= 0x80) {
            if ((nbBytes & 0xFF000000) != 0) {
                size = 5;
            } else if ((nbBytes & 0x00FF0000) != 0) {
                size = 4;
            } else if ((nbBytes & 0x0000FF00) != 0) {
                size = 3;
            } else if ((nbBytes & 0x000000FF) != 0) {
                size = 2;
            }
        }

        return size;
    }
}
