/*
 * Applies an RC4 stream cipher. createState runs the key schedule over a string key into a new
 * Rc4State, and crypt draws keystream bytes from that state and XORs them into the data. Every
 * call to crypt rebuilds the state from the same key, so running crypt twice on the same bytes
 * gives back the original.
 */
package com.ta.audid.util;

public class Rc4Cipher {


    private static Rc4State createState(String data) {
        Rc4State state = null;
        try {
            Rc4State st = new Rc4State();
            for (int i = 0; i < 256; i++) {
                st.state[i] = i;
            }
            st.x = 0;
            st.y = 0;
            int index1 = 0;
            int index2 = 0;

            for (int i = 0; i < 256; i++) {
                // Mixes the key character at index1 into the swap position. index1 cycles through
                // the key, and % 256 keeps index2 inside the table. If anything throws, the method
                // returns null, and crypt then returns null.
                index2 = ((int) (data.charAt(index1)) + st.state[i] + index2) % 256;
                int tmp = st.state[i];
                st.state[i] = st.state[index2];
                st.state[index2] = tmp;
                index1 = (index1 + 1) % data.length();
            }
            state = st;
        } catch (Exception ex) {

        }
        return state;
    }

    public static byte[] crypt(byte[] data) {
        byte[] result = null;
        if (data != null) {
            Rc4State rc4state = createState("");
            if (rc4state != null) {
                // result is the same array as data, so the caller's input is overwritten in place.
                result = data;
                if (result != null && rc4state != null) {
                    int x = rc4state.x;
                    int y = rc4state.y;
                    for (int i = 0; i < result.length; i++) {
                        x = (x + 1) % 256;
                        y = (y + rc4state.state[x]) % 256;
                        int tmp = rc4state.state[x];
                        rc4state.state[x] = rc4state.state[y];
                        rc4state.state[y] = tmp;
                        // The keystream byte is the table entry at the sum of the two swapped
                        // entries, mod 256. That byte is XORed into the data.
                        int xorIndex = (rc4state.state[x] + rc4state.state[y]) % 256;
                        result[i] = (byte) (result[i] ^ (byte) rc4state.state[xorIndex]);
                    }
                    // Saves the indices back into the state, but the state is discarded when crypt
                    // returns.
                    rc4state.x = x;
                    rc4state.y = y;
                }
            }
        }
        return result;
    }

}
