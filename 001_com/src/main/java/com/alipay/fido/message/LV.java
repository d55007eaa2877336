/*
 * Stores a byte array and a separate length, and nothing keeps the two in step: LV(byte[]) leaves
 * length at 0 whatever the array size, and setValue never updates it.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class LV {
    protected int length;
    protected byte[] value;

    public LV(int length, byte[] value) {
        super();
        this.length = length;
        this.value = value;
    }

    public LV(byte[] value) {
        super();
        this.value = value;
    }

	public LV() {
        super();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public int getLength() {
        return length;
    }

    public byte[] getValue() {
        return value;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

}
