/*
 * Carries the key choice read by the two-argument Get and Put in UtilWX. The no-argument
 * constructor sets every int to -1, and UtilWX maps that index to slot 0.
 */
package com.taobao.securityjni.tools;

public class DataContext {
    //extData 不为空时作为密钥使用，否则按 index 取 appkey（index 小于 0 时取 0）
    public int index;

    public byte[] extData;

    public int category;

    public int type;

    public DataContext() {
        this.category = -1;
        this.type = -1;
        this.index = -1;
        this.extData = null;
    }

    /**
     * Leaves category and type at Java's default of 0, not -1.
     */
    public DataContext(int index, byte[] extData) {
        this.index = index;
        this.extData = extData;
    }

    public DataContext(int index, byte[] extData, int category, int type) {
        this.index = index;
        this.extData = extData;
        this.category = category;
        this.type = type;
    }
}
