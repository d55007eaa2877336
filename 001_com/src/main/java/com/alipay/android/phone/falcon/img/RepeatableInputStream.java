/*
 * Byte-array input stream whose reading can be restarted from the first byte.
 */
package com.alipay.android.phone.falcon.img;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.ByteArrayInputStream;

public class RepeatableInputStream extends ByteArrayInputStream {

    /**
     * 构造函数
     *
     * @param buf 数据
     */
    RepeatableInputStream(byte[] buf) {
        super(buf);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 翻转到初始位置
     */
    public void flip() {
        // Only pos is reset, so the next read starts at the first byte while count and mark keep
        // their values.
        this.pos = 0;
    }
}
