/*
 * Holds the RC4 permutation of 0 to 255 and its two indices.
 */
package com.ta.audid.util;

class Rc4State {
    public int[] state = new int[256];
    public int x;
    public int y;
}
