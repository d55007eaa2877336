/*
 * Implements XXTEA on little-endian 32-bit words with a 16-byte key. encrypt packs the bytes into
 * ints and appends the original byte length as one extra int, then runs the rounds and unpacks
 * every int. decrypt reverses the rounds and uses that trailing int to trim the output, so it
 * expects data laid out as encrypt writes it. Empty input is returned unchanged.
 */
package com.alibaba.wlc.common.utils;

public final class XXTEA {
    /**
     * Because & binds tighter than ^, the key index is (p & 3) ^ e, which stays within 0..3.
     */
    private static int mix(int sum, int y, int z, int p, int e, int k[]) {
        return ((z >>> 5) ^ y << 2) + ((y >>> 3) ^ z << 4) ^ (sum ^ y)
                + (k[p & 3 ^ e] ^ z);
    }

    /**
     * Shorter keys are zero-padded and longer ones truncated to 16 bytes. For example, a 10-byte
     * key keeps its 10 bytes followed by six zeros.
     */
    private static byte[] fitKey(byte[] key) {
        if (key.length != 16) {
            byte[] newKey = new byte[16];
            if (key.length < newKey.length) {
                System.arraycopy(key, 0, newKey, 0, key.length);
            } else {
                System.arraycopy(key, 0, newKey, 0, newKey.length);
            }

            key = newKey;
        }

        return key;
    }

    private static byte[] toBytes(int[] datas, boolean copyLast) {
        int totalLen = datas.length << 2;
        int dataLen;
        if (copyLast) {
            // the last int stores the original byte length
            int last = datas[datas.length - 1];
            int maxLen = totalLen - 4;
            // The stored length must fit in the data words and leave at most three padding bytes.
            // For example, 3 ints give maxLen 8, so only 5..8 is accepted; any other value returns
            // null.
            if (last < maxLen - 3 || last > maxLen) {
                return null;
            }

            dataLen = last;
        } else {
            dataLen = totalLen;
        }

        byte[] bytes = new byte[dataLen];
        int i = 0;

        while (true) {
            if (i >= bytes.length) {
                return bytes;
            }

            // Byte i comes from int i >>> 2, shifted right by 8 * (i & 3). For example, i = 5
            // reads bits 8..15 of int 1.
            bytes[i] = ((byte) (0xFF & datas[(i >>> 2)] >>> ((i & 0x3) << 3)));
            ++i;
        }
    }

    private static int[] toInts(byte[] bytes, boolean addLast) {
        int intLen;
        int totalLen;
        if ((bytes.length & 0x3) == 0) {
            totalLen = bytes.length >>> 2;
        } else {
            // Rounds up so a partial trailing word is zero-filled; 5 bytes need 2 ints.
            totalLen = (bytes.length >>> 2) + 1;
        }

        int[] datas;
        if (addLast) {
            datas = new int[totalLen + 1];
            datas[totalLen] = bytes.length;
        } else {
            datas = new int[totalLen];
        }

        intLen = bytes.length;
        int i = 0;

        while (true) {
            if (i >= intLen) {
                return datas;
            }

            datas[(i >>> 2)] |= (bytes[i] & 0xFF) << ((i & 0x3) << 3);
            ++i;
        }
    }

    public static byte[] decrypt(byte[] encryptedData, byte[] keyData) {
        // XXTEA delta 0x9E3779B9
        int delta = -1640531527;
        if (encryptedData.length != 0) {
            int[] ints = toInts(encryptedData, false);
            int[] k = toInts(fitKey(keyData), false);
            int n = ints.length - 1;

            if (n > 0) {
                // Uses the same round count as encrypt: 3 words give 52 / 3 + 6 = 23 rounds. The
                // sum starts at rounds * delta with int wraparound, and subtracting delta once per
                // round brings it back to 0.
                int rounds = 52 / (n + 1) + 6;
                int y = ints[0];
                for (int sum = rounds * delta; sum != 0; sum -= delta) {
                    int e = sum >>> 2 & 3;
                    int p;
                    for (p = n; p > 0; p--) {
                        int z = ints[p - 1];
                        y = ints[p] - mix(sum, y, z, p, e, k);
                        ints[p] = y;
                    }
                    int z = ints[n];
                    y = ints[0] - mix(sum, y, z, p, e, k);
                    ints[0] = y;
                }
            }

            encryptedData = toBytes(ints, true);
        }

        return encryptedData;
    }

    public static byte[] encrypt(byte[] in, byte[] key) {
        // Non-empty input always packs into at least two ints, so n > 0 holds. For example, 5
        // bytes become 3 ints and 12 output bytes.
        if (in.length != 0) {
            int[] ints = toInts(in, true);
            int[] k = toInts(fitKey(key), false);
            int n = ints.length - 1;

            if (n > 0) {
                int rounds = 52 / (n + 1) + 6;
                int z = ints[n];
                int sum = 0;

                while (rounds-- > 0) {
                    // adds the XXTEA delta 0x9E3779B9
                    sum -= 1640531527;
                    int e = sum >>> 2 & 3;
                    int p;
                    for (p = 0; p < n; p++) {
                        int y = ints[p + 1];
                        z = ints[p] + mix(sum, y, z, p, e, k);
                        ints[p] = z;
                    }
                    int y = ints[0];
                    z = ints[n] + mix(sum, y, z, p, e, k);
                    ints[n] = z;
                }
            }

            in = toBytes(ints, false);
        }

        return in;
    }
}
