package com.lorrezo.android.asyncdisplay.util;

import java.util.Arrays;

/**
 * Maps long keys to long values in two sorted arrays, found by binary search.
 */
public class LongSparseLongArray {
    private long[] mKeys;
    private long[] mValues;
    private int mSize;

    public LongSparseLongArray() {
        mKeys = new long[10];
        mValues = new long[10];
        mSize = 0;
    }

    public void put(long key, long value) {
        int i = Arrays.binarySearch(mKeys, 0, mSize, key);
        if (i >= 0) {
            mValues[i] = value;
            return;
        }
        i = ~i;
        if (mSize >= mKeys.length) {
            int n = mSize * 2;
            mKeys = Arrays.copyOf(mKeys, n);
            mValues = Arrays.copyOf(mValues, n);
        }
        System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
        System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
        mKeys[i] = key;
        mValues[i] = value;
        mSize++;
    }

    /**
     * @return The index of the key, or a negative number if it is not mapped.
     */
    public int indexOfKey(long key) {
        return Arrays.binarySearch(mKeys, 0, mSize, key);
    }

    public long valueAt(int index) {
        return mValues[index];
    }

    public void clear() {
        mSize = 0;
    }
}
